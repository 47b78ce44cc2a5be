/*
 * Binds the item_bm_team_player layout, whose root is a ConstraintLayout holding one image and two
 * text views. inflate builds the layout and hands the root to bind. bind resolves the three
 * children by ID and exposes them as final fields. If any child is missing, bind throws with that
 * view's resource name.
 */
package com.sollezo.teams.databinding;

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

import com.sollezo.teams.R;

public final class ItemBmTeamPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPlayer;

  @NonNull
  public final TextView tvPlayer;

  @NonNull
  public final TextView tvPlayerNumber;

  private ItemBmTeamPlayerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPlayer,
      @NonNull TextView tvPlayer, @NonNull TextView tvPlayerNumber) {
    this.rootView = rootView;
    this.ivPlayer = ivPlayer;
    this.tvPlayer = tvPlayer;
    this.tvPlayerNumber = tvPlayerNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBmTeamPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root lacks container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBmTeamPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; the parent is passed only so that layout
    // params for the root can be resolved.
    View root = inflater.inflate(R.layout.item_bm_team_player, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBmTeamPlayerBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    // id is set before every lookup, so after a break it names the first child missing in the
    // order ivPlayer, tvPlayer, tvPlayerNumber.
    missingId: {
      id = R.id.ivPlayer;
      ImageView ivPlayer = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayer == null) {
        break missingId;
      }

      id = R.id.tvPlayer;
      TextView tvPlayer = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayer == null) {
        break missingId;
      }

      id = R.id.tvPlayerNumber;
      TextView tvPlayerNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerNumber == null) {
        break missingId;
      }

      // The root has to be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemBmTeamPlayerBinding((ConstraintLayout) rootView, ivPlayer, tvPlayer,
          tvPlayerNumber);
    }
    // Converts the numeric ID to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
