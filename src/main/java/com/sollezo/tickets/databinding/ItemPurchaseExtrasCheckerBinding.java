/*
 * Binds the item_purchase_extras_checker layout, a LinearLayout root holding one CheckBox. inflate
 * creates the view and may add it to a parent. bind then looks up the checkbox by id and either
 * returns the binding or throws a NullPointerException naming the id.
 */
package com.sollezo.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.tickets.R;

/**
 * Holds the views of R.layout.item_purchase_extras_checker.
 */
public final class ItemPurchaseExtrasCheckerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child view bound. The rest of the layout is reached through getRoot.
   */
  @NonNull
  public final CheckBox cbOption;

  private ItemPurchaseExtrasCheckerBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbOption) {
    this.rootView = rootView;
    this.cbOption = cbOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPurchaseExtrasCheckerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPurchaseExtrasCheckerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Adding to it happens in the next step and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_purchase_extras_checker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPurchaseExtrasCheckerBinding bind(@NonNull View rootView) {
    // The first missing view ends the lookups and is reported by name below.
    int id;
    // With a single lookup, the block either returns the binding or leaves with id equal to
    // R.id.cbOption, so that id is the only name the error can carry.
    missingId: {
      id = R.id.cbOption;
      CheckBox cbOption = ViewBindings.findChildViewById(rootView, id);
      if (cbOption == null) {
        break missingId;
      }

      // Throws ClassCastException instead of the NullPointerException below when the root is not a
      // LinearLayout.
      return new ItemPurchaseExtrasCheckerBinding((LinearLayout) rootView, cbOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
