/*
 * Binds the alert_confirmation_delete_account layout, whose root is a LinearLayout, exposing two
 * buttons, a text field and its TextInputLayout. The inflate overloads build the view tree and
 * pass its root to bind. bind looks up the four ids in a fixed order and constructs the holder
 * only when every lookup succeeds; otherwise it throws, naming the first missing id.
 */
package com.sollezo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.core.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for the alert_confirmation_delete_account layout.
 */
public final class AlertConfirmationDeleteAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton No;

  @NonNull
  public final MaterialButton si;

  @NonNull
  public final TextInputEditText tieConfirmation;

  @NonNull
  public final TextInputLayout tilConfirmation;

  private AlertConfirmationDeleteAccountBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton No, @NonNull MaterialButton si,
      @NonNull TextInputEditText tieConfirmation, @NonNull TextInputLayout tilConfirmation) {
    this.rootView = rootView;
    this.No = No;
    this.si = si;
    this.tieConfirmation = tieConfirmation;
    this.tilConfirmation = tilConfirmation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // getRoot narrows the return type to LinearLayout; a root of any other type fails at the cast
    // in bind, never here.
    return rootView;
  }

  @NonNull
  public static AlertConfirmationDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertConfirmationDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params here; attachment happens on the next line so
    // that bind always receives the inflated root.
    View root = inflater.inflate(R.layout.alert_confirmation_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertConfirmationDeleteAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.No;
      MaterialButton No = ViewBindings.findChildViewById(rootView, id);
      if (No == null) {
        break missingId;
      }

      id = R.id.si;
      MaterialButton si = ViewBindings.findChildViewById(rootView, id);
      if (si == null) {
        break missingId;
      }

      id = R.id.tieConfirmation;
      TextInputEditText tieConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (tieConfirmation == null) {
        break missingId;
      }

      id = R.id.tilConfirmation;
      TextInputLayout tilConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (tilConfirmation == null) {
        break missingId;
      }

      // The cast requires that the layout's top element is a LinearLayout. A root of any other
      // type throws ClassCastException even when all four children were found.
      return new AlertConfirmationDeleteAccountBinding((LinearLayout) rootView, No, si,
          tieConfirmation, tilConfirmation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
