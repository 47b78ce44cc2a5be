/*
 * Binds a layout whose root is a MaterialCardView holding two ImageViews and a TextView. inflate
 * creates the tree and hands the root to bind. bind casts the root, looks up the three children by
 * id, and either returns the binding or throws naming the first missing id.
 */
package com.prilero.charros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.prilero.charros.R;

public final class ItemLeagueBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * This is the root again under a public name: bind sets it from the cast root, so cardView and
   * getRoot() return the same object.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView ivLeague;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvLeague;

  /**
   * Private; bind is the only caller, once every lookup has returned non-null.
   */
  private ItemLeagueBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView, @NonNull ImageView ivLeague,
      @NonNull ImageView ivSelected, @NonNull TextView tvLeague) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivLeague = ivLeague;
    this.ivSelected = ivSelected;
    this.tvLeague = tvLeague;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeagueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeagueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; with attachToParent true, parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.item_league, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeagueBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // The cast runs before any id is assigned. A root that is not a MaterialCardView throws
      // ClassCastException here, so no missing-view error can name the root.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.ivLeague;
      ImageView ivLeague = ViewBindings.findChildViewById(rootView, id);
      if (ivLeague == null) {
        break missingId;
      }

      // With ivLeague found and ivSelected absent, id is R.id.ivSelected at the break, so the
      // message names ivSelected and tvLeague is not searched.
      id = R.id.ivSelected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tvLeague;
      TextView tvLeague = ViewBindings.findChildViewById(rootView, id);
      if (tvLeague == null) {
        break missingId;
      }

      return new ItemLeagueBinding((MaterialCardView) rootView, cardView, ivLeague, ivSelected,
          tvLeague);
    }
    // Reached only through a break; the integer id is rendered as its package:id/name resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
