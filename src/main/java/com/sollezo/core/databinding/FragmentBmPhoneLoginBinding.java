/*
 * Binds the phone-entry layout R.layout.fragment_bm_phone_login: a send button, the phone
 * EditText, a back image, the phone row, a country-code label and a title. inflate builds the tree
 * and hands it to bind. bind checks the six ids in order and either returns a fully populated
 * binding or throws for the first id that is absent.
 */
package com.sollezo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.core.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for the fragment_bm_phone_login layout.
 */
public final class FragmentBmPhoneLoginBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind, so the layout's root element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSend;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvPhoneLoginTitle;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private FragmentBmPhoneLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSend, @NonNull EditText etPhone, @NonNull ImageView ivBack,
      @NonNull LinearLayout llPhone, @NonNull TextView tvCountryCode,
      @NonNull TextView tvPhoneLoginTitle) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.etPhone = etPhone;
    this.ivBack = ivBack;
    this.llPhone = llPhone;
    this.tvCountryCode = tvCountryCode;
    this.tvPhoneLoginTitle = tvPhoneLoginTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBmPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBmPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is left to the next step so that the
    // inflated root is what bind receives.
    View root = inflater.inflate(R.layout.fragment_bm_phone_login, parent, false);
    // A true attachToParent together with a null parent reaches addView on null and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBmPhoneLoginBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup skip straight past the return to the error path.
    missingId: {
      id = R.id.btnSend;
      MaterialButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llPhone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.tvCountryCode;
      TextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.tvPhoneLoginTitle;
      TextView tvPhoneLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneLoginTitle == null) {
        break missingId;
      }

      // Reached only when all six views were found.
      return new FragmentBmPhoneLoginBinding((ConstraintLayout) rootView, btnSend, etPhone, ivBack,
          llPhone, tvCountryCode, tvPhoneLoginTitle);
    }
    // Example: with btnSend and etPhone present but ivBack missing, id is R.id.ivBack when the
    // loop breaks, so the message names ivBack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
