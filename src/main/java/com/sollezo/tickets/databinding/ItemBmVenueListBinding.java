/*
 * Binds the item_bm_venue_list layout, a LinearLayout root with two image views and six text
 * views. Both inflate overloads end in bind, which resolves the eight children one by one. It
 * either returns a holder with all of them set or throws naming the first id it could not find.
 * The fields are final and public, so callers read the views directly without further lookups.
 */
package com.sollezo.tickets.databinding;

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

import com.sollezo.tickets.R;

/**
 * Holds the views of R.layout.item_bm_venue_list.
 */
public final class ItemBmVenueListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLess;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvAvailability;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvSoldOut;

  @NonNull
  public final TextView tvZone;

  private ItemBmVenueListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLess,
      @NonNull ImageView ivMore, @NonNull TextView tvAvailability, @NonNull TextView tvDescription,
      @NonNull TextView tvPrice, @NonNull TextView tvQuantity, @NonNull TextView tvSoldOut,
      @NonNull TextView tvZone) {
    this.rootView = rootView;
    this.ivLess = ivLess;
    this.ivMore = ivMore;
    this.tvAvailability = tvAvailability;
    this.tvDescription = tvDescription;
    this.tvPrice = tvPrice;
    this.tvQuantity = tvQuantity;
    this.tvSoldOut = tvSoldOut;
    this.tvZone = tvZone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBmVenueListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are derived for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBmVenueListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent but never attaches. The root is added by hand below only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_bm_venue_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBmVenueListBinding bind(@NonNull View rootView) {
    // The first missing view ends the lookups and is reported by name below.
    int id;
    missingId: {
      // Worked case: with tvPrice absent, ivLess through tvDescription resolve and the fifth
      // lookup returns null. The break leaves id set to R.id.tvPrice, and tvQuantity, tvSoldOut
      // and tvZone are not searched.
      id = R.id.ivLess;
      ImageView ivLess = ViewBindings.findChildViewById(rootView, id);
      if (ivLess == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tvAvailability;
      TextView tvAvailability = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailability == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tvSoldOut;
      TextView tvSoldOut = ViewBindings.findChildViewById(rootView, id);
      if (tvSoldOut == null) {
        break missingId;
      }

      id = R.id.tvZone;
      TextView tvZone = ViewBindings.findChildViewById(rootView, id);
      if (tvZone == null) {
        break missingId;
      }

      // This is reached only when all eight lookups succeed. The cast requires the view given to
      // bind to be a LinearLayout.
      return new ItemBmVenueListBinding((LinearLayout) rootView, ivLess, ivMore, tvAvailability,
          tvDescription, tvPrice, tvQuantity, tvSoldOut, tvZone);
    }
    // getResourceName renders the failing id as a package:type/entry name, which the thrown
    // NullPointerException carries as its message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
