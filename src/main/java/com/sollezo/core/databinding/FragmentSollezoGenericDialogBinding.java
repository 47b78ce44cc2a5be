/*
 * Binds the seven required children of a fragment_sollezo_generic_dialog tree: two buttons, a text
 * input with its layout, a progress bar and two text views. The inflate overloads inflate without
 * attaching, optionally add the root to the parent, then hand it to bind. bind searches each ID in
 * alphabetical field order and aborts at the first missing view with a NullPointerException naming
 * it. The root is cast to FrameLayout only after every child is found. Callers use the public
 * final fields directly, and getRoot exposes the container.
 */
package com.sollezo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.core.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for the fragment_sollezo_generic_dialog layout.
 */
public final class FragmentSollezoGenericDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnNegative;

  @NonNull
  public final MaterialButton btnPositive;

  /**
   * Kept alongside tilInput, which holds the surrounding input layout, so callers can reach the
   * text and its hint or error separately.
   */
  @NonNull
  public final TextInputEditText etInput;

  /**
   * Typed as a platform ProgressBar, not a custom view class, so only ProgressBar methods are
   * available on it.
   */
  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final TextInputLayout tilInput;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitleMain;

  private FragmentSollezoGenericDialogBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnNegative, @NonNull MaterialButton btnPositive,
      @NonNull TextInputEditText etInput, @NonNull ProgressBar progressView,
      @NonNull TextInputLayout tilInput, @NonNull TextView tvMessage,
      @NonNull TextView tvTitleMain) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.etInput = etInput;
    this.progressView = progressView;
    this.tilInput = tilInput;
    this.tvMessage = tvMessage;
    this.tvTitleMain = tvTitleMain;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSollezoGenericDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach; the root then carries no layout params from a
    // parent until it is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSollezoGenericDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply to the root; when attachToParent is
    // true, parent must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_sollezo_generic_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSollezoGenericDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Seven lookups follow in order btnNegative through tvTitleMain; a break at any of them
      // skips the rest, and id keeps the failing one for the message below.
      id = R.id.btnNegative;
      MaterialButton btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      MaterialButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.etInput;
      TextInputEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.tilInput;
      TextInputLayout tilInput = ViewBindings.findChildViewById(rootView, id);
      if (tilInput == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitleMain;
      TextView tvTitleMain = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMain == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views, so every field set by the constructor
      // is non-null. A root that is not a FrameLayout fails on this cast instead.
      return new FragmentSollezoGenericDialogBinding((FrameLayout) rootView, btnNegative,
          btnPositive, etInput, progressView, tilInput, tvMessage, tvTitleMain);
    }
    // getResourceName converts the stored id into its package:type/entry name. If the id were
    // unknown to the resources it would throw its own exception before this message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
