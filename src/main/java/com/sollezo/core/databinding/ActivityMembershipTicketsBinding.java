/*
 * Binds the activity_membership_tickets layout, with its main container, back control, title text
 * and tickets RecyclerView, to typed fields. inflate creates the tree and hands the root to bind.
 * bind resolves the five children by id and either returns a binding with every field set or
 * throws naming the first child it did not find.
 */
package com.sollezo.core.databinding;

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

import com.sollezo.core.R;

public final class ActivityMembershipTicketsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cvMain;

  /**
   * imgBack is declared as a ConstraintLayout, not an ImageView, matching the type its lookup in
   * bind assigns.
   */
  @NonNull
  public final ConstraintLayout imgBack;

  @NonNull
  public final RecyclerView rvMembershipTickets;

  @NonNull
  public final View statusBarOverlay;

  @NonNull
  public final TextView tvTitleMain;

  /**
   * Only bind calls this constructor, once every argument has been found.
   */
  private ActivityMembershipTicketsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cvMain, @NonNull ConstraintLayout imgBack,
      @NonNull RecyclerView rvMembershipTickets, @NonNull View statusBarOverlay,
      @NonNull TextView tvTitleMain) {
    this.rootView = rootView;
    this.cvMain = cvMain;
    this.imgBack = imgBack;
    this.rvMembershipTickets = rvMembershipTickets;
    this.statusBarOverlay = statusBarOverlay;
    this.tvTitleMain = tvTitleMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMembershipTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMembershipTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so it returns the inflated root; with true it would return the
    // parent and bind would search from the parent instead.
    View root = inflater.inflate(R.layout.activity_membership_tickets, parent, false);
    // Attaching by hand; parent must be non-null when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMembershipTicketsBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup. For example, if rvMembershipTickets is absent, cvMain and
    // imgBack pass, the third lookup breaks, and the message ends in id/rvMembershipTickets.
    missingId: {
      id = R.id.cvMain;
      // cvMain is a separate child found by id and is not the root; the root is passed on its own
      // as rootView.
      ConstraintLayout cvMain = ViewBindings.findChildViewById(rootView, id);
      if (cvMain == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ConstraintLayout imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.rvMembershipTickets;
      RecyclerView rvMembershipTickets = ViewBindings.findChildViewById(rootView, id);
      if (rvMembershipTickets == null) {
        break missingId;
      }

      id = R.id.statusBarOverlay;
      View statusBarOverlay = ViewBindings.findChildViewById(rootView, id);
      if (statusBarOverlay == null) {
        break missingId;
      }

      id = R.id.tvTitleMain;
      TextView tvTitleMain = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMain == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all five lookups, so a wrong root type
      // surfaces as ClassCastException.
      return new ActivityMembershipTicketsBinding((ConstraintLayout) rootView, cvMain, imgBack,
          rvMembershipTickets, statusBarOverlay, tvTitleMain);
    }
    // Converts the numeric id held in id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
