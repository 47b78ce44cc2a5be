/*
 * Gives direct access to the item_seat_extra layout's text input and its enclosing TextInputLayout
 * under a LinearLayout root. inflate creates the layout and may attach it to a parent, then bind
 * resolves tiExtra followed by tilExtra by id. A missing one ends the lookups with a
 * NullPointerException carrying its resource name. A successful call returns a binding that holds
 * the same views for its lifetime.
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
 * Holds the views of R.layout.item_seat_extra.
 */
public final class ItemSeatExtraBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The editable field, looked up by its own id and held separately from tilExtra.
   */
  @NonNull
  public final TextInputEditText tiExtra;

  /**
   * The field's TextInputLayout wrapper. Hint and error state are set through it, not through
   * tiExtra.
   */
  @NonNull
  public final TextInputLayout tilExtra;

  private ItemSeatExtraBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText tiExtra,
      @NonNull TextInputLayout tilExtra) {
    this.rootView = rootView;
    this.tiExtra = tiExtra;
    this.tilExtra = tilExtra;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeatExtraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeatExtraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params only. The view is then added only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_seat_extra, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeatExtraBinding bind(@NonNull View rootView) {
    // The first missing view ends the lookups and is reported by name below.
    int id;
    // tiExtra is searched before tilExtra. Both are found among the root's child views and their
    // descendants, so the edit text may sit inside tilExtra.
    missingId: {
      id = R.id.tiExtra;
      TextInputEditText tiExtra = ViewBindings.findChildViewById(rootView, id);
      if (tiExtra == null) {
        break missingId;
      }

      id = R.id.tilExtra;
      TextInputLayout tilExtra = ViewBindings.findChildViewById(rootView, id);
      if (tilExtra == null) {
        break missingId;
      }

      // Reached with both views found. The root must be a LinearLayout, or the cast throws
      // ClassCastException.
      return new ItemSeatExtraBinding((LinearLayout) rootView, tiExtra, tilExtra);
    }
    // id equals the id whose lookup returned null, so with only tilExtra missing the message names
    // tilExtra.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
