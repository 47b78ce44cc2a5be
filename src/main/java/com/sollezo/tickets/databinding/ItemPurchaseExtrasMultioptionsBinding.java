/*
 * Binds the item_purchase_extras_multioptions layout: a label, a TextInputLayout, and an
 * auto-complete text view for choosing among options. inflate builds the view tree from the
 * layout, adds it to the parent only on request, and passes the root to bind. bind resolves the
 * three children in the order auto-complete, TextInputLayout, label. It throws naming the first
 * absent id, so a binding never holds a null view. Fields are public final and set once in the
 * private constructor.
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

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.sollezo.tickets.R;

/**
 * Holds the views of R.layout.item_purchase_extras_multioptions.
 */
public final class ItemPurchaseExtrasMultioptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * findChildViewById searches each child of the root and that child's descendants. This view can
   * therefore sit anywhere below the root, for example inside ttlMain, and still be found.
   */
  @NonNull
  public final MaterialAutoCompleteTextView autoCompleteTextView;

  @NonNull
  public final TextInputLayout ttlMain;

  @NonNull
  public final TextView tvLabel;

  private ItemPurchaseExtrasMultioptionsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialAutoCompleteTextView autoCompleteTextView, @NonNull TextInputLayout ttlMain,
      @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.autoCompleteTextView = autoCompleteTextView;
    this.ttlMain = ttlMain;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPurchaseExtrasMultioptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPurchaseExtrasMultioptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for the root's layout params. When attachToParent is false the
    // caller must add getRoot to a container itself.
    View root = inflater.inflate(R.layout.item_purchase_extras_multioptions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPurchaseExtrasMultioptionsBinding bind(@NonNull View rootView) {
    // The first missing view ends the lookups and is reported by name below.
    int id;
    // A root that is not a ViewGroup has no children. Every lookup then returns null, and the
    // error names autoCompleteTextView, the first id tried.
    missingId: {
      id = R.id.autoCompleteTextView;
      MaterialAutoCompleteTextView autoCompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteTextView == null) {
        break missingId;
      }

      // Checked after the auto-complete view. If the auto-complete view is present but ttlMain is
      // missing, the error names ttlMain even when tvLabel is also missing.
      id = R.id.ttlMain;
      TextInputLayout ttlMain = ViewBindings.findChildViewById(rootView, id);
      if (ttlMain == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // Every view is non-null here. The root cast still needs the layout's top view to be a
      // LinearLayout, or a ClassCastException is thrown.
      return new ItemPurchaseExtrasMultioptionsBinding((LinearLayout) rootView,
          autoCompleteTextView, ttlMain, tvLabel);
    }
    // The resource name identifies exactly which id was absent, for example the entry tvLabel when
    // only the label is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
