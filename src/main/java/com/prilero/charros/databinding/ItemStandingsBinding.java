/*
 * Binds the item_standings layout, a standings row whose root ConstraintLayout holds a divider
 * view, a team image and five text views, each exposed as a final public field. inflate creates
 * the tree from R.layout.item_standings and passes it to bind. bind checks the seven child ids in
 * a fixed order and builds the binding only when every one resolves. The first id that fails stops
 * the checks and goes into the NullPointerException message, so later ids are never looked up.
 * getRoot returns the same ConstraintLayout that bind received.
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

public final class ItemStandingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ImageView ivTeam;

  @NonNull
  public final TextView tvGb;

  @NonNull
  public final TextView tvL;

  @NonNull
  public final TextView tvPct;

  @NonNull
  public final TextView tvTeam;

  @NonNull
  public final TextView tvW;

  private ItemStandingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDivider, @NonNull ImageView ivTeam, @NonNull TextView tvGb,
      @NonNull TextView tvL, @NonNull TextView tvPct, @NonNull TextView tvTeam,
      @NonNull TextView tvW) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.ivTeam = ivTeam;
    this.tvGb = tvGb;
    this.tvL = tvL;
    this.tvPct = tvPct;
    this.tvTeam = tvTeam;
    this.tvW = tvW;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStandingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a root with no parent and no parent layout params; the caller attaches getRoot()
    // itself if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStandingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_standings, parent, false);
    // Adding here, rather than inflating with attach set, keeps the returned root the row itself,
    // since inflate with attach true would return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStandingsBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id holding the missing view's id.
    int id;
    missingId: {
      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.ivTeam;
      ImageView ivTeam = ViewBindings.findChildViewById(rootView, id);
      if (ivTeam == null) {
        break missingId;
      }

      id = R.id.tvGb;
      TextView tvGb = ViewBindings.findChildViewById(rootView, id);
      if (tvGb == null) {
        break missingId;
      }

      id = R.id.tvL;
      TextView tvL = ViewBindings.findChildViewById(rootView, id);
      if (tvL == null) {
        break missingId;
      }

      id = R.id.tvPct;
      TextView tvPct = ViewBindings.findChildViewById(rootView, id);
      if (tvPct == null) {
        break missingId;
      }

      id = R.id.tvTeam;
      TextView tvTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam == null) {
        break missingId;
      }

      id = R.id.tvW;
      TextView tvW = ViewBindings.findChildViewById(rootView, id);
      if (tvW == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; the root must also be a
      // ConstraintLayout or the cast throws ClassCastException.
      return new ItemStandingsBinding((ConstraintLayout) rootView, bottomDivider, ivTeam, tvGb, tvL,
          tvPct, tvTeam, tvW);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example message: "Missing required view with ID: com.prilero.charros:id/tvGb".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
