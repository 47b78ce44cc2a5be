/*
 * Wraps an inflated fragment_session_manager view tree so callers reach its app bar and container
 * frame through typed final fields instead of repeated lookups. Both inflate overloads end in
 * bind, which finds each required child by ID and stops at the first absent one. Only when every
 * lookup succeeds does bind call the private constructor, so an instance always holds non-null
 * views. The root must be a ConstraintLayout, and getRoot returns it for use as a fragment's
 * content view.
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
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding for the fragment_session_manager layout.
 */
public final class FragmentSessionManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout sessionManagerContainer;

  private FragmentSessionManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull FrameLayout sessionManagerContainer) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.sessionManagerContainer = sessionManagerContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSessionManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSessionManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it while attachToRoot
    // stays false. Attaching happens by hand below, so when attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_session_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSessionManagerBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching, so a break leaves id naming the view that failed;
    // with both views absent, appBar is the one reported.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.sessionManagerContainer;
      FrameLayout sessionManagerContainer = ViewBindings.findChildViewById(rootView, id);
      if (sessionManagerContainer == null) {
        break missingId;
      }

      // The cast runs only after both children are found, and a root of another type fails here
      // with a ClassCastException rather than the missing-ID error.
      return new FragmentSessionManagerBinding((ConstraintLayout) rootView, appBar,
          sessionManagerContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
