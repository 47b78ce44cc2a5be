/*
 * Binds the activity_order_details layout, whose root holds two buttons, a nested scroll view, a
 * product list, a toolbar and ten text views. The static inflate overloads create the view tree
 * from the layout resource and pass its root to bind. bind resolves all fifteen children by id, in
 * the order the fields are declared. If all are present it stores them in final fields through the
 * private constructor; otherwise it throws a NullPointerException naming the first absent id, so a
 * half-bound holder never exists.
 */
package com.sollezo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.core.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for the activity_order_details layout.
 */
public final class ActivityOrderDetailsBinding implements ViewBinding {
  /**
   * rootView is private and exposed only through getRoot, which narrows the ViewBinding return
   * type to ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnContact;

  @NonNull
  public final MaterialButton btnSendEmail;

  @NonNull
  public final NestedScrollView nsvOrderDetails;

  @NonNull
  public final RecyclerView rvOrderProducts;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvPaymentProviderMethod;

  @NonNull
  public final TextView tvShippingFee;

  @NonNull
  public final TextView tvShippingInfo;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStoreContactMessage;

  @NonNull
  public final TextView tvSubtotal;

  @NonNull
  public final TextView tvTotal;

  /**
   * The constructor only stores references; it does no checks of its own and relies on bind having
   * rejected every null.
   */
  private ActivityOrderDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnContact, @NonNull MaterialButton btnSendEmail,
      @NonNull NestedScrollView nsvOrderDetails, @NonNull RecyclerView rvOrderProducts,
      @NonNull Toolbar toolbar, @NonNull TextView tvDate, @NonNull TextView tvName,
      @NonNull TextView tvOrderNumber, @NonNull TextView tvPaymentProviderMethod,
      @NonNull TextView tvShippingFee, @NonNull TextView tvShippingInfo, @NonNull TextView tvStatus,
      @NonNull TextView tvStoreContactMessage, @NonNull TextView tvSubtotal,
      @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.btnContact = btnContact;
    this.btnSendEmail = btnSendEmail;
    this.nsvOrderDetails = nsvOrderDetails;
    this.rvOrderProducts = rvOrderProducts;
    this.toolbar = toolbar;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvOrderNumber = tvOrderNumber;
    this.tvPaymentProviderMethod = tvPaymentProviderMethod;
    this.tvShippingFee = tvShippingFee;
    this.tvShippingInfo = tvShippingInfo;
    this.tvStatus = tvStatus;
    this.tvStoreContactMessage = tvStoreContactMessage;
    this.tvSubtotal = tvSubtotal;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same instance on each call; the holder keeps no other state that could change.
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root. With true, the inflater
    // would hand back the parent, and bind would then search and cast the parent instead of the
    // new view.
    View root = inflater.inflate(R.layout.activity_order_details, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailsBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so its last value survives the break and can be
    // turned into a readable name for the error.
    int id;
    missingId: {
      id = R.id.btnContact;
      MaterialButton btnContact = ViewBindings.findChildViewById(rootView, id);
      if (btnContact == null) {
        break missingId;
      }

      id = R.id.btnSendEmail;
      MaterialButton btnSendEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnSendEmail == null) {
        break missingId;
      }

      id = R.id.nsvOrderDetails;
      NestedScrollView nsvOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (nsvOrderDetails == null) {
        break missingId;
      }

      id = R.id.rvOrderProducts;
      // The search from rootView descends through nested containers, so the list is found whether
      // or not it sits inside nsvOrderDetails; no lookup depends on an earlier one.
      RecyclerView rvOrderProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderProducts == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOrderNumber;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tvPaymentProviderMethod;
      TextView tvPaymentProviderMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentProviderMethod == null) {
        break missingId;
      }

      id = R.id.tvShippingFee;
      TextView tvShippingFee = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingFee == null) {
        break missingId;
      }

      id = R.id.tvShippingInfo;
      TextView tvShippingInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingInfo == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvStoreContactMessage;
      TextView tvStoreContactMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreContactMessage == null) {
        break missingId;
      }

      id = R.id.tvSubtotal;
      TextView tvSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtotal == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list. Several neighbours share the
      // TextView type, so a swap among them would still compile and silently bind the wrong view.
      return new ActivityOrderDetailsBinding((ConstraintLayout) rootView, btnContact, btnSendEmail,
          nsvOrderDetails, rvOrderProducts, toolbar, tvDate, tvName, tvOrderNumber,
          tvPaymentProviderMethod, tvShippingFee, tvShippingInfo, tvStatus, tvStoreContactMessage,
          tvSubtotal, tvTotal);
    }
    // getResourceName returns the full package:type/entry form. For example, if tvTotal is missing
    // after all fourteen earlier lookups succeed, the message ends in the id/tvTotal entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
