/*
 * Builds a view holder for the item_pre_sale_ticket row: three text views for available tickets,
 * event name and seat info, under a LinearLayout root. The short inflate overload forwards with no
 * parent. The long one inflates, optionally attaches, and calls bind, which resolves the three
 * views in a fixed order and fails fast if any is absent. A binding exposes views only and holds
 * no other state.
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
 * Holds the views of R.layout.item_pre_sale_ticket.
 */
public final class ItemPreSaleTicketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAvailableTickets;

  @NonNull
  public final TextView tvEventName;

  @NonNull
  public final TextView tvSeatInfo;

  private ItemPreSaleTicketBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAvailableTickets, @NonNull TextView tvEventName,
      @NonNull TextView tvSeatInfo) {
    this.rootView = rootView;
    this.tvAvailableTickets = tvAvailableTickets;
    this.tvEventName = tvEventName;
    this.tvSeatInfo = tvSeatInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreSaleTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreSaleTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take its layout params from the parent
    // without being added. Adding then depends on attachToParent alone.
    View root = inflater.inflate(R.layout.item_pre_sale_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreSaleTicketBinding bind(@NonNull View rootView) {
    // The first missing view ends the lookups and is reported by name below.
    int id;
    // Lookups run in the order tvAvailableTickets, tvEventName, tvSeatInfo. If both tvEventName
    // and tvSeatInfo are absent, only tvEventName is reported, because the block exits at the
    // first null.
    missingId: {
      id = R.id.tvAvailableTickets;
      TextView tvAvailableTickets = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableTickets == null) {
        break missingId;
      }

      id = R.id.tvEventName;
      TextView tvEventName = ViewBindings.findChildViewById(rootView, id);
      if (tvEventName == null) {
        break missingId;
      }

      id = R.id.tvSeatInfo;
      TextView tvSeatInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatInfo == null) {
        break missingId;
      }

      // All three views were found, so the constructor's @NonNull fields are never given null.
      return new ItemPreSaleTicketBinding((LinearLayout) rootView, tvAvailableTickets, tvEventName,
          tvSeatInfo);
    }
    // getResourceName turns the int id back into its package:id/name form, so the exception text
    // names the layout's missing view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
