/*
 * Binds the fragment_bm_team_player_list layout, whose only view is a RecyclerView that serves as
 * both the root and the rvPlayers field. bind does no child lookup; it checks for null and casts
 * the root. The inflate overloads create the tree and delegate to bind.
 */
package com.sollezo.teams.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sollezo.teams.R;

public final class FragmentBmTeamPlayerListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvPlayers;

  private FragmentBmTeamPlayerListBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvPlayers) {
    this.rootView = rootView;
    this.rvPlayers = rvPlayers;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBmTeamPlayerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBmTeamPlayerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent for addView, because the inflater never attaches
    // here.
    View root = inflater.inflate(R.layout.fragment_bm_team_player_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBmTeamPlayerListBinding bind(@NonNull View rootView) {
    // With no child to search, this null check is the only validation besides the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the list, so rvPlayers and rootView refer to one object. A root of any
    // other type throws ClassCastException here.
    RecyclerView rvPlayers = (RecyclerView) rootView;

    return new FragmentBmTeamPlayerListBinding((RecyclerView) rootView, rvPlayers);
  }
}
