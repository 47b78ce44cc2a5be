/*
 * Binds the activity_media_details layout, exposing its ConstraintLayout root plus the app bar,
 * toolbar and mediaDetailedContainer frame as final fields. The inflate overloads create the tree
 * and defer to bind. bind resolves the three children in a fixed order and stops at the first one
 * it cannot find. Because the private constructor is reached only after every lookup succeeds,
 * each field of a returned binding is non-null.
 */
package com.sollezo.teams.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.teams.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityMediaDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout mediaDetailedContainer;

  @NonNull
  public final Toolbar toolbar;

  private ActivityMediaDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull FrameLayout mediaDetailedContainer,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.mediaDetailedContainer = mediaDetailedContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMediaDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens separately, so attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_media_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediaDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order appBar, mediaDetailedContainer, toolbar. If appBar is missing,
    // the break leaves id equal to R.id.appBar, so the error names appBar even when the other two
    // are also absent.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.mediaDetailedContainer;
      FrameLayout mediaDetailedContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaDetailedContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException unless the layout's top view is a
      // ConstraintLayout.
      return new ActivityMediaDetailsBinding((ConstraintLayout) rootView, appBar,
          mediaDetailedContainer, toolbar);
    }
    // getResourceName turns the numeric ID into its readable resource name, so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
