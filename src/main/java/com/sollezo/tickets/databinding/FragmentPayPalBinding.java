/*
 * Binds the fragment_pay_pal layout, a FrameLayout root holding one WebView exposed as
 * webViewPayment. Inflating always routes through bind, which throws a NullPointerException naming
 * the id if the WebView is not found below the root.
 */
package com.sollezo.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.tickets.R;

/**
 * Holds the views of R.layout.fragment_pay_pal.
 */
public final class FragmentPayPalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView webViewPayment;

  private FragmentPayPalBinding(@NonNull FrameLayout rootView, @NonNull WebView webViewPayment) {
    this.rootView = rootView;
    this.webViewPayment = webViewPayment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayPalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayPalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned because attachToRoot is false. Adding it to the parent is done
    // by hand when requested, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pay_pal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayPalBinding bind(@NonNull View rootView) {
    // The first missing view ends the lookups and is reported by name below.
    int id;
    missingId: {
      id = R.id.webViewPayment;
      WebView webViewPayment = ViewBindings.findChildViewById(rootView, id);
      if (webViewPayment == null) {
        break missingId;
      }

      // The WebView is the only required child, so reaching here means it was found; a root that
      // is not a FrameLayout still fails at this cast.
      return new FragmentPayPalBinding((FrameLayout) rootView, webViewPayment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
