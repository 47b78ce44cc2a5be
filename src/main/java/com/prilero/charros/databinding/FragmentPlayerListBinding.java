/*
 * Wraps the player-list layout, whose root view is itself a RecyclerView, so no child has to be
 * found by id. inflate builds the layout and calls bind, which casts the root and stores it both
 * as getRoot's value and as the public rvPlayers field.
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

public final class FragmentPlayerListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvPlayers;

  private FragmentPlayerListBinding(@NonNull RecyclerView rootView,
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
  public static FragmentPlayerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the RecyclerView root, not the parent, reaches bind; attaching,
    // if requested, happens right after and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_player_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as the root; a layout whose root is another view type throws ClassCastException
    // here.
    RecyclerView rvPlayers = (RecyclerView) rootView;
    return new FragmentPlayerListBinding((RecyclerView) rootView, rvPlayers);
  }
}
