/*
 * Binds an inflated item_seat_achievements_stars row: one AppCompatImageView and four text views
 * for action, date, name and star quantity, under a LinearLayout root. The inflate overloads
 * inflate detached, optionally attach the root to a parent by hand, then hand it to bind. bind
 * looks up the five IDs in field order and throws on the first one absent, naming its resource.
 * Construction is private, so every instance has all five views non-null.
 */
package com.sollezo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.core.R;

/**
 * Binding for the item_seat_achievements_stars layout.
 */
public final class ItemSeatAchievementsStarsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field name matches the view ID used in bind; the row requires this image view to be present.
   */
  @NonNull
  public final AppCompatImageView appCompatImageView3;

  @NonNull
  public final TextView tvItemEventAction;

  @NonNull
  public final TextView tvItemEventDate;

  @NonNull
  public final TextView tvItemEventName;

  /**
   * Required text view; kept as a TextView, so any number placed in it is set as text by the
   * caller.
   */
  @NonNull
  public final TextView tvStarsQuantity;

  private ItemSeatAchievementsStarsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView appCompatImageView3, @NonNull TextView tvItemEventAction,
      @NonNull TextView tvItemEventDate, @NonNull TextView tvItemEventName,
      @NonNull TextView tvStarsQuantity) {
    this.rootView = rootView;
    this.appCompatImageView3 = appCompatImageView3;
    this.tvItemEventAction = tvItemEventAction;
    this.tvItemEventDate = tvItemEventDate;
    this.tvItemEventName = tvItemEventName;
    this.tvStarsQuantity = tvStarsQuantity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeatAchievementsStarsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeatAchievementsStarsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the row root comes back; attaching is done by addView below, which
    // needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_seat_achievements_stars, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeatAchievementsStarsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Five lookups follow in field order; a break at any of them leaves id on that view, so if
      // tvItemEventDate and tvStarsQuantity are both missing, tvItemEventDate is reported.
      id = R.id.appCompatImageView3;
      AppCompatImageView appCompatImageView3 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView3 == null) {
        break missingId;
      }

      id = R.id.tvItemEventAction;
      TextView tvItemEventAction = ViewBindings.findChildViewById(rootView, id);
      if (tvItemEventAction == null) {
        break missingId;
      }

      id = R.id.tvItemEventDate;
      TextView tvItemEventDate = ViewBindings.findChildViewById(rootView, id);
      if (tvItemEventDate == null) {
        break missingId;
      }

      id = R.id.tvItemEventName;
      TextView tvItemEventName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemEventName == null) {
        break missingId;
      }

      id = R.id.tvStarsQuantity;
      TextView tvStarsQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvStarsQuantity == null) {
        break missingId;
      }

      // Reached only after every lookup returned a view; the cast throws if the root is not a
      // LinearLayout.
      return new ItemSeatAchievementsStarsBinding((LinearLayout) rootView, appCompatImageView3,
          tvItemEventAction, tvItemEventDate, tvItemEventName, tvStarsQuantity);
    }
    // getResourceName renders the stored id as its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
