/*
 * Wraps the item_player layout's root ConstraintLayout and its three required children (one image
 * view, two text views) in final fields, so callers reach them without repeated lookups. Both
 * inflate overloads turn R.layout.item_player into a View and pass it to bind. bind resolves each
 * child id in turn and builds the binding only if all three are found; otherwise it throws a
 * NullPointerException that names the first id that was absent.
 */
package com.prilero.charros.databinding;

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

import com.prilero.charros.R;

public final class ItemPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPlayer;

  @NonNull
  public final TextView tvPlayer;

  @NonNull
  public final TextView tvPlayerNumber;

  /**
   * Private, so bind is the only place instances are made; it stores the views unchecked because
   * bind has already rejected any null lookup.
   */
  private ItemPlayerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPlayer,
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
  public static ItemPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument is always false: parent only supplies layout params, and attaching happens
    // below via addView so that root stays the inflated layout's own root view.
    View root = inflater.inflate(R.layout.item_player, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then throws NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayerBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id holding the missing view's id.
    int id;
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

      return new ItemPlayerBinding((ConstraintLayout) rootView, ivPlayer, tvPlayer, tvPlayerNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Names the first missing view in lookup order, e.g. "Missing required view with ID:
    // com.prilero.charros:id/tvPlayer".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
