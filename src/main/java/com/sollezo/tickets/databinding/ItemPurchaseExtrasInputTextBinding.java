/*
 * Wraps the item_purchase_extras_input_text layout, which pairs a label text view with a Material
 * text input. The inflate overloads create the layout, optionally add it to a parent, and hand the
 * root to bind. bind finds tiExtra, then tvLabel, by id among the root's child views. The binding
 * is created only when both are found; otherwise a NullPointerException names the first one
 * missing.
 */
package com.sollezo.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.sollezo.tickets.R;

/**
 * Holds the views of R.layout.item_purchase_extras_input_text.
 */
public final class ItemPurchaseExtrasInputTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The editable field. Its text is read and written through this reference, and the binding
   * itself keeps no copy of the value.
   */
  @NonNull
  public final TextInputEditText tiExtra;

  @NonNull
  public final TextView tvLabel;

  private ItemPurchaseExtrasInputTextBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText tiExtra, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.tiExtra = tiExtra;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPurchaseExtrasInputTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPurchaseExtrasInputTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root rather than the parent,
    // which is what bind expects to receive.
    View root = inflater.inflate(R.layout.item_purchase_extras_input_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPurchaseExtrasInputTextBinding bind(@NonNull View rootView) {
    // The first missing view ends the lookups and is reported by name below.
    int id;
    // tiExtra is looked up first, so a layout missing both views reports tiExtra.
    missingId: {
      id = R.id.tiExtra;
      TextInputEditText tiExtra = ViewBindings.findChildViewById(rootView, id);
      if (tiExtra == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The root cast fails with ClassCastException if
      // the layout's top view is not a LinearLayout.
      return new ItemPurchaseExtrasInputTextBinding((LinearLayout) rootView, tiExtra, tvLabel);
    }
    // id is whichever of the two ids failed, and getResourceName turns it into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
