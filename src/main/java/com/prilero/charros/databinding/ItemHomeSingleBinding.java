/*
 * Binds a layout whose root is a ConstraintLayout containing an ImageView, a CardView and three
 * TextViews. inflate creates the tree and passes the root to bind. bind looks the children up by
 * id and either builds the binding or throws naming the first id it misses. The root is exposed
 * twice, through getRoot and through the parentLayout field.
 */
package com.prilero.charros.databinding;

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

import com.prilero.charros.R;

public final class ItemHomeSingleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSection;

  /**
   * This is the same object as the root: bind sets it by casting rootView rather than by a lookup,
   * so it can never be the missing view.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final CardView sectionContainer;

  @NonNull
  public final TextView tvSection;

  @NonNull
  public final TextView tvSectionImage;

  @NonNull
  public final TextView tvSectionMessage;

  /**
   * Private; bind is the only caller, after all of its lookups have succeeded.
   */
  private ItemHomeSingleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSection,
      @NonNull ConstraintLayout parentLayout, @NonNull CardView sectionContainer,
      @NonNull TextView tvSection, @NonNull TextView tvSectionImage,
      @NonNull TextView tvSectionMessage) {
    this.rootView = rootView;
    this.ivSection = ivSection;
    this.parentLayout = parentLayout;
    this.sectionContainer = sectionContainer;
    this.tvSection = tvSection;
    this.tvSectionImage = tvSectionImage;
    this.tvSectionMessage = tvSectionMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false. When attachToParent is true, the root is then added to
    // parent, which must be non-null.
    View root = inflater.inflate(R.layout.item_home_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeSingleBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.ivSection;
      ImageView ivSection = ViewBindings.findChildViewById(rootView, id);
      if (ivSection == null) {
        break missingId;
      }

      // This step sets no id and cannot break out; a root that is not a ConstraintLayout throws
      // ClassCastException here instead.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      // If ivSection is found but sectionContainer is not, id is R.id.sectionContainer at the
      // break, so the message names it and the TextView lookups are skipped.
      id = R.id.sectionContainer;
      CardView sectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (sectionContainer == null) {
        break missingId;
      }

      id = R.id.tvSection;
      TextView tvSection = ViewBindings.findChildViewById(rootView, id);
      if (tvSection == null) {
        break missingId;
      }

      id = R.id.tvSectionImage;
      TextView tvSectionImage = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionImage == null) {
        break missingId;
      }

      id = R.id.tvSectionMessage;
      TextView tvSectionMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionMessage == null) {
        break missingId;
      }

      return new ItemHomeSingleBinding((ConstraintLayout) rootView, ivSection, parentLayout,
          sectionContainer, tvSection, tvSectionImage, tvSectionMessage);
    }
    // Reached only by a break; the integer id is turned into its package:id/name resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
