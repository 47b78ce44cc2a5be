/*
 * Gives typed access to the views of the fragment_roster layout: a ConstraintLayout root with an
 * AppBarLayout, a FrameLayout, a Toolbar and a TextView. inflate produces the root without
 * attaching it and hands it to bind. bind checks appBar, rosterContainer, toolbar and tvTitle in
 * that order before building the binding.
 */
package com.sollezo.teams.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.sollezo.teams.R;

/**
 * View binding for the fragment_roster layout. bind throws when a view is missing, so every field
 * is non-null.
 */
public final class FragmentRosterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout rosterContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, once all four lookups have returned non-null views.
   */
  private FragmentRosterBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull FrameLayout rosterContainer, @NonNull Toolbar toolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.rosterContainer = rosterContainer;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies LayoutParams here. Attaching is done separately
    // below, so the value returned is the layout root rather than parent.
    View root = inflater.inflate(R.layout.fragment_roster, parent, false);
    if (attachToParent) {
      // A caller passing attachToParent true must also pass a parent, since it is dereferenced
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRosterBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so the exception names the first view found missing.
    int id;
    // A null lookup breaks out to the throw and skips the views after it. Falling through to the
    // return needs all four views.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.rosterContainer;
      FrameLayout rosterContainer = ViewBindings.findChildViewById(rootView, id);
      if (rosterContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This throws ClassCastException when the root passed to bind is not a ConstraintLayout.
      return new FragmentRosterBinding((ConstraintLayout) rootView, appBar, rosterContainer,
          toolbar, tvTitle);
    }
    // getResourceName turns the stored ID into a package:type/entry name, so a missing toolbar is
    // reported as a name ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
