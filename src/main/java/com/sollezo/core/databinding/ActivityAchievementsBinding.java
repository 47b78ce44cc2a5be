/*
 * Binds the activity_achievements layout to typed view fields. inflate builds the view tree and
 * passes its root to bind. bind looks up each required child by id and returns a filled instance,
 * or throws naming the first view it could not find. The root view also serves as the main field,
 * so the layout's top element has to be a ConstraintLayout.
 */
package com.sollezo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.core.R;

public final class ActivityAchievementsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout achievementsContainer;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final View statusBarOverlay;

  private ActivityAchievementsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout achievementsContainer, @NonNull ConstraintLayout main,
      @NonNull View statusBarOverlay) {
    this.rootView = rootView;
    this.achievementsContainer = achievementsContainer;
    this.main = main;
    this.statusBarOverlay = statusBarOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAchievementsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params declared on the layout's root are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAchievementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent so it can build layout params from it, but false for attaching,
    // so it returns the inflated root rather than the parent; bind needs that root. Attaching is
    // then done by hand, which requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_achievements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAchievementsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id most recently tried, so after a break the message names the first
    // view that was missing, in the order the lookups run.
    missingId: {
      id = R.id.achievementsContainer;
      FrameLayout achievementsContainer = ViewBindings.findChildViewById(rootView, id);
      if (achievementsContainer == null) {
        break missingId;
      }

      // main is not looked up by id; it is the root itself cast, so main and getRoot() are the
      // same object, and a root of another type throws ClassCastException here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.statusBarOverlay;
      View statusBarOverlay = ViewBindings.findChildViewById(rootView, id);
      if (statusBarOverlay == null) {
        break missingId;
      }

      return new ActivityAchievementsBinding((ConstraintLayout) rootView, achievementsContainer,
          main, statusBarOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
