/*
 * Binds the activity_ticket_details layout, exposing a page indicator, a LinearLayout named
 * succeslayout and a ViewPager from a ConstraintLayout root. inflate builds the tree and delegates
 * to bind. bind resolves the three ids in turn and either builds the holder or throws, naming the
 * first id it could not find.
 */
package com.sollezo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.sollezo.core.R;
import com.sollezo.core.ui.components.PagerIndicator;

/**
 * Binding for the activity_ticket_details layout.
 */
public final class ActivityTicketDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PagerIndicator pagerIndicator;

  @NonNull
  public final LinearLayout succeslayout;

  @NonNull
  public final ViewPager vpTickets;

  private ActivityTicketDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull PagerIndicator pagerIndicator, @NonNull LinearLayout succeslayout,
      @NonNull ViewPager vpTickets) {
    this.rootView = rootView;
    this.pagerIndicator = pagerIndicator;
    this.succeslayout = succeslayout;
    this.vpTickets = vpTickets;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTicketDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTicketDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ticket_details, parent, false);
    // parent must be non-null when attachToParent is true; the view is added with the layout
    // params the inflater derived from that parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTicketDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pagerIndicator;
      // findChildViewById returns its result as the type of the receiving variable. A view with
      // this id that is not a PagerIndicator therefore causes a ClassCastException here rather
      // than the missing-view error.
      PagerIndicator pagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      id = R.id.succeslayout;
      LinearLayout succeslayout = ViewBindings.findChildViewById(rootView, id);
      if (succeslayout == null) {
        break missingId;
      }

      id = R.id.vpTickets;
      ViewPager vpTickets = ViewBindings.findChildViewById(rootView, id);
      if (vpTickets == null) {
        break missingId;
      }

      return new ActivityTicketDetailsBinding((ConstraintLayout) rootView, pagerIndicator,
          succeslayout, vpTickets);
    }
    // Since pagerIndicator is searched first, a root that is missing all three ids reports
    // pagerIndicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
