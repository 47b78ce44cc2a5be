/*
 * Binds a ConstraintLayout-rooted row that holds a single pitcher TextView, so callers reach that
 * view through a field instead of looking it up again. Either inflate overload builds the view
 * tree and hands it to bind. bind resolves the child, wraps it together with the root, and throws
 * if the child is absent.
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

public final class ItemGamePlayPitcherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPitcher;

  private ItemGamePlayPitcherBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvPitcher) {
    this.rootView = rootView;
    this.tvPitcher = tvPitcher;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGamePlayPitcherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGamePlayPitcherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater give the root the parent's layout
    // parameters, and attaching is left to the next step, so both paths end in bind. parent must
    // be non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.item_game_play_pitcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGamePlayPitcherBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.tvPitcher;
      TextView tvPitcher = ViewBindings.findChildViewById(rootView, id);
      if (tvPitcher == null) {
        break missingId;
      }

      return new ItemGamePlayPitcherBinding((ConstraintLayout) rootView, tvPitcher);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
