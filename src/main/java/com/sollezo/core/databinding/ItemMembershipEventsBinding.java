/*
 * Binds an inflated item_membership_events row: a nested ConstraintLayout, a MaterialCardView and
 * two text views for the event name and date, under a LinearLayout root. Both inflate overloads
 * inflate without attaching, optionally add the root to a parent, then call bind. bind checks the
 * four IDs in field order and aborts on the first missing one with a NullPointerException naming
 * it. Every instance therefore holds all four views, and getRoot returns the outer LinearLayout.
 */
package com.sollezo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.core.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding for the item_membership_events layout.
 */
public final class ItemMembershipEventsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ConstraintLayout inside the row, distinct from the LinearLayout root held in rootView.
   */
  @NonNull
  public final ConstraintLayout contrainevent;

  @NonNull
  public final MaterialCardView emptyTickets;

  @NonNull
  public final TextView tvEventDate;

  @NonNull
  public final TextView tvEventName;

  private ItemMembershipEventsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout contrainevent, @NonNull MaterialCardView emptyTickets,
      @NonNull TextView tvEventDate, @NonNull TextView tvEventName) {
    this.rootView = rootView;
    this.contrainevent = contrainevent;
    this.emptyTickets = emptyTickets;
    this.tvEventDate = tvEventDate;
    this.tvEventName = tvEventName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMembershipEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMembershipEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout params; the addView below attaches the row and throws if
    // parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.item_membership_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMembershipEventsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run contrainevent, emptyTickets, tvEventDate, tvEventName; id is assigned first
      // each time so the error below names the first absent view.
      id = R.id.contrainevent;
      ConstraintLayout contrainevent = ViewBindings.findChildViewById(rootView, id);
      if (contrainevent == null) {
        break missingId;
      }

      id = R.id.emptyTickets;
      MaterialCardView emptyTickets = ViewBindings.findChildViewById(rootView, id);
      if (emptyTickets == null) {
        break missingId;
      }

      id = R.id.tvEventDate;
      TextView tvEventDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEventDate == null) {
        break missingId;
      }

      id = R.id.tvEventName;
      TextView tvEventName = ViewBindings.findChildViewById(rootView, id);
      if (tvEventName == null) {
        break missingId;
      }

      // All four children were found; only the root's type is still unchecked, and a
      // non-LinearLayout root fails on this cast.
      return new ItemMembershipEventsBinding((LinearLayout) rootView, contrainevent, emptyTickets,
          tvEventDate, tvEventName);
    }
    // getResourceName maps the failing id to its package:type/entry name to build the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
