/*
 * Binds one standings row: a team ImageView, a divider, a team TextView and five more TextViews
 * (tvGb, tvL, tvPct, tvPts, tvW). bind resolves the eight children by id from a ConstraintLayout
 * root that is already inflated. inflate is the shortcut that creates that root first and then
 * calls bind. The result's fields are final, so one binding always points at the same eight views
 * of a single tree.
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

public final class ItemBmBaseballStandingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTeam;

  /**
   * Typed only as View because nothing more specific is needed, so callers get no widget-specific
   * methods on it.
   */
  @NonNull
  public final View standingDivider;

  @NonNull
  public final TextView tvGb;

  @NonNull
  public final TextView tvL;

  @NonNull
  public final TextView tvPct;

  @NonNull
  public final TextView tvPts;

  @NonNull
  public final TextView tvTeam;

  @NonNull
  public final TextView tvW;

  /**
   * Parameters come in alphabetical order by id (ivTeam, standingDivider, tvGb, …, tvW), not in
   * screen order. Swapping two TextView arguments would still compile but would bind the wrong
   * fields.
   */
  private ItemBmBaseballStandingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTeam, @NonNull View standingDivider, @NonNull TextView tvGb,
      @NonNull TextView tvL, @NonNull TextView tvPct, @NonNull TextView tvPts,
      @NonNull TextView tvTeam, @NonNull TextView tvW) {
    this.rootView = rootView;
    this.ivTeam = ivTeam;
    this.standingDivider = standingDivider;
    this.tvGb = tvGb;
    this.tvL = tvL;
    this.tvPct = tvPct;
    this.tvPts = tvPts;
    this.tvTeam = tvTeam;
    this.tvW = tvW;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBmBaseballStandingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBmBaseballStandingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives the root layout params suited to that container, even
    // when it is not attached.
    View root = inflater.inflate(R.layout.item_bm_baseball_standings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBmBaseballStandingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Eight lookups are checked in the constructor's order, and the first null breaks out with id
    // set to that view. For example, if only tvPts is missing, six lookups succeed and the message
    // names tvPts.
    missingId: {
      id = R.id.ivTeam;
      ImageView ivTeam = ViewBindings.findChildViewById(rootView, id);
      if (ivTeam == null) {
        break missingId;
      }

      id = R.id.standingDivider;
      View standingDivider = ViewBindings.findChildViewById(rootView, id);
      if (standingDivider == null) {
        break missingId;
      }

      id = R.id.tvGb;
      TextView tvGb = ViewBindings.findChildViewById(rootView, id);
      if (tvGb == null) {
        break missingId;
      }

      id = R.id.tvL;
      TextView tvL = ViewBindings.findChildViewById(rootView, id);
      if (tvL == null) {
        break missingId;
      }

      id = R.id.tvPct;
      TextView tvPct = ViewBindings.findChildViewById(rootView, id);
      if (tvPct == null) {
        break missingId;
      }

      id = R.id.tvPts;
      TextView tvPts = ViewBindings.findChildViewById(rootView, id);
      if (tvPts == null) {
        break missingId;
      }

      id = R.id.tvTeam;
      TextView tvTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam == null) {
        break missingId;
      }

      id = R.id.tvW;
      TextView tvW = ViewBindings.findChildViewById(rootView, id);
      if (tvW == null) {
        break missingId;
      }

      // Only reached when all eight were found. A root that is not a ConstraintLayout would fail
      // the cast here.
      return new ItemBmBaseballStandingsBinding((ConstraintLayout) rootView, ivTeam,
          standingDivider, tvGb, tvL, tvPct, tvPts, tvTeam, tvW);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name read just above is joined to a fixed prefix, so the error shows which id
    // the layout lacked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
