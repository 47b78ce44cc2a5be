/*
 * Binds the login layout R.layout.fragment_bm_login to eleven typed view references, among them a
 * send button, a phone entry row, two radio buttons and their group, and several text views.
 * inflate creates the tree without attaching it through the inflater, optionally adds it to a
 * parent by hand, and then delegates to bind. bind resolves each id in turn and fails fast with a
 * NullPointerException that names the first id not found, so a binding never holds a null view.
 */
package com.sollezo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.core.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for the fragment_bm_login layout.
 */
public final class FragmentBmLoginBinding implements ViewBinding {
  /**
   * Always the object passed to bind, cast to ConstraintLayout; getRoot hands back this same
   * instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSendSms;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final TextView otpCountryCode;

  @NonNull
  public final EditText otpPhone;

  @NonNull
  public final RadioButton rbSms;

  @NonNull
  public final RadioButton rbWhatsapp;

  /**
   * Looked up on its own, just like rbSms and rbWhatsapp. bind does not check that those buttons
   * sit inside this group.
   */
  @NonNull
  public final RadioGroup rgMain;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvErro;

  @NonNull
  public final TextView tvLoginDescription;

  @NonNull
  public final TextView tvLoginTitle;

  /**
   * Reachable only from bind, which supplies the views in the same order it looks them up.
   */
  private FragmentBmLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSendSms, @NonNull LinearLayout llPhone,
      @NonNull TextView otpCountryCode, @NonNull EditText otpPhone, @NonNull RadioButton rbSms,
      @NonNull RadioButton rbWhatsapp, @NonNull RadioGroup rgMain, @NonNull TextView tvAppVersion,
      @NonNull TextView tvErro, @NonNull TextView tvLoginDescription,
      @NonNull TextView tvLoginTitle) {
    this.rootView = rootView;
    this.btnSendSms = btnSendSms;
    this.llPhone = llPhone;
    this.otpCountryCode = otpCountryCode;
    this.otpPhone = otpPhone;
    this.rbSms = rbSms;
    this.rbWhatsapp = rbWhatsapp;
    this.rgMain = rgMain;
    this.tvAppVersion = tvAppVersion;
    this.tvErro = tvErro;
    this.tvLoginDescription = tvLoginDescription;
    this.tvLoginTitle = tvLoginTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBmLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBmLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params that fit the container
    // without adding it, so the inflated root itself is returned for binding.
    View root = inflater.inflate(R.layout.fragment_bm_login, parent, false);
    // When attachToParent is true, parent must not be null, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBmLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup jumps to the end of this block. The id variable then still holds the id
    // that failed, which the error message reports.
    missingId: {
      id = R.id.btnSendSms;
      MaterialButton btnSendSms = ViewBindings.findChildViewById(rootView, id);
      if (btnSendSms == null) {
        break missingId;
      }

      id = R.id.llPhone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.otpCountryCode;
      TextView otpCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (otpCountryCode == null) {
        break missingId;
      }

      id = R.id.otpPhone;
      EditText otpPhone = ViewBindings.findChildViewById(rootView, id);
      if (otpPhone == null) {
        break missingId;
      }

      id = R.id.rbSms;
      RadioButton rbSms = ViewBindings.findChildViewById(rootView, id);
      if (rbSms == null) {
        break missingId;
      }

      id = R.id.rbWhatsapp;
      RadioButton rbWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (rbWhatsapp == null) {
        break missingId;
      }

      id = R.id.rgMain;
      RadioGroup rgMain = ViewBindings.findChildViewById(rootView, id);
      if (rgMain == null) {
        break missingId;
      }

      id = R.id.tvAppVersion;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tvErro;
      TextView tvErro = ViewBindings.findChildViewById(rootView, id);
      if (tvErro == null) {
        break missingId;
      }

      id = R.id.tvLoginDescription;
      TextView tvLoginDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginDescription == null) {
        break missingId;
      }

      id = R.id.tvLoginTitle;
      TextView tvLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTitle == null) {
        break missingId;
      }

      // Reached only after every one of the eleven lookups returned a view.
      return new FragmentBmLoginBinding((ConstraintLayout) rootView, btnSendSms, llPhone,
          otpCountryCode, otpPhone, rbSms, rbWhatsapp, rgMain, tvAppVersion, tvErro,
          tvLoginDescription, tvLoginTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message reads
    // as an id name rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
