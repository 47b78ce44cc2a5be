/*
 * Binds the transfer layout R.layout.fragment_bm_transfer, the largest of these bindings, to
 * nineteen typed views: buttons, a checkbox, two cards, a phone EditText, a RecyclerView, a
 * LinearLayout and many text views. inflate builds the view tree and hands it to bind. bind
 * resolves all nineteen ids in a fixed order and returns a binding only when each one exists.
 * Every view counts as required, including any the screen may keep hidden, so removing one from
 * the layout makes bind throw for that id.
 */
package com.sollezo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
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

/**
 * Binding for the fragment_bm_transfer layout.
 */
public final class FragmentBmTransferBinding implements ViewBinding {
  /**
   * Set from the view passed to bind after a cast, so the layout root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView Titulo;

  @NonNull
  public final MaterialButton btnSend;

  /**
   * Typed as ImageView, so any view that is an ImageView, including an ImageButton, satisfies this
   * lookup.
   */
  @NonNull
  public final ImageView btnShowMore;

  @NonNull
  public final ImageButton btnbacktransfer;

  @NonNull
  public final ImageButton btncontact;

  @NonNull
  public final CheckBox circlecheck;

  @NonNull
  public final MaterialCardView cvMain;

  @NonNull
  public final TextView otpCountryCode;

  @NonNull
  public final EditText otpPhone;

  @NonNull
  public final MaterialCardView otpPhoneCardtransfer;

  @NonNull
  public final TextView otpTitle;

  /**
   * Typed as TextView, so the view with this id must be a TextView or a subclass; a mismatched
   * type makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final TextView rbTickets;

  @NonNull
  public final RecyclerView rvTranferDetails;

  @NonNull
  public final LinearLayout succeslayouttrasnsfer;

  @NonNull
  public final TextView textCheck;

  @NonNull
  public final TextView tvActionIrreversible;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvTitleMain;

  /**
   * Private, so the only way to get an instance is bind, after all nineteen views were found.
   */
  private FragmentBmTransferBinding(@NonNull ConstraintLayout rootView, @NonNull TextView Titulo,
      @NonNull MaterialButton btnSend, @NonNull ImageView btnShowMore,
      @NonNull ImageButton btnbacktransfer, @NonNull ImageButton btncontact,
      @NonNull CheckBox circlecheck, @NonNull MaterialCardView cvMain,
      @NonNull TextView otpCountryCode, @NonNull EditText otpPhone,
      @NonNull MaterialCardView otpPhoneCardtransfer, @NonNull TextView otpTitle,
      @NonNull TextView rbTickets, @NonNull RecyclerView rvTranferDetails,
      @NonNull LinearLayout succeslayouttrasnsfer, @NonNull TextView textCheck,
      @NonNull TextView tvActionIrreversible, @NonNull TextView tvDate, @NonNull TextView tvOrder,
      @NonNull TextView tvTitleMain) {
    this.rootView = rootView;
    this.Titulo = Titulo;
    this.btnSend = btnSend;
    this.btnShowMore = btnShowMore;
    this.btnbacktransfer = btnbacktransfer;
    this.btncontact = btncontact;
    this.circlecheck = circlecheck;
    this.cvMain = cvMain;
    this.otpCountryCode = otpCountryCode;
    this.otpPhone = otpPhone;
    this.otpPhoneCardtransfer = otpPhoneCardtransfer;
    this.otpTitle = otpTitle;
    this.rbTickets = rbTickets;
    this.rvTranferDetails = rvTranferDetails;
    this.succeslayouttrasnsfer = succeslayouttrasnsfer;
    this.textCheck = textCheck;
    this.tvActionIrreversible = tvActionIrreversible;
    this.tvDate = tvDate;
    this.tvOrder = tvOrder;
    this.tvTitleMain = tvTitleMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBmTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBmTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater size the root for that container, while false keeps the
    // root detached so that it is the value returned.
    View root = inflater.inflate(R.layout.fragment_bm_transfer, parent, false);
    // attachToParent true requires a non-null parent; the null default from the single-argument
    // inflate is used only with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBmTransferBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break it identifies the view that caused the
    // failure.
    int id;
    // Any null lookup exits this block early, so ids after the first missing one are never
    // checked.
    missingId: {
      id = R.id.Titulo;
      TextView Titulo = ViewBindings.findChildViewById(rootView, id);
      if (Titulo == null) {
        break missingId;
      }

      id = R.id.btnSend;
      MaterialButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btnShowMore;
      ImageView btnShowMore = ViewBindings.findChildViewById(rootView, id);
      if (btnShowMore == null) {
        break missingId;
      }

      id = R.id.btnbacktransfer;
      ImageButton btnbacktransfer = ViewBindings.findChildViewById(rootView, id);
      if (btnbacktransfer == null) {
        break missingId;
      }

      id = R.id.btncontact;
      ImageButton btncontact = ViewBindings.findChildViewById(rootView, id);
      if (btncontact == null) {
        break missingId;
      }

      id = R.id.circlecheck;
      CheckBox circlecheck = ViewBindings.findChildViewById(rootView, id);
      if (circlecheck == null) {
        break missingId;
      }

      id = R.id.cvMain;
      MaterialCardView cvMain = ViewBindings.findChildViewById(rootView, id);
      if (cvMain == null) {
        break missingId;
      }

      id = R.id.otpCountryCode;
      TextView otpCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (otpCountryCode == null) {
        break missingId;
      }

      id = R.id.otpPhone;
      EditText otpPhone = ViewBindings.findChildViewById(rootView, id);
      if (otpPhone == null) {
        break missingId;
      }

      id = R.id.otpPhoneCardtransfer;
      MaterialCardView otpPhoneCardtransfer = ViewBindings.findChildViewById(rootView, id);
      if (otpPhoneCardtransfer == null) {
        break missingId;
      }

      id = R.id.otpTitle;
      TextView otpTitle = ViewBindings.findChildViewById(rootView, id);
      if (otpTitle == null) {
        break missingId;
      }

      id = R.id.rbTickets;
      TextView rbTickets = ViewBindings.findChildViewById(rootView, id);
      if (rbTickets == null) {
        break missingId;
      }

      // Like every lookup here, each result is also cast to its declared type; a view with the
      // right id but an incompatible class fails with ClassCastException instead of the
      // missing-view error.
      id = R.id.rvTranferDetails;
      RecyclerView rvTranferDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvTranferDetails == null) {
        break missingId;
      }

      id = R.id.succeslayouttrasnsfer;
      LinearLayout succeslayouttrasnsfer = ViewBindings.findChildViewById(rootView, id);
      if (succeslayouttrasnsfer == null) {
        break missingId;
      }

      id = R.id.textCheck;
      TextView textCheck = ViewBindings.findChildViewById(rootView, id);
      if (textCheck == null) {
        break missingId;
      }

      id = R.id.tvActionIrreversible;
      TextView tvActionIrreversible = ViewBindings.findChildViewById(rootView, id);
      if (tvActionIrreversible == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvOrder;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tvTitleMain;
      TextView tvTitleMain = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMain == null) {
        break missingId;
      }

      // Reached only when all nineteen views were found. The arguments follow the same order as
      // the lookups and the constructor parameters.
      return new FragmentBmTransferBinding((ConstraintLayout) rootView, Titulo, btnSend,
          btnShowMore, btnbacktransfer, btncontact, circlecheck, cvMain, otpCountryCode, otpPhone,
          otpPhoneCardtransfer, otpTitle, rbTickets, rvTranferDetails, succeslayouttrasnsfer,
          textCheck, tvActionIrreversible, tvDate, tvOrder, tvTitleMain);
    }
    // Example: if the first eighteen lookups succeed and tvTitleMain is absent, id equals
    // R.id.tvTitleMain. The message then reads "Missing required view with ID: " followed by that
    // id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
