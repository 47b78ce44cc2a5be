/*
 * Wraps the league card layout so its icon, selection mark and name are available as typed fields.
 * inflate builds the view tree and passes its root to bind, which uses the root as cardView and
 * looks up the other three views by ID, throwing on the first one missing.
 */
package com.sollezo.baseball.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.baseball.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemBmBaseballLeagueBinding implements ViewBinding {
  /**
   * Same object that bind also stores in cardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The root cast to a card, not found by ID, so it always equals rootView.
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
   * Reached only from bind after every lookup has succeeded.
   */
  private ItemBmBaseballLeagueBinding(@NonNull MaterialCardView rootView,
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

  /**
   * No parent is given, so nothing is attached.
   */
  @NonNull
  public static ItemBmBaseballLeagueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBmBaseballLeagueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches here; the root is added by hand below, so the returned view is always the
    // layout root.
    View root = inflater.inflate(R.layout.item_bm_baseball_league, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with a ClassCastException if the root is not a card.
   */
  @NonNull
  public static ItemBmBaseballLeagueBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No null check is needed, since the cast either succeeds or throws.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.ivLeague;
      ImageView ivLeague = ViewBindings.findChildViewById(rootView, id);
      if (ivLeague == null) {
        break missingId;
      }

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

      return new ItemBmBaseballLeagueBinding((MaterialCardView) rootView, cardView, ivLeague,
          ivSelected, tvLeague);
    }
    // The ID left by the last failed lookup names the missing view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
