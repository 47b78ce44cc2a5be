/*
 * Holds typed references to the views of the alert_recover_ticket_with_check layout, whose root is
 * a CardView. Both inflate overloads build the tree and hand its root to bind. bind finds seven
 * required children by ID and returns a binding only when all are present, otherwise throwing with
 * the missing view's name.
 */
package com.sollezo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.core.R;
import com.google.android.material.button.MaterialButton;

public final class AlertRecoverTicketWithCheckBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind casts the passed view to CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton btnAcept;

  @NonNull
  public final ImageButton btnCancel;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final TextView tvConfirmation;

  @NonNull
  public final TextView tvRecoverTicket;

  @NonNull
  public final View view;

  private AlertRecoverTicketWithCheckBinding(@NonNull CardView rootView,
      @NonNull MaterialButton btnAcept, @NonNull ImageButton btnCancel, @NonNull CheckBox checkbox,
      @NonNull LinearLayout llButtons, @NonNull TextView tvConfirmation,
      @NonNull TextView tvRecoverTicket, @NonNull View view) {
    this.rootView = rootView;
    this.btnAcept = btnAcept;
    this.btnCancel = btnCancel;
    this.checkbox = checkbox;
    this.llButtons = llButtons;
    this.tvConfirmation = tvConfirmation;
    this.tvRecoverTicket = tvRecoverTicket;
    this.view = view;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertRecoverTicketWithCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is returned unattached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertRecoverTicketWithCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; the parent only shapes layout parameters, and attachment happens
    // below when requested, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.alert_recover_ticket_with_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertRecoverTicketWithCheckBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On any miss the block is left with id holding that view's ID; the return inside the block is
    // the only success path.
    missingId: {
      // Views are checked in this order, so when several are missing the message names the
      // earliest, for example btnAcept before checkbox.
      id = R.id.btnAcept;
      MaterialButton btnAcept = ViewBindings.findChildViewById(rootView, id);
      if (btnAcept == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      ImageButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.llButtons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.tvConfirmation;
      TextView tvConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmation == null) {
        break missingId;
      }

      id = R.id.tvRecoverTicket;
      TextView tvRecoverTicket = ViewBindings.findChildViewById(rootView, id);
      if (tvRecoverTicket == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // A root that is not a CardView fails this cast with ClassCastException rather than the
      // missing-view error.
      return new AlertRecoverTicketWithCheckBinding((CardView) rootView, btnAcept, btnCancel,
          checkbox, llButtons, tvConfirmation, tvRecoverTicket, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never get a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
