/*
 * Wraps the view tree inflated from R.layout.fragment_linescore and exposes 40 of its descendants
 * as public final fields, with the root kept as a ConstraintLayout. Callers either use inflate,
 * which inflates the layout and hands the new root to bind, or call bind directly on a tree that
 * is already inflated. bind looks up each view by id in a fixed order and builds the binding only
 * once every lookup has succeeded. The first absent id stops the lookups and throws a
 * NullPointerException naming that id. The fields never change after construction, so each binding
 * stays tied to the one tree it was built from.
 */
package com.sollezo.baseball.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.baseball.R;

/**
 * Every field is assigned the view object that bind found, so text or visibility set through a
 * field changes that view inside the tree that bind received.
 */
public final class FragmentLinescoreBinding implements ViewBinding {
  /**
   * This is the same object that bind received, cast to ConstraintLayout. It is private and
   * reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so bind accepts a view of any type under this id. The TextView
   * fields below instead need a TextView under their ids, or the generic lookup's result fails its
   * implicit cast in bind with a ClassCastException.
   */
  @NonNull
  public final View awayDivider;

  @NonNull
  public final View headerDivider;

  /**
   * The 13 away fields run from tvAway to tvAwayRuns. The home fields from tvHome to tvHomeRuns
   * mirror them with the same suffixes, in the same order in the constructor and in bind.
   */
  @NonNull
  public final TextView tvAway;

  @NonNull
  public final TextView tvAwayErrors;

  @NonNull
  public final TextView tvAwayHits;

  /**
   * The innings are nine separately named fields rather than an array, so code that works by
   * inning number must map each number to a field itself. Adding another inning means a new id,
   * field, constructor parameter, assignment and lookup in bind.
   */
  @NonNull
  public final TextView tvAwayInning1;

  @NonNull
  public final TextView tvAwayInning2;

  @NonNull
  public final TextView tvAwayInning3;

  @NonNull
  public final TextView tvAwayInning4;

  @NonNull
  public final TextView tvAwayInning5;

  @NonNull
  public final TextView tvAwayInning6;

  @NonNull
  public final TextView tvAwayInning7;

  @NonNull
  public final TextView tvAwayInning8;

  @NonNull
  public final TextView tvAwayInning9;

  @NonNull
  public final TextView tvAwayRuns;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvHomeErrors;

  @NonNull
  public final TextView tvHomeHits;

  @NonNull
  public final TextView tvHomeInning1;

  @NonNull
  public final TextView tvHomeInning2;

  @NonNull
  public final TextView tvHomeInning3;

  @NonNull
  public final TextView tvHomeInning4;

  @NonNull
  public final TextView tvHomeInning5;

  @NonNull
  public final TextView tvHomeInning6;

  @NonNull
  public final TextView tvHomeInning7;

  @NonNull
  public final TextView tvHomeInning8;

  @NonNull
  public final TextView tvHomeInning9;

  @NonNull
  public final TextView tvHomeRuns;

  /**
   * Nine numbered header views plus tvInningC, tvInningE and tvInningH make up the last 12 of the
   * 40 bound views.
   */
  @NonNull
  public final TextView tvInning1Header;

  @NonNull
  public final TextView tvInning2Header;

  @NonNull
  public final TextView tvInning3Header;

  @NonNull
  public final TextView tvInning4Header;

  @NonNull
  public final TextView tvInning5Header;

  @NonNull
  public final TextView tvInning6Header;

  @NonNull
  public final TextView tvInning7Header;

  @NonNull
  public final TextView tvInning8Header;

  @NonNull
  public final TextView tvInning9Header;

  @NonNull
  public final TextView tvInningC;

  @NonNull
  public final TextView tvInningE;

  @NonNull
  public final TextView tvInningH;

  /**
   * The constructor is private, so instances come only from bind, which passes no argument until
   * its lookup has returned non-null. The parameter order must match the argument order in bind's
   * return statement exactly. Almost all parameters share the TextView type, so swapping two would
   * still compile and bind the wrong views.
   */
  private FragmentLinescoreBinding(@NonNull ConstraintLayout rootView, @NonNull View awayDivider,
      @NonNull View headerDivider, @NonNull TextView tvAway, @NonNull TextView tvAwayErrors,
      @NonNull TextView tvAwayHits, @NonNull TextView tvAwayInning1, @NonNull TextView tvAwayInning2,
      @NonNull TextView tvAwayInning3, @NonNull TextView tvAwayInning4,
      @NonNull TextView tvAwayInning5, @NonNull TextView tvAwayInning6,
      @NonNull TextView tvAwayInning7, @NonNull TextView tvAwayInning8,
      @NonNull TextView tvAwayInning9, @NonNull TextView tvAwayRuns, @NonNull TextView tvHome,
      @NonNull TextView tvHomeErrors, @NonNull TextView tvHomeHits,
      @NonNull TextView tvHomeInning1, @NonNull TextView tvHomeInning2,
      @NonNull TextView tvHomeInning3, @NonNull TextView tvHomeInning4,
      @NonNull TextView tvHomeInning5, @NonNull TextView tvHomeInning6,
      @NonNull TextView tvHomeInning7, @NonNull TextView tvHomeInning8,
      @NonNull TextView tvHomeInning9, @NonNull TextView tvHomeRuns,
      @NonNull TextView tvInning1Header, @NonNull TextView tvInning2Header,
      @NonNull TextView tvInning3Header, @NonNull TextView tvInning4Header,
      @NonNull TextView tvInning5Header, @NonNull TextView tvInning6Header,
      @NonNull TextView tvInning7Header, @NonNull TextView tvInning8Header,
      @NonNull TextView tvInning9Header, @NonNull TextView tvInningC, @NonNull TextView tvInningE,
      @NonNull TextView tvInningH) {
    this.rootView = rootView;
    this.awayDivider = awayDivider;
    this.headerDivider = headerDivider;
    this.tvAway = tvAway;
    this.tvAwayErrors = tvAwayErrors;
    this.tvAwayHits = tvAwayHits;
    this.tvAwayInning1 = tvAwayInning1;
    this.tvAwayInning2 = tvAwayInning2;
    this.tvAwayInning3 = tvAwayInning3;
    this.tvAwayInning4 = tvAwayInning4;
    this.tvAwayInning5 = tvAwayInning5;
    this.tvAwayInning6 = tvAwayInning6;
    this.tvAwayInning7 = tvAwayInning7;
    this.tvAwayInning8 = tvAwayInning8;
    this.tvAwayInning9 = tvAwayInning9;
    this.tvAwayRuns = tvAwayRuns;
    this.tvHome = tvHome;
    this.tvHomeErrors = tvHomeErrors;
    this.tvHomeHits = tvHomeHits;
    this.tvHomeInning1 = tvHomeInning1;
    this.tvHomeInning2 = tvHomeInning2;
    this.tvHomeInning3 = tvHomeInning3;
    this.tvHomeInning4 = tvHomeInning4;
    this.tvHomeInning5 = tvHomeInning5;
    this.tvHomeInning6 = tvHomeInning6;
    this.tvHomeInning7 = tvHomeInning7;
    this.tvHomeInning8 = tvHomeInning8;
    this.tvHomeInning9 = tvHomeInning9;
    this.tvHomeRuns = tvHomeRuns;
    this.tvInning1Header = tvInning1Header;
    this.tvInning2Header = tvInning2Header;
    this.tvInning3Header = tvInning3Header;
    this.tvInning4Header = tvInning4Header;
    this.tvInning5Header = tvInning5Header;
    this.tvInning6Header = tvInning6Header;
    this.tvInning7Header = tvInning7Header;
    this.tvInning8Header = tvInning8Header;
    this.tvInning9Header = tvInning9Header;
    this.tvInningC = tvInningC;
    this.tvInningE = tvInningE;
    this.tvInningH = tvInningH;
  }

  /**
   * Returns the root that bind stored, which is the object inflate created or the view a caller
   * passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no parent from which to build layout params for the
   * layout's root element. The result is also never attached.
   */
  @NonNull
  public static FragmentLinescoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLinescoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the inflater returns the layout's own root
    // rather than parent. When a parent is given, it still supplies the layout params for that
    // root.
    View root = inflater.inflate(R.layout.fragment_linescore, parent, false);
    // Attaching is done by hand after inflation. With attachToParent true the parent must be
    // non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. A missing view therefore throws only after the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a ConstraintLayout and that holds views with all 40 ids. Each
   * call builds a new binding, so two calls on one tree give two objects that point at the same
   * views.
   */
  @NonNull
  public static FragmentLinescoreBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name below.
    int id;
    // The labeled block lets every failed lookup jump past the return to the shared error path
    // below. This keeps a single throw site for all 40 checks.
    missingId: {
      // Lookups run in declaration order, so when several views are absent the one reported is the
      // first in this sequence. For example, if both awayDivider and tvInningH are missing, only
      // awayDivider is named.
      id = R.id.awayDivider;
      View awayDivider = ViewBindings.findChildViewById(rootView, id);
      // findChildViewById returns null when no view under rootView has this id. That is the only
      // condition that leaves the block early.
      if (awayDivider == null) {
        break missingId;
      }

      id = R.id.headerDivider;
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.tvAway;
      TextView tvAway = ViewBindings.findChildViewById(rootView, id);
      if (tvAway == null) {
        break missingId;
      }

      id = R.id.tvAwayErrors;
      TextView tvAwayErrors = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayErrors == null) {
        break missingId;
      }

      id = R.id.tvAwayHits;
      TextView tvAwayHits = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayHits == null) {
        break missingId;
      }

      id = R.id.tvAwayInning1;
      TextView tvAwayInning1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayInning1 == null) {
        break missingId;
      }

      id = R.id.tvAwayInning2;
      TextView tvAwayInning2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayInning2 == null) {
        break missingId;
      }

      id = R.id.tvAwayInning3;
      TextView tvAwayInning3 = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayInning3 == null) {
        break missingId;
      }

      id = R.id.tvAwayInning4;
      TextView tvAwayInning4 = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayInning4 == null) {
        break missingId;
      }

      id = R.id.tvAwayInning5;
      TextView tvAwayInning5 = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayInning5 == null) {
        break missingId;
      }

      id = R.id.tvAwayInning6;
      TextView tvAwayInning6 = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayInning6 == null) {
        break missingId;
      }

      id = R.id.tvAwayInning7;
      TextView tvAwayInning7 = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayInning7 == null) {
        break missingId;
      }

      id = R.id.tvAwayInning8;
      TextView tvAwayInning8 = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayInning8 == null) {
        break missingId;
      }

      id = R.id.tvAwayInning9;
      TextView tvAwayInning9 = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayInning9 == null) {
        break missingId;
      }

      id = R.id.tvAwayRuns;
      TextView tvAwayRuns = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayRuns == null) {
        break missingId;
      }

      id = R.id.tvHome;
      TextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tvHomeErrors;
      TextView tvHomeErrors = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeErrors == null) {
        break missingId;
      }

      id = R.id.tvHomeHits;
      TextView tvHomeHits = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeHits == null) {
        break missingId;
      }

      id = R.id.tvHomeInning1;
      TextView tvHomeInning1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeInning1 == null) {
        break missingId;
      }

      id = R.id.tvHomeInning2;
      TextView tvHomeInning2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeInning2 == null) {
        break missingId;
      }

      id = R.id.tvHomeInning3;
      TextView tvHomeInning3 = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeInning3 == null) {
        break missingId;
      }

      id = R.id.tvHomeInning4;
      TextView tvHomeInning4 = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeInning4 == null) {
        break missingId;
      }

      id = R.id.tvHomeInning5;
      TextView tvHomeInning5 = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeInning5 == null) {
        break missingId;
      }

      id = R.id.tvHomeInning6;
      TextView tvHomeInning6 = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeInning6 == null) {
        break missingId;
      }

      id = R.id.tvHomeInning7;
      TextView tvHomeInning7 = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeInning7 == null) {
        break missingId;
      }

      id = R.id.tvHomeInning8;
      TextView tvHomeInning8 = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeInning8 == null) {
        break missingId;
      }

      id = R.id.tvHomeInning9;
      TextView tvHomeInning9 = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeInning9 == null) {
        break missingId;
      }

      id = R.id.tvHomeRuns;
      TextView tvHomeRuns = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeRuns == null) {
        break missingId;
      }

      id = R.id.tvInning1Header;
      TextView tvInning1Header = ViewBindings.findChildViewById(rootView, id);
      if (tvInning1Header == null) {
        break missingId;
      }

      id = R.id.tvInning2Header;
      TextView tvInning2Header = ViewBindings.findChildViewById(rootView, id);
      if (tvInning2Header == null) {
        break missingId;
      }

      id = R.id.tvInning3Header;
      TextView tvInning3Header = ViewBindings.findChildViewById(rootView, id);
      if (tvInning3Header == null) {
        break missingId;
      }

      id = R.id.tvInning4Header;
      TextView tvInning4Header = ViewBindings.findChildViewById(rootView, id);
      if (tvInning4Header == null) {
        break missingId;
      }

      id = R.id.tvInning5Header;
      TextView tvInning5Header = ViewBindings.findChildViewById(rootView, id);
      if (tvInning5Header == null) {
        break missingId;
      }

      id = R.id.tvInning6Header;
      TextView tvInning6Header = ViewBindings.findChildViewById(rootView, id);
      if (tvInning6Header == null) {
        break missingId;
      }

      id = R.id.tvInning7Header;
      TextView tvInning7Header = ViewBindings.findChildViewById(rootView, id);
      if (tvInning7Header == null) {
        break missingId;
      }

      id = R.id.tvInning8Header;
      TextView tvInning8Header = ViewBindings.findChildViewById(rootView, id);
      if (tvInning8Header == null) {
        break missingId;
      }

      id = R.id.tvInning9Header;
      TextView tvInning9Header = ViewBindings.findChildViewById(rootView, id);
      if (tvInning9Header == null) {
        break missingId;
      }

      id = R.id.tvInningC;
      TextView tvInningC = ViewBindings.findChildViewById(rootView, id);
      if (tvInningC == null) {
        break missingId;
      }

      id = R.id.tvInningE;
      TextView tvInningE = ViewBindings.findChildViewById(rootView, id);
      if (tvInningE == null) {
        break missingId;
      }

      id = R.id.tvInningH;
      TextView tvInningH = ViewBindings.findChildViewById(rootView, id);
      if (tvInningH == null) {
        break missingId;
      }

      // This is reached only when all 40 lookups have succeeded. The cast still throws
      // ClassCastException if the root itself is not a ConstraintLayout, even though every child
      // was found.
      return new FragmentLinescoreBinding((ConstraintLayout) rootView, awayDivider, headerDivider,
          tvAway, tvAwayErrors, tvAwayHits, tvAwayInning1, tvAwayInning2, tvAwayInning3,
          tvAwayInning4, tvAwayInning5, tvAwayInning6, tvAwayInning7, tvAwayInning8,
          tvAwayInning9, tvAwayRuns, tvHome, tvHomeErrors, tvHomeHits, tvHomeInning1,
          tvHomeInning2, tvHomeInning3, tvHomeInning4, tvHomeInning5, tvHomeInning6,
          tvHomeInning7, tvHomeInning8, tvHomeInning9, tvHomeRuns, tvInning1Header,
          tvInning2Header, tvInning3Header, tvInning4Header, tvInning5Header, tvInning6Header,
          tvInning7Header, tvInning8Header, tvInning9Header, tvInningC, tvInningE, tvInningH);
    }
    // This yields the full resource name, such as "com.sollezo.baseball:id/tvHomeRuns", not
    // the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds the value assigned just before the failed lookup, because the break skips
    // every later assignment.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
