/*
 * Binds the item_player_stat layout: its root ConstraintLayout plus two required text views,
 * tvStat and tvStatHeader, kept in final public fields. inflate produces the view tree from
 * R.layout.item_player_stat, optionally adds it to a parent, and hands it to bind. bind resolves
 * tvStat first and then tvStatHeader, stopping and throwing NullPointerException at the first one
 * not found.
 */
package com.prilero.charros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.charros.R;

public final class ItemPlayerStatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvStat;

  @NonNull
  public final TextView tvStatHeader;

  private ItemPlayerStatBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvStat,
      @NonNull TextView tvStatHeader) {
    this.rootView = rootView;
    this.tvStat = tvStat;
    this.tvStatHeader = tvStatHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayerStatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayerStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_player_stat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayerStatBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id holding the missing view's id.
    int id;
    missingId: {
      id = R.id.tvStat;
      // findChildViewById searches the root's descendants for this id and yields null when none
      // matches, which sends control to the throw below.
      TextView tvStat = ViewBindings.findChildViewById(rootView, id);
      if (tvStat == null) {
        break missingId;
      }

      id = R.id.tvStatHeader;
      TextView tvStatHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvStatHeader == null) {
        break missingId;
      }

      return new ItemPlayerStatBinding((ConstraintLayout) rootView, tvStat, tvStatHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If both views are missing, only tvStat is named, since the lookups stop at the first
    // failure; the name is the resource's full package:type/entry form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
