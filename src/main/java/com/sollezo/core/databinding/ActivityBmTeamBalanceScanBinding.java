/*
 * Binds the activity_bm_team_balance_scan layout to five typed views under a ConstraintLayout
 * root: an image, a Toolbar and three text views. Both inflate overloads inflate the layout
 * unattached, optionally add it to parent, and end in bind. bind looks up each view once by ID and
 * builds the binding only when all five exist. The fields are final, so the references stay fixed
 * for the binding's life.
 */
package com.sollezo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.core.R;

/**
 * Binding for the activity_bm_team_balance_scan layout.
 */
public final class ActivityBmTeamBalanceScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvScanHint;

  @NonNull
  public final TextView tvUserName;

  private ActivityBmTeamBalanceScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivQr, @NonNull Toolbar toolbar, @NonNull TextView tvBalance,
      @NonNull TextView tvScanHint, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivQr = ivQr;
    this.toolbar = toolbar;
    this.tvBalance = tvBalance;
    this.tvScanHint = tvScanHint;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBmTeamBalanceScanBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the XML root's layout_ attributes produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBmTeamBalanceScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root bind expects rather than parent.
    View root = inflater.inflate(R.layout.activity_bm_team_balance_scan, parent, false);
    // A true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBmTeamBalanceScanBinding bind(@NonNull View rootView) {
    int id;
    // Checked in order ivQr, toolbar, tvBalance, tvScanHint, tvUserName; the first null breaks out
    // with id still holding that view's ID. For example, a missing toolbar yields a message naming
    // toolbar even if later views are missing too.
    missingId: {
      id = R.id.ivQr;
      ImageView ivQr = ViewBindings.findChildViewById(rootView, id);
      if (ivQr == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvScanHint;
      TextView tvScanHint = ViewBindings.findChildViewById(rootView, id);
      if (tvScanHint == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ActivityBmTeamBalanceScanBinding((ConstraintLayout) rootView, ivQr, toolbar,
          tvBalance, tvScanHint, tvUserName);
    }
    // getResourceName gives a package:id/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
