/*
 * Binds the item_social_media_icon layout: an icon and a separator view inside a LinearLayout
 * root. The root is exposed twice, through getRoot and through the public wrapperSocialMedia
 * field. inflate creates the layout and may add it to a parent before calling bind. bind finds
 * ivIcon and vSeparator by id and throws naming the first one missing. It then takes
 * wrapperSocialMedia from the root itself instead of searching for it.
 */
package com.sollezo.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.tickets.R;

/**
 * Holds the views of R.layout.item_social_media_icon; the root is also the field wrapperSocialMedia.
 */
public final class ItemSocialMediaIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Typed as plain View, so it can be any view class in the layout.
   */
  @NonNull
  public final View vSeparator;

  /**
   * Always the same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final LinearLayout wrapperSocialMedia;

  private ItemSocialMediaIconBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull View vSeparator, @NonNull LinearLayout wrapperSocialMedia) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.vSeparator = vSeparator;
    this.wrapperSocialMedia = wrapperSocialMedia;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSocialMediaIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSocialMediaIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only, and the view is added to it just below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_social_media_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSocialMediaIconBinding bind(@NonNull View rootView) {
    // The first missing view ends the lookups and is reported by name below.
    int id;
    missingId: {
      // ivIcon is searched before vSeparator, so a layout missing both names ivIcon in the error.
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.vSeparator;
      View vSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator == null) {
        break missingId;
      }

      // findChildViewById searches only the root's children and their descendants, never the root
      // itself. The wrapper, being the root, is taken by cast rather than by lookup.
      LinearLayout wrapperSocialMedia = (LinearLayout) rootView;

      return new ItemSocialMediaIconBinding((LinearLayout) rootView, ivIcon, vSeparator,
          wrapperSocialMedia);
    }
    // id holds the failing lookup, ivIcon or vSeparator. The wrapper can never be the one
    // reported, since it is not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
