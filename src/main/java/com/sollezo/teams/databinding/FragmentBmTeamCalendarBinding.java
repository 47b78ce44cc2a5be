/*
 * Binds the fragment_bm_team_calendar layout: a ConstraintLayout root holding an app bar, toolbar,
 * calendar RecyclerView, two CardView indicators, an image, a nested bottomView layout and several
 * text views. Callers inflate through either overload, or wrap an existing tree with bind. bind
 * resolves all fourteen children by ID before building the binding, and throws naming the first
 * child that is missing. Callers can therefore read any public field without null checks once they
 * have an instance.
 */
package com.sollezo.teams.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.teams.R;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentBmTeamCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CardView awayIndicator;

  @NonNull
  public final ConstraintLayout bottomView;

  @NonNull
  public final ImageView ivReward;

  @NonNull
  public final CardView localIndicator;

  @NonNull
  public final RecyclerView rvCalendar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAway;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvLocal;

  @NonNull
  public final TextView tvMatch;

  @NonNull
  public final TextView tvMatchInfo;

  @NonNull
  public final TextView tvTickets;

  @NonNull
  public final TextView tvVenue;

  private FragmentBmTeamCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CardView awayIndicator,
      @NonNull ConstraintLayout bottomView, @NonNull ImageView ivReward,
      @NonNull CardView localIndicator, @NonNull RecyclerView rvCalendar,
      @NonNull Toolbar toolbar, @NonNull TextView tvAway, @NonNull TextView tvHour,
      @NonNull TextView tvLocal, @NonNull TextView tvMatch, @NonNull TextView tvMatchInfo,
      @NonNull TextView tvTickets, @NonNull TextView tvVenue) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.awayIndicator = awayIndicator;
    this.bottomView = bottomView;
    this.ivReward = ivReward;
    this.localIndicator = localIndicator;
    this.rvCalendar = rvCalendar;
    this.toolbar = toolbar;
    this.tvAway = tvAway;
    this.tvHour = tvHour;
    this.tvLocal = tvLocal;
    this.tvMatch = tvMatch;
    this.tvMatchInfo = tvMatchInfo;
    this.tvTickets = tvTickets;
    this.tvVenue = tvVenue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Holding the root lets a fragment return getRoot() from its view creation while the fields
    // reach the children.
    return rootView;
  }

  @NonNull
  public static FragmentBmTeamCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBmTeamCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach forced to false the parent only provides layout params. addView then runs only
    // when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bm_team_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBmTeamCalendarBinding bind(@NonNull View rootView) {
    int id;
    // Fourteen lookups run in declaration order, and the first null jumps past the return. For
    // example, if both tvHour and tvVenue are absent, id is left at R.id.tvHour and only that view
    // is reported.
    missingId: {
      id = R.id.appBar;
      // findChildViewById searches below the root, not the root itself.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.awayIndicator;
      CardView awayIndicator = ViewBindings.findChildViewById(rootView, id);
      if (awayIndicator == null) {
        break missingId;
      }

      id = R.id.bottomView;
      // The result is cast to the local's declared type on assignment. A view whose ID matches but
      // whose class differs, such as a non-ConstraintLayout under bottomView's ID, throws
      // ClassCastException here rather than returning null.
      ConstraintLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.ivReward;
      ImageView ivReward = ViewBindings.findChildViewById(rootView, id);
      if (ivReward == null) {
        break missingId;
      }

      id = R.id.localIndicator;
      CardView localIndicator = ViewBindings.findChildViewById(rootView, id);
      if (localIndicator == null) {
        break missingId;
      }

      id = R.id.rvCalendar;
      RecyclerView rvCalendar = ViewBindings.findChildViewById(rootView, id);
      if (rvCalendar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAway;
      TextView tvAway = ViewBindings.findChildViewById(rootView, id);
      if (tvAway == null) {
        break missingId;
      }

      id = R.id.tvHour;
      TextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tvLocal;
      TextView tvLocal = ViewBindings.findChildViewById(rootView, id);
      if (tvLocal == null) {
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

      id = R.id.tvTickets;
      TextView tvTickets = ViewBindings.findChildViewById(rootView, id);
      if (tvTickets == null) {
        break missingId;
      }

      id = R.id.tvVenue;
      TextView tvVenue = ViewBindings.findChildViewById(rootView, id);
      if (tvVenue == null) {
        break missingId;
      }

      // The root cast succeeds only if the layout's top view is a ConstraintLayout.
      return new FragmentBmTeamCalendarBinding((ConstraintLayout) rootView, appBar, awayIndicator,
          bottomView, ivReward, localIndicator, rvCalendar, toolbar, tvAway, tvHour, tvLocal,
          tvMatch, tvMatchInfo, tvTickets, tvVenue);
    }
    // getResourceName gives the readable name of the ID left by the break, so the failure points
    // at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
