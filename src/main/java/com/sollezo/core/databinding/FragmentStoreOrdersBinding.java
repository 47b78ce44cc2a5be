/*
 * Binds the single RecyclerView of an inflated fragment_store_orders tree, kept with its
 * ConstraintLayout root. Both inflate overloads inflate without attaching and pass the result to
 * bind. bind throws a NullPointerException naming the ID if the list is absent, so an instance
 * always holds it.
 */
package com.sollezo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.core.R;

/**
 * Binding for the fragment_store_orders layout.
 */
public final class FragmentStoreOrdersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvStoreOrders;

  private FragmentStoreOrdersBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvStoreOrders) {
    this.rootView = rootView;
    this.rvStoreOrders = rvStoreOrders;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the manual addView below needs it non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_store_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreOrdersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvStoreOrders;
      RecyclerView rvStoreOrders = ViewBindings.findChildViewById(rootView, id);
      if (rvStoreOrders == null) {
        break missingId;
      }

      // Reached only after the list was found; the root cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new FragmentStoreOrdersBinding((ConstraintLayout) rootView, rvStoreOrders);
    }
    // id is still rvStoreOrders, the only lookup, so that resource name is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
