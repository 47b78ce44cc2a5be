/*
 * Binds the card security code fragment layout to typed fields. inflate creates the view tree and
 * passes its root to bind, which looks up the submit button, the code input and its layout, and
 * the card number text by id. bind then builds the object or throws a NullPointerException naming
 * the first id it cannot find. Fields are set once in the private constructor, so a binding always
 * refers to the same views.
 */
package com.sollezo.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.sollezo.tickets.R;

/**
 * Holds the views of R.layout.fragment_bm_card_security_code.
 */
public final class FragmentBmCardSecurityCodeBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so a layout whose root is another type throws
   * ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final TextInputEditText tiCvv;

  @NonNull
  public final TextInputLayout tilCvv;

  @NonNull
  public final TextView tvCardNumber;

  private FragmentBmCardSecurityCodeBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSubmit, @NonNull TextInputEditText tiCvv,
      @NonNull TextInputLayout tilCvv, @NonNull TextView tvCardNumber) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.tiCvv = tiCvv;
    this.tilCvv = tilCvv;
    this.tvCardNumber = tvCardNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBmCardSecurityCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout parameters from the XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBmCardSecurityCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the parent only supplies layout parameters; attaching to it
    // happens below when asked.
    View root = inflater.inflate(R.layout.fragment_bm_card_security_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBmCardSecurityCodeBinding bind(@NonNull View rootView) {
    // The first missing view ends the lookups and is reported by name below.
    int id;
    // A break leaves this labelled block with id still holding the view that was not found,
    // skipping the return.
    missingId: {
      id = R.id.btnSubmit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.tiCvv;
      TextInputEditText tiCvv = ViewBindings.findChildViewById(rootView, id);
      if (tiCvv == null) {
        break missingId;
      }

      id = R.id.tilCvv;
      TextInputLayout tilCvv = ViewBindings.findChildViewById(rootView, id);
      if (tilCvv == null) {
        break missingId;
      }

      id = R.id.tvCardNumber;
      TextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumber == null) {
        break missingId;
      }

      return new FragmentBmCardSecurityCodeBinding((LinearLayout) rootView, btnSubmit, tiCvv,
          tilCvv, tvCardNumber);
    }
    // getResourceName gives the package:type/name form of the id, so the message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
