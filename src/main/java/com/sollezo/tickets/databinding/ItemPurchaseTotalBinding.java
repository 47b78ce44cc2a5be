/*
 * Provides the views of the item_purchase_total row: the amount and its name, under a LinearLayout
 * root. inflate creates the row and optionally adds it to a parent, then delegates to bind. bind
 * looks up tvAmount and then tvAmountName, and throws naming whichever is absent first. Instances
 * are created only by bind.
 */
package com.sollezo.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.tickets.R;

/**
 * Holds the views of R.layout.item_purchase_total.
 */
public final class ItemPurchaseTotalBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as the view passed to bind, only cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountName;

  private ItemPurchaseTotalBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAmount,
      @NonNull TextView tvAmountName) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvAmountName = tvAmountName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPurchaseTotalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPurchaseTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its layout params without adoption, so a list can inflate rows against
    // itself and add them later.
    View root = inflater.inflate(R.layout.item_purchase_total, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPurchaseTotalBinding bind(@NonNull View rootView) {
    // The first missing view ends the lookups and is reported by name below.
    int id;
    // The order is tvAmount then tvAmountName. If tvAmount is missing, tvAmountName is not
    // searched and the message names tvAmount.
    missingId: {
      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvAmountName;
      TextView tvAmountName = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountName == null) {
        break missingId;
      }

      // ClassCastException results here if the row's top view is not a LinearLayout.
      return new ItemPurchaseTotalBinding((LinearLayout) rootView, tvAmount, tvAmountName);
    }
    // id holds the failing lookup, for example R.id.tvAmountName when only the name view is gone,
    // and its resource name becomes the message suffix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
