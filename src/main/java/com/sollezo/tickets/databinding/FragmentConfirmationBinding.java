/*
 * Binds the fragment_confirmation layout: a NestedScrollView root holding a promo-code button, an
 * email edit field, a RecyclerView and seven TextViews. inflate builds the tree without attaching
 * it, optionally attaches it, then calls bind. bind resolves the ten child ids in declaration
 * order and breaks to the error path on the first null. The resulting binding only holds
 * references into the one tree it was built from.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.sollezo.tickets.R;

/**
 * Holds the views of R.layout.fragment_confirmation.
 */
public final class FragmentConfirmationBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnAddPromoCode;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final RecyclerView rvPurchaseDetails;

  @NonNull
  public final TextView tvBalanceInfo;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvEvent;

  @NonNull
  public final TextView tvPromoCode;

  @NonNull
  public final TextView tvSection;

  @NonNull
  public final TextView tvVenue;

  @NonNull
  public final TextView tvZone;

  private FragmentConfirmationBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnAddPromoCode, @NonNull TextInputEditText etEmail,
      @NonNull RecyclerView rvPurchaseDetails, @NonNull TextView tvBalanceInfo,
      @NonNull TextView tvDateTime, @NonNull TextView tvEvent, @NonNull TextView tvPromoCode,
      @NonNull TextView tvSection, @NonNull TextView tvVenue, @NonNull TextView tvZone) {
    this.rootView = rootView;
    this.btnAddPromoCode = btnAddPromoCode;
    this.etEmail = etEmail;
    this.rvPurchaseDetails = rvPurchaseDetails;
    this.tvBalanceInfo = tvBalanceInfo;
    this.tvDateTime = tvDateTime;
    this.tvEvent = tvEvent;
    this.tvPromoCode = tvPromoCode;
    this.tvSection = tvSection;
    this.tvVenue = tvVenue;
    this.tvZone = tvZone;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout's root, and the parent only shapes layout params.
    // Adding the view afterwards gives the same attached result while bind still receives the
    // right view.
    View root = inflater.inflate(R.layout.fragment_confirmation, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmationBinding bind(@NonNull View rootView) {
    // The first missing view ends the lookups and is reported by name below.
    int id;
    // Lookups run in field order and id is overwritten before each one. If tvSection is missing
    // and the six views before it are present, id is left equal to R.id.tvSection and the message
    // names it; tvVenue and tvZone are then not searched.
    missingId: {
      id = R.id.btnAddPromoCode;
      MaterialButton btnAddPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPromoCode == null) {
        break missingId;
      }

      id = R.id.etEmail;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.rvPurchaseDetails;
      RecyclerView rvPurchaseDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvPurchaseDetails == null) {
        break missingId;
      }

      id = R.id.tvBalanceInfo;
      TextView tvBalanceInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceInfo == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvEvent;
      TextView tvEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvEvent == null) {
        break missingId;
      }

      id = R.id.tvPromoCode;
      TextView tvPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoCode == null) {
        break missingId;
      }

      id = R.id.tvSection;
      TextView tvSection = ViewBindings.findChildViewById(rootView, id);
      if (tvSection == null) {
        break missingId;
      }

      id = R.id.tvVenue;
      TextView tvVenue = ViewBindings.findChildViewById(rootView, id);
      if (tvVenue == null) {
        break missingId;
      }

      id = R.id.tvZone;
      TextView tvZone = ViewBindings.findChildViewById(rootView, id);
      if (tvZone == null) {
        break missingId;
      }

      return new FragmentConfirmationBinding((NestedScrollView) rootView, btnAddPromoCode, etEmail,
          rvPurchaseDetails, tvBalanceInfo, tvDateTime, tvEvent, tvPromoCode, tvSection, tvVenue,
          tvZone);
    }
    // getResourceName gives the package:type/entry name for the message rather than the bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
