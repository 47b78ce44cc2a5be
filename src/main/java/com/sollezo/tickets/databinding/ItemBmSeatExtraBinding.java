/*
 * Binds the seat extra item layout, a MaterialCardView root holding a CheckBox, a RecyclerView and
 * a TextView. bind finds the three children by ID, then reuses the root as the field
 * seatExtrasCard, since the root itself is not searched. The result is a binding with every field
 * set, or a NullPointerException naming the first ID that was missing.
 */
package com.sollezo.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.sollezo.tickets.R;

/**
 * Holds the views of R.layout.item_bm_seat_extra; the root is also the field seatExtrasCard.
 */
public final class ItemBmSeatExtraBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final CheckBox cbFillAll;

  /**
   * R.id.rvSeatExtras is also looked up by FragmentSeatExtrasBinding; the name is one integer
   * across the module, so which list is found depends only on the root given to bind.
   */
  @NonNull
  public final RecyclerView rvSeatExtras;

  /**
   * Filled from the root in bind, so it is the same object that getRoot returns.
   */
  @NonNull
  public final MaterialCardView seatExtrasCard;

  @NonNull
  public final TextView tvSeatInfo;

  private ItemBmSeatExtraBinding(@NonNull MaterialCardView rootView, @NonNull CheckBox cbFillAll,
      @NonNull RecyclerView rvSeatExtras, @NonNull MaterialCardView seatExtrasCard,
      @NonNull TextView tvSeatInfo) {
    this.rootView = rootView;
    this.cbFillAll = cbFillAll;
    this.rvSeatExtras = rvSeatExtras;
    this.seatExtrasCard = seatExtrasCard;
    this.tvSeatInfo = tvSeatInfo;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBmSeatExtraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBmSeatExtraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false at inflation and done by hand below, so attachToParent set to true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_bm_seat_extra, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBmSeatExtraBinding bind(@NonNull View rootView) {
    // The first missing view ends the lookups and is reported by name below.
    int id;
    missingId: {
      // The check box is looked up first, then the list, then the seat info text; if the check box
      // and the text were both absent, only cbFillAll would be reported.
      id = R.id.cbFillAll;
      CheckBox cbFillAll = ViewBindings.findChildViewById(rootView, id);
      if (cbFillAll == null) {
        break missingId;
      }

      id = R.id.rvSeatExtras;
      RecyclerView rvSeatExtras = ViewBindings.findChildViewById(rootView, id);
      if (rvSeatExtras == null) {
        break missingId;
      }

      id = R.id.tvSeatInfo;
      TextView tvSeatInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatInfo == null) {
        break missingId;
      }

      // findChildViewById skips the view it is given, so the card cannot be found by its own ID
      // and is taken from the root by a cast, which throws a ClassCastException only if all three
      // children were found but the root is not a MaterialCardView.
      MaterialCardView seatExtrasCard = (MaterialCardView) rootView;

      return new ItemBmSeatExtraBinding((MaterialCardView) rootView, cbFillAll, rvSeatExtras,
          seatExtrasCard, tvSeatInfo);
    }
    // id still holds the failed lookup's ID, for example one named ":id/tvSeatInfo" when only the
    // seat text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
