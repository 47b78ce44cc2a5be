/*
 * Binds the item_bm_team_media_youtube layout, a CardView card with a YouTubePlayerView from the
 * android-youtube-player library, a FrameLayout container, thumbnail images and text views. The
 * inflate overloads inflate the layout and pass the root to bind. bind finds each child by ID once
 * and keeps it in a final field for the card's consumers. Any missing child makes bind throw,
 * naming the resource, so a partially bound object is never returned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.teams.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public final class ItemBmTeamMediaYoutubeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivYoutube;

  @NonNull
  public final ImageView ivYoutubeThumbnail;

  @NonNull
  public final FrameLayout mediaContainer;

  @NonNull
  public final TextView tvUploadDate;

  @NonNull
  public final TextView tvYoutube;

  @NonNull
  public final TextView tvYoutubeTitle;

  @NonNull
  public final YouTubePlayerView youtubePlayer;

  private ItemBmTeamMediaYoutubeBinding(@NonNull CardView rootView, @NonNull ImageView ivYoutube,
      @NonNull ImageView ivYoutubeThumbnail, @NonNull FrameLayout mediaContainer,
      @NonNull TextView tvUploadDate, @NonNull TextView tvYoutube, @NonNull TextView tvYoutubeTitle,
      @NonNull YouTubePlayerView youtubePlayer) {
    this.rootView = rootView;
    this.ivYoutube = ivYoutube;
    this.ivYoutubeThumbnail = ivYoutubeThumbnail;
    this.mediaContainer = mediaContainer;
    this.tvUploadDate = tvUploadDate;
    this.tvYoutube = tvYoutube;
    this.tvYoutubeTitle = tvYoutubeTitle;
    this.youtubePlayer = youtubePlayer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBmTeamMediaYoutubeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent is supplied and the inflated root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBmTeamMediaYoutubeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false so that attaching is controlled only by the check
    // below. The parent, if given, still supplies the layout params for the root.
    View root = inflater.inflate(R.layout.item_bm_team_media_youtube, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null, despite the
      // @Nullable annotation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBmTeamMediaYoutubeBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    // id always holds the ID currently being searched, so a break from any check leaves it on the
    // view that was not found.
    missingId: {
      id = R.id.ivYoutube;
      ImageView ivYoutube = ViewBindings.findChildViewById(rootView, id);
      if (ivYoutube == null) {
        break missingId;
      }

      id = R.id.ivYoutubeThumbnail;
      ImageView ivYoutubeThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivYoutubeThumbnail == null) {
        break missingId;
      }

      id = R.id.mediaContainer;
      FrameLayout mediaContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaContainer == null) {
        break missingId;
      }

      id = R.id.tvUploadDate;
      TextView tvUploadDate = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadDate == null) {
        break missingId;
      }

      id = R.id.tvYoutube;
      TextView tvYoutube = ViewBindings.findChildViewById(rootView, id);
      if (tvYoutube == null) {
        break missingId;
      }

      id = R.id.tvYoutubeTitle;
      TextView tvYoutubeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvYoutubeTitle == null) {
        break missingId;
      }

      id = R.id.youtubePlayer;
      // Because the lookup result is cast generically to the declared type, a view with this ID of
      // another class throws ClassCastException here instead of reaching the null check.
      YouTubePlayerView youtubePlayer = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayer == null) {
        break missingId;
      }

      // Requires a CardView root; any other root type throws ClassCastException.
      return new ItemBmTeamMediaYoutubeBinding((CardView) rootView, ivYoutube, ivYoutubeThumbnail,
          mediaContainer, tvUploadDate, tvYoutube, tvYoutubeTitle, youtubePlayer);
    }
    // The resource name gives the package, type and entry of the missing ID, for example the full
    // name of the youtubePlayer ID if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
