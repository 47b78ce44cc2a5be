/*
 * Binds the section layout, whose ConstraintLayout root is exposed twice: through getRoot and as
 * the field sectionConstraintLayout. bind looks up nine descendants by ID (two LinearLayouts, six
 * TextViews and a WebView), then reuses the root for the tenth reference instead of searching for
 * it. The result is either a binding whose every field is non-null or a NullPointerException
 * naming the first missing ID. Nothing here sets text, loads the WebView or changes visibility;
 * all of that belongs to the caller.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.tickets.R;

/**
 * Holds the views of R.layout.fragment_section; the root is also the field sectionConstraintLayout.
 */
public final class FragmentSectionBinding implements ViewBinding {
  /**
   * Holds the same object as sectionConstraintLayout, so getRoot and that field always return one
   * view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llZoneDescription;

  @NonNull
  public final LinearLayout resaleLayout;

  /**
   * Filled from the root in bind rather than from a lookup, so changes made through this field and
   * through getRoot affect the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout sectionConstraintLayout;

  @NonNull
  public final TextView tvSeatCode;

  @NonNull
  public final TextView tvSeatsAvailable;

  @NonNull
  public final TextView tvVenue;

  @NonNull
  public final TextView tvZoneDescription;

  @NonNull
  public final TextView tvZonePrice;

  @NonNull
  public final TextView tvZoneSection;

  /**
   * Only found and stored here; nothing in this class configures it or loads content into it.
   */
  @NonNull
  public final WebView wvSection;

  private FragmentSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llZoneDescription, @NonNull LinearLayout resaleLayout,
      @NonNull ConstraintLayout sectionConstraintLayout, @NonNull TextView tvSeatCode,
      @NonNull TextView tvSeatsAvailable, @NonNull TextView tvVenue,
      @NonNull TextView tvZoneDescription, @NonNull TextView tvZonePrice,
      @NonNull TextView tvZoneSection, @NonNull WebView wvSection) {
    this.rootView = rootView;
    this.llZoneDescription = llZoneDescription;
    this.resaleLayout = resaleLayout;
    this.sectionConstraintLayout = sectionConstraintLayout;
    this.tvSeatCode = tvSeatCode;
    this.tvSeatsAvailable = tvSeatsAvailable;
    this.tvVenue = tvVenue;
    this.tvZoneDescription = tvZoneDescription;
    this.tvZonePrice = tvZonePrice;
    this.tvZoneSection = tvZoneSection;
    this.wvSection = wvSection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false at inflation and done by hand below, so attachToParent set to true
    // with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSectionBinding bind(@NonNull View rootView) {
    // The first missing view ends the lookups and is reported by name below.
    int id;
    missingId: {
      // The description row is checked before resaleLayout and the text views, so when several are
      // missing it is llZoneDescription that gets reported.
      id = R.id.llZoneDescription;
      LinearLayout llZoneDescription = ViewBindings.findChildViewById(rootView, id);
      if (llZoneDescription == null) {
        break missingId;
      }

      id = R.id.resaleLayout;
      LinearLayout resaleLayout = ViewBindings.findChildViewById(rootView, id);
      if (resaleLayout == null) {
        break missingId;
      }

      id = R.id.tvSeatCode;
      TextView tvSeatCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatCode == null) {
        break missingId;
      }

      id = R.id.tvSeatsAvailable;
      TextView tvSeatsAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatsAvailable == null) {
        break missingId;
      }

      id = R.id.tvVenue;
      TextView tvVenue = ViewBindings.findChildViewById(rootView, id);
      if (tvVenue == null) {
        break missingId;
      }

      id = R.id.tvZoneDescription;
      TextView tvZoneDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvZoneDescription == null) {
        break missingId;
      }

      id = R.id.tvZonePrice;
      TextView tvZonePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvZonePrice == null) {
        break missingId;
      }

      id = R.id.tvZoneSection;
      TextView tvZoneSection = ViewBindings.findChildViewById(rootView, id);
      if (tvZoneSection == null) {
        break missingId;
      }

      id = R.id.wvSection;
      WebView wvSection = ViewBindings.findChildViewById(rootView, id);
      if (wvSection == null) {
        break missingId;
      }

      // findChildViewById skips the view it is given, so the root cannot be found by its own ID;
      // it is cast and reused instead, and this cast throws a ClassCastException only if all nine
      // children were found but the root is not a ConstraintLayout.
      ConstraintLayout sectionConstraintLayout = (ConstraintLayout) rootView;

      // The same root object is passed twice, once as rootView and once as
      // sectionConstraintLayout.
      return new FragmentSectionBinding((ConstraintLayout) rootView, llZoneDescription,
          resaleLayout, sectionConstraintLayout, tvSeatCode, tvSeatsAvailable, tvVenue,
          tvZoneDescription, tvZonePrice, tvZoneSection, wvSection);
    }
    // id still holds the ID of the lookup that broke out, for example the one named
    // ":id/wvSection" when only the WebView is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
