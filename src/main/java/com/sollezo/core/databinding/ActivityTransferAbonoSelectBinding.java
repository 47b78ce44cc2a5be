/*
 * Resolves the thirteen child views of the activity_transfer_abono_select layout into public final
 * fields, on the same path as the other binding. Both inflate overloads end in bind, which finds
 * each id in a fixed order, and the private constructor runs only once all of them are found. The
 * root is cast to ConstraintLayout and exposed by getRoot, and a missing view ends in a
 * NullPointerException naming the first absent id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.core.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityTransferAbonoSelectBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the given root to that class, so a layout whose
   * top element is anything else fails in bind with ClassCastException.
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
  public final MaterialCardView cvInfo;

  /**
   * GifImageView comes from the pl.droidsonroids.gif library, so that library must be on the
   * classpath for this binding and its layout to load.
   */
  @NonNull
  public final GifImageView imgsuccess;

  @NonNull
  public final RecyclerView rvSeats;

  @NonNull
  public final View statusBarOverlay;

  @NonNull
  public final LinearLayout succeslayouttrasnsfer;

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
   * The argument order here must line up with the call at the end of bind. Several TextView
   * parameters sit side by side, so a swap would compile and bind the wrong views.
   */
  private ActivityTransferAbonoSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView Titulo, @NonNull MaterialButton btnTransfer, @NonNull ImageButton clBack,
      @NonNull MaterialCardView cvInfo, @NonNull GifImageView imgsuccess,
      @NonNull RecyclerView rvSeats, @NonNull View statusBarOverlay,
      @NonNull LinearLayout succeslayouttrasnsfer, @NonNull TextView tvName,
      @NonNull TextView tvOrder, @NonNull TextView tvOrderLayout, @NonNull TextView tvTitleMain,
      @NonNull TextView tvTotalPay) {
    this.rootView = rootView;
    this.Titulo = Titulo;
    this.btnTransfer = btnTransfer;
    this.clBack = clBack;
    this.cvInfo = cvInfo;
    this.imgsuccess = imgsuccess;
    this.rvSeats = rvSeats;
    this.statusBarOverlay = statusBarOverlay;
    this.succeslayouttrasnsfer = succeslayouttrasnsfer;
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
  public static ActivityTransferAbonoSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransferAbonoSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other binding, attachment is never left to the inflater. parent only lends layout
    // parameters, and addView then attaches the root when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_transfer_abono_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransferAbonoSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Titulo is checked first, so if it and later views are missing, the reported id is the one
      // for Titulo. Each lookup casts to its variable's type and throws ClassCastException when
      // the found view has another class.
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
      MaterialCardView cvInfo = ViewBindings.findChildViewById(rootView, id);
      if (cvInfo == null) {
        break missingId;
      }

      id = R.id.imgsuccess;
      GifImageView imgsuccess = ViewBindings.findChildViewById(rootView, id);
      if (imgsuccess == null) {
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

      id = R.id.succeslayouttrasnsfer;
      LinearLayout succeslayouttrasnsfer = ViewBindings.findChildViewById(rootView, id);
      if (succeslayouttrasnsfer == null) {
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

      // Runs only after all thirteen lookups have succeeded. The ConstraintLayout cast is the last
      // check, and its failure is a ClassCastException, not the missing-view error below.
      return new ActivityTransferAbonoSelectBinding((ConstraintLayout) rootView, Titulo, btnTransfer,
          clBack, cvInfo, imgsuccess, rvSeats, statusBarOverlay, succeslayouttrasnsfer, tvName,
          tvOrder, tvOrderLayout, tvTitleMain, tvTotalPay);
    }
    // id is the one whose lookup failed, reported by full resource name, such as
    // "com.sollezo.core:id/cvInfo".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
