/*
 * Binds the item_media layout, a CardView card combining a media3 PlayerView, a FrameLayout
 * container, image views, a ConstraintLayout and three text views. inflate creates the layout and
 * forwards the root to bind. bind finds each of the eight children by ID and stores them with the
 * root in final fields. Callers therefore do every view lookup once, through bind. A layout that
 * lacks any child fails in bind with a NullPointerException naming that child's resource.
 */
package com.sollezo.teams.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class ItemMediaBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final PlayerView exoPlayer;

  @NonNull
  public final ImageView ivMedia;

  @NonNull
  public final ImageView ivSource;

  @NonNull
  public final ConstraintLayout mediaConstraintLayout;

  @NonNull
  public final FrameLayout mediaContainer;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvTitle;

  private ItemMediaBinding(@NonNull CardView rootView, @NonNull PlayerView exoPlayer,
      @NonNull ImageView ivMedia, @NonNull ImageView ivSource,
      @NonNull ConstraintLayout mediaConstraintLayout, @NonNull FrameLayout mediaContainer,
      @NonNull TextView tvDate, @NonNull TextView tvSource, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.exoPlayer = exoPlayer;
    this.ivMedia = ivMedia;
    this.ivSource = ivSource;
    this.mediaConstraintLayout = mediaConstraintLayout;
    this.mediaContainer = mediaContainer;
    this.tvDate = tvDate;
    this.tvSource = tvSource;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; the optional parent only supplies layout params, and the
    // attach decision is made below.
    View root = inflater.inflate(R.layout.item_media, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMediaBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    // Lookups start with exoPlayer and end with tvTitle. Each one sets id first, so a break
    // reports the earliest missing child in that order.
    missingId: {
      id = R.id.exoPlayer;
      // The generic lookup casts to PlayerView, so a view with this ID of another class throws
      // ClassCastException rather than being treated as missing.
      PlayerView exoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayer == null) {
        break missingId;
      }

      id = R.id.ivMedia;
      ImageView ivMedia = ViewBindings.findChildViewById(rootView, id);
      if (ivMedia == null) {
        break missingId;
      }

      id = R.id.ivSource;
      ImageView ivSource = ViewBindings.findChildViewById(rootView, id);
      if (ivSource == null) {
        break missingId;
      }

      id = R.id.mediaConstraintLayout;
      ConstraintLayout mediaConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (mediaConstraintLayout == null) {
        break missingId;
      }

      id = R.id.mediaContainer;
      FrameLayout mediaContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaContainer == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvSource;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All eight children were found; the cast requires the root to be a CardView.
      return new ItemMediaBinding((CardView) rootView, exoPlayer, ivMedia, ivSource,
          mediaConstraintLayout, mediaContainer, tvDate, tvSource, tvTitle);
    }
    // Only reached by a break, with id left on the child that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
