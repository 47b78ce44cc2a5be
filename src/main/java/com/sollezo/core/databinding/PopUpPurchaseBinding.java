/*
 * Binds the pop_up_purchase layout: a LinearLayout root with a cancel ImageButton, three
 * LinearLayout sections and a plain View. Inflation goes through bind, which finds the five
 * children by ID in declaration order. It stops at the first one absent and reports its resource
 * name in a NullPointerException. On success, the root and the five children are kept in final
 * fields for the caller to use directly.
 */
package com.sollezo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.core.R;

/**
 * Binding for the pop_up_purchase layout.
 */
public final class PopUpPurchaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ivCancel;

  @NonNull
  public final LinearLayout llDetails;

  @NonNull
  public final LinearLayout llTransfer;

  @NonNull
  public final LinearLayout llTransferSeassonPass;

  @NonNull
  public final View vTransfer;

  private PopUpPurchaseBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ivCancel,
      @NonNull LinearLayout llDetails, @NonNull LinearLayout llTransfer,
      @NonNull LinearLayout llTransferSeassonPass, @NonNull View vTransfer) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.llDetails = llDetails;
    this.llTransfer = llTransfer;
    this.llTransferSeassonPass = llTransferSeassonPass;
    this.vTransfer = vTransfer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopUpPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopUpPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root rather than the parent, so
    // bind gets a view it can cast and search.
    View root = inflater.inflate(R.layout.pop_up_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopUpPurchaseBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the ID just tried. For example, a missing
    // llTransfer skips the remaining lookups and the constructor, so llTransferSeassonPass and
    // vTransfer are never searched.
    missingId: {
      id = R.id.ivCancel;
      ImageButton ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.llDetails;
      LinearLayout llDetails = ViewBindings.findChildViewById(rootView, id);
      if (llDetails == null) {
        break missingId;
      }

      id = R.id.llTransfer;
      LinearLayout llTransfer = ViewBindings.findChildViewById(rootView, id);
      if (llTransfer == null) {
        break missingId;
      }

      id = R.id.llTransferSeassonPass;
      LinearLayout llTransferSeassonPass = ViewBindings.findChildViewById(rootView, id);
      if (llTransferSeassonPass == null) {
        break missingId;
      }

      id = R.id.vTransfer;
      // Typed as View, so unlike the other four lookups, any widget class with this ID satisfies
      // it.
      View vTransfer = ViewBindings.findChildViewById(rootView, id);
      if (vTransfer == null) {
        break missingId;
      }

      // Reached only when all five children were found. The root must be a LinearLayout or the
      // cast throws.
      return new PopUpPurchaseBinding((LinearLayout) rootView, ivCancel, llDetails, llTransfer,
          llTransferSeassonPass, vTransfer);
    }
    // The exception names the first child not found, taken from the ID saved before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
