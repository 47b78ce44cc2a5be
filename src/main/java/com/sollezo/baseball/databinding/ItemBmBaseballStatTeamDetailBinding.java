/*
 * Gives typed access to the item_bm_baseball_stat_team_detail layout: an ImageView and two
 * TextViews inside a ConstraintLayout root. inflate creates the tree, optionally adds it to a
 * parent, and passes the root to bind. bind resolves ivTeam, tvTeam and tvTeamStat in that order
 * and returns a new instance, or throws naming the first absent id.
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

public final class ItemBmBaseballStatTeamDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTeam;

  @NonNull
  public final TextView tvTeam;

  @NonNull
  public final TextView tvTeamStat;

  private ItemBmBaseballStatTeamDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTeam, @NonNull TextView tvTeam, @NonNull TextView tvTeamStat) {
    this.rootView = rootView;
    this.ivTeam = ivTeam;
    this.tvTeam = tvTeam;
    this.tvTeamStat = tvTeamStat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBmBaseballStatTeamDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root is detached and its XML
    // layout params are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBmBaseballStatTeamDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bm_baseball_stat_team_detail, parent, false);
    if (attachToParent) {
      // The root is added only after inflation, so bind always receives the inflated item root
      // rather than the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBmBaseballStatTeamDetailBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.ivTeam;
      ImageView ivTeam = ViewBindings.findChildViewById(rootView, id);
      if (ivTeam == null) {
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

      return new ItemBmBaseballStatTeamDetailBinding((ConstraintLayout) rootView, ivTeam, tvTeam,
          tvTeamStat);
    }
    // Reached only through a break; the successful path returns from inside the labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
