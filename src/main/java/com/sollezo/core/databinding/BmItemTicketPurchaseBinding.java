/*
 * Binds the bm_item_ticket_purchase layout, whose root is a MaterialCardView, exposing
 * twenty-three child views. These are two ConstraintLayouts, three ImageViews, three
 * LinearLayouts, thirteen TextViews and two plain Views. The inflate overloads create the card
 * from the layout resource and pass it to bind, which resolves the ids one by one in field order.
 * It builds the holder through the private constructor only when all are present; any absent id
 * ends the lookups at once and becomes a NullPointerException carrying that id's resource name.
 * All references are final, so a holder stays tied to the one card it was bound to.
 */
package com.sollezo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.core.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding for the bm_item_ticket_purchase layout.
 */
public final class BmItemTicketPurchaseBinding implements ViewBinding {
  /**
   * The root is typed as MaterialCardView, so getRoot returns the card itself and bind requires
   * the inflated top element to be one.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout clTransfer;

  @NonNull
  public final ConstraintLayout clUnlockTickets;

  @NonNull
  public final LinearLayout dateContent;

  @NonNull
  public final ImageView ivEvent;

  @NonNull
  public final ImageView ivLink;

  @NonNull
  public final ImageView ivMoreVertical;

  @NonNull
  public final LinearLayout llPurchaseCode;

  @NonNull
  public final LinearLayout llTotalTickets;

  @NonNull
  public final TextView tvDate1;

  @NonNull
  public final TextView tvDate2;

  @NonNull
  public final TextView tvDateHour;

  @NonNull
  public final TextView tvDateNumber;

  @NonNull
  public final TextView tvEmptyDate;

  @NonNull
  public final TextView tvEventName;

  @NonNull
  public final TextView tvNeededFanID;

  @NonNull
  public final TextView tvPurchaseCode;

  @NonNull
  public final TextView tvSite;

  @NonNull
  public final TextView tvTickets2;

  @NonNull
  public final TextView tvTotalTickets;

  @NonNull
  public final TextView tvTransferLabel;

  @NonNull
  public final TextView tvUnlockTickets;

  /**
   * viewDotYellow and viewLineSecond are typed as plain View, so any widget class with these ids
   * satisfies the lookup and callers get only View methods.
   */
  @NonNull
  public final View viewDotYellow;

  @NonNull
  public final View viewLineSecond;

  /**
   * Parameters follow the same order as the fields and as the lookups in bind. With thirteen
   * TextView parameters in a row, two swapped arguments would still compile and bind texts to the
   * wrong fields.
   */
  private BmItemTicketPurchaseBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout clTransfer, @NonNull ConstraintLayout clUnlockTickets,
      @NonNull LinearLayout dateContent, @NonNull ImageView ivEvent, @NonNull ImageView ivLink,
      @NonNull ImageView ivMoreVertical, @NonNull LinearLayout llPurchaseCode,
      @NonNull LinearLayout llTotalTickets, @NonNull TextView tvDate1, @NonNull TextView tvDate2,
      @NonNull TextView tvDateHour, @NonNull TextView tvDateNumber, @NonNull TextView tvEmptyDate,
      @NonNull TextView tvEventName, @NonNull TextView tvNeededFanID,
      @NonNull TextView tvPurchaseCode, @NonNull TextView tvSite, @NonNull TextView tvTickets2,
      @NonNull TextView tvTotalTickets, @NonNull TextView tvTransferLabel,
      @NonNull TextView tvUnlockTickets, @NonNull View viewDotYellow,
      @NonNull View viewLineSecond) {
    this.rootView = rootView;
    this.clTransfer = clTransfer;
    this.clUnlockTickets = clUnlockTickets;
    this.dateContent = dateContent;
    this.ivEvent = ivEvent;
    this.ivLink = ivLink;
    this.ivMoreVertical = ivMoreVertical;
    this.llPurchaseCode = llPurchaseCode;
    this.llTotalTickets = llTotalTickets;
    this.tvDate1 = tvDate1;
    this.tvDate2 = tvDate2;
    this.tvDateHour = tvDateHour;
    this.tvDateNumber = tvDateNumber;
    this.tvEmptyDate = tvEmptyDate;
    this.tvEventName = tvEventName;
    this.tvNeededFanID = tvNeededFanID;
    this.tvPurchaseCode = tvPurchaseCode;
    this.tvSite = tvSite;
    this.tvTickets2 = tvTickets2;
    this.tvTotalTickets = tvTotalTickets;
    this.tvTransferLabel = tvTransferLabel;
    this.tvUnlockTickets = tvUnlockTickets;
    this.viewDotYellow = viewDotYellow;
    this.viewLineSecond = viewLineSecond;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    // Each call returns the same card passed to bind; no new view is created.
    return rootView;
  }

  @NonNull
  public static BmItemTicketPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the card gets no container layout params and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmItemTicketPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the card itself. If it were true, the
    // inflater would return the parent, and bind would search and cast that instead.
    View root = inflater.inflate(R.layout.bm_item_ticket_purchase, parent, false);
    // With attachToParent true, the parent argument must be non-null; otherwise addView throws
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BmItemTicketPurchaseBinding bind(@NonNull View rootView) {
    // id is assigned before every lookup and read only after the labeled block, where it names
    // whichever lookup came back null.
    int id;
    missingId: {
      // Lookups run on the card's descendants, not the card itself. Each returns null when no
      // descendant has the id, which sends control to the error path below.
      id = R.id.clTransfer;
      ConstraintLayout clTransfer = ViewBindings.findChildViewById(rootView, id);
      if (clTransfer == null) {
        break missingId;
      }

      id = R.id.clUnlockTickets;
      ConstraintLayout clUnlockTickets = ViewBindings.findChildViewById(rootView, id);
      if (clUnlockTickets == null) {
        break missingId;
      }

      id = R.id.dateContent;
      LinearLayout dateContent = ViewBindings.findChildViewById(rootView, id);
      if (dateContent == null) {
        break missingId;
      }

      id = R.id.ivEvent;
      ImageView ivEvent = ViewBindings.findChildViewById(rootView, id);
      if (ivEvent == null) {
        break missingId;
      }

      id = R.id.ivLink;
      ImageView ivLink = ViewBindings.findChildViewById(rootView, id);
      if (ivLink == null) {
        break missingId;
      }

      id = R.id.ivMoreVertical;
      ImageView ivMoreVertical = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreVertical == null) {
        break missingId;
      }

      id = R.id.llPurchaseCode;
      LinearLayout llPurchaseCode = ViewBindings.findChildViewById(rootView, id);
      if (llPurchaseCode == null) {
        break missingId;
      }

      id = R.id.llTotalTickets;
      LinearLayout llTotalTickets = ViewBindings.findChildViewById(rootView, id);
      if (llTotalTickets == null) {
        break missingId;
      }

      // The result type is inferred from the variable, so an element with this id that is not a
      // TextView fails with ClassCastException at this assignment, not with the missing-view
      // message.
      id = R.id.tvDate1;
      TextView tvDate1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate1 == null) {
        break missingId;
      }

      id = R.id.tvDate2;
      TextView tvDate2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate2 == null) {
        break missingId;
      }

      id = R.id.tvDateHour;
      TextView tvDateHour = ViewBindings.findChildViewById(rootView, id);
      if (tvDateHour == null) {
        break missingId;
      }

      id = R.id.tvDateNumber;
      TextView tvDateNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvDateNumber == null) {
        break missingId;
      }

      id = R.id.tvEmptyDate;
      TextView tvEmptyDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyDate == null) {
        break missingId;
      }

      id = R.id.tvEventName;
      TextView tvEventName = ViewBindings.findChildViewById(rootView, id);
      if (tvEventName == null) {
        break missingId;
      }

      id = R.id.tvNeededFanID;
      TextView tvNeededFanID = ViewBindings.findChildViewById(rootView, id);
      if (tvNeededFanID == null) {
        break missingId;
      }

      id = R.id.tvPurchaseCode;
      TextView tvPurchaseCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseCode == null) {
        break missingId;
      }

      id = R.id.tvSite;
      TextView tvSite = ViewBindings.findChildViewById(rootView, id);
      if (tvSite == null) {
        break missingId;
      }

      id = R.id.tvTickets2;
      TextView tvTickets2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTickets2 == null) {
        break missingId;
      }

      id = R.id.tvTotalTickets;
      TextView tvTotalTickets = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTickets == null) {
        break missingId;
      }

      id = R.id.tvTransferLabel;
      TextView tvTransferLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferLabel == null) {
        break missingId;
      }

      id = R.id.tvUnlockTickets;
      TextView tvUnlockTickets = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockTickets == null) {
        break missingId;
      }

      // A plain View variable accepts any element with this id, so these last two lookups can fail
      // only by absence.
      id = R.id.viewDotYellow;
      View viewDotYellow = ViewBindings.findChildViewById(rootView, id);
      if (viewDotYellow == null) {
        break missingId;
      }

      id = R.id.viewLineSecond;
      View viewLineSecond = ViewBindings.findChildViewById(rootView, id);
      if (viewLineSecond == null) {
        break missingId;
      }

      // The cast is unchecked until here; if the layout's top element is not a MaterialCardView,
      // this throws ClassCastException after all twenty-three children were found.
      return new BmItemTicketPurchaseBinding((MaterialCardView) rootView, clTransfer,
          clUnlockTickets, dateContent, ivEvent, ivLink, ivMoreVertical, llPurchaseCode,
          llTotalTickets, tvDate1, tvDate2, tvDateHour, tvDateNumber, tvEmptyDate, tvEventName,
          tvNeededFanID, tvPurchaseCode, tvSite, tvTickets2, tvTotalTickets, tvTransferLabel,
          tvUnlockTickets, viewDotYellow, viewLineSecond);
    }
    // Only one id is reported per failure. For example, if ivLink and tvSite are both missing, the
    // message names ivLink because its lookup comes fifth and tvSite's comes seventeenth.
    String missingId = rootView.getResources().getResourceName(id);
    // Once the reported id is added to the layout, the next absent one, if any, surfaces on the
    // following bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
