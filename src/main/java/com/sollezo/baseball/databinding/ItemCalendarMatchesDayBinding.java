/*
 * Binds the item_calendar_matches_day layout, two plain Views and four TextViews under a
 * ConstraintLayout root. inflate builds and optionally attaches the tree. bind then looks up
 * divider, guideView, tvDayOfMonth, tvDayOfWeek, tvMatch and tvMatchInfo in that order. Every
 * lookup must succeed for an instance to exist, so a caller holding one can use any field without
 * null checks.
 */
package com.sollezo.baseball.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.baseball.R;

public final class ItemCalendarMatchesDayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final View guideView;

  @NonNull
  public final TextView tvDayOfMonth;

  @NonNull
  public final TextView tvDayOfWeek;

  @NonNull
  public final TextView tvMatch;

  @NonNull
  public final TextView tvMatchInfo;

  private ItemCalendarMatchesDayBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull View guideView, @NonNull TextView tvDayOfMonth,
      @NonNull TextView tvDayOfWeek, @NonNull TextView tvMatch, @NonNull TextView tvMatchInfo) {
    this.rootView = rootView;
    this.divider = divider;
    this.guideView = guideView;
    this.tvDayOfMonth = tvDayOfMonth;
    this.tvDayOfWeek = tvDayOfWeek;
    this.tvMatch = tvMatch;
    this.tvMatchInfo = tvMatchInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarMatchesDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarMatchesDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only lends layout params here. Attaching happens below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_calendar_matches_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarMatchesDayBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.divider;
      // divider and guideView are fetched as View, so any widget type is accepted for those ids.
      // The TextView lookups below assign the generic result to TextView, so an id that belongs to
      // another widget type would throw ClassCastException there.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.guideView;
      View guideView = ViewBindings.findChildViewById(rootView, id);
      if (guideView == null) {
        break missingId;
      }

      id = R.id.tvDayOfMonth;
      TextView tvDayOfMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvDayOfMonth == null) {
        break missingId;
      }

      id = R.id.tvDayOfWeek;
      TextView tvDayOfWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvDayOfWeek == null) {
        break missingId;
      }

      id = R.id.tvMatch;
      TextView tvMatch = ViewBindings.findChildViewById(rootView, id);
      if (tvMatch == null) {
        break missingId;
      }

      id = R.id.tvMatchInfo;
      TextView tvMatchInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchInfo == null) {
        break missingId;
      }

      // All six lookups have succeeded by this point. The cast of rootView to ConstraintLayout
      // assumes the layout root has that type.
      return new ItemCalendarMatchesDayBinding((ConstraintLayout) rootView, divider, guideView,
          tvDayOfMonth, tvDayOfWeek, tvMatch, tvMatchInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
