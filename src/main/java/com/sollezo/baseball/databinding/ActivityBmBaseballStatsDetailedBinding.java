/*
 * Holds typed references into the activity_bm_baseball_stats_detailed tree: an app bar, a toolbar,
 * a RecyclerView and a TextView under a ConstraintLayout root. Both inflate overloads end in bind,
 * which resolves the four IDs in order and throws a NullPointerException naming the first absent
 * one. A returned binding therefore has every view.
 */
package com.sollezo.baseball.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.sollezo.baseball.R;

/**
 * View binding for the activity_bm_baseball_stats_detailed layout. bind throws when a view is
 * missing, so every field is non-null.
 */
public final class ActivityBmBaseballStatsDetailedBinding implements ViewBinding {
  /**
   * Exposed through getRoot with the narrower ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RecyclerView rvPlayerStats;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvStat;

  private ActivityBmBaseballStatsDetailedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull RecyclerView rvPlayerStats, @NonNull Toolbar toolbar,
      @NonNull TextView tvStat) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.rvPlayerStats = rvPlayerStats;
    this.toolbar = toolbar;
    this.tvStat = tvStat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBmBaseballStatsDetailedBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root stays detached and has no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBmBaseballStatsDetailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned value the inflated root, which bind needs. A parent passed
    // here still shapes the root's layout params even when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_bm_baseball_stats_detailed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBmBaseballStatsDetailedBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so the exception names the first view found missing.
    int id;
    // id is assigned before each search. When only tvStat is absent, the three earlier views are
    // found, id ends as R.id.tvStat, and the message names tvStat.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.rvPlayerStats;
      RecyclerView rvPlayerStats = ViewBindings.findChildViewById(rootView, id);
      if (rvPlayerStats == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvStat;
      TextView tvStat = ViewBindings.findChildViewById(rootView, id);
      if (tvStat == null) {
        break missingId;
      }

      return new ActivityBmBaseballStatsDetailedBinding((ConstraintLayout) rootView, appBar,
          rvPlayerStats, toolbar, tvStat);
    }
    // Reached only through a break, so id always names a view that was searched for and not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
