/*
 * Binds the activity_abono layout to its ConstraintLayout root and one ViewPager, vpTickets. Both
 * inflate overloads inflate unattached, optionally add the view to parent, then call bind. bind
 * throws a NullPointerException naming vpTickets if it is not among the root's children, so the
 * field is never null.
 */
package com.sollezo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.sollezo.core.R;

/**
 * Binding for the activity_abono layout.
 */
public final class ActivityAbonoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager vpTickets;

  private ActivityAbonoBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager vpTickets) {
    this.rootView = rootView;
    this.vpTickets = vpTickets;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAbonoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAbonoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached so the call returns the layout root, not parent; parent only shapes LayoutParams.
    View root = inflater.inflate(R.layout.activity_abono, parent, false);
    // Needs a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAbonoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vpTickets;
      ViewPager vpTickets = ViewBindings.findChildViewById(rootView, id);
      if (vpTickets == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new ActivityAbonoBinding((ConstraintLayout) rootView, vpTickets);
    }
    // Only the vpTickets lookup can break out to here, so the message always names vpTickets.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
