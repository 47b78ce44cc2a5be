/*
 * Holds the two header texts of the item_seat_extra_header layout, one for row and one for seat,
 * under a LinearLayout root. Callers inflate the layout through inflate or wrap an existing view
 * through bind, and inflate itself calls bind. bind looks up tvRow, then tvSeat, and builds the
 * binding only when both exist. Otherwise it throws a NullPointerException naming the missing
 * view.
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
 * Holds the views of R.layout.item_seat_extra_header.
 */
public final class ItemSeatExtraHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set once in the constructor. Later calls write the text into this view, not into the binding.
   */
  @NonNull
  public final TextView tvRow;

  @NonNull
  public final TextView tvSeat;

  private ItemSeatExtraHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView tvRow,
      @NonNull TextView tvSeat) {
    this.rootView = rootView;
    this.tvRow = tvRow;
    this.tvSeat = tvSeat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeatExtraHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeatExtraHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built with the parent's layout params but left detached. The next step adds it
    // only if attachToParent is true.
    View root = inflater.inflate(R.layout.item_seat_extra_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeatExtraHeaderBinding bind(@NonNull View rootView) {
    // The first missing view ends the lookups and is reported by name below.
    int id;
    // tvRow is checked first, so a header lacking both texts is reported as missing tvRow.
    missingId: {
      id = R.id.tvRow;
      TextView tvRow = ViewBindings.findChildViewById(rootView, id);
      if (tvRow == null) {
        break missingId;
      }

      id = R.id.tvSeat;
      TextView tvSeat = ViewBindings.findChildViewById(rootView, id);
      if (tvSeat == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the header layout's top view is
      // another type.
      return new ItemSeatExtraHeaderBinding((LinearLayout) rootView, tvRow, tvSeat);
    }
    // id is still R.id.tvSeat when only that lookup failed. Its resource name then ends the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
