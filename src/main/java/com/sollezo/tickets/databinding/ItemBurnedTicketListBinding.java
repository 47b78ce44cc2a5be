/*
 * Binds the item_burned_ticket_list layout, a LinearLayout root with six text views. Both inflate
 * overloads reach bind, which looks up the six children in a fixed order. It returns a holder only
 * if every child is found, and otherwise throws a NullPointerException naming the first missing
 * id.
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
 * Holds the views of R.layout.item_burned_ticket_list.
 */
public final class ItemBurnedTicketListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAvailable;

  @NonNull
  public final TextView tvBarcode;

  @NonNull
  public final TextView tvBurnedRemaining;

  @NonNull
  public final TextView tvBurnedUsed;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvSeatInfo;

  private ItemBurnedTicketListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAvailable,
      @NonNull TextView tvBarcode, @NonNull TextView tvBurnedRemaining,
      @NonNull TextView tvBurnedUsed, @NonNull TextView tvOrderNumber,
      @NonNull TextView tvSeatInfo) {
    this.rootView = rootView;
    this.tvAvailable = tvAvailable;
    this.tvBarcode = tvBarcode;
    this.tvBurnedRemaining = tvBurnedRemaining;
    this.tvBurnedUsed = tvBurnedUsed;
    this.tvOrderNumber = tvOrderNumber;
    this.tvSeatInfo = tvSeatInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBurnedTicketListBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root with no parent layout params, so the caller must add getRoot to a
    // parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBurnedTicketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only for layout params, and attachToRoot false keeps the root as the return
    // value. A true attachToParent requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_burned_ticket_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBurnedTicketListBinding bind(@NonNull View rootView) {
    // The first missing view ends the lookups and is reported by name below.
    int id;
    missingId: {
      // Order matters only for the error message. If tvBurnedUsed and tvBarcode are both missing,
      // tvBarcode is reported because it is looked up first.
      id = R.id.tvAvailable;
      TextView tvAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailable == null) {
        break missingId;
      }

      id = R.id.tvBarcode;
      TextView tvBarcode = ViewBindings.findChildViewById(rootView, id);
      if (tvBarcode == null) {
        break missingId;
      }

      id = R.id.tvBurnedRemaining;
      TextView tvBurnedRemaining = ViewBindings.findChildViewById(rootView, id);
      if (tvBurnedRemaining == null) {
        break missingId;
      }

      id = R.id.tvBurnedUsed;
      TextView tvBurnedUsed = ViewBindings.findChildViewById(rootView, id);
      if (tvBurnedUsed == null) {
        break missingId;
      }

      id = R.id.tvOrderNumber;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tvSeatInfo;
      TextView tvSeatInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatInfo == null) {
        break missingId;
      }

      // All six lookups returned views here. The cast requires the root passed to bind to be a
      // LinearLayout, or ClassCastException is thrown.
      return new ItemBurnedTicketListBinding((LinearLayout) rootView, tvAvailable, tvBarcode,
          tvBurnedRemaining, tvBurnedUsed, tvOrderNumber, tvSeatInfo);
    }
    // Only the first failed id is known here, so each call reports one missing view even when
    // several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
