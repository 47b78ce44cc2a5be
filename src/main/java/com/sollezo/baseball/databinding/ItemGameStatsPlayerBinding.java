/*
 * Wraps one player row of a stats table: a player TextView and eight column TextViews under a
 * ConstraintLayout root. An inflate overload creates the row and forwards it to bind, and bind can
 * also be called directly on a view that already exists. bind either returns a holder with every
 * view found or throws, so no field of a returned holder is null.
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

public final class ItemGameStatsPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The column views are public and final, and callers write values into them. Their numbering
   * matches the lookup order in bind.
   */
  @NonNull
  public final TextView tvColumn1;

  @NonNull
  public final TextView tvColumn2;

  @NonNull
  public final TextView tvColumn3;

  @NonNull
  public final TextView tvColumn4;

  @NonNull
  public final TextView tvColumn5;

  @NonNull
  public final TextView tvColumn6;

  @NonNull
  public final TextView tvColumn7;

  @NonNull
  public final TextView tvColumn8;

  @NonNull
  public final TextView tvPlayer;

  private ItemGameStatsPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvColumn1, @NonNull TextView tvColumn2, @NonNull TextView tvColumn3,
      @NonNull TextView tvColumn4, @NonNull TextView tvColumn5, @NonNull TextView tvColumn6,
      @NonNull TextView tvColumn7, @NonNull TextView tvColumn8, @NonNull TextView tvPlayer) {
    this.rootView = rootView;
    this.tvColumn1 = tvColumn1;
    this.tvColumn2 = tvColumn2;
    this.tvColumn3 = tvColumn3;
    this.tvColumn4 = tvColumn4;
    this.tvColumn5 = tvColumn5;
    this.tvColumn6 = tvColumn6;
    this.tvColumn7 = tvColumn7;
    this.tvColumn8 = tvColumn8;
    this.tvPlayer = tvPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameStatsPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the row comes back standalone and the caller
    // must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameStatsPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the row the parent's layout parameters, and
    // addView then attaches it only when the caller asks for that.
    View root = inflater.inflate(R.layout.item_game_stats_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameStatsPlayerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step overwrites id before the lookup, so at a break id holds exactly the failed lookup.
    // If tvColumn5 is missing, tvColumn6 through tvPlayer are never searched.
    missingId: {
      id = R.id.tvColumn1;
      TextView tvColumn1 = ViewBindings.findChildViewById(rootView, id);
      if (tvColumn1 == null) {
        break missingId;
      }

      id = R.id.tvColumn2;
      TextView tvColumn2 = ViewBindings.findChildViewById(rootView, id);
      if (tvColumn2 == null) {
        break missingId;
      }

      id = R.id.tvColumn3;
      TextView tvColumn3 = ViewBindings.findChildViewById(rootView, id);
      if (tvColumn3 == null) {
        break missingId;
      }

      id = R.id.tvColumn4;
      TextView tvColumn4 = ViewBindings.findChildViewById(rootView, id);
      if (tvColumn4 == null) {
        break missingId;
      }

      id = R.id.tvColumn5;
      TextView tvColumn5 = ViewBindings.findChildViewById(rootView, id);
      if (tvColumn5 == null) {
        break missingId;
      }

      id = R.id.tvColumn6;
      TextView tvColumn6 = ViewBindings.findChildViewById(rootView, id);
      if (tvColumn6 == null) {
        break missingId;
      }

      id = R.id.tvColumn7;
      TextView tvColumn7 = ViewBindings.findChildViewById(rootView, id);
      if (tvColumn7 == null) {
        break missingId;
      }

      id = R.id.tvColumn8;
      TextView tvColumn8 = ViewBindings.findChildViewById(rootView, id);
      if (tvColumn8 == null) {
        break missingId;
      }

      id = R.id.tvPlayer;
      TextView tvPlayer = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayer == null) {
        break missingId;
      }

      // Every child argument was null-checked above, which keeps the @NonNull promises on the
      // fields. The root itself is only cast, not checked.
      return new ItemGameStatsPlayerBinding((ConstraintLayout) rootView, tvColumn1, tvColumn2,
          tvColumn3, tvColumn4, tvColumn5, tvColumn6, tvColumn7, tvColumn8, tvPlayer);
    }
    // getResourceName throws Resources.NotFoundException for an id the root's resources do not
    // know; in that case that exception is raised instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
