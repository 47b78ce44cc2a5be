/*
 * Binds the venue layout: a LinearLayout root with two TextViews and a WebView. inflate builds the
 * tree and bind finds the three children by ID in a fixed order, returning a binding with every
 * field set or throwing a NullPointerException that names the first missing ID.
 */
package com.sollezo.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.tickets.R;

/**
 * Holds the views of R.layout.fragment_venue.
 */
public final class FragmentVenueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * R.id.tvVenue and R.id.tvZoneSection are also looked up by FragmentSectionBinding; each name is
   * one integer for the whole module, so the view found depends only on which root bind receives.
   */
  @NonNull
  public final TextView tvVenue;

  @NonNull
  public final TextView tvZoneSection;

  /**
   * Only located and stored; configuring the WebView and loading content into it are left to the
   * caller.
   */
  @NonNull
  public final WebView wvVenue;

  private FragmentVenueBinding(@NonNull LinearLayout rootView, @NonNull TextView tvVenue,
      @NonNull TextView tvZoneSection, @NonNull WebView wvVenue) {
    this.rootView = rootView;
    this.tvVenue = tvVenue;
    this.tvZoneSection = tvZoneSection;
    this.wvVenue = wvVenue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVenueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVenueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params because attaching is always false here;
    // attachToParent set to true needs that parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_venue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVenueBinding bind(@NonNull View rootView) {
    // The first missing view ends the lookups and is reported by name below.
    int id;
    missingId: {
      // The venue text is checked first, then tvZoneSection, then the WebView, so when several are
      // missing the earliest in that order is reported.
      id = R.id.tvVenue;
      TextView tvVenue = ViewBindings.findChildViewById(rootView, id);
      if (tvVenue == null) {
        break missingId;
      }

      id = R.id.tvZoneSection;
      TextView tvZoneSection = ViewBindings.findChildViewById(rootView, id);
      if (tvZoneSection == null) {
        break missingId;
      }

      id = R.id.wvVenue;
      WebView wvVenue = ViewBindings.findChildViewById(rootView, id);
      if (wvVenue == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all three children were found.
      return new FragmentVenueBinding((LinearLayout) rootView, tvVenue, tvZoneSection, wvVenue);
    }
    // Converts the numeric ID left in id into a name, for example one ending in ":id/wvVenue" when
    // only the WebView is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
