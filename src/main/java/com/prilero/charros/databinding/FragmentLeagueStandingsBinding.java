/*
 * Binds the fragment_league_standings layout, whose root is a single RecyclerView. bind does no ID
 * lookup. It casts the given view and stores it twice, as rootView and as rvStandings, so both
 * fields refer to the same object.
 */
package com.prilero.charros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prilero.charros.R;

/**
 * View binding for the fragment_league_standings layout. bind throws when a view is missing, so
 * every field is non-null. rvStandings is the root itself.
 */
public final class FragmentLeagueStandingsBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvStandings;

  private FragmentLeagueStandingsBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvStandings) {
    this.rootView = rootView;
    this.rvStandings = rvStandings;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeagueStandingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeagueStandingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the returned view is the RecyclerView itself, which
    // bind then casts.
    View root = inflater.inflate(R.layout.fragment_league_standings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeagueStandingsBinding bind(@NonNull View rootView) {
    // A null view is rejected here with a NullPointerException whose message is rootView. Without
    // this check, the casts below would pass null through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view that is not a RecyclerView makes this cast throw ClassCastException.
    RecyclerView rvStandings = (RecyclerView) rootView;
    return new FragmentLeagueStandingsBinding((RecyclerView) rootView, rvStandings);
  }
}
