/*
 * Binds the calendar matches preview layout to typed fields so callers avoid repeated view
 * lookups. Callers either inflate the layout, which then runs bind on the new root, or call bind
 * on a root they already inflated. bind looks up five child views by ID and throws if any is
 * absent, so every public field is non-null once an instance exists. The instance holds view
 * references only.
 */
package com.sollezo.baseball.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.sollezo.baseball.R;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentBmBaseballCalendarMatchesPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout matchesAppBar;

  @NonNull
  public final RecyclerView rvMatchesCalendar;

  @NonNull
  public final TextView tvMatchInfo;

  @NonNull
  public final TextView tvMatchStatus;

  @NonNull
  public final ViewPager vpMatchesPreview;

  /**
   * Private, so instances come only from bind, and only after all five lookups have succeeded.
   */
  private FragmentBmBaseballCalendarMatchesPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout matchesAppBar, @NonNull RecyclerView rvMatchesCalendar,
      @NonNull TextView tvMatchInfo, @NonNull TextView tvMatchStatus,
      @NonNull ViewPager vpMatchesPreview) {
    this.rootView = rootView;
    this.matchesAppBar = matchesAppBar;
    this.rvMatchesCalendar = rvMatchesCalendar;
    this.tvMatchInfo = tvMatchInfo;
    this.tvMatchStatus = tvMatchStatus;
    this.vpMatchesPreview = vpMatchesPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBmBaseballCalendarMatchesPreviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBmBaseballCalendarMatchesPreviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the parent only supplies layout params; with true, the
    // inflater would return the parent instead of the layout root, and bind would search the wrong
    // view.
    View root = inflater.inflate(R.layout.fragment_bm_baseball_calendar_matches_preview, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBmBaseballCalendarMatchesPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID into id before searching, so a break leaves id at the first missing
    // view: if rvMatchesCalendar is absent, id holds R.id.rvMatchesCalendar even though
    // matchesAppBar was found.
    missingId: {
      id = R.id.matchesAppBar;
      AppBarLayout matchesAppBar = ViewBindings.findChildViewById(rootView, id);
      if (matchesAppBar == null) {
        break missingId;
      }

      id = R.id.rvMatchesCalendar;
      RecyclerView rvMatchesCalendar = ViewBindings.findChildViewById(rootView, id);
      if (rvMatchesCalendar == null) {
        break missingId;
      }

      id = R.id.tvMatchInfo;
      TextView tvMatchInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchInfo == null) {
        break missingId;
      }

      id = R.id.tvMatchStatus;
      TextView tvMatchStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchStatus == null) {
        break missingId;
      }

      id = R.id.vpMatchesPreview;
      ViewPager vpMatchesPreview = ViewBindings.findChildViewById(rootView, id);
      if (vpMatchesPreview == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view of the expected type.
      return new FragmentBmBaseballCalendarMatchesPreviewBinding((ConstraintLayout) rootView,
          matchesAppBar, rvMatchesCalendar, tvMatchInfo, tvMatchStatus, vpMatchesPreview);
    }
    // Converts the numeric ID into its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
