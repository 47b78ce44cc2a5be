/*
 * Binds the item_store_order_product layout: a LinearLayout root holding an ImageView and five
 * TextViews for one product line. The inflate overloads pass the root to bind, which looks up each
 * child by ID in a fixed order and builds the binding only when all six are found. A null lookup
 * jumps out of the labelled block, and the ID of that child becomes the resource name in the
 * exception message.
 */
package com.sollezo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.core.R;

/**
 * Binding for the item_store_order_product layout.
 */
public final class ItemStoreOrderProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final TextView tvBrand;

  @NonNull
  public final TextView tvOptions;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProduct;

  @NonNull
  public final TextView tvQuantity;

  private ItemStoreOrderProductBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivProduct,
      @NonNull TextView tvBrand, @NonNull TextView tvOptions, @NonNull TextView tvPrice,
      @NonNull TextView tvProduct, @NonNull TextView tvQuantity) {
    this.rootView = rootView;
    this.ivProduct = ivProduct;
    this.tvBrand = tvBrand;
    this.tvOptions = tvOptions;
    this.tvPrice = tvPrice;
    this.tvProduct = tvProduct;
    this.tvQuantity = tvQuantity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreOrderProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreOrderProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params apply. Attaching is left to the addView below, and
    // only happens when attachToParent is true.
    View root = inflater.inflate(R.layout.item_store_order_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreOrderProductBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last ID tried, so after a break it names the first child not found. For
    // example, if ivProduct is found but tvBrand is not, id equals R.id.tvBrand, the remaining
    // four lookups are skipped, and the message reports tvBrand's name.
    missingId: {
      id = R.id.ivProduct;
      // findChildViewById returns null when no child has the ID, and its result type comes from
      // the variable. A view of another class with this ID therefore fails with
      // ClassCastException, not with the missing-ID error.
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.tvBrand;
      TextView tvBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvBrand == null) {
        break missingId;
      }

      id = R.id.tvOptions;
      TextView tvOptions = ViewBindings.findChildViewById(rootView, id);
      if (tvOptions == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvProduct;
      TextView tvProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the root to be a LinearLayout.
      return new ItemStoreOrderProductBinding((LinearLayout) rootView, ivProduct, tvBrand,
          tvOptions, tvPrice, tvProduct, tvQuantity);
    }
    // getResourceName turns the numeric ID back into its package:type/name form, giving a readable
    // error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
