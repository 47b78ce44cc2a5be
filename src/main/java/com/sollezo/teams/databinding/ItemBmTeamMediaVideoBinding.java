/*
 * Binds the item_bm_team_media_video layout, a CardView card that includes a media3 PlayerView
 * next to thumbnail, source and text views. The inflate overloads inflate the layout and hand the
 * root to bind. bind resolves every child by ID in a fixed order and stores them in final fields.
 * Code that fills the card works only through these fields and getRoot, so a renamed or removed ID
 * surfaces as an exception from bind.
 */
package com.sollezo.teams.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.teams.R;

public final class ItemBmTeamMediaVideoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivVideoSource;

  @NonNull
  public final ImageView ivVideoThumbnail;

  @NonNull
  public final ConstraintLayout mediaConstraintLayout;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final TextView tvVideoDate;

  @NonNull
  public final TextView tvVideoSource;

  @NonNull
  public final TextView tvVideoTitle;

  private ItemBmTeamMediaVideoBinding(@NonNull CardView rootView,
      @NonNull ImageView ivVideoSource, @NonNull ImageView ivVideoThumbnail,
      @NonNull ConstraintLayout mediaConstraintLayout, @NonNull PlayerView playerView,
      @NonNull TextView tvVideoDate, @NonNull TextView tvVideoSource,
      @NonNull TextView tvVideoTitle) {
    this.rootView = rootView;
    this.ivVideoSource = ivVideoSource;
    this.ivVideoThumbnail = ivVideoThumbnail;
    this.mediaConstraintLayout = mediaConstraintLayout;
    this.playerView = playerView;
    this.tvVideoDate = tvVideoDate;
    this.tvVideoSource = tvVideoSource;
    this.tvVideoTitle = tvVideoTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBmTeamMediaVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a container: the parent is null and the root is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBmTeamMediaVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when requested, attaching happens by hand on the next
    // lines. The parent is still passed so the root's layout params can be built from it.
    View root = inflater.inflate(R.layout.item_bm_team_media_video, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails on this call with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBmTeamMediaVideoBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    // Lookups run top to bottom, and id is updated before each one so that the failure path below
    // can name whichever view was absent.
    missingId: {
      id = R.id.ivVideoSource;
      ImageView ivVideoSource = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoSource == null) {
        break missingId;
      }

      id = R.id.ivVideoThumbnail;
      ImageView ivVideoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoThumbnail == null) {
        break missingId;
      }

      id = R.id.mediaConstraintLayout;
      ConstraintLayout mediaConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (mediaConstraintLayout == null) {
        break missingId;
      }

      id = R.id.playerView;
      // findChildViewById is generic, so if the view with this ID is not a media3 PlayerView, this
      // assignment throws ClassCastException rather than returning null.
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.tvVideoDate;
      TextView tvVideoDate = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDate == null) {
        break missingId;
      }

      id = R.id.tvVideoSource;
      TextView tvVideoSource = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoSource == null) {
        break missingId;
      }

      id = R.id.tvVideoTitle;
      TextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      // The root must itself be a CardView for this cast to succeed.
      return new ItemBmTeamMediaVideoBinding((CardView) rootView, ivVideoSource, ivVideoThumbnail,
          mediaConstraintLayout, playerView, tvVideoDate, tvVideoSource, tvVideoTitle);
    }
    // Reached only through a break, so id is the first ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
