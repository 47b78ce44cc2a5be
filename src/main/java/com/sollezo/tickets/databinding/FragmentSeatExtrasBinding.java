/*
 * Binds the seat extras layout, a NestedScrollView that holds a MaterialCardView, two
 * RecyclerViews and three TextViews. inflate creates the tree and bind resolves the six children
 * by ID in a fixed order, returning a fully populated binding or throwing a NullPointerException
 * that names the first missing ID. Both lists are exposed as plain RecyclerViews, so adapters and
 * layout managers are left to the caller.
 */
package com.sollezo.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.sollezo.tickets.R;

/**
 * Holds the views of R.layout.fragment_seat_extras.
 */
public final class FragmentSeatExtrasBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialCardView cvPurchaseExtras;

  /**
   * Looked up by its own ID, separate from rvSeatExtras, so the two lists can be given different
   * adapters.
   */
  @NonNull
  public final RecyclerView rvPurchaseExtras;

  /**
   * R.id.rvSeatExtras is also looked up by ItemBmSeatExtraBinding; an ID name maps to one integer
   * across all layouts of the module, so which list is found depends only on the root handed to
   * bind.
   */
  @NonNull
  public final RecyclerView rvSeatExtras;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvPurchaseTitle;

  @NonNull
  public final TextView tvTitle;

  private FragmentSeatExtrasBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialCardView cvPurchaseExtras, @NonNull RecyclerView rvPurchaseExtras,
      @NonNull RecyclerView rvSeatExtras, @NonNull TextView tvMessage,
      @NonNull TextView tvPurchaseTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvPurchaseExtras = cvPurchaseExtras;
    this.rvPurchaseExtras = rvPurchaseExtras;
    this.rvSeatExtras = rvSeatExtras;
    this.tvMessage = tvMessage;
    this.tvPurchaseTitle = tvPurchaseTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSeatExtrasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSeatExtrasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false at inflation and done by hand below, so attachToParent set to true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_seat_extras, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSeatExtrasBinding bind(@NonNull View rootView) {
    // The first missing view ends the lookups and is reported by name below.
    int id;
    missingId: {
      // The card is checked first, so if the card and both lists were absent, only the card's ID
      // would be reported.
      id = R.id.cvPurchaseExtras;
      MaterialCardView cvPurchaseExtras = ViewBindings.findChildViewById(rootView, id);
      if (cvPurchaseExtras == null) {
        break missingId;
      }

      id = R.id.rvPurchaseExtras;
      RecyclerView rvPurchaseExtras = ViewBindings.findChildViewById(rootView, id);
      if (rvPurchaseExtras == null) {
        break missingId;
      }

      id = R.id.rvSeatExtras;
      RecyclerView rvSeatExtras = ViewBindings.findChildViewById(rootView, id);
      if (rvSeatExtras == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvPurchaseTitle;
      TextView tvPurchaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all six children were found, so a wrong root type shows up as
      // a ClassCastException only when every ID is present.
      return new FragmentSeatExtrasBinding((NestedScrollView) rootView, cvPurchaseExtras,
          rvPurchaseExtras, rvSeatExtras, tvMessage, tvPurchaseTitle, tvTitle);
    }
    // Converts the numeric ID left in id into its resource name, for example one ending in
    // ":id/tvTitle" when the title is the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
