/*
 * Binds the code-validation layout R.layout.fragment_bm_phone_validation to six views: two
 * buttons, a back image, the code entry field and two text views. inflate creates the view tree
 * and passes it to bind, and bind resolves the ids in a fixed order. bind returns a complete
 * binding only if all six are found; otherwise it throws, reporting the first missing id.
 */
package com.sollezo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.core.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for the fragment_bm_phone_validation layout.
 */
public final class FragmentBmPhoneValidationBinding implements ViewBinding {
  /**
   * The root passed to bind, narrowed to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final MaterialButton btnResendCode;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as EditText, so the view with id pinView must be an EditText or a subclass. Otherwise
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EditText pinView;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvValidateTitle;

  /**
   * Only bind calls this, and only after every lookup succeeded.
   */
  private FragmentBmPhoneValidationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnNext, @NonNull MaterialButton btnResendCode,
      @NonNull ImageView ivBack, @NonNull EditText pinView, @NonNull TextView tvPhone,
      @NonNull TextView tvValidateTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnResendCode = btnResendCode;
    this.ivBack = ivBack;
    this.pinView = pinView;
    this.tvPhone = tvPhone;
    this.tvValidateTitle = tvValidateTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBmPhoneValidationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBmPhoneValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root and not the parent.
    // The parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_bm_phone_validation, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBmPhoneValidationBinding bind(@NonNull View rootView) {
    int id;
    // A null result from any lookup breaks out of this block, leaving id on the view that could
    // not be found.
    missingId: {
      id = R.id.btnNext;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnResendCode;
      MaterialButton btnResendCode = ViewBindings.findChildViewById(rootView, id);
      if (btnResendCode == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.pinView;
      EditText pinView = ViewBindings.findChildViewById(rootView, id);
      if (pinView == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvValidateTitle;
      TextView tvValidateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvValidateTitle == null) {
        break missingId;
      }

      // All six views exist at this point, so the binding holds no null fields.
      return new FragmentBmPhoneValidationBinding((ConstraintLayout) rootView, btnNext,
          btnResendCode, ivBack, pinView, tvPhone, tvValidateTitle);
    }
    // The numeric id is converted to its resource name so that the exception says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
