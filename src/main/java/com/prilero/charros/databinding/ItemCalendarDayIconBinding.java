/*
 * Wraps the calendar day icon layout, whose ConstraintLayout root must contain one child, bgView.
 * inflate inflates without attaching, appends the item to parent if asked, and then calls bind.
 * bind checks for that child and builds the holder.
 */
package com.prilero.charros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.charros.R;

public final class ItemCalendarDayIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgView;

  private ItemCalendarDayIconBinding(@NonNull ConstraintLayout rootView, @NonNull View bgView) {
    this.rootView = rootView;
    this.bgView = bgView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarDayIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarDayIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the item, not parent. A true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_calendar_day_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarDayIconBinding bind(@NonNull View rootView) {
    // With one child, no labelled block is needed. The same constant serves for the lookup and, if
    // the lookup fails, for the resource name in the message.
    View bgView = ViewBindings.findChildViewById(rootView, R.id.bgView);
    if (bgView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.bgView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root of another type fails at this cast with ClassCastException.
    return new ItemCalendarDayIconBinding((ConstraintLayout) rootView, bgView);
  }
}
