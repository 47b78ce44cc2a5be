/*
 * Wraps the weekday header item, a ConstraintLayout root holding one required TextView, tvWeekDay.
 * inflate inflates the layout, adds it to parent if asked, and calls bind. bind checks that child
 * and builds the holder, so the field is never null.
 */
package com.prilero.charros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.charros.R;

public final class ItemCalendarWeekDayHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvWeekDay;

  private ItemCalendarWeekDayHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvWeekDay) {
    this.rootView = rootView;
    this.tvWeekDay = tvWeekDay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarWeekDayHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarWeekDayHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the item itself because of false. parent supplies layout params and must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_calendar_week_day_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarWeekDayHeaderBinding bind(@NonNull View rootView) {
    // Searches inside rootView. With one child, the constant is used directly, and on failure its
    // resource name goes into the message.
    TextView tvWeekDay = ViewBindings.findChildViewById(rootView, R.id.tvWeekDay);
    if (tvWeekDay == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tvWeekDay);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root of another type throws ClassCastException at this cast.
    return new ItemCalendarWeekDayHeaderBinding((ConstraintLayout) rootView, tvWeekDay);
  }
}
