/*
 * Binds the standings layout: an app bar with a toolbar, two text views and a RecyclerView for the
 * standings rows. Callers get an instance either from inflate, which builds the tree and calls
 * bind, or from bind on an existing root. bind resolves five IDs in order and throws on the first
 * one it cannot find, so the constructor only ever receives found views.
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

import com.sollezo.baseball.R;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentBmBaseballStandingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RecyclerView rvStandings;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvLeague;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after every lookup has returned a view.
   */
  private FragmentBmBaseballStandingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull RecyclerView rvStandings, @NonNull Toolbar toolbar,
      @NonNull TextView tvLeague, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.rvStandings = rvStandings;
    this.toolbar = toolbar;
    this.tvLeague = tvLeague;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBmBaseballStandingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent layout params; the caller decides where it
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBmBaseballStandingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so inflate returns the layout root itself rather than the parent.
    View root = inflater.inflate(R.layout.fragment_bm_baseball_standings, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBmBaseballStandingsBinding bind(@NonNull View rootView) {
    int id;
    // Leaving the block through break skips the constructor call; id then holds the ID of the
    // missing view for the error below.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.rvStandings;
      RecyclerView rvStandings = ViewBindings.findChildViewById(rootView, id);
      if (rvStandings == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvLeague;
      TextView tvLeague = ViewBindings.findChildViewById(rootView, id);
      if (tvLeague == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, which throws ClassCastException if the layout's root
      // type differs.
      return new FragmentBmBaseballStandingsBinding((ConstraintLayout) rootView, appBar,
          rvStandings, toolbar, tvLeague, tvTitle);
    }
    // Resolves the failed ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
