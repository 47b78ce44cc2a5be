/*
 * Binds the item_store_order_header layout, whose root is itself a TextView, so the binding holds
 * only that view and returns it from getRoot. Both inflate overloads end in bind, which checks the
 * root for null and then casts it.
 */
package com.sollezo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sollezo.core.R;

/**
 * Binding for the item_store_order_header layout.
 */
public final class ItemStoreOrderHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemStoreOrderHeaderBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreOrderHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreOrderHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent as false returns the layout's own root rather than the parent, which
    // bind needs to cast. The add happens next only when asked for.
    View root = inflater.inflate(R.layout.item_store_order_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreOrderHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast throws ClassCastException when the view passed in is not a TextView, as with a root
    // taken from another layout.
    return new ItemStoreOrderHeaderBinding((TextView) rootView);
  }
}
