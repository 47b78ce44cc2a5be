/*
 * Binds the activity_link_purchase layout: a submit button, two text inputs each with its own
 * TextInputLayout, a toolbar and a description text. inflate builds the view tree and hands its
 * root to bind. bind resolves all seven children by id, one after another, and constructs the
 * holder only if every one is present. Callers then reach the widgets through the public final
 * fields and the root through getRoot.
 */
package com.sollezo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.core.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for the activity_link_purchase layout.
 */
public final class ActivityLinkPurchaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final TextInputEditText tiBarcode;

  @NonNull
  public final TextInputEditText tiPurchaseCode;

  @NonNull
  public final TextInputLayout tilBarcode;

  @NonNull
  public final TextInputLayout tilPurchaseCode;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvLinkPurchaseDescription;

  private ActivityLinkPurchaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSubmit, @NonNull TextInputEditText tiBarcode,
      @NonNull TextInputEditText tiPurchaseCode, @NonNull TextInputLayout tilBarcode,
      @NonNull TextInputLayout tilPurchaseCode, @NonNull Toolbar toolbar,
      @NonNull TextView tvLinkPurchaseDescription) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.tiBarcode = tiBarcode;
    this.tiPurchaseCode = tiPurchaseCode;
    this.tilBarcode = tilBarcode;
    this.tilPurchaseCode = tilPurchaseCode;
    this.toolbar = toolbar;
    this.tvLinkPurchaseDescription = tvLinkPurchaseDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLinkPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLinkPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_link_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLinkPurchaseBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, and a null result breaks out of the labeled block.
    // That skips the remaining lookups and the constructor, and any views already found are
    // dropped.
    missingId: {
      id = R.id.btnSubmit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.tiBarcode;
      TextInputEditText tiBarcode = ViewBindings.findChildViewById(rootView, id);
      if (tiBarcode == null) {
        break missingId;
      }

      id = R.id.tiPurchaseCode;
      TextInputEditText tiPurchaseCode = ViewBindings.findChildViewById(rootView, id);
      if (tiPurchaseCode == null) {
        break missingId;
      }

      id = R.id.tilBarcode;
      TextInputLayout tilBarcode = ViewBindings.findChildViewById(rootView, id);
      if (tilBarcode == null) {
        break missingId;
      }

      id = R.id.tilPurchaseCode;
      TextInputLayout tilPurchaseCode = ViewBindings.findChildViewById(rootView, id);
      if (tilPurchaseCode == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvLinkPurchaseDescription;
      TextView tvLinkPurchaseDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkPurchaseDescription == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout. Binding any other root
      // view that happens to contain these ids fails here with ClassCastException.
      return new ActivityLinkPurchaseBinding((ConstraintLayout) rootView, btnSubmit, tiBarcode,
          tiPurchaseCode, tilBarcode, tilPurchaseCode, toolbar, tvLinkPurchaseDescription);
    }
    // Only the first missing id is reported; for example, if both tiBarcode and toolbar are
    // absent, the message names tiBarcode because its lookup runs earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
