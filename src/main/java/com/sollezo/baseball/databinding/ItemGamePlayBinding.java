/*
 * Connects the item_game_play layout to an ImageView and two TextViews. inflate builds the tree
 * and calls bind. bind resolves ivPlayer, tvPlay and tvPlayDescription in sequence and returns an
 * instance holding them and the ConstraintLayout root, or throws as soon as one is not found,
 * reporting its resource name. Each instance is immutable and tied to one inflated tree.
 */
package com.sollezo.baseball.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.baseball.R;

public final class ItemGamePlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPlayer;

  @NonNull
  public final TextView tvPlay;

  @NonNull
  public final TextView tvPlayDescription;

  private ItemGamePlayBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPlayer,
      @NonNull TextView tvPlay, @NonNull TextView tvPlayDescription) {
    this.rootView = rootView;
    this.ivPlayer = ivPlayer;
    this.tvPlay = tvPlay;
    this.tvPlayDescription = tvPlayDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that was passed to bind, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ItemGamePlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGamePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_game_play, parent, false);
    if (attachToParent) {
      // Runs after inflation with attachToRoot false, so parent.addView receives the item's root.
      // attachToParent true therefore needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGamePlayBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.ivPlayer;
      // The generic lookup is assigned to ImageView, so an id that resolves to a different widget
      // type would throw ClassCastException here rather than the missing-view exception.
      ImageView ivPlayer = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayer == null) {
        break missingId;
      }

      id = R.id.tvPlay;
      TextView tvPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPlay == null) {
        break missingId;
      }

      id = R.id.tvPlayDescription;
      TextView tvPlayDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayDescription == null) {
        break missingId;
      }

      return new ItemGamePlayBinding((ConstraintLayout) rootView, ivPlayer, tvPlay,
          tvPlayDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
