/*
 * Binds the activity_document layout, an app bar with a toolbar, a title text and a FrameLayout
 * content container, to typed fields. inflate builds the tree and bind resolves the five children
 * in a fixed order. The first absent child ends the lookup with an exception naming it, so a
 * returned binding always has every field set.
 */
package com.sollezo.core.databinding;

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

import com.sollezo.core.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityDocumentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Only the FrameLayout itself is bound; anything later placed inside it is not reachable through
   * this binding.
   */
  @NonNull
  public final FrameLayout documentContainer;

  @NonNull
  public final View statusBarOverlay;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitleMain;

  /**
   * Called only from bind, after all five lookups have succeeded.
   */
  private ActivityDocumentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull FrameLayout documentContainer,
      @NonNull View statusBarOverlay, @NonNull Toolbar toolbar, @NonNull TextView tvTitleMain) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.documentContainer = documentContainer;
    this.statusBarOverlay = statusBarOverlay;
    this.toolbar = toolbar;
    this.tvTitleMain = tvTitleMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, as used when the root becomes an activity's content view
    // directly.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root the parent's layout params while still returning
    // the root itself; attaching is done on the next lines.
    View root = inflater.inflate(R.layout.activity_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocumentBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so the throw below reports the view that stopped the
    // chain. For example, a layout without documentContainer breaks on the second lookup and the
    // message ends in id/documentContainer.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.documentContainer;
      FrameLayout documentContainer = ViewBindings.findChildViewById(rootView, id);
      if (documentContainer == null) {
        break missingId;
      }

      id = R.id.statusBarOverlay;
      View statusBarOverlay = ViewBindings.findChildViewById(rootView, id);
      if (statusBarOverlay == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTitleMain;
      TextView tvTitleMain = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMain == null) {
        break missingId;
      }

      // The ConstraintLayout cast of the root comes after the lookups, so a root of the wrong type
      // is reported as ClassCastException.
      return new ActivityDocumentBinding((ConstraintLayout) rootView, appBar, documentContainer,
          statusBarOverlay, toolbar, tvTitleMain);
    }
    // getResourceName turns the integer id into its package, type and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
