/*
 * Gives typed access to the item_sticker layout: a FrameLayout root holding one ImageView. inflate
 * hands the unattached root to bind. bind finds ivFilter by ID and wraps it with the cast root.
 */
package com.sollezo.teams.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.teams.R;

/**
 * View binding for the item_sticker layout. bind throws when a view is missing, so every field is
 * non-null.
 */
public final class ItemStickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivFilter;

  private ItemStickerBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivFilter) {
    this.rootView = rootView;
    this.ivFilter = ivFilter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the FrameLayout itself is returned. attachToParent true needs a non-null
    // parent for the add below.
    View root = inflater.inflate(R.layout.item_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStickerBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so the exception names the first view found missing.
    int id;
    // There is one lookup, so breaking out here always means ivFilter was missing.
    missingId: {
      id = R.id.ivFilter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      // This throws ClassCastException if the root is not a FrameLayout.
      return new ItemStickerBinding((FrameLayout) rootView, ivFilter);
    }
    // This turns the stored ID into ivFilter's full resource name, ending in id/ivFilter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
