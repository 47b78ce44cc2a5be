/*
 * Wraps a layout whose root is a ConstraintLayout holding one required ImageView, giving typed
 * access to it. Either inflate overload builds the view tree and hands its root to bind. bind
 * looks the image up beneath the root and builds the binding, or throws a NullPointerException
 * naming the id when the image is absent.
 */
package com.prilero.charros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.charros.R;

public final class ItemChampionshipImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivChampionship;

  /**
   * Private, so instances come only from bind, which has already checked that the view is
   * non-null.
   */
  private ItemChampionshipImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivChampionship) {
    this.rootView = rootView;
    this.ivChampionship = ivChampionship;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChampionshipImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChampionshipImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout parameters for the
    // root; attaching is done separately below.
    View root = inflater.inflate(R.layout.item_championship_image, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChampionshipImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.ivChampionship;
      ImageView ivChampionship = ViewBindings.findChildViewById(rootView, id);
      if (ivChampionship == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a ConstraintLayout fails
      // here with ClassCastException rather than with the missing-view error.
      return new ItemChampionshipImageBinding((ConstraintLayout) rootView, ivChampionship);
    }
    // Reached only through the break; getResourceName turns the integer id into readable text of
    // the form package:id/ivChampionship for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
