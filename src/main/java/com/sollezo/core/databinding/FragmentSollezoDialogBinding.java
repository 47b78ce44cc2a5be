/*
 * Holds the button, progress indicator and message text of an inflated fragment_sollezo_dialog
 * tree in final fields, with the root FrameLayout kept private behind getRoot. Both inflate
 * overloads inflate without attaching and then call bind. bind looks up the three children in
 * field order and reports the first absent ID by resource name. An instance exists only after all
 * lookups succeed, so no field is ever null.
 */
package com.sollezo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.core.R;
import com.google.android.material.button.MaterialButton;
import com.sollezo.core.ui.components.ProgressView;

/**
 * Binding for the fragment_sollezo_dialog layout.
 */
public final class FragmentSollezoDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnOk;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final TextView tvMessage;

  private FragmentSollezoDialogBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btnOk,
      @NonNull ProgressView progressView, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.progressView = progressView;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSollezoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSollezoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is done by the explicit addView so bind sees
    // the layout's own root rather than the parent. This means a true attachToParent with a null
    // parent throws.
    View root = inflater.inflate(R.layout.fragment_sollezo_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSollezoDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run btnOk, progressView, tvMessage; if several are absent, the earliest in this
      // order is the one named in the exception.
      id = R.id.btnOk;
      MaterialButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new FragmentSollezoDialogBinding((FrameLayout) rootView, btnOk, progressView,
          tvMessage);
    }
    // getResourceName gives the package:type/entry form of id, which makes the message readable
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
