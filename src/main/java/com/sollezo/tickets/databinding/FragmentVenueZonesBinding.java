/*
 * Inflates or wraps the venue zones layout and keeps typed references to its LinearLayout root and
 * the RecyclerView of zone sections. Both inflate overloads end in bind, which finds the list by
 * ID and either returns a binding with both references set or throws a NullPointerException naming
 * the missing ID.
 */
package com.sollezo.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.tickets.R;

/**
 * Holds the views of R.layout.fragment_venue_zones.
 */
public final class FragmentVenueZonesBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the given root to LinearLayout, so another root type fails
   * with a ClassCastException once the list is found.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvZoneSections;

  private FragmentVenueZonesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvZoneSections) {
    this.rootView = rootView;
    this.rvZoneSections = rvZoneSections;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVenueZonesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVenueZonesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false at inflation and done by hand below, so a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_venue_zones, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVenueZonesBinding bind(@NonNull View rootView) {
    // The first missing view ends the lookups and is reported by name below.
    int id;
    missingId: {
      id = R.id.rvZoneSections;
      // findChildViewById skips the root itself, so the list must sit below the view passed in.
      RecyclerView rvZoneSections = ViewBindings.findChildViewById(rootView, id);
      if (rvZoneSections == null) {
        break missingId;
      }

      return new FragmentVenueZonesBinding((LinearLayout) rootView, rvZoneSections);
    }
    // The name reported ends in ":id/rvZoneSections", since that is the only ID this bind looks
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
