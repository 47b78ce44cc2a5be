/*
 * Holds the views of the item_bm_team_media layout, a CardView card, in final fields so callers
 * read them directly instead of searching the hierarchy again. Both inflate overloads end in bind,
 * and bind can also take a root that was inflated elsewhere. bind looks up every required child
 * once, so a layout missing any of them fails immediately rather than on first use.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.teams.R;

public final class ItemBmTeamMediaBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivMediaImage;

  @NonNull
  public final ImageView ivMediaSource;

  @NonNull
  public final ConstraintLayout mediaConstraintLayout;

  @NonNull
  public final TextView tvMediaDate;

  @NonNull
  public final TextView tvMediaSource;

  @NonNull
  public final TextView tvMediaTitle;

  private ItemBmTeamMediaBinding(@NonNull CardView rootView, @NonNull ImageView ivMediaImage,
      @NonNull ImageView ivMediaSource, @NonNull ConstraintLayout mediaConstraintLayout,
      @NonNull TextView tvMediaDate, @NonNull TextView tvMediaSource,
      @NonNull TextView tvMediaTitle) {
    this.rootView = rootView;
    this.ivMediaImage = ivMediaImage;
    this.ivMediaSource = ivMediaSource;
    this.mediaConstraintLayout = mediaConstraintLayout;
    this.tvMediaDate = tvMediaDate;
    this.tvMediaSource = tvMediaSource;
    this.tvMediaTitle = tvMediaTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBmTeamMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is never attached and gets no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBmTeamMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. A non-null parent still lets the root's layout
    // attributes be resolved against it, and attaching is done separately below.
    View root = inflater.inflate(R.layout.item_bm_team_media, parent, false);
    if (attachToParent) {
      // parent is marked nullable but is dereferenced here, so attachToParent true with a null
      // parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBmTeamMediaBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    // Each step sets id before its lookup, so breaking out of this block leaves id holding the
    // first view, in this order, that was not found.
    missingId: {
      id = R.id.ivMediaImage;
      ImageView ivMediaImage = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaImage == null) {
        break missingId;
      }

      id = R.id.ivMediaSource;
      ImageView ivMediaSource = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaSource == null) {
        break missingId;
      }

      id = R.id.mediaConstraintLayout;
      ConstraintLayout mediaConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (mediaConstraintLayout == null) {
        break missingId;
      }

      id = R.id.tvMediaDate;
      TextView tvMediaDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaDate == null) {
        break missingId;
      }

      id = R.id.tvMediaSource;
      TextView tvMediaSource = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaSource == null) {
        break missingId;
      }

      id = R.id.tvMediaTitle;
      TextView tvMediaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CardView; any other root type throws
      // ClassCastException here.
      return new ItemBmTeamMediaBinding((CardView) rootView, ivMediaImage, ivMediaSource,
          mediaConstraintLayout, tvMediaDate, tvMediaSource, tvMediaTitle);
    }
    // getResourceName returns the full package:type/entry name, so the message identifies the
    // exact view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
