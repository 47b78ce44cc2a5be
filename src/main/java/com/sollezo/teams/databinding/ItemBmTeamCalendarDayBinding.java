/*
 * Gives typed access to the views of the item_bm_team_calendar_day layout: a ConstraintLayout root
 * with a MaterialCardView, an ImageView and three TextViews. inflate hands the unattached root to
 * bind. bind looks up the five children by ID in field order and passes them, with the cast root,
 * to the private constructor.
 */
package com.sollezo.teams.databinding;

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
import com.sollezo.teams.R;

/**
 * View binding for the item_bm_team_calendar_day layout. bind throws when a view is missing, so
 * every field is non-null.
 */
public final class ItemBmTeamCalendarDayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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
   * bind passes the root cast to ConstraintLayout and the five views it found, and only after
   * every lookup succeeded.
   */
  private ItemBmTeamCalendarDayBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardContainer, @NonNull ImageView ivSpecialDate,
      @NonNull TextView tvDay, @NonNull TextView tvInfo, @NonNull TextView tvTeam) {
    this.rootView = rootView;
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
  public static ItemBmTeamCalendarDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, nothing is attached and the root's XML layout parameters are not turned
    // into LayoutParams. The three-argument form with a parent avoids that.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBmTeamCalendarDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. When attachToParent is true, the view is added below instead,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_bm_team_calendar_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBmTeamCalendarDayBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so the exception names the first view found missing.
    int id;
    // A null lookup breaks straight to the throw, so views after the missing one are not searched.
    missingId: {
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

      // This throws ClassCastException if the root given to bind is not a ConstraintLayout.
      return new ItemBmTeamCalendarDayBinding((ConstraintLayout) rootView, cardContainer,
          ivSpecialDate, tvDay, tvInfo, tvTeam);
    }
    // Suppose cardContainer, ivSpecialDate and tvDay are present but tvInfo is absent. Then id
    // holds R.id.tvInfo and the message names it, while tvTeam is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
