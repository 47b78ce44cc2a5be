/*
 * Wraps the activity_bm_team_calendar layout so callers reach its root ConstraintLayout and the
 * calendarContainer frame as typed fields. Both inflate overloads build the view tree and hand it
 * to bind. bind looks up the one required child by ID and throws if it is absent. bind can also
 * wrap a tree that was inflated elsewhere.
 */
package com.sollezo.teams.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.teams.R;

public final class ActivityBmTeamCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout calendarContainer;

  private ActivityBmTeamCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout calendarContainer) {
    this.rootView = rootView;
    this.calendarContainer = calendarContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBmTeamCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBmTeamCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach forced to false lets the inflater use the parent's layout params
    // without adding the view. An attachToParent of true therefore needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.activity_bm_team_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBmTeamCalendarBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the missing view's ID, so the
    // return is skipped.
    missingId: {
      id = R.id.calendarContainer;
      FrameLayout calendarContainer = ViewBindings.findChildViewById(rootView, id);
      if (calendarContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new ActivityBmTeamCalendarBinding((ConstraintLayout) rootView, calendarContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
