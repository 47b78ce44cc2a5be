/*
 * Binds the item_bm_ticket_pre_sale_option layout, a LinearLayout root holding a TextInputEditText
 * and a TextInputLayout. inflate creates the tree and defers to bind. bind fetches both views by
 * id and throws, naming the id, if either is absent, so a returned holder always has both.
 */
package com.sollezo.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.sollezo.tickets.R;

/**
 * Holds the views of R.layout.item_bm_ticket_pre_sale_option.
 */
public final class ItemBmTicketPreSaleOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText tiOption;

  @NonNull
  public final TextInputLayout tilOption;

  private ItemBmTicketPreSaleOptionBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText tiOption, @NonNull TextInputLayout tilOption) {
    this.rootView = rootView;
    this.tiOption = tiOption;
    this.tilOption = tilOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBmTicketPreSaleOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBmTicketPreSaleOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent-derived layout params while
    // still returning the root. Attaching, if asked for, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_bm_ticket_pre_sale_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBmTicketPreSaleOptionBinding bind(@NonNull View rootView) {
    // The first missing view ends the lookups and is reported by name below.
    int id;
    missingId: {
      // tiOption is looked up before tilOption, so if both are missing the error names tiOption
      // only.
      id = R.id.tiOption;
      TextInputEditText tiOption = ViewBindings.findChildViewById(rootView, id);
      if (tiOption == null) {
        break missingId;
      }

      id = R.id.tilOption;
      TextInputLayout tilOption = ViewBindings.findChildViewById(rootView, id);
      if (tilOption == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the view given to bind is a LinearLayout.
      return new ItemBmTicketPreSaleOptionBinding((LinearLayout) rootView, tiOption, tilOption);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
