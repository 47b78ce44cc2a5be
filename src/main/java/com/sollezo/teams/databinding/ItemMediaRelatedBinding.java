/*
 * Binds the item_media_related layout, whose root is a ConstraintLayout containing a CardView
 * image container, two image views and two text views. inflate creates the layout and passes its
 * root to bind. bind finds each child by ID and stores it with the root in final fields. If any
 * child is missing, bind throws instead of returning a partly filled binding.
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

public final class ItemMediaRelatedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView imageContainer;

  @NonNull
  public final ImageView ivRelatedMedia;

  @NonNull
  public final ImageView ivSource;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvTitle;

  private ItemMediaRelatedBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView imageContainer, @NonNull ImageView ivRelatedMedia,
      @NonNull ImageView ivSource, @NonNull TextView tvSource, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imageContainer = imageContainer;
    this.ivRelatedMedia = ivRelatedMedia;
    this.ivSource = ivSource;
    this.tvSource = tvSource;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMediaRelatedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to provide layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMediaRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when a parent is given. The parent still determines
    // the root's layout params, and the attach step below is optional.
    View root = inflater.inflate(R.layout.item_media_related, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException on this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMediaRelatedBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    // id is updated before each lookup, so a break leaves it on the first missing view in the
    // order imageContainer, ivRelatedMedia, ivSource, tvSource, tvTitle.
    missingId: {
      id = R.id.imageContainer;
      // Here CardView is a child looked up by ID, not the root. A view with this ID of another
      // class throws ClassCastException on assignment.
      CardView imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.ivRelatedMedia;
      ImageView ivRelatedMedia = ViewBindings.findChildViewById(rootView, id);
      if (ivRelatedMedia == null) {
        break missingId;
      }

      id = R.id.ivSource;
      ImageView ivSource = ViewBindings.findChildViewById(rootView, id);
      if (ivSource == null) {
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

      // The cast requires the layout root to be a ConstraintLayout.
      return new ItemMediaRelatedBinding((ConstraintLayout) rootView, imageContainer, ivRelatedMedia,
          ivSource, tvSource, tvTitle);
    }
    // Turns the failing ID into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
