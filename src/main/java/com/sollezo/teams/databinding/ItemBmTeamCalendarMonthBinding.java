/*
 * Wraps the item_bm_team_calendar_month layout, whose root is a single TextView. inflate produces
 * that TextView without attaching it, and bind only casts it. There are no child lookups, so this
 * binding never fails on a missing view.
 */
package com.sollezo.teams.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sollezo.teams.R;

/**
 * View binding for the item_bm_team_calendar_month layout. bind throws when a view is missing, so
 * every field is non-null. tvMonth is the root itself.
 */
public final class ItemBmTeamCalendarMonthBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvMonth;

  private ItemBmTeamCalendarMonthBinding(@NonNull TextView rootView, @NonNull TextView tvMonth) {
    this.rootView = rootView;
    this.tvMonth = tvMonth;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBmTeamCalendarMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBmTeamCalendarMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false, the view returned is the TextView itself.
    View root = inflater.inflate(R.layout.item_bm_team_calendar_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBmTeamCalendarMonthBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not checked at run time, so a null root is rejected explicitly
    // here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This throws ClassCastException if the root is not a TextView. tvMonth and getRoot then
    // return the same object.
    TextView tvMonth = (TextView) rootView;
    return new ItemBmTeamCalendarMonthBinding((TextView) rootView, tvMonth);
  }
}
