/*
 * Binds the item_bm_baseball_linescore layout, a LinearLayout holding 26 TextViews. For each of
 * the away and home sides there is a team cell, nine inning cells, and runs, hits and errors
 * cells. inflate builds the tree, and bind resolves all 26 IDs one by one, away cells before home
 * cells. A binding is returned only if every view is found; otherwise bind throws a
 * NullPointerException naming the first missing ID. The fields mirror each other by side, so
 * tvAwayInningN and tvHomeInningN share the same N.
 */
package com.sollezo.baseball.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.baseball.R;

/**
 * View binding for the item_bm_baseball_linescore layout. bind throws when a view is missing, so
 * every field is non-null.
 */
public final class ItemBmBaseballLinescoreBinding implements ViewBinding {
  /**
   * The root is a LinearLayout rather than a ConstraintLayout, so getRoot returns LinearLayout and
   * bind casts to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The away fields come first, in alphabetical order of name: errors, hits, innings 1 to 9, runs,
   * team. The constructor and bind follow the same order.
   */
  @NonNull
  public final TextView tvAwayErrors;

  @NonNull
  public final TextView tvAwayHits;

  /**
   * There is one field for each inning number from 1 to 9 and none beyond, so the binding offers
   * exactly nine inning cells per side.
   */
  @NonNull
  public final TextView tvAwayInning1;

  @NonNull
  public final TextView tvAwayInning2;

  @NonNull
  public final TextView tvAwayInning3;

  @NonNull
  public final TextView tvAwayInning4;

  @NonNull
  public final TextView tvAwayInning5;

  @NonNull
  public final TextView tvAwayInning6;

  @NonNull
  public final TextView tvAwayInning7;

  @NonNull
  public final TextView tvAwayInning8;

  @NonNull
  public final TextView tvAwayInning9;

  @NonNull
  public final TextView tvAwayRuns;

  /**
   * tvAwayTeam is the last away field. The home block below repeats the same thirteen names with
   * Home in place of Away.
   */
  @NonNull
  public final TextView tvAwayTeam;

  /**
   * tvHomeErrors opens the home block, which runs in the same order as the away block.
   */
  @NonNull
  public final TextView tvHomeErrors;

  @NonNull
  public final TextView tvHomeHits;

  @NonNull
  public final TextView tvHomeInning1;

  @NonNull
  public final TextView tvHomeInning2;

  @NonNull
  public final TextView tvHomeInning3;

  @NonNull
  public final TextView tvHomeInning4;

  @NonNull
  public final TextView tvHomeInning5;

  @NonNull
  public final TextView tvHomeInning6;

  @NonNull
  public final TextView tvHomeInning7;

  @NonNull
  public final TextView tvHomeInning8;

  @NonNull
  public final TextView tvHomeInning9;

  @NonNull
  public final TextView tvHomeRuns;

  @NonNull
  public final TextView tvHomeTeam;

  /**
   * Takes the root plus 26 views in the same order as the fields. bind is the only caller and
   * passes each found view in place. Because all 26 share the TextView type, swapping two
   * arguments would compile but put the wrong cell in a field.
   */
  private ItemBmBaseballLinescoreBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAwayErrors, @NonNull TextView tvAwayHits, @NonNull TextView tvAwayInning1,
      @NonNull TextView tvAwayInning2, @NonNull TextView tvAwayInning3,
      @NonNull TextView tvAwayInning4, @NonNull TextView tvAwayInning5,
      @NonNull TextView tvAwayInning6, @NonNull TextView tvAwayInning7,
      @NonNull TextView tvAwayInning8, @NonNull TextView tvAwayInning9,
      @NonNull TextView tvAwayRuns, @NonNull TextView tvAwayTeam, @NonNull TextView tvHomeErrors,
      @NonNull TextView tvHomeHits, @NonNull TextView tvHomeInning1,
      @NonNull TextView tvHomeInning2, @NonNull TextView tvHomeInning3,
      @NonNull TextView tvHomeInning4, @NonNull TextView tvHomeInning5,
      @NonNull TextView tvHomeInning6, @NonNull TextView tvHomeInning7,
      @NonNull TextView tvHomeInning8, @NonNull TextView tvHomeInning9,
      @NonNull TextView tvHomeRuns, @NonNull TextView tvHomeTeam) {
    this.rootView = rootView;
    this.tvAwayErrors = tvAwayErrors;
    this.tvAwayHits = tvAwayHits;
    this.tvAwayInning1 = tvAwayInning1;
    this.tvAwayInning2 = tvAwayInning2;
    this.tvAwayInning3 = tvAwayInning3;
    this.tvAwayInning4 = tvAwayInning4;
    this.tvAwayInning5 = tvAwayInning5;
    this.tvAwayInning6 = tvAwayInning6;
    this.tvAwayInning7 = tvAwayInning7;
    this.tvAwayInning8 = tvAwayInning8;
    this.tvAwayInning9 = tvAwayInning9;
    this.tvAwayRuns = tvAwayRuns;
    this.tvAwayTeam = tvAwayTeam;
    this.tvHomeErrors = tvHomeErrors;
    this.tvHomeHits = tvHomeHits;
    this.tvHomeInning1 = tvHomeInning1;
    this.tvHomeInning2 = tvHomeInning2;
    this.tvHomeInning3 = tvHomeInning3;
    this.tvHomeInning4 = tvHomeInning4;
    this.tvHomeInning5 = tvHomeInning5;
    this.tvHomeInning6 = tvHomeInning6;
    this.tvHomeInning7 = tvHomeInning7;
    this.tvHomeInning8 = tvHomeInning8;
    this.tvHomeInning9 = tvHomeInning9;
    this.tvHomeRuns = tvHomeRuns;
    this.tvHomeTeam = tvHomeTeam;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows ViewBinding's View return type to LinearLayout, matching the cast made in bind.
    return rootView;
  }

  @NonNull
  public static ItemBmBaseballLinescoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates without a parent, so the row is neither attached nor given layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBmBaseballLinescoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the return value is the row's own LinearLayout. When
    // attachToParent is true, addView attaches it afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_bm_baseball_linescore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBmBaseballLinescoreBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so the exception names the first view found missing.
    int id;
    // Twenty-six lookups run in field order. Each assigns id first, so any break leaves id on the
    // view that was not found.
    missingId: {
      // findChildViewById searches the descendants of the root for this ID and returns null when
      // none matches, which ends the block.
      id = R.id.tvAwayErrors;
      TextView tvAwayErrors = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayErrors == null) {
        break missingId;
      }

      id = R.id.tvAwayHits;
      TextView tvAwayHits = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayHits == null) {
        break missingId;
      }

      id = R.id.tvAwayInning1;
      TextView tvAwayInning1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayInning1 == null) {
        break missingId;
      }

      id = R.id.tvAwayInning2;
      TextView tvAwayInning2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayInning2 == null) {
        break missingId;
      }

      id = R.id.tvAwayInning3;
      TextView tvAwayInning3 = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayInning3 == null) {
        break missingId;
      }

      id = R.id.tvAwayInning4;
      TextView tvAwayInning4 = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayInning4 == null) {
        break missingId;
      }

      id = R.id.tvAwayInning5;
      TextView tvAwayInning5 = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayInning5 == null) {
        break missingId;
      }

      id = R.id.tvAwayInning6;
      TextView tvAwayInning6 = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayInning6 == null) {
        break missingId;
      }

      id = R.id.tvAwayInning7;
      TextView tvAwayInning7 = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayInning7 == null) {
        break missingId;
      }

      id = R.id.tvAwayInning8;
      TextView tvAwayInning8 = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayInning8 == null) {
        break missingId;
      }

      id = R.id.tvAwayInning9;
      TextView tvAwayInning9 = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayInning9 == null) {
        break missingId;
      }

      // For example, if all nine away innings exist but tvAwayRuns does not, id is R.id.tvAwayRuns
      // at the break and no home cell is searched.
      id = R.id.tvAwayRuns;
      TextView tvAwayRuns = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayRuns == null) {
        break missingId;
      }

      id = R.id.tvAwayTeam;
      TextView tvAwayTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayTeam == null) {
        break missingId;
      }

      // Home lookups start only after all 13 away cells were found, so a missing home cell is
      // reported only when the away side is complete.
      id = R.id.tvHomeErrors;
      TextView tvHomeErrors = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeErrors == null) {
        break missingId;
      }

      id = R.id.tvHomeHits;
      TextView tvHomeHits = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeHits == null) {
        break missingId;
      }

      id = R.id.tvHomeInning1;
      TextView tvHomeInning1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeInning1 == null) {
        break missingId;
      }

      id = R.id.tvHomeInning2;
      TextView tvHomeInning2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeInning2 == null) {
        break missingId;
      }

      id = R.id.tvHomeInning3;
      TextView tvHomeInning3 = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeInning3 == null) {
        break missingId;
      }

      id = R.id.tvHomeInning4;
      TextView tvHomeInning4 = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeInning4 == null) {
        break missingId;
      }

      id = R.id.tvHomeInning5;
      TextView tvHomeInning5 = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeInning5 == null) {
        break missingId;
      }

      id = R.id.tvHomeInning6;
      TextView tvHomeInning6 = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeInning6 == null) {
        break missingId;
      }

      id = R.id.tvHomeInning7;
      TextView tvHomeInning7 = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeInning7 == null) {
        break missingId;
      }

      id = R.id.tvHomeInning8;
      TextView tvHomeInning8 = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeInning8 == null) {
        break missingId;
      }

      id = R.id.tvHomeInning9;
      TextView tvHomeInning9 = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeInning9 == null) {
        break missingId;
      }

      id = R.id.tvHomeRuns;
      TextView tvHomeRuns = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeRuns == null) {
        break missingId;
      }

      // This is the last lookup; passing it means all 26 views are non-null.
      id = R.id.tvHomeTeam;
      TextView tvHomeTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTeam == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the inflated layout is not a
      // LinearLayout.
      return new ItemBmBaseballLinescoreBinding((LinearLayout) rootView, tvAwayErrors, tvAwayHits,
          tvAwayInning1, tvAwayInning2, tvAwayInning3, tvAwayInning4, tvAwayInning5, tvAwayInning6,
          tvAwayInning7, tvAwayInning8, tvAwayInning9, tvAwayRuns, tvAwayTeam, tvHomeErrors,
          tvHomeHits, tvHomeInning1, tvHomeInning2, tvHomeInning3, tvHomeInning4, tvHomeInning5,
          tvHomeInning6, tvHomeInning7, tvHomeInning8, tvHomeInning9, tvHomeRuns, tvHomeTeam);
    }
    // Reached only by a break. getResourceName turns id into the full resource name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
