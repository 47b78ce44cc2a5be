/*
 * Gives typed access to the item_bm_team_calendar_week_day_header layout: a ConstraintLayout root
 * holding one TextView. inflate hands the unattached root to bind. bind finds tvWeekDay by ID and
 * wraps it with the cast root.
 */
package com.sollezo.teams.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.teams.R;

/**
 * View binding for the item_bm_team_calendar_week_day_header layout. bind throws when a view is
 * missing, so every field is non-null.
 */
public final class ItemBmTeamCalendarWeekDayHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvWeekDay;

  private ItemBmTeamCalendarWeekDayHeaderBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemBmTeamCalendarWeekDayHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBmTeamCalendarWeekDayHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false, so the return is the layout root. The parent, when given, only shapes
    // the root's LayoutParams, and attachToParent true needs a non-null parent for the add below.
    View root = inflater.inflate(R.layout.item_bm_team_calendar_week_day_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBmTeamCalendarWeekDayHeaderBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so the exception names the first view found missing.
    int id;
    // There is only one lookup, so reaching the throw always means tvWeekDay was not found under
    // the root.
    missingId: {
      id = R.id.tvWeekDay;
      TextView tvWeekDay = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekDay == null) {
        break missingId;
      }

      // This throws ClassCastException when the root is not a ConstraintLayout.
      return new ItemBmTeamCalendarWeekDayHeaderBinding((ConstraintLayout) rootView, tvWeekDay);
    }
    // This yields the full resource name of tvWeekDay, ending in id/tvWeekDay, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
