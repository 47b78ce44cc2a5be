/*
 * Binds the item_game_play_inning_header layout: two ImageViews and one TextView under a
 * ConstraintLayout root. inflate creates the tree, attaches it to a parent only on request, and
 * hands the root to bind. bind resolves ivInningTopBottom, ivTeam and tvInning in that order and
 * either constructs an instance with all three or throws a NullPointerException naming the first
 * missing id.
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

public final class ItemGamePlayInningHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivInningTopBottom;

  @NonNull
  public final ImageView ivTeam;

  @NonNull
  public final TextView tvInning;

  private ItemGamePlayInningHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivInningTopBottom, @NonNull ImageView ivTeam, @NonNull TextView tvInning) {
    this.rootView = rootView;
    this.ivInningTopBottom = ivInningTopBottom;
    this.ivTeam = ivTeam;
    this.tvInning = tvInning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGamePlayInningHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGamePlayInningHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_game_play_inning_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGamePlayInningHeaderBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.ivInningTopBottom;
      // A trace with ivTeam absent: ivInningTopBottom is found, id is then set to R.id.ivTeam,
      // that lookup returns null, control breaks out with that id, and tvInning is never searched.
      ImageView ivInningTopBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivInningTopBottom == null) {
        break missingId;
      }

      id = R.id.ivTeam;
      ImageView ivTeam = ViewBindings.findChildViewById(rootView, id);
      if (ivTeam == null) {
        break missingId;
      }

      id = R.id.tvInning;
      TextView tvInning = ViewBindings.findChildViewById(rootView, id);
      if (tvInning == null) {
        break missingId;
      }

      // ivInningTopBottom and ivTeam share the ImageView type, so their order here must match the
      // constructor parameters, or the two fields would be swapped without any compile error.
      return new ItemGamePlayInningHeaderBinding((ConstraintLayout) rootView, ivInningTopBottom,
          ivTeam, tvInning);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
