/*
 * Binds the item_bm_baseball_stat layout, a CardView and four TextViews, to typed fields. inflate
 * creates the tree and calls bind. bind resolves each id in a fixed order and either returns an
 * instance holding every view plus the root, or throws naming the first id that was not found. The
 * fields are final, so an instance stays tied to one view tree for its whole life.
 */
package com.sollezo.baseball.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.baseball.R;

public final class ItemBmBaseballStatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView statTypeCard;

  @NonNull
  public final TextView tvPlayer;

  @NonNull
  public final TextView tvPlayerTeam;

  @NonNull
  public final TextView tvStat;

  @NonNull
  public final TextView tvStatType;

  private ItemBmBaseballStatBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView statTypeCard, @NonNull TextView tvPlayer, @NonNull TextView tvPlayerTeam,
      @NonNull TextView tvStat, @NonNull TextView tvStatType) {
    this.rootView = rootView;
    this.statTypeCard = statTypeCard;
    this.tvPlayer = tvPlayer;
    this.tvPlayerTeam = tvPlayerTeam;
    this.tvStat = tvStat;
    this.tvStatType = tvStatType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBmBaseballStatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBmBaseballStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false lets the inflater build the root's layout params from
    // parent without adding it. The branch below adds it only on request, so a null parent is
    // acceptable only when attachToParent is false.
    View root = inflater.inflate(R.layout.item_bm_baseball_stat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBmBaseballStatBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.statTypeCard;
      CardView statTypeCard = ViewBindings.findChildViewById(rootView, id);
      // The checks run in field order and stop at the first gap. For example, if statTypeCard and
      // tvPlayer are found but tvPlayerTeam is not, id is R.id.tvPlayerTeam when the block is
      // left, and the lookups for tvStat and tvStatType never run.
      if (statTypeCard == null) {
        break missingId;
      }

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

      id = R.id.tvStatType;
      TextView tvStatType = ViewBindings.findChildViewById(rootView, id);
      if (tvStatType == null) {
        break missingId;
      }

      return new ItemBmBaseballStatBinding((ConstraintLayout) rootView, statTypeCard, tvPlayer,
          tvPlayerTeam, tvStat, tvStatType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
