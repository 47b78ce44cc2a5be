/*
 * Holds typed references to the views of the activity_transfer_select layout, so screen code can
 * reach each one without its own lookup. Both inflate overloads build the view tree and pass its
 * root to bind. bind finds every required child by ID and either returns a binding holding all of
 * them or throws. The object keeps no state beyond its final fields, so each instance stays tied
 * to the view tree it was built from.
 */
package com.sollezo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.core.R;
import com.google.android.material.button.MaterialButton;

import pl.droidsonroids.gif.GifImageView;

/**
 * Every field is non-null once constructed, because bind throws before the constructor runs if any
 * view is missing.
 */
public final class ActivityTransferSelectBinding implements ViewBinding {
  /**
   * Top-level view of the layout; bind casts it to ConstraintLayout, so the layout's root must be
   * that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView Titulo;

  @NonNull
  public final MaterialButton btnTransfer;

  @NonNull
  public final ImageButton clBack;

  @NonNull
  public final CardView cvInfo;

  @NonNull
  public final GifImageView imgsuccess;

  @NonNull
  public final RecyclerView rvTickets;

  @NonNull
  public final View statusBarOverlay;

  @NonNull
  public final LinearLayout succeslayouttrasnsfer;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvOrderLayout;

  @NonNull
  public final TextView tvTitleMain;

  @NonNull
  public final TextView tvTotalPay;

  /**
   * Private so instances come only from bind, after every lookup has succeeded.
   */
  private ActivityTransferSelectBinding(@NonNull ConstraintLayout rootView, @NonNull TextView Titulo,
      @NonNull MaterialButton btnTransfer, @NonNull ImageButton clBack, @NonNull CardView cvInfo,
      @NonNull GifImageView imgsuccess, @NonNull RecyclerView rvTickets,
      @NonNull View statusBarOverlay, @NonNull LinearLayout succeslayouttrasnsfer,
      @NonNull TextView tvDate, @NonNull TextView tvName, @NonNull TextView tvOrder,
      @NonNull TextView tvOrderLayout, @NonNull TextView tvTitleMain, @NonNull TextView tvTotalPay) {
    this.rootView = rootView;
    this.Titulo = Titulo;
    this.btnTransfer = btnTransfer;
    this.clBack = clBack;
    this.cvInfo = cvInfo;
    this.imgsuccess = imgsuccess;
    this.rvTickets = rvTickets;
    this.statusBarOverlay = statusBarOverlay;
    this.succeslayouttrasnsfer = succeslayouttrasnsfer;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvOrder = tvOrder;
    this.tvOrderLayout = tvOrderLayout;
    this.tvTitleMain = tvTitleMain;
    this.tvTotalPay = tvTotalPay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransferSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout parameters from any container and
    // is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransferSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off even when the caller asks for it; passing the parent still lets
    // the inflater build matching layout parameters, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_transfer_select, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransferSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup leaves id set to the view it was looking for and breaks out of this
    // block; success returns inside it, so the code after the block runs only for a missing view.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss, so if both tvDate and tvName were
      // absent the error would name tvDate.
      id = R.id.Titulo;
      TextView Titulo = ViewBindings.findChildViewById(rootView, id);
      if (Titulo == null) {
        break missingId;
      }

      id = R.id.btnTransfer;
      MaterialButton btnTransfer = ViewBindings.findChildViewById(rootView, id);
      if (btnTransfer == null) {
        break missingId;
      }

      id = R.id.clBack;
      ImageButton clBack = ViewBindings.findChildViewById(rootView, id);
      if (clBack == null) {
        break missingId;
      }

      id = R.id.cvInfo;
      CardView cvInfo = ViewBindings.findChildViewById(rootView, id);
      if (cvInfo == null) {
        break missingId;
      }

      id = R.id.imgsuccess;
      GifImageView imgsuccess = ViewBindings.findChildViewById(rootView, id);
      if (imgsuccess == null) {
        break missingId;
      }

      id = R.id.rvTickets;
      RecyclerView rvTickets = ViewBindings.findChildViewById(rootView, id);
      if (rvTickets == null) {
        break missingId;
      }

      id = R.id.statusBarOverlay;
      View statusBarOverlay = ViewBindings.findChildViewById(rootView, id);
      if (statusBarOverlay == null) {
        break missingId;
      }

      id = R.id.succeslayouttrasnsfer;
      LinearLayout succeslayouttrasnsfer = ViewBindings.findChildViewById(rootView, id);
      if (succeslayouttrasnsfer == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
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

      id = R.id.tvTitleMain;
      TextView tvTitleMain = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMain == null) {
        break missingId;
      }

      id = R.id.tvTotalPay;
      TextView tvTotalPay = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPay == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new ActivityTransferSelectBinding((ConstraintLayout) rootView, Titulo, btnTransfer,
          clBack, cvInfo, imgsuccess, rvTickets, statusBarOverlay, succeslayouttrasnsfer, tvDate,
          tvName, tvOrder, tvOrderLayout, tvTitleMain, tvTotalPay);
    }
    // Turns the numeric ID into its full resource name, such as package:id/entry, so the message
    // names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
