/*
 * Inflates or wraps the item_event_message layout and keeps direct references to its card, icon
 * and text views, so callers do not repeat id lookups. Both inflate overloads end in bind. bind
 * looks up each child by id and throws, naming the first view it cannot find. Otherwise it builds
 * the binding around the root, which it casts to LinearLayout. Every field is final, so a binding
 * points at the same views for its whole life.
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

import com.google.android.material.card.MaterialCardView;
import com.sollezo.tickets.R;

/**
 * Holds the views of R.layout.item_event_message.
 */
public final class ItemEventMessageBinding implements ViewBinding {
  /**
   * The layout's top view. getRoot hands it out, and it is what gets added to a parent or list
   * row.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cvMessageInfo;

  @NonNull
  public final ImageView iconInfo;

  @NonNull
  public final TextView tvMessageInfo;

  private ItemEventMessageBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cvMessageInfo, @NonNull ImageView iconInfo,
      @NonNull TextView tvMessageInfo) {
    this.rootView = rootView;
    this.cvMessageInfo = cvMessageInfo;
    this.iconInfo = iconInfo;
    this.tvMessageInfo = tvMessageInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent reaches the inflater only so that the root gets layout params matching it.
    // attachToRoot stays false, so the view joins the parent only through addView below, and bind
    // then runs the same way in both cases.
    View root = inflater.inflate(R.layout.item_event_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventMessageBinding bind(@NonNull View rootView) {
    // The first missing view ends the lookups and is reported by name below.
    int id;
    missingId: {
      id = R.id.cvMessageInfo;
      MaterialCardView cvMessageInfo = ViewBindings.findChildViewById(rootView, id);
      if (cvMessageInfo == null) {
        break missingId;
      }

      id = R.id.iconInfo;
      ImageView iconInfo = ViewBindings.findChildViewById(rootView, id);
      if (iconInfo == null) {
        break missingId;
      }

      id = R.id.tvMessageInfo;
      TextView tvMessageInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageInfo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a LinearLayout, because
      // getRoot is declared to return one.
      return new ItemEventMessageBinding((LinearLayout) rootView, cvMessageInfo, iconInfo,
          tvMessageInfo);
    }
    // id still holds the last id tried. If the card is found but iconInfo is missing, the message
    // ends with the resource name for id/iconInfo, and tvMessageInfo is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
