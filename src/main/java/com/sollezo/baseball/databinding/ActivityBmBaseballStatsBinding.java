/*
 * Binds the activity_bm_baseball_stats layout, which holds an app bar, a toolbar, a radio group,
 * two radio buttons, a TabLayout, a progress bar and a ViewPager under a ConstraintLayout. inflate
 * creates the tree and hands it to bind. bind resolves the eight child views one after another and
 * builds the binding only when all are found; otherwise it throws with the first missing name. The
 * fields are final, so a binding always points at the views of the one tree it was made from.
 */
package com.sollezo.baseball.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.sollezo.baseball.R;

/**
 * View binding for the activity_bm_baseball_stats layout. bind throws when a view is missing, so
 * every field is non-null.
 */
public final class ActivityBmBaseballStatsBinding implements ViewBinding {
  /**
   * Kept private. getRoot exposes it with a ConstraintLayout return type, narrowing the View
   * declared by ViewBinding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * btnPlayerStats and btnTeamStats are each found by their own ID anywhere under the root. bind
   * does not check that they sit inside radioGroup.
   */
  @NonNull
  public final RadioButton btnPlayerStats;

  @NonNull
  public final RadioButton btnTeamStats;

  @NonNull
  public final TabLayout groupTypeTab;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager vpStatTypes;

  private ActivityBmBaseballStatsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull RadioButton btnPlayerStats,
      @NonNull RadioButton btnTeamStats, @NonNull TabLayout groupTypeTab,
      @NonNull ProgressBar progressBar, @NonNull RadioGroup radioGroup, @NonNull Toolbar toolbar,
      @NonNull ViewPager vpStatTypes) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnPlayerStats = btnPlayerStats;
    this.btnTeamStats = btnTeamStats;
    this.groupTypeTab = groupTypeTab;
    this.progressBar = progressBar;
    this.radioGroup = radioGroup;
    this.toolbar = toolbar;
    this.vpStatTypes = vpStatTypes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBmBaseballStatsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBmBaseballStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true, the inflater would return the parent instead of this layout's root.
    // Attaching is therefore left to addView below, and bind receives the inflated root.
    View root = inflater.inflate(R.layout.activity_bm_baseball_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBmBaseballStatsBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so the exception names the first view found missing.
    int id;
    // The eight lookups follow field order. A tree missing both progressBar and toolbar reports
    // progressBar, because the break after it skips the rest.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btnPlayerStats;
      RadioButton btnPlayerStats = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayerStats == null) {
        break missingId;
      }

      id = R.id.btnTeamStats;
      RadioButton btnTeamStats = ViewBindings.findChildViewById(rootView, id);
      if (btnTeamStats == null) {
        break missingId;
      }

      id = R.id.groupTypeTab;
      TabLayout groupTypeTab = ViewBindings.findChildViewById(rootView, id);
      if (groupTypeTab == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vpStatTypes;
      ViewPager vpStatTypes = ViewBindings.findChildViewById(rootView, id);
      if (vpStatTypes == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ActivityBmBaseballStatsBinding((ConstraintLayout) rootView, appBar, btnPlayerStats,
          btnTeamStats, groupTypeTab, progressBar, radioGroup, toolbar, vpStatTypes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
