/*
 * Maps the item_bm_baseball_stat_team layout to an ImageView, a CardView and three TextViews.
 * inflate builds the tree and defers to bind. bind checks the five ids one after another and
 * constructs the instance only once every lookup has succeeded; getRoot then returns the
 * ConstraintLayout that holds them. The public final fields let callers reach each view without
 * further lookups.
 */
package com.sollezo.baseball.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.baseball.R;

public final class ItemBmBaseballStatTeamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTeam;

  @NonNull
  public final CardView statTypeCard;

  @NonNull
  public final TextView tvTeam;

  @NonNull
  public final TextView tvTeamStat;

  @NonNull
  public final TextView tvTeamStatType;

  private ItemBmBaseballStatTeamBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTeam, @NonNull CardView statTypeCard, @NonNull TextView tvTeam,
      @NonNull TextView tvTeamStat, @NonNull TextView tvTeamStatType) {
    this.rootView = rootView;
    this.ivTeam = ivTeam;
    this.statTypeCard = statTypeCard;
    this.tvTeam = tvTeam;
    this.tvTeamStat = tvTeamStat;
    this.tvTeamStatType = tvTeamStatType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBmBaseballStatTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so layout params
    // declared on the item's root in XML are dropped and the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBmBaseballStatTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bm_baseball_stat_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBmBaseballStatTeamBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.ivTeam;
      // ivTeam is checked first, so when several views are missing the exception names ivTeam. If
      // both ivTeam and tvTeamStat are absent, only ivTeam appears in the message.
      ImageView ivTeam = ViewBindings.findChildViewById(rootView, id);
      if (ivTeam == null) {
        break missingId;
      }

      id = R.id.statTypeCard;
      CardView statTypeCard = ViewBindings.findChildViewById(rootView, id);
      if (statTypeCard == null) {
        break missingId;
      }

      id = R.id.tvTeam;
      TextView tvTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam == null) {
        break missingId;
      }

      id = R.id.tvTeamStat;
      TextView tvTeamStat = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamStat == null) {
        break missingId;
      }

      id = R.id.tvTeamStatType;
      TextView tvTeamStatType = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamStatType == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. tvTeam, tvTeamStat and
      // tvTeamStatType share the TextView type, so swapping any two of them would still compile
      // and would store each view in the wrong field.
      return new ItemBmBaseballStatTeamBinding((ConstraintLayout) rootView, ivTeam, statTypeCard,
          tvTeam, tvTeamStat, tvTeamStatType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
