/*
 * Binds the document layout R.layout.fragment_document to its download button and its WebView.
 * inflate builds the tree and delegates to bind. bind requires both views and throws naming the
 * first one that is missing.
 */
package com.sollezo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.core.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for the fragment_document layout.
 */
public final class FragmentDocumentBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout, and the object that getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnDownload;

  @NonNull
  public final WebView documentWebView;

  private FragmentDocumentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnDownload, @NonNull WebView documentWebView) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.documentWebView = documentWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; the root is attached separately so that bind
    // receives the layout root itself.
    View root = inflater.inflate(R.layout.fragment_document, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocumentBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out here with id set to that view's id.
    missingId: {
      id = R.id.btnDownload;
      MaterialButton btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.documentWebView;
      WebView documentWebView = ViewBindings.findChildViewById(rootView, id);
      if (documentWebView == null) {
        break missingId;
      }

      // Reached only when both btnDownload and documentWebView were found.
      return new FragmentDocumentBinding((ConstraintLayout) rootView, btnDownload, documentWebView);
    }
    // Example: if btnDownload exists but documentWebView does not, id equals R.id.documentWebView
    // and the exception names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
