/*
 * Holds typed references to the views of the results layout, whose root is a ConstraintLayout
 * containing an app bar, several button-like views, text views and a ViewPager. inflate builds the
 * layout and passes its root to bind, which must find all 15 ids before it calls the private
 * constructor. A missing id ends the lookups at once and raises a NullPointerException naming that
 * id, so callers get either a complete binding or none. Every field is final and set only in the
 * constructor.
 */
package com.prilero.charros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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

public final class FragmentResultsBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as ConstraintLayout; bind sets it by casting the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialButton btnCS;

  @NonNull
  public final ImageView btnCalendar;

  @NonNull
  public final ImageView btnDropDown;

  @NonNull
  public final MaterialButton btnLMB;

  @NonNull
  public final MaterialButton btnLMP;

  @NonNull
  public final MaterialButton btnMLB;

  @NonNull
  public final ImageView btnNext;

  @NonNull
  public final ImageView btnPrevious;

  /**
   * Typed as plain View, so whatever view class carries this id in the layout is accepted.
   */
  @NonNull
  public final View calendarInfoLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLeagueAbbreviation;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager vpResults;

  /**
   * Called only from bind, after every lookup has returned non-null; it stores the references
   * without further checks.
   */
  private FragmentResultsBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull MaterialButton btnCS, @NonNull ImageView btnCalendar, @NonNull ImageView btnDropDown,
      @NonNull MaterialButton btnLMB, @NonNull MaterialButton btnLMP, @NonNull MaterialButton btnMLB,
      @NonNull ImageView btnNext, @NonNull ImageView btnPrevious, @NonNull View calendarInfoLayout,
      @NonNull Toolbar toolbar, @NonNull TextView tvDate, @NonNull TextView tvLeagueAbbreviation,
      @NonNull TextView tvTitle, @NonNull ViewPager vpResults) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnCS = btnCS;
    this.btnCalendar = btnCalendar;
    this.btnDropDown = btnDropDown;
    this.btnLMB = btnLMB;
    this.btnLMP = btnLMP;
    this.btnMLB = btnMLB;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.calendarInfoLayout = calendarInfoLayout;
    this.toolbar = toolbar;
    this.tvDate = tvDate;
    this.tvLeagueAbbreviation = tvLeagueAbbreviation;
    this.tvTitle = tvTitle;
    this.vpResults = vpResults;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root, not the parent, is returned and bound;
    // the parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_results, parent, false);
    // When true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also bind a view inflated elsewhere, as long as it holds this layout.
   */
  @NonNull
  public static FragmentResultsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and the first null breaks out with id still set to that
    // lookup. For example, if appBar through btnPrevious are found but calendarInfoLayout is not,
    // the error names calendarInfoLayout, and the five remaining lookups are skipped.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btnCS;
      // findChildViewById returns the type of the local it is assigned to. A view with this id but
      // of another class fails at this assignment with ClassCastException rather than with the
      // missing-id message.
      MaterialButton btnCS = ViewBindings.findChildViewById(rootView, id);
      if (btnCS == null) {
        break missingId;
      }

      id = R.id.btnCalendar;
      ImageView btnCalendar = ViewBindings.findChildViewById(rootView, id);
      if (btnCalendar == null) {
        break missingId;
      }

      id = R.id.btnDropDown;
      ImageView btnDropDown = ViewBindings.findChildViewById(rootView, id);
      if (btnDropDown == null) {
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

      id = R.id.btnNext;
      ImageView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPrevious;
      ImageView btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.calendarInfoLayout;
      View calendarInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarInfoLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The type here is the androidx.appcompat Toolbar, so a view of another Toolbar class under
      // this id does not match it.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvLeagueAbbreviation;
      TextView tvLeagueAbbreviation = ViewBindings.findChildViewById(rootView, id);
      if (tvLeagueAbbreviation == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vpResults;
      ViewPager vpResults = ViewBindings.findChildViewById(rootView, id);
      if (vpResults == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all 15 children are found, so a wrong root type
      // surfaces as ClassCastException, not as a missing id.
      return new FragmentResultsBinding((ConstraintLayout) rootView, appBar, btnCS, btnCalendar,
          btnDropDown, btnLMB, btnLMP, btnMLB, btnNext, btnPrevious, calendarInfoLayout, toolbar,
          tvDate, tvLeagueAbbreviation, tvTitle, vpResults);
    }
    // Reached only via break; getResourceName converts the stored numeric id into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported; others may also be absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
