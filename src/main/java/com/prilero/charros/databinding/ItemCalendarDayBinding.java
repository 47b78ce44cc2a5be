/*
 * Gives typed access to the calendar day item's six child views. Each inflate overload inflates
 * the item layout and passes its root to bind. bind looks up the children by id in a fixed order
 * and constructs the holder only when all of them are found; otherwise it throws, naming the first
 * missing id. getRoot returns the root cast to ConstraintLayout.
 */
package com.prilero.charros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.prilero.charros.R;

public final class ItemCalendarDayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout calendarContainer;

  @NonNull
  public final MaterialCardView cardContainer;

  @NonNull
  public final ImageView ivSpecialDate;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvTeam;

  /**
   * Reachable only through bind, which guarantees that every argument is non-null.
   */
  private ItemCalendarDayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout calendarContainer, @NonNull MaterialCardView cardContainer,
      @NonNull ImageView ivSpecialDate, @NonNull TextView tvDay, @NonNull TextView tvInfo,
      @NonNull TextView tvTeam) {
    this.rootView = rootView;
    this.calendarContainer = calendarContainer;
    this.cardContainer = cardContainer;
    this.ivSpecialDate = ivSpecialDate;
    this.tvDay = tvDay;
    this.tvInfo = tvInfo;
    this.tvTeam = tvTeam;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false so the item itself, not parent, goes to bind. If attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_calendar_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The item is bound after it is attached, so the binding covers the same view that sits in
    // parent.
    return bind(root);
  }

  @NonNull
  public static ItemCalendarDayBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Example: if tvDay is absent, the break leaves id at R.id.tvDay. The three views before it
      // were found, and tvInfo and tvTeam are never searched.
      id = R.id.calendarContainer;
      ConstraintLayout calendarContainer = ViewBindings.findChildViewById(rootView, id);
      if (calendarContainer == null) {
        break missingId;
      }

      id = R.id.cardContainer;
      MaterialCardView cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.ivSpecialDate;
      ImageView ivSpecialDate = ViewBindings.findChildViewById(rootView, id);
      if (ivSpecialDate == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvTeam;
      TextView tvTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam == null) {
        break missingId;
      }

      // Reached only with all six views found. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ItemCalendarDayBinding((ConstraintLayout) rootView, calendarContainer,
          cardContainer, ivSpecialDate, tvDay, tvInfo, tvTeam);
    }
    // getResourceName is called only on failure and turns the id number into its resource name, so
    // the message shows which child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
