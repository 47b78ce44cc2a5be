/*
 * Binds the item_bm_zone layout, a LinearLayout root with four text views, two of them price
 * fields. inflate builds the tree and passes it to bind, which finds tvOriginalPrice, tvZone,
 * tvZoneAvailability and tvZonePrice in that order. The first null lookup ends the search and
 * becomes a NullPointerException naming that id, so a constructed holder never has a null field.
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
 * Holds the views of R.layout.item_bm_zone.
 */
public final class ItemBmZoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvZone;

  @NonNull
  public final TextView tvZoneAvailability;

  @NonNull
  public final TextView tvZonePrice;

  private ItemBmZoneBinding(@NonNull LinearLayout rootView, @NonNull TextView tvOriginalPrice,
      @NonNull TextView tvZone, @NonNull TextView tvZoneAvailability,
      @NonNull TextView tvZonePrice) {
    this.rootView = rootView;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvZone = tvZone;
    this.tvZoneAvailability = tvZoneAvailability;
    this.tvZonePrice = tvZonePrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBmZoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBmZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the root. The flag is honoured by the
    // addView call next, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_bm_zone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBmZoneBinding bind(@NonNull View rootView) {
    // The first missing view ends the lookups and is reported by name below.
    int id;
    missingId: {
      // If tvOriginalPrice is missing, the message names it even when the other three are also
      // absent, since the later lookups never run.
      id = R.id.tvOriginalPrice;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tvZone;
      TextView tvZone = ViewBindings.findChildViewById(rootView, id);
      if (tvZone == null) {
        break missingId;
      }

      id = R.id.tvZoneAvailability;
      TextView tvZoneAvailability = ViewBindings.findChildViewById(rootView, id);
      if (tvZoneAvailability == null) {
        break missingId;
      }

      id = R.id.tvZonePrice;
      TextView tvZonePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvZonePrice == null) {
        break missingId;
      }

      // The cast requires the root given to bind to be a LinearLayout.
      return new ItemBmZoneBinding((LinearLayout) rootView, tvOriginalPrice, tvZone,
          tvZoneAvailability, tvZonePrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
