/*
 * Inflates or wraps the purchase balance item layout, holding its LinearLayout root and the one
 * TextView for the balance amount. Both inflate overloads lead to bind, which finds that TextView
 * by ID and returns a binding with both references set, or throws a NullPointerException naming
 * the missing ID.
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
 * Holds the views of R.layout.item_bm_purchase_balance.
 */
public final class ItemBmPurchaseBalanceBinding implements ViewBinding {
  /**
   * Reached through getRoot; bind casts the root it receives to LinearLayout, so any other root
   * type throws a ClassCastException after the text view is found.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBalanceAmount;

  private ItemBmPurchaseBalanceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBalanceAmount) {
    this.rootView = rootView;
    this.tvBalanceAmount = tvBalanceAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBmPurchaseBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent and no attaching; the caller adds getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBmPurchaseBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params because attaching is always false here;
    // attachToParent set to true with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.item_bm_purchase_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBmPurchaseBalanceBinding bind(@NonNull View rootView) {
    // The first missing view ends the lookups and is reported by name below.
    int id;
    missingId: {
      id = R.id.tvBalanceAmount;
      // Only descendants of the root are searched, so the amount view must be below the view
      // passed in.
      TextView tvBalanceAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceAmount == null) {
        break missingId;
      }

      return new ItemBmPurchaseBalanceBinding((LinearLayout) rootView, tvBalanceAmount);
    }
    // With a single lookup, id can only be R.id.tvBalanceAmount here, so the message always names
    // that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
