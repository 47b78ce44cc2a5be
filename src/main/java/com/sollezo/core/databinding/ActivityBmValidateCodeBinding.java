/*
 * Binds the activity_bm_validate_code layout to eight typed views under a ConstraintLayout root:
 * two MaterialButtons, a FrameLayout, an EditText and four text views. Both inflate overloads end
 * in bind, and bind is the only way to get an instance because the constructor is private. bind
 * looks each view up once and throws before construction if any is absent, so callers can use the
 * public final fields without null checks.
 */
package com.sollezo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.core.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for the activity_bm_validate_code layout.
 */
public final class ActivityBmValidateCodeBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot, which narrows ViewBinding's View return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final MaterialButton btnResendCode;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final EditText pinView;

  @NonNull
  public final TextView tvErro;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvValidateDescription;

  @NonNull
  public final TextView tvValidateTitle;

  private ActivityBmValidateCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnNext, @NonNull MaterialButton btnResendCode,
      @NonNull FrameLayout container, @NonNull EditText pinView, @NonNull TextView tvErro,
      @NonNull TextView tvPhone, @NonNull TextView tvValidateDescription,
      @NonNull TextView tvValidateTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnResendCode = btnResendCode;
    this.container = container;
    this.pinView = pinView;
    this.tvErro = tvErro;
    this.tvPhone = tvPhone;
    this.tvValidateDescription = tvValidateDescription;
    this.tvValidateTitle = tvValidateTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBmValidateCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes from the XML yield no LayoutParams, and the
    // view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBmValidateCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false in every case, since attaching inside inflate would make it
    // return parent rather than the layout root; parent is still used to build matching
    // LayoutParams.
    View root = inflater.inflate(R.layout.activity_bm_validate_code, parent, false);
    // Requires parent to be non-null when true, else addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBmValidateCodeBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the ID that was not found.
    int id;
    // Lookups stop at the first null; if both pinView and tvPhone are missing, only pinView is
    // reported because it is checked first.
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

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.pinView;
      EditText pinView = ViewBindings.findChildViewById(rootView, id);
      if (pinView == null) {
        break missingId;
      }

      id = R.id.tvErro;
      TextView tvErro = ViewBindings.findChildViewById(rootView, id);
      if (tvErro == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvValidateDescription;
      TextView tvValidateDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvValidateDescription == null) {
        break missingId;
      }

      id = R.id.tvValidateTitle;
      TextView tvValidateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvValidateTitle == null) {
        break missingId;
      }

      return new ActivityBmValidateCodeBinding((ConstraintLayout) rootView, btnNext, btnResendCode,
          container, pinView, tvErro, tvPhone, tvValidateDescription, tvValidateTitle);
    }
    // The int ID is turned into a package:id/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
