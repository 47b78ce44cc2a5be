/*
 * Binds the add-pre-sale-ticket layout to typed fields. inflate builds the view tree and hands its
 * root to bind, which looks up the button, the list, the toolbar and the title by id. bind then
 * either builds the object or throws a NullPointerException naming the first id it cannot find.
 * Fields are set once in the private constructor, so a binding keeps the same views for its life.
 */
package com.sollezo.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.sollezo.tickets.R;

/**
 * Holds the views of R.layout.activity_add_pre_sale_ticket.
 */
public final class ActivityAddPreSaleTicketBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so a layout with another root type throws
   * ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnAdd;

  @NonNull
  public final RecyclerView rvPreSaleOptions;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  private ActivityAddPreSaleTicketBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnAdd, @NonNull RecyclerView rvPreSaleOptions,
      @NonNull Toolbar toolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.rvPreSaleOptions = rvPreSaleOptions;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddPreSaleTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout parameters from the XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPreSaleTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the parent only supplies layout parameters; attaching is done
    // by hand below when asked.
    View root = inflater.inflate(R.layout.activity_add_pre_sale_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddPreSaleTicketBinding bind(@NonNull View rootView) {
    // The first missing view ends the lookups and is reported by name below.
    int id;
    // A break leaves this labelled block with id still holding the view that was not found,
    // skipping the return.
    missingId: {
      id = R.id.btnAdd;
      MaterialButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.rvPreSaleOptions;
      RecyclerView rvPreSaleOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvPreSaleOptions == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityAddPreSaleTicketBinding((LinearLayout) rootView, btnAdd, rvPreSaleOptions,
          toolbar, tvTitle);
    }
    // getResourceName gives the package:type/name form of the id, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
