/*
 * Binds the activity_contact_list layout to four typed views under a ConstraintLayout root: an
 * ImageButton, a ListView, a TextView and an AppCompat SearchView. Both inflate overloads end in
 * bind. bind looks up each view once among the root's children and builds the binding only if all
 * four are present. Otherwise it throws a NullPointerException that names the first one missing.
 */
package com.sollezo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.core.R;

/**
 * Binding for the activity_contact_list layout.
 */
public final class ActivityContactListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnbacktransfer;

  @NonNull
  public final ListView lstContacts;

  @NonNull
  public final TextView tvContactsTitle;

  @NonNull
  public final SearchView txtBuscar;

  private ActivityContactListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnbacktransfer, @NonNull ListView lstContacts,
      @NonNull TextView tvContactsTitle, @NonNull SearchView txtBuscar) {
    this.rootView = rootView;
    this.btnbacktransfer = btnbacktransfer;
    this.lstContacts = lstContacts;
    this.tvContactsTitle = tvContactsTitle;
    this.txtBuscar = txtBuscar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached so bind receives the layout root, not parent; parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_contact_list, parent, false);
    // A null parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactListBinding bind(@NonNull View rootView) {
    int id;
    // The order is btnbacktransfer, lstContacts, tvContactsTitle, txtBuscar; if lstContacts and
    // txtBuscar are both missing, the message names lstContacts.
    missingId: {
      id = R.id.btnbacktransfer;
      ImageButton btnbacktransfer = ViewBindings.findChildViewById(rootView, id);
      if (btnbacktransfer == null) {
        break missingId;
      }

      id = R.id.lstContacts;
      ListView lstContacts = ViewBindings.findChildViewById(rootView, id);
      if (lstContacts == null) {
        break missingId;
      }

      id = R.id.tvContactsTitle;
      TextView tvContactsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContactsTitle == null) {
        break missingId;
      }

      id = R.id.txtBuscar;
      SearchView txtBuscar = ViewBindings.findChildViewById(rootView, id);
      if (txtBuscar == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new ActivityContactListBinding((ConstraintLayout) rootView, btnbacktransfer,
          lstContacts, tvContactsTitle, txtBuscar);
    }
    // Only reached through a break, with id holding the missing view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
