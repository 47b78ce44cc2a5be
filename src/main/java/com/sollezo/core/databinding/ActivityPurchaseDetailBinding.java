/*
 * Inflates the activity_purchase_detail layout, or takes a root that is already inflated, and
 * resolves thirty-seven child views by id into public final fields. The root is kept privately and
 * returned by getRoot. Both inflate overloads end in bind, which looks the ids up one at a time in
 * a fixed order and calls the private constructor only after every lookup has succeeded. An
 * instance therefore exists only when all its views were found, so callers can read any field
 * without a null check. A missing view, or a root or child of an unexpected class, surfaces as an
 * exception from bind rather than as a partly filled object.
 */
package com.sollezo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.core.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityPurchaseDetailBinding implements ViewBinding {
  /**
   * Typed as ScrollView because bind casts the view it is given to that class, so the layout's top
   * element must be a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnPay;

  @NonNull
  public final ConstraintLayout clCancel;

  @NonNull
  public final ImageButton ivCancel;

  /**
   * lineBottom and the other line fields, like statusBarOverlay, are declared as plain View, so
   * any view class carrying those ids is accepted. The MaterialButton, RecyclerView and TextView
   * fields instead require the found view to be of that class.
   */
  @NonNull
  public final View lineBottom;

  @NonNull
  public final View lineComision;

  @NonNull
  public final View linePayments;

  @NonNull
  public final View lineSubTotal;

  @NonNull
  public final View lineTop;

  @NonNull
  public final RecyclerView rvPays;

  @NonNull
  public final RecyclerView rvSeats;

  @NonNull
  public final View statusBarOverlay;

  @NonNull
  public final TextView tvComision;

  @NonNull
  public final TextView tvComisionLayout;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCommentLayout;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateOfBuy;

  @NonNull
  public final TextView tvDateOfBuyLayout;

  @NonNull
  public final TextView tvDetailsOrder;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvOrderLayout;

  @NonNull
  public final TextView tvPayments;

  @NonNull
  public final TextView tvPendingPay;

  @NonNull
  public final TextView tvQuantityPays;

  @NonNull
  public final TextView tvQuantitySeats;

  @NonNull
  public final TextView tvSeats;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusLayout;

  @NonNull
  public final TextView tvSubTotal;

  @NonNull
  public final TextView tvSubTotalLayout;

  @NonNull
  public final TextView tvTermsAndConditionsLink;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalLayout;

  @NonNull
  public final TextView tvTotalPay;

  @NonNull
  public final TextView tvTypeOfPay;

  @NonNull
  public final TextView tvTypeOfPayLayout;

  /**
   * Private, so bind is the only caller and every argument it passes has already been checked for
   * null. The parameter order must match the argument list at the return in bind, because many
   * neighbours share the TextView type and a swap would still compile.
   */
  private ActivityPurchaseDetailBinding(@NonNull ScrollView rootView, @NonNull MaterialButton btnPay,
      @NonNull ConstraintLayout clCancel, @NonNull ImageButton ivCancel,
      @NonNull View lineBottom, @NonNull View lineComision, @NonNull View linePayments,
      @NonNull View lineSubTotal, @NonNull View lineTop, @NonNull RecyclerView rvPays,
      @NonNull RecyclerView rvSeats, @NonNull View statusBarOverlay, @NonNull TextView tvComision,
      @NonNull TextView tvComisionLayout, @NonNull TextView tvComment,
      @NonNull TextView tvCommentLayout, @NonNull TextView tvDate, @NonNull TextView tvDateOfBuy,
      @NonNull TextView tvDateOfBuyLayout, @NonNull TextView tvDetailsOrder,
      @NonNull TextView tvName, @NonNull TextView tvOrder, @NonNull TextView tvOrderLayout,
      @NonNull TextView tvPayments, @NonNull TextView tvPendingPay,
      @NonNull TextView tvQuantityPays, @NonNull TextView tvQuantitySeats,
      @NonNull TextView tvSeats, @NonNull TextView tvStatus, @NonNull TextView tvStatusLayout,
      @NonNull TextView tvSubTotal, @NonNull TextView tvSubTotalLayout,
      @NonNull TextView tvTermsAndConditionsLink, @NonNull TextView tvTotal,
      @NonNull TextView tvTotalLayout, @NonNull TextView tvTotalPay, @NonNull TextView tvTypeOfPay,
      @NonNull TextView tvTypeOfPayLayout) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.clCancel = clCancel;
    this.ivCancel = ivCancel;
    this.lineBottom = lineBottom;
    this.lineComision = lineComision;
    this.linePayments = linePayments;
    this.lineSubTotal = lineSubTotal;
    this.lineTop = lineTop;
    this.rvPays = rvPays;
    this.rvSeats = rvSeats;
    this.statusBarOverlay = statusBarOverlay;
    this.tvComision = tvComision;
    this.tvComisionLayout = tvComisionLayout;
    this.tvComment = tvComment;
    this.tvCommentLayout = tvCommentLayout;
    this.tvDate = tvDate;
    this.tvDateOfBuy = tvDateOfBuy;
    this.tvDateOfBuyLayout = tvDateOfBuyLayout;
    this.tvDetailsOrder = tvDetailsOrder;
    this.tvName = tvName;
    this.tvOrder = tvOrder;
    this.tvOrderLayout = tvOrderLayout;
    this.tvPayments = tvPayments;
    this.tvPendingPay = tvPendingPay;
    this.tvQuantityPays = tvQuantityPays;
    this.tvQuantitySeats = tvQuantitySeats;
    this.tvSeats = tvSeats;
    this.tvStatus = tvStatus;
    this.tvStatusLayout = tvStatusLayout;
    this.tvSubTotal = tvSubTotal;
    this.tvSubTotalLayout = tvSubTotalLayout;
    this.tvTermsAndConditionsLink = tvTermsAndConditionsLink;
    this.tvTotal = tvTotal;
    this.tvTotalLayout = tvTotalLayout;
    this.tvTotalPay = tvTotalPay;
    this.tvTypeOfPay = tvTypeOfPay;
    this.tvTypeOfPayLayout = tvTypeOfPayLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the exact view that was passed to bind, so changes to its parent or layout
    // parameters are seen through this binding.
    return rootView;
  }

  @NonNull
  public static ActivityPurchaseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout parameters from a
    // parent and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchaseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and parent, when given, only supplies layout
    // parameters for the root. Attachment is done separately with addView, so bind receives the
    // inflated root itself rather than the parent that the inflater would return on attach.
    View root = inflater.inflate(R.layout.activity_purchase_detail, parent, false);
    // attachToParent set to true requires a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before bind runs, so if bind throws for a missing view, the root stays
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPurchaseDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so when several views are
      // absent only the earliest in this sequence is reported. For example, with both btnPay and
      // tvTotal missing, the break fires here and the message names btnPay.
      id = R.id.btnPay;
      // findChildViewById is generic, so the variable's declared type decides the cast. A view
      // found under this id that is not a MaterialButton throws ClassCastException here instead of
      // being treated as missing.
      MaterialButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.clCancel;
      ConstraintLayout clCancel = ViewBindings.findChildViewById(rootView, id);
      if (clCancel == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageButton ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.lineBottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.lineComision;
      View lineComision = ViewBindings.findChildViewById(rootView, id);
      if (lineComision == null) {
        break missingId;
      }

      id = R.id.linePayments;
      View linePayments = ViewBindings.findChildViewById(rootView, id);
      if (linePayments == null) {
        break missingId;
      }

      id = R.id.lineSubTotal;
      View lineSubTotal = ViewBindings.findChildViewById(rootView, id);
      if (lineSubTotal == null) {
        break missingId;
      }

      id = R.id.lineTop;
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.rvPays;
      RecyclerView rvPays = ViewBindings.findChildViewById(rootView, id);
      if (rvPays == null) {
        break missingId;
      }

      id = R.id.rvSeats;
      RecyclerView rvSeats = ViewBindings.findChildViewById(rootView, id);
      if (rvSeats == null) {
        break missingId;
      }

      id = R.id.statusBarOverlay;
      View statusBarOverlay = ViewBindings.findChildViewById(rootView, id);
      if (statusBarOverlay == null) {
        break missingId;
      }

      id = R.id.tvComision;
      TextView tvComision = ViewBindings.findChildViewById(rootView, id);
      if (tvComision == null) {
        break missingId;
      }

      id = R.id.tvComisionLayout;
      TextView tvComisionLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvComisionLayout == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvCommentLayout;
      TextView tvCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentLayout == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDateOfBuy;
      TextView tvDateOfBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvDateOfBuy == null) {
        break missingId;
      }

      id = R.id.tvDateOfBuyLayout;
      TextView tvDateOfBuyLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvDateOfBuyLayout == null) {
        break missingId;
      }

      id = R.id.tvDetailsOrder;
      TextView tvDetailsOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailsOrder == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOrder;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tvOrderLayout;
      TextView tvOrderLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderLayout == null) {
        break missingId;
      }

      id = R.id.tvPayments;
      TextView tvPayments = ViewBindings.findChildViewById(rootView, id);
      if (tvPayments == null) {
        break missingId;
      }

      id = R.id.tvPendingPay;
      TextView tvPendingPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingPay == null) {
        break missingId;
      }

      id = R.id.tvQuantityPays;
      TextView tvQuantityPays = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantityPays == null) {
        break missingId;
      }

      id = R.id.tvQuantitySeats;
      TextView tvQuantitySeats = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantitySeats == null) {
        break missingId;
      }

      id = R.id.tvSeats;
      TextView tvSeats = ViewBindings.findChildViewById(rootView, id);
      if (tvSeats == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvStatusLayout;
      TextView tvStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusLayout == null) {
        break missingId;
      }

      id = R.id.tvSubTotal;
      TextView tvSubTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTotal == null) {
        break missingId;
      }

      id = R.id.tvSubTotalLayout;
      TextView tvSubTotalLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTotalLayout == null) {
        break missingId;
      }

      id = R.id.tvTermsAndConditionsLink;
      TextView tvTermsAndConditionsLink = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsAndConditionsLink == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvTotalLayout;
      TextView tvTotalLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalLayout == null) {
        break missingId;
      }

      id = R.id.tvTotalPay;
      TextView tvTotalPay = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPay == null) {
        break missingId;
      }

      id = R.id.tvTypeOfPay;
      TextView tvTypeOfPay = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeOfPay == null) {
        break missingId;
      }

      id = R.id.tvTypeOfPayLayout;
      TextView tvTypeOfPayLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeOfPayLayout == null) {
        break missingId;
      }

      // Reached only when none of the thirty-seven lookups broke out. A root that is not a
      // ScrollView fails here with ClassCastException, after all child lookups have already
      // passed.
      return new ActivityPurchaseDetailBinding((ScrollView) rootView, btnPay, clCancel, ivCancel,
          lineBottom, lineComision, linePayments, lineSubTotal, lineTop, rvPays, rvSeats,
          statusBarOverlay, tvComision, tvComisionLayout, tvComment, tvCommentLayout, tvDate,
          tvDateOfBuy, tvDateOfBuyLayout, tvDetailsOrder, tvName, tvOrder, tvOrderLayout,
          tvPayments, tvPendingPay, tvQuantityPays, tvQuantitySeats, tvSeats, tvStatus,
          tvStatusLayout, tvSubTotal, tvSubTotalLayout, tvTermsAndConditionsLink, tvTotal,
          tvTotalLayout, tvTotalPay, tvTypeOfPay, tvTypeOfPayLayout);
    }
    // id still holds the lookup that failed. getResourceName gives the full name, for example
    // "com.sollezo.core:id/tvTotal" when tvTotal is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is a NullPointerException, so callers that want to handle a missing view must
    // catch that type. Nothing is returned on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
