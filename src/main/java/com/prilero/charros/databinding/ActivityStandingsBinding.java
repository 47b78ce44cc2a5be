/*
 * Binds the activity_standings layout: an app bar, a toolbar, four MaterialButtons and a
 * ViewPager, all found under one ConstraintLayout root. Callers get an instance from inflate,
 * which inflates the layout and passes it to bind, or from bind directly on a tree inflated
 * elsewhere. Either way, an instance exists only when all seven views were found.
 */
package com.prilero.charros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.prilero.charros.R;

/**
 * View binding for the activity_standings layout. bind throws when a view is missing, so every
 * field is non-null.
 */
public final class ActivityStandingsBinding implements ViewBinding {
  /**
   * Returned by getRoot, which narrows ViewBinding's View return type to ConstraintLayout so
   * callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialButton btnCS;

  @NonNull
  public final MaterialButton btnLMB;

  @NonNull
  public final MaterialButton btnLMP;

  @NonNull
  public final MaterialButton btnMLB;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager vpStandings;

  private ActivityStandingsBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull MaterialButton btnCS, @NonNull MaterialButton btnLMB, @NonNull MaterialButton btnLMP,
      @NonNull MaterialButton btnMLB, @NonNull Toolbar toolbar, @NonNull ViewPager vpStandings) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnCS = btnCS;
    this.btnLMB = btnLMB;
    this.btnLMP = btnLMP;
    this.btnMLB = btnMLB;
    this.toolbar = toolbar;
    this.vpStandings = vpStandings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStandingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is left unattached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStandingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when the caller wants the root attached, because with
    // true inflate would return the parent and bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_standings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStandingsBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so the exception names the first view found missing.
    int id;
    // Lookups run in field order, from appBar to vpStandings. When several views are absent, only
    // the first in this order is reported, because the first break skips the rest.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btnCS;
      MaterialButton btnCS = ViewBindings.findChildViewById(rootView, id);
      if (btnCS == null) {
        break missingId;
      }

      id = R.id.btnLMB;
      MaterialButton btnLMB = ViewBindings.findChildViewById(rootView, id);
      if (btnLMB == null) {
        break missingId;
      }

      id = R.id.btnLMP;
      MaterialButton btnLMP = ViewBindings.findChildViewById(rootView, id);
      if (btnLMP == null) {
        break missingId;
      }

      id = R.id.btnMLB;
      MaterialButton btnMLB = ViewBindings.findChildViewById(rootView, id);
      if (btnMLB == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vpStandings;
      ViewPager vpStandings = ViewBindings.findChildViewById(rootView, id);
      if (vpStandings == null) {
        break missingId;
      }

      // All seven lookups succeeded by this point, so every argument is non-null. The cast throws
      // ClassCastException if the root is another layout type.
      return new ActivityStandingsBinding((ConstraintLayout) rootView, appBar, btnCS, btnLMB,
          btnLMP, btnMLB, toolbar, vpStandings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
