/*
 * Binds the activity_game layout: an app bar, a toolbar, a Facebook Shimmer loading view, a
 * LinearLayout tab container, a TabLayout and a ViewPager, all under a ConstraintLayout. inflate
 * turns R.layout.activity_game into a tree and bind finds the six children by ID. bind produces a
 * binding only if each child exists, and otherwise throws with the first missing ID.
 */
package com.sollezo.baseball.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.sollezo.baseball.R;

/**
 * View binding for the activity_game layout. bind throws when a view is missing, so every field
 * is non-null.
 */
public final class ActivityGameBinding implements ViewBinding {
  /**
   * getRoot returns this field as ConstraintLayout, the type bind casts the root to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Found by ID like the other views. A view with this ID but another type fails the implicit cast
   * at assignment in bind with ClassCastException.
   */
  @NonNull
  public final ShimmerFrameLayout loadingView;

  @NonNull
  public final LinearLayout tabContainer;

  @NonNull
  public final TabLayout tabsGameContent;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager vpGameContent;

  private ActivityGameBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ShimmerFrameLayout loadingView, @NonNull LinearLayout tabContainer,
      @NonNull TabLayout tabsGameContent, @NonNull Toolbar toolbar,
      @NonNull ViewPager vpGameContent) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.loadingView = loadingView;
    this.tabContainer = tabContainer;
    this.tabsGameContent = tabsGameContent;
    this.toolbar = toolbar;
    this.vpGameContent = vpGameContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root because attachToRoot is false. addView then attaches it when
    // requested, which needs a non-null parent or it throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so the exception names the first view found missing.
    int id;
    // Views are checked in the order appBar, loadingView, tabContainer, tabsGameContent, toolbar,
    // vpGameContent. The first null ends the block, with id left on that view's ID.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.loadingView;
      ShimmerFrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tabContainer;
      LinearLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.tabsGameContent;
      TabLayout tabsGameContent = ViewBindings.findChildViewById(rootView, id);
      if (tabsGameContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vpGameContent;
      ViewPager vpGameContent = ViewBindings.findChildViewById(rootView, id);
      if (vpGameContent == null) {
        break missingId;
      }

      return new ActivityGameBinding((ConstraintLayout) rootView, appBar, loadingView, tabContainer,
          tabsGameContent, toolbar, vpGameContent);
    }
    // The message joins a fixed prefix with the resource name. For example, a missing tabContainer
    // yields its full resource name after the prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
