/*
 * Inflates or wraps the promotions layout and keeps typed references to its LinearLayout root and
 * its single RecyclerView. Both inflate overloads end in bind, which looks the list up by ID and
 * either returns a binding with both references set or throws a NullPointerException naming the
 * missing ID.
 */
package com.sollezo.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.tickets.R;

/**
 * Holds the views of R.layout.fragment_promotions.
 */
public final class FragmentPromotionsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts whatever root it is given to LinearLayout, so a
   * layout whose root is another type fails with a ClassCastException once the list has been
   * found.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvPromotions;

  private FragmentPromotionsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvPromotions) {
    this.rootView = rootView;
    this.rvPromotions = rvPromotions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPromotionsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflater has no container to build layout params from, and the
    // caller adds getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromotionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, yet a non-null parent still supplies layout params; because
    // attaching is done by hand below, attachToParent set to true needs a non-null parent or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_promotions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromotionsBinding bind(@NonNull View rootView) {
    // The first missing view ends the lookups and is reported by name below.
    int id;
    missingId: {
      id = R.id.rvPromotions;
      // findChildViewById searches the views below the root, not the root itself, so the list must
      // be a descendant of the inflated root.
      RecyclerView rvPromotions = ViewBindings.findChildViewById(rootView, id);
      if (rvPromotions == null) {
        break missingId;
      }

      return new FragmentPromotionsBinding((LinearLayout) rootView, rvPromotions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
