/*
 * Binds the fragment_bm_team_player_pager layout, whose single view is a ViewPager that serves as
 * both the root and the vpPlayers field. The inflate overloads build the tree and hand it to bind.
 * bind only checks for null and casts, because there are no children to find.
 */
package com.sollezo.teams.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.sollezo.teams.R;

public final class FragmentBmTeamPlayerPagerBinding implements ViewBinding {
  @NonNull
  private final ViewPager rootView;

  @NonNull
  public final ViewPager vpPlayers;

  private FragmentBmTeamPlayerPagerBinding(@NonNull ViewPager rootView,
      @NonNull ViewPager vpPlayers) {
    this.rootView = rootView;
    this.vpPlayers = vpPlayers;
  }

  @Override
  @NonNull
  public ViewPager getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBmTeamPlayerPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBmTeamPlayerPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is forced off, the parent only supplies layout params. A true attachToParent
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bm_team_player_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBmTeamPlayerPagerBinding bind(@NonNull View rootView) {
    // A null root fails immediately with the message "rootView", before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // vpPlayers and rootView are the same ViewPager instance. A root of another type throws
    // ClassCastException here.
    ViewPager vpPlayers = (ViewPager) rootView;

    return new FragmentBmTeamPlayerPagerBinding((ViewPager) rootView, vpPlayers);
  }
}
