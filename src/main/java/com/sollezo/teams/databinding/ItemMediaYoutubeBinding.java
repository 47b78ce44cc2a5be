/*
 * Gives typed access to the item_media_youtube layout: a CardView root with an ImageView, two
 * TextViews and a YouTubePlayerView. inflate hands the unattached root to bind. bind looks up the
 * four children by ID in field order and passes them, with the cast root, to the private
 * constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.sollezo.teams.R;

/**
 * View binding for the item_media_youtube layout. bind throws when a view is missing, so every
 * field is non-null.
 */
public final class ItemMediaYoutubeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final TextView tvUploadDate;

  @NonNull
  public final TextView tvYoutubeTitle;

  @NonNull
  public final YouTubePlayerView youtubePlayer;

  /**
   * bind calls the constructor only after all four lookups return views.
   */
  private ItemMediaYoutubeBinding(@NonNull CardView rootView, @NonNull ImageView ivThumbnail,
      @NonNull TextView tvUploadDate, @NonNull TextView tvYoutubeTitle,
      @NonNull YouTubePlayerView youtubePlayer) {
    this.rootView = rootView;
    this.ivThumbnail = ivThumbnail;
    this.tvUploadDate = tvUploadDate;
    this.tvYoutubeTitle = tvYoutubeTitle;
    this.youtubePlayer = youtubePlayer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMediaYoutubeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMediaYoutubeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the result is the CardView itself. The parent, if any, only supplies its
    // LayoutParams, and attaching below needs it non-null.
    View root = inflater.inflate(R.layout.item_media_youtube, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMediaYoutubeBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so the exception names the first view found missing.
    int id;
    // Any null lookup breaks to the throw below and skips the lookups that follow.
    missingId: {
      id = R.id.ivThumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.tvUploadDate;
      TextView tvUploadDate = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadDate == null) {
        break missingId;
      }

      id = R.id.tvYoutubeTitle;
      TextView tvYoutubeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvYoutubeTitle == null) {
        break missingId;
      }

      // youtubePlayer is looked up last, so when both ivThumbnail and youtubePlayer are missing,
      // the message names ivThumbnail.
      id = R.id.youtubePlayer;
      YouTubePlayerView youtubePlayer = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayer == null) {
        break missingId;
      }

      // This throws ClassCastException if the root is not a CardView.
      return new ItemMediaYoutubeBinding((CardView) rootView, ivThumbnail, tvUploadDate,
          tvYoutubeTitle, youtubePlayer);
    }
    // The stored ID becomes a name of the form package:id/entry, for example one ending in
    // id/tvUploadDate when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
