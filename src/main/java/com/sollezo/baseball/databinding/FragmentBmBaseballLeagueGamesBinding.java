/*
 * Binds the league games layout, including an app bar with a toolbar, a date control with previous
 * and next images, and a ViewPager for results. inflate creates the tree from the layout resource
 * and always routes through bind, which checks nine child IDs in a fixed order. If any is absent,
 * bind throws naming the first absent one, so a constructed binding always carries nine found
 * views plus the root.
 */
package com.sollezo.baseball.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.sollezo.baseball.R;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentBmBaseballLeagueGamesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * A ConstraintLayout inside the root, separate from rootView; both have the same type but refer
   * to different views.
   */
  @NonNull
  public final ConstraintLayout calendarControllerLayout;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPrevious;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLeague;

  @NonNull
  public final TextView tvResults;

  @NonNull
  public final ViewPager vpResults;

  /**
   * Private; the argument order must match the call in bind, since six of the parameters share
   * types with their neighbours and a swap would still compile.
   */
  private FragmentBmBaseballLeagueGamesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ConstraintLayout calendarControllerLayout,
      @NonNull ImageView ivNext, @NonNull ImageView ivPrevious, @NonNull Toolbar toolbar,
      @NonNull TextView tvDate, @NonNull TextView tvLeague, @NonNull TextView tvResults,
      @NonNull ViewPager vpResults) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.calendarControllerLayout = calendarControllerLayout;
    this.ivNext = ivNext;
    this.ivPrevious = ivPrevious;
    this.toolbar = toolbar;
    this.tvDate = tvDate;
    this.tvLeague = tvLeague;
    this.tvResults = tvResults;
    this.vpResults = vpResults;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBmBaseballLeagueGamesBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers that attach getRoot themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBmBaseballLeagueGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false sizes the root by the parent's rules while still
    // returning the layout root to bind.
    View root = inflater.inflate(R.layout.fragment_bm_baseball_league_games, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBmBaseballLeagueGamesBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the written order, so when several views are missing, for example both tvDate
    // and vpResults, the exception names tvDate, the earlier one.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.calendarControllerLayout;
      // The lookup result is assigned to the declared type, so a view with this ID but a different
      // class throws ClassCastException here instead of yielding null.
      ConstraintLayout calendarControllerLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarControllerLayout == null) {
        break missingId;
      }

      id = R.id.ivNext;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ivPrevious;
      ImageView ivPrevious = ViewBindings.findChildViewById(rootView, id);
      if (ivPrevious == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvLeague;
      TextView tvLeague = ViewBindings.findChildViewById(rootView, id);
      if (tvLeague == null) {
        break missingId;
      }

      id = R.id.tvResults;
      TextView tvResults = ViewBindings.findChildViewById(rootView, id);
      if (tvResults == null) {
        break missingId;
      }

      id = R.id.vpResults;
      ViewPager vpResults = ViewBindings.findChildViewById(rootView, id);
      if (vpResults == null) {
        break missingId;
      }

      // Runs only after all nine lookups succeed; the cast requires the inflated root to be a
      // ConstraintLayout.
      return new FragmentBmBaseballLeagueGamesBinding((ConstraintLayout) rootView, appBar,
          calendarControllerLayout, ivNext, ivPrevious, toolbar, tvDate, tvLeague, tvResults,
          vpResults);
    }
    // id still holds the ID whose lookup failed, because each step sets it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
