/*
 * Binds the pop_up_purchase_info layout: a LinearLayout root holding one MaterialButton and two
 * TextViews. Inflation passes the root to bind, which finds btnAcept, tvText and tvTitleInfo in
 * that order and stops at the first one missing. It then throws a NullPointerException carrying
 * that child's resource name.
 */
package com.sollezo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.core.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for the pop_up_purchase_info layout.
 */
public final class PopUpPurchaseInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnAcept;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTitleInfo;

  private PopUpPurchaseInfoBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnAcept,
      @NonNull TextView tvText, @NonNull TextView tvTitleInfo) {
    this.rootView = rootView;
    this.btnAcept = btnAcept;
    this.tvText = tvText;
    this.tvTitleInfo = tvTitleInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopUpPurchaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopUpPurchaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false makes inflate return the layout's root instead of the parent, which is
    // what bind expects.
    View root = inflater.inflate(R.layout.pop_up_purchase_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopUpPurchaseInfoBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the ID that was not found. For example, a missing tvText ends the
    // search before tvTitleInfo, and the message names tvText.
    missingId: {
      id = R.id.btnAcept;
      // The result type is inferred from the variable, so a non-MaterialButton view with this ID
      // fails with ClassCastException here.
      MaterialButton btnAcept = ViewBindings.findChildViewById(rootView, id);
      if (btnAcept == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvTitleInfo;
      TextView tvTitleInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleInfo == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout. A root of another type fails with
      // ClassCastException rather than the missing-ID error.
      return new PopUpPurchaseInfoBinding((LinearLayout) rootView, btnAcept, tvText, tvTitleInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
