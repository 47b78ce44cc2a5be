/*
 * Binds one row of the points table: a team ImageView, a divider, and TextViews for the team name
 * and for first-round, second-round and total points. bind resolves the six children by id from a
 * ConstraintLayout root and returns a binding holding them, or throws an exception naming the
 * first id it could not find. inflate is the shortcut that creates the tree and then calls bind.
 */
package com.sollezo.baseball.databinding;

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

import com.sollezo.baseball.R;

public final class ItemBmBaseballStandingsPointsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The ids here carry a Points suffix (ivTeamPoints, tvTeamPoints), so they differ from ivTeam
   * and tvTeam in the standings row. bind finds only the suffixed ids.
   */
  @NonNull
  public final ImageView ivTeamPoints;

  @NonNull
  public final View standingPointsDivider;

  @NonNull
  public final TextView tvFirstRoundPoints;

  @NonNull
  public final TextView tvSecondRoundPoints;

  @NonNull
  public final TextView tvTeamPoints;

  @NonNull
  public final TextView tvTotalPoints;

  /**
   * The three points TextViews share one type. Passing them in a different order would compile but
   * would fill the wrong fields.
   */
  private ItemBmBaseballStandingsPointsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTeamPoints, @NonNull View standingPointsDivider,
      @NonNull TextView tvFirstRoundPoints, @NonNull TextView tvSecondRoundPoints,
      @NonNull TextView tvTeamPoints, @NonNull TextView tvTotalPoints) {
    this.rootView = rootView;
    this.ivTeamPoints = ivTeamPoints;
    this.standingPointsDivider = standingPointsDivider;
    this.tvFirstRoundPoints = tvFirstRoundPoints;
    this.tvSecondRoundPoints = tvSecondRoundPoints;
    this.tvTeamPoints = tvTeamPoints;
    this.tvTotalPoints = tvTotalPoints;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBmBaseballStandingsPointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBmBaseballStandingsPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent yields the right layout params without attaching the row to it.
    View root = inflater.inflate(R.layout.item_bm_baseball_standings_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBmBaseballStandingsPointsBinding bind(@NonNull View rootView) {
    // Set before every lookup so the throw below can report exactly which view was absent.
    int id;
    // Lookups run in field order. If tvFirstRoundPoints and tvTotalPoints are both missing, the
    // block exits at tvFirstRoundPoints and only that name is reported.
    missingId: {
      id = R.id.ivTeamPoints;
      ImageView ivTeamPoints = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamPoints == null) {
        break missingId;
      }

      id = R.id.standingPointsDivider;
      View standingPointsDivider = ViewBindings.findChildViewById(rootView, id);
      if (standingPointsDivider == null) {
        break missingId;
      }

      id = R.id.tvFirstRoundPoints;
      TextView tvFirstRoundPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstRoundPoints == null) {
        break missingId;
      }

      id = R.id.tvSecondRoundPoints;
      TextView tvSecondRoundPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondRoundPoints == null) {
        break missingId;
      }

      id = R.id.tvTeamPoints;
      TextView tvTeamPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamPoints == null) {
        break missingId;
      }

      id = R.id.tvTotalPoints;
      TextView tvTotalPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPoints == null) {
        break missingId;
      }

      // Reached only once all six views are present. A root of any other class than
      // ConstraintLayout fails the cast.
      return new ItemBmBaseballStandingsPointsBinding((ConstraintLayout) rootView, ivTeamPoints,
          standingPointsDivider, tvFirstRoundPoints, tvSecondRoundPoints, tvTeamPoints,
          tvTotalPoints);
    }
    // Resolving the id to its resource name makes the message identify the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
