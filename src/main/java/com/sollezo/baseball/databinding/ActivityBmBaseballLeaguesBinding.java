/*
 * Wraps the activity_bm_baseball_leagues layout: an app bar, a toolbar and a RecyclerView under a
 * ConstraintLayout. inflate builds the tree and bind finds appBar, rvLeagues and toolbar by ID, in
 * that order. The binding is returned only when each one is found.
 */
package com.sollezo.baseball.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.sollezo.baseball.R;

/**
 * View binding for the activity_bm_baseball_leagues layout. bind throws when a view is missing,
 * so every field is non-null.
 */
public final class ActivityBmBaseballLeaguesBinding implements ViewBinding {
  /**
   * getRoot returns this field typed as ConstraintLayout, a type that the cast in bind guarantees.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RecyclerView rvLeagues;

  @NonNull
  public final Toolbar toolbar;

  private ActivityBmBaseballLeaguesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull RecyclerView rvLeagues, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.rvLeagues = rvLeagues;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBmBaseballLeaguesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBmBaseballLeaguesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the return value is the layout root and not the parent. addView
    // then attaches the root when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_bm_baseball_leagues, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBmBaseballLeaguesBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so the exception names the first view found missing.
    int id;
    // If rvLeagues is missing, id is R.id.rvLeagues at the break, the toolbar lookup is skipped,
    // and the exception message carries the full resource name of rvLeagues.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.rvLeagues;
      RecyclerView rvLeagues = ViewBindings.findChildViewById(rootView, id);
      if (rvLeagues == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityBmBaseballLeaguesBinding((ConstraintLayout) rootView, appBar, rvLeagues,
          toolbar);
    }
    // getResourceName maps the int ID back to its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
