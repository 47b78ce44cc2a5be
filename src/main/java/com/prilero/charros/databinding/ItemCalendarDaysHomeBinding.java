/*
 * Gives typed access to the seven child views of the home calendar day item. Both inflate
 * overloads inflate the item layout and pass the new root to bind. bind looks up the children by
 * id in a fixed order and builds the holder only when all are present; otherwise it throws with
 * the resource name of the first missing id. getRoot returns the root as a ConstraintLayout.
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

public final class ItemCalendarDaysHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBaseBackground;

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

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ItemCalendarDaysHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBaseBackground, @NonNull View divider,
      @NonNull View guideView, @NonNull TextView tvDayOfMonth, @NonNull TextView tvDayOfWeek,
      @NonNull TextView tvMatch, @NonNull TextView tvMatchInfo) {
    this.rootView = rootView;
    this.clBaseBackground = clBaseBackground;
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
  public static ItemCalendarDaysHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the item's root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarDaysHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the item instead of parent. parent still supplies the
    // layout params, and it must be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.item_calendar_days_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches inside rootView with ViewBindings.findChildViewById and requires rootView to be the
   * layout's ConstraintLayout.
   */
  @NonNull
  public static ItemCalendarDaysHomeBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Example: if guideView is missing, the break leaves id at R.id.guideView. clBaseBackground
      // and divider were found, and the four text views are never searched.
      id = R.id.clBaseBackground;
      ConstraintLayout clBaseBackground = ViewBindings.findChildViewById(rootView, id);
      if (clBaseBackground == null) {
        break missingId;
      }

      id = R.id.divider;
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

      // Runs only with all seven views found. A root that is not a ConstraintLayout throws
      // ClassCastException here instead of the missing-view error.
      return new ItemCalendarDaysHomeBinding((ConstraintLayout) rootView, clBaseBackground, divider,
          guideView, tvDayOfMonth, tvDayOfWeek, tvMatch, tvMatchInfo);
    }
    // Only the failure path resolves the name, turning the id number into the resource name shown
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
