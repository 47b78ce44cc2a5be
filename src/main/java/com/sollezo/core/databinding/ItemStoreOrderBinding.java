/*
 * Binds an inflated item_store_order row: a divider view plus text views for date, reference,
 * status and total, all under a LinearLayout root. Both inflate overloads inflate without
 * attaching and then call bind, adding the root to the parent only when asked. bind checks the
 * five IDs in field order and throws a NullPointerException naming the first one missing. Every
 * instance comes from bind, so all fields are non-null.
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

/**
 * Binding for the item_store_order layout.
 */
public final class ItemStoreOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so callers get only base View methods such as visibility on it.
   */
  @NonNull
  public final View headerDivider;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvReference;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTotal;

  private ItemStoreOrderBinding(@NonNull LinearLayout rootView, @NonNull View headerDivider,
      @NonNull TextView tvDate, @NonNull TextView tvReference, @NonNull TextView tvStatus,
      @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.headerDivider = headerDivider;
    this.tvDate = tvDate;
    this.tvReference = tvReference;
    this.tvStatus = tvStatus;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the explicit addView attaches the row and throws
    // when parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.item_store_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order is headerDivider, tvDate, tvReference, tvStatus, tvTotal; id is set before each
      // search so a break keeps the failing one.
      id = R.id.headerDivider;
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvReference;
      TextView tvReference = ViewBindings.findChildViewById(rootView, id);
      if (tvReference == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // All five children were found here; the LinearLayout cast throws for any other root type.
      return new ItemStoreOrderBinding((LinearLayout) rootView, headerDivider, tvDate, tvReference,
          tvStatus, tvTotal);
    }
    // For example, a row lacking only its status view arrives with id set to tvStatus, and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
