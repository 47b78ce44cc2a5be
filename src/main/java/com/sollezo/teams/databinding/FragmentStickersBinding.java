/*
 * Gives typed access to the views of the fragment_stickers layout, which has a ConstraintLayout
 * root. The views are an AppBarLayout, a Toolbar, a TextView, two FloatingActionButtons, three
 * ImageViews, two LinearLayouts, a RecyclerView and a nested ConstraintLayout. inflate hands the
 * unattached root to bind, which looks up twelve child views by ID in field order.
 * stickersContainer is taken from the root without any lookup.
 */
package com.sollezo.teams.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.sollezo.teams.R;

/**
 * View binding for the fragment_stickers layout. bind throws when a view is missing, so every
 * field is non-null. stickersContainer is the root itself.
 */
public final class FragmentStickersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout fabRow;

  @NonNull
  public final FloatingActionButton fabStoreInfo;

  @NonNull
  public final FloatingActionButton fabUndo;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivGallery;

  @NonNull
  public final ImageView ivSelfie;

  @NonNull
  public final LinearLayout pickerLayout;

  @NonNull
  public final RecyclerView rvFilters;

  @NonNull
  public final ConstraintLayout selfieLayout;

  @NonNull
  public final ConstraintLayout stickersContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private. bind calls it only after the twelve lookups succeed, passing the
   * same root object for both rootView and stickersContainer.
   */
  private FragmentStickersBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull LinearLayout fabRow, @NonNull FloatingActionButton fabStoreInfo,
      @NonNull FloatingActionButton fabUndo, @NonNull ImageView ivCamera,
      @NonNull ImageView ivGallery, @NonNull ImageView ivSelfie, @NonNull LinearLayout pickerLayout,
      @NonNull RecyclerView rvFilters, @NonNull ConstraintLayout selfieLayout,
      @NonNull ConstraintLayout stickersContainer, @NonNull Toolbar toolbar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.fabRow = fabRow;
    this.fabStoreInfo = fabStoreInfo;
    this.fabUndo = fabUndo;
    this.ivCamera = ivCamera;
    this.ivGallery = ivGallery;
    this.ivSelfie = ivSelfie;
    this.pickerLayout = pickerLayout;
    this.rvFilters = rvFilters;
    this.selfieLayout = selfieLayout;
    this.stickersContainer = stickersContainer;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStickersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStickersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the returned view is the layout root that bind expects. The parent, if
    // any, still shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_stickers, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here, so callers that attach must pass a
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStickersBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so the exception names the first view found missing.
    int id;
    // Each null result breaks to the throw, and the return is reached only if all twelve lookups
    // succeed.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.fabRow;
      LinearLayout fabRow = ViewBindings.findChildViewById(rootView, id);
      if (fabRow == null) {
        break missingId;
      }

      id = R.id.fabStoreInfo;
      FloatingActionButton fabStoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (fabStoreInfo == null) {
        break missingId;
      }

      id = R.id.fabUndo;
      FloatingActionButton fabUndo = ViewBindings.findChildViewById(rootView, id);
      if (fabUndo == null) {
        break missingId;
      }

      id = R.id.ivCamera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.ivGallery;
      ImageView ivGallery = ViewBindings.findChildViewById(rootView, id);
      if (ivGallery == null) {
        break missingId;
      }

      id = R.id.ivSelfie;
      ImageView ivSelfie = ViewBindings.findChildViewById(rootView, id);
      if (ivSelfie == null) {
        break missingId;
      }

      id = R.id.pickerLayout;
      LinearLayout pickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (pickerLayout == null) {
        break missingId;
      }

      id = R.id.rvFilters;
      RecyclerView rvFilters = ViewBindings.findChildViewById(rootView, id);
      if (rvFilters == null) {
        break missingId;
      }

      id = R.id.selfieLayout;
      ConstraintLayout selfieLayout = ViewBindings.findChildViewById(rootView, id);
      if (selfieLayout == null) {
        break missingId;
      }

      // There is no lookup here, so this step can never reach the throw, and id keeps holding
      // R.id.selfieLayout. The toolbar step overwrites id before its own check, so the message
      // still names the right view. A root that is not a ConstraintLayout throws
      // ClassCastException here, before toolbar and tvTitle are checked.
      ConstraintLayout stickersContainer = (ConstraintLayout) rootView;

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

      // rootView is cast again for the root field, so getRoot and stickersContainer return the
      // same object.
      return new FragmentStickersBinding((ConstraintLayout) rootView, appBar, fabRow, fabStoreInfo,
          fabUndo, ivCamera, ivGallery, ivSelfie, pickerLayout, rvFilters, selfieLayout,
          stickersContainer, toolbar, tvTitle);
    }
    // Suppose every view through rvFilters exists but selfieLayout does not. Then id is
    // R.id.selfieLayout and the message ends in id/selfieLayout, while toolbar and tvTitle are
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
