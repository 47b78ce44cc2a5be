/*
 * Connects the item_bm_baseball_stat_player layout to three TextView fields. inflate produces the
 * view tree and passes its root to bind. bind finds the views in the order tvPlayer, tvPlayerTeam,
 * tvStat and builds the instance only when all three exist; otherwise it throws before any object
 * is created.
 */
package com.sollezo.baseball.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.baseball.R;

public final class ItemBmBaseballStatPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPlayer;

  @NonNull
  public final TextView tvPlayerTeam;

  @NonNull
  public final TextView tvStat;

  private ItemBmBaseballStatPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvPlayer, @NonNull TextView tvPlayerTeam, @NonNull TextView tvStat) {
    this.rootView = rootView;
    this.tvPlayer = tvPlayer;
    this.tvPlayerTeam = tvPlayerTeam;
    this.tvStat = tvStat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBmBaseballStatPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBmBaseballStatPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bm_baseball_stat_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBmBaseballStatPlayerBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.tvPlayer;
      TextView tvPlayer = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayer == null) {
        break missingId;
      }

      id = R.id.tvPlayerTeam;
      TextView tvPlayerTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerTeam == null) {
        break missingId;
      }

      id = R.id.tvStat;
      TextView tvStat = ViewBindings.findChildViewById(rootView, id);
      if (tvStat == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. A root of another type passed to
      // bind would fail here with ClassCastException even though every child was found.
      return new ItemBmBaseballStatPlayerBinding((ConstraintLayout) rootView, tvPlayer, tvPlayerTeam,
          tvStat);
    }
    // getResourceName turns the stored integer id into its package:type/entry form, so the message
    // reads as text ending in id/tvStat, for instance, rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
