/*
 * Binds the fragment_card layout, whose NestedScrollView root contains a form: a dropdown text
 * view, a checkbox, a ConstraintLayout section, five TextInputEditText fields and five
 * TextInputLayout fields. The two inflate methods create the tree and hand it to bind. bind
 * resolves the thirteen child ids in the order the fields are declared and stops at the first
 * missing one. Only a complete lookup reaches the private constructor, so every public field is
 * non-null for the life of the binding.
 */
package com.sollezo.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.sollezo.tickets.R;

/**
 * Holds the views of R.layout.fragment_card.
 */
public final class FragmentCardBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialAutoCompleteTextView autoCompleteTextView;

  @NonNull
  public final CheckBox cbSaveCard;

  @NonNull
  public final ConstraintLayout clMSI;

  @NonNull
  public final TextInputEditText tiCardHolder;

  @NonNull
  public final TextInputEditText tiCardNumber;

  @NonNull
  public final TextInputEditText tiCvv;

  @NonNull
  public final TextInputEditText tiExpiration;

  @NonNull
  public final TextInputEditText tiLastnameHolder;

  /**
   * The TextInputLayout fields are resolved by their own ids, independently of the
   * TextInputEditText fields above, so the layout needs an id on each of the ten views.
   */
  @NonNull
  public final TextInputLayout tilCardHolder;

  @NonNull
  public final TextInputLayout tilCardNumber;

  @NonNull
  public final TextInputLayout tilCvv;

  @NonNull
  public final TextInputLayout tilExpiration;

  @NonNull
  public final TextInputLayout tilLastnameHolder;

  private FragmentCardBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialAutoCompleteTextView autoCompleteTextView, @NonNull CheckBox cbSaveCard,
      @NonNull ConstraintLayout clMSI, @NonNull TextInputEditText tiCardHolder,
      @NonNull TextInputEditText tiCardNumber, @NonNull TextInputEditText tiCvv,
      @NonNull TextInputEditText tiExpiration, @NonNull TextInputEditText tiLastnameHolder,
      @NonNull TextInputLayout tilCardHolder, @NonNull TextInputLayout tilCardNumber,
      @NonNull TextInputLayout tilCvv, @NonNull TextInputLayout tilExpiration,
      @NonNull TextInputLayout tilLastnameHolder) {
    this.rootView = rootView;
    this.autoCompleteTextView = autoCompleteTextView;
    this.cbSaveCard = cbSaveCard;
    this.clMSI = clMSI;
    this.tiCardHolder = tiCardHolder;
    this.tiCardNumber = tiCardNumber;
    this.tiCvv = tiCvv;
    this.tiExpiration = tiExpiration;
    this.tiLastnameHolder = tiLastnameHolder;
    this.tilCardHolder = tilCardHolder;
    this.tilCardNumber = tilCardNumber;
    this.tilCvv = tilCvv;
    this.tilExpiration = tilExpiration;
    this.tilLastnameHolder = tilLastnameHolder;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no parent to build layout
    // params from and the tree is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot true would make inflate return the parent, so false is always
    // passed and the view is added by hand. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardBinding bind(@NonNull View rootView) {
    // The first missing view ends the lookups and is reported by name below.
    int id;
    // id always holds the id being searched, so after a break it identifies the absent view. For
    // instance, with the first twelve views present and tilLastnameHolder missing, the exception
    // names tilLastnameHolder and no binding is created.
    missingId: {
      id = R.id.autoCompleteTextView;
      MaterialAutoCompleteTextView autoCompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteTextView == null) {
        break missingId;
      }

      id = R.id.cbSaveCard;
      CheckBox cbSaveCard = ViewBindings.findChildViewById(rootView, id);
      if (cbSaveCard == null) {
        break missingId;
      }

      id = R.id.clMSI;
      ConstraintLayout clMSI = ViewBindings.findChildViewById(rootView, id);
      if (clMSI == null) {
        break missingId;
      }

      id = R.id.tiCardHolder;
      TextInputEditText tiCardHolder = ViewBindings.findChildViewById(rootView, id);
      if (tiCardHolder == null) {
        break missingId;
      }

      id = R.id.tiCardNumber;
      TextInputEditText tiCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tiCardNumber == null) {
        break missingId;
      }

      id = R.id.tiCvv;
      TextInputEditText tiCvv = ViewBindings.findChildViewById(rootView, id);
      if (tiCvv == null) {
        break missingId;
      }

      id = R.id.tiExpiration;
      TextInputEditText tiExpiration = ViewBindings.findChildViewById(rootView, id);
      if (tiExpiration == null) {
        break missingId;
      }

      id = R.id.tiLastnameHolder;
      TextInputEditText tiLastnameHolder = ViewBindings.findChildViewById(rootView, id);
      if (tiLastnameHolder == null) {
        break missingId;
      }

      id = R.id.tilCardHolder;
      TextInputLayout tilCardHolder = ViewBindings.findChildViewById(rootView, id);
      if (tilCardHolder == null) {
        break missingId;
      }

      id = R.id.tilCardNumber;
      TextInputLayout tilCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tilCardNumber == null) {
        break missingId;
      }

      id = R.id.tilCvv;
      TextInputLayout tilCvv = ViewBindings.findChildViewById(rootView, id);
      if (tilCvv == null) {
        break missingId;
      }

      id = R.id.tilExpiration;
      TextInputLayout tilExpiration = ViewBindings.findChildViewById(rootView, id);
      if (tilExpiration == null) {
        break missingId;
      }

      id = R.id.tilLastnameHolder;
      TextInputLayout tilLastnameHolder = ViewBindings.findChildViewById(rootView, id);
      if (tilLastnameHolder == null) {
        break missingId;
      }

      // The cast requires the bound view itself to be a NestedScrollView; any other root type
      // fails here with ClassCastException even though all children were found.
      return new FragmentCardBinding((NestedScrollView) rootView, autoCompleteTextView, cbSaveCard,
          clMSI, tiCardHolder, tiCardNumber, tiCvv, tiExpiration, tiLastnameHolder, tilCardHolder,
          tilCardNumber, tilCvv, tilExpiration, tilLastnameHolder);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
