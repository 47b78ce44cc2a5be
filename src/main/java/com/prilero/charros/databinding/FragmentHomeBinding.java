/*
 * Gives typed access to the fragment_home tree: a banner container, a banner image and a
 * RecyclerView under a ConstraintLayout root. inflate produces the tree and bind resolves the
 * three children by ID. A binding is returned only when all three are present, so fragment code
 * can read the fields without null checks.
 */
package com.prilero.charros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.charros.R;

/**
 * View binding for the fragment_home layout. bind throws when a view is missing, so every field
 * is non-null.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bottomBannerContainerLayout;

  @NonNull
  public final ImageView ivBannerBottom;

  @NonNull
  public final RecyclerView rvHome;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bottomBannerContainerLayout, @NonNull ImageView ivBannerBottom,
      @NonNull RecyclerView rvHome) {
    this.rootView = rootView;
    this.bottomBannerContainerLayout = bottomBannerContainerLayout;
    this.ivBannerBottom = ivBannerBottom;
    this.rvHome = rvHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so this call neither attaches the root nor gives it layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // Attaching happens here instead of in the inflater so that root stays the inflated view that
    // bind expects. A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so the exception names the first view found missing.
    int id;
    // Breaking out of the labeled block skips the constructor and falls through to the throw, with
    // id still holding the ID just searched. For example, a missing rvHome leaves id equal to
    // R.id.rvHome.
    missingId: {
      id = R.id.bottomBannerContainerLayout;
      FrameLayout bottomBannerContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBannerContainerLayout == null) {
        break missingId;
      }

      id = R.id.ivBannerBottom;
      ImageView ivBannerBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerBottom == null) {
        break missingId;
      }

      id = R.id.rvHome;
      RecyclerView rvHome = ViewBindings.findChildViewById(rootView, id);
      if (rvHome == null) {
        break missingId;
      }

      return new FragmentHomeBinding((ConstraintLayout) rootView, bottomBannerContainerLayout,
          ivBannerBottom, rvHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
