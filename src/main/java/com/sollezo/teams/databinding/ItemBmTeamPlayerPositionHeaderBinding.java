/*
 * Binds the item_bm_team_player_position_header layout, a ConstraintLayout root with a single
 * TextView. inflate builds the layout and passes the root to bind, which finds the text view by ID
 * and stores it beside the root. A layout without that view makes bind throw a
 * NullPointerException naming the ID.
 */
package com.sollezo.teams.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.teams.R;

public final class ItemBmTeamPlayerPositionHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPlayerPosition;

  private ItemBmTeamPlayerPositionHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvPlayerPosition) {
    this.rootView = rootView;
    this.tvPlayerPosition = tvPlayerPosition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBmTeamPlayerPositionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBmTeamPlayerPositionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; parent only shapes the layout params, and attaching is
    // handled below.
    View root = inflater.inflate(R.layout.item_bm_team_player_position_header, parent, false);
    if (attachToParent) {
      // parent is dereferenced without a check, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBmTeamPlayerPositionHeaderBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    // With only one lookup, a break here always means tvPlayerPosition was not found.
    missingId: {
      id = R.id.tvPlayerPosition;
      TextView tvPlayerPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerPosition == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemBmTeamPlayerPositionHeaderBinding((ConstraintLayout) rootView,
          tvPlayerPosition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
