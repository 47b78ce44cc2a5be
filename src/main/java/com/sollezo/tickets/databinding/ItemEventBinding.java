/*
 * Binds the item_event layout, a MaterialCardView root containing an image, seven text views and a
 * second MaterialCardView called statusCard. inflate creates the tree and passes the root to bind,
 * which resolves the nine children in field order. bind builds a holder with final public fields,
 * or throws a NullPointerException naming the first id it cannot find. getRoot returns the outer
 * card, never statusCard.
 */
package com.sollezo.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.sollezo.tickets.R;

/**
 * Holds the views of R.layout.item_event.
 */
public final class ItemEventBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivEvent;

  /**
   * A nested card found by its own id, not the root returned by getRoot.
   */
  @NonNull
  public final MaterialCardView statusCard;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvEventName;

  @NonNull
  public final TextView tvLowestPrice;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVenue;

  private ItemEventBinding(@NonNull MaterialCardView rootView, @NonNull ImageView ivEvent,
      @NonNull MaterialCardView statusCard, @NonNull TextView tvDay, @NonNull TextView tvEventName,
      @NonNull TextView tvLowestPrice, @NonNull TextView tvMonth, @NonNull TextView tvStatus,
      @NonNull TextView tvTime, @NonNull TextView tvVenue) {
    this.rootView = rootView;
    this.ivEvent = ivEvent;
    this.statusCard = statusCard;
    this.tvDay = tvDay;
    this.tvEventName = tvEventName;
    this.tvLowestPrice = tvLowestPrice;
    this.tvMonth = tvMonth;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvVenue = tvVenue;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no parent layout params and the caller
    // must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the card itself rather than the parent. When attachToParent is
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventBinding bind(@NonNull View rootView) {
    // The first missing view ends the lookups and is reported by name below.
    int id;
    missingId: {
      id = R.id.ivEvent;
      ImageView ivEvent = ViewBindings.findChildViewById(rootView, id);
      if (ivEvent == null) {
        break missingId;
      }

      // The result is cast to MaterialCardView at this assignment. A view of another class under
      // this id therefore throws ClassCastException rather than breaking out.
      id = R.id.statusCard;
      MaterialCardView statusCard = ViewBindings.findChildViewById(rootView, id);
      if (statusCard == null) {
        break missingId;
      }

      // Example: a missing tvMonth leaves ivEvent through tvLowestPrice found and breaks with id
      // at R.id.tvMonth. tvStatus, tvTime and tvVenue are then left unsearched.
      id = R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvEventName;
      TextView tvEventName = ViewBindings.findChildViewById(rootView, id);
      if (tvEventName == null) {
        break missingId;
      }

      id = R.id.tvLowestPrice;
      TextView tvLowestPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLowestPrice == null) {
        break missingId;
      }

      id = R.id.tvMonth;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvVenue;
      TextView tvVenue = ViewBindings.findChildViewById(rootView, id);
      if (tvVenue == null) {
        break missingId;
      }

      // All nine lookups succeeded here. The cast requires the root given to bind to be a
      // MaterialCardView.
      return new ItemEventBinding((MaterialCardView) rootView, ivEvent, statusCard, tvDay,
          tvEventName, tvLowestPrice, tvMonth, tvStatus, tvTime, tvVenue);
    }
    // getResourceName converts the failed id to a package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
