/*
 * Binds the purchase summary layout: a NestedScrollView root holding eleven TextViews, three
 * MaterialButtons, an ImageView, two LinearLayouts and a ProgressView from the core UI components
 * package. inflate builds the view tree and hands it to bind, which resolves the eighteen child
 * views by ID in a fixed order and passes them all to the private constructor at once. A caller
 * therefore gets either a binding whose every field is non-null or a NullPointerException naming
 * the first ID not found, and never a partly filled binding. All fields are final, so one binding
 * stays tied to the views of one inflation.
 */
package com.sollezo.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.sollezo.core.ui.components.ProgressView;
import com.sollezo.tickets.R;

/**
 * Holds the views of R.layout.fragment_purchase_summary.
 */
public final class FragmentPurchaseSummaryBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, whose NestedScrollView return type lets callers use
   * the scroll container without casting.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout bgevento;

  @NonNull
  public final LinearLayout bgstatus;

  @NonNull
  public final MaterialButton btncomment;

  @NonNull
  public final MaterialButton btnorders;

  @NonNull
  public final MaterialButton btnrate;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView estatus;

  @NonNull
  public final TextView evento;

  @NonNull
  public final ImageView ivPrevious;

  @NonNull
  public final TextView lblnorden;

  @NonNull
  public final TextView lbltotal;

  @NonNull
  public final TextView norder;

  /**
   * Typed as the components package's ProgressView; findChildViewById is generic, so if the view
   * at this ID is not a ProgressView or a subclass, the assignment in bind throws a
   * ClassCastException rather than returning null.
   */
  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView tvEventInfoHeader;

  @NonNull
  public final TextView tvMessage2;

  @NonNull
  public final TextView tvMessage3;

  @NonNull
  public final TextView txtfavorite;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so each stored
   * reference has already been checked for null.
   */
  private FragmentPurchaseSummaryBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout bgevento, @NonNull LinearLayout bgstatus,
      @NonNull MaterialButton btncomment, @NonNull MaterialButton btnorders,
      @NonNull MaterialButton btnrate, @NonNull TextView description, @NonNull TextView estatus,
      @NonNull TextView evento, @NonNull ImageView ivPrevious, @NonNull TextView lblnorden,
      @NonNull TextView lbltotal, @NonNull TextView norder, @NonNull ProgressView progressView,
      @NonNull TextView total, @NonNull TextView tvEventInfoHeader, @NonNull TextView tvMessage2,
      @NonNull TextView tvMessage3, @NonNull TextView txtfavorite) {
    this.rootView = rootView;
    this.bgevento = bgevento;
    this.bgstatus = bgstatus;
    this.btncomment = btncomment;
    this.btnorders = btnorders;
    this.btnrate = btnrate;
    this.description = description;
    this.estatus = estatus;
    this.evento = evento;
    this.ivPrevious = ivPrevious;
    this.lblnorden = lblnorden;
    this.lbltotal = lbltotal;
    this.norder = norder;
    this.progressView = progressView;
    this.total = total;
    this.tvEventInfoHeader = tvEventInfoHeader;
    this.tvMessage2 = tvMessage2;
    this.tvMessage3 = tvMessage3;
    this.txtfavorite = txtfavorite;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPurchaseSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflation with no parent and no attaching; the caller places
    // getRoot in a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPurchaseSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here, since attaching is always false; passing
    // true for attachToParent together with a null parent makes addView below throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_purchase_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPurchaseSummaryBinding bind(@NonNull View rootView) {
    // The first missing view ends the lookups and is reported by name below.
    int id;
    missingId: {
      // The lookups follow the alphabetical order of the ID names, so if bgstatus and txtfavorite
      // were both missing, bgstatus would be checked first and it alone would be reported.
      id = R.id.bgevento;
      LinearLayout bgevento = ViewBindings.findChildViewById(rootView, id);
      if (bgevento == null) {
        break missingId;
      }

      id = R.id.bgstatus;
      LinearLayout bgstatus = ViewBindings.findChildViewById(rootView, id);
      if (bgstatus == null) {
        break missingId;
      }

      id = R.id.btncomment;
      MaterialButton btncomment = ViewBindings.findChildViewById(rootView, id);
      if (btncomment == null) {
        break missingId;
      }

      id = R.id.btnorders;
      MaterialButton btnorders = ViewBindings.findChildViewById(rootView, id);
      if (btnorders == null) {
        break missingId;
      }

      id = R.id.btnrate;
      MaterialButton btnrate = ViewBindings.findChildViewById(rootView, id);
      if (btnrate == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.estatus;
      TextView estatus = ViewBindings.findChildViewById(rootView, id);
      if (estatus == null) {
        break missingId;
      }

      id = R.id.evento;
      TextView evento = ViewBindings.findChildViewById(rootView, id);
      if (evento == null) {
        break missingId;
      }

      id = R.id.ivPrevious;
      ImageView ivPrevious = ViewBindings.findChildViewById(rootView, id);
      if (ivPrevious == null) {
        break missingId;
      }

      id = R.id.lblnorden;
      TextView lblnorden = ViewBindings.findChildViewById(rootView, id);
      if (lblnorden == null) {
        break missingId;
      }

      id = R.id.lbltotal;
      TextView lbltotal = ViewBindings.findChildViewById(rootView, id);
      if (lbltotal == null) {
        break missingId;
      }

      id = R.id.norder;
      TextView norder = ViewBindings.findChildViewById(rootView, id);
      if (norder == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.tvEventInfoHeader;
      TextView tvEventInfoHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvEventInfoHeader == null) {
        break missingId;
      }

      id = R.id.tvMessage2;
      TextView tvMessage2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage2 == null) {
        break missingId;
      }

      id = R.id.tvMessage3;
      TextView tvMessage3 = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage3 == null) {
        break missingId;
      }

      id = R.id.txtfavorite;
      TextView txtfavorite = ViewBindings.findChildViewById(rootView, id);
      if (txtfavorite == null) {
        break missingId;
      }

      // The cast to NestedScrollView runs only after all eighteen lookups succeed, so a root of
      // the wrong type surfaces as a ClassCastException only when no child ID is missing.
      return new FragmentPurchaseSummaryBinding((NestedScrollView) rootView, bgevento, bgstatus,
          btncomment, btnorders, btnrate, description, estatus, evento, ivPrevious, lblnorden,
          lbltotal, norder, progressView, total, tvEventInfoHeader, tvMessage2, tvMessage3,
          txtfavorite);
    }
    // id still holds the value of the lookup that broke out, and getResourceName turns that number
    // into its full package:type/entry form, for example a string ending in ":id/btnrate" when the
    // rate button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name, so the exception text alone
    // tells which layout ID is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
