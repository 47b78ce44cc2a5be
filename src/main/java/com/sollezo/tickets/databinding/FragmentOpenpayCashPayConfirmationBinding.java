/*
 * Binds the fragment_openpay_cash_pay_confirmation layout: a ScrollView root and six TextViews.
 * bind looks up the six TextViews under the root in declaration order, then reuses the root itself
 * as cashScrollView, so getRoot and cashScrollView return the same object. If any TextView is
 * absent, id still holds its resource id and a NullPointerException names it; no partial binding
 * is created.
 */
package com.sollezo.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.tickets.R;

/**
 * Holds the views of R.layout.fragment_openpay_cash_pay_confirmation; the root is also the field cashScrollView.
 */
public final class FragmentOpenpayCashPayConfirmationBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Filled from the bound root in bind, not found by id among its children.
   */
  @NonNull
  public final ScrollView cashScrollView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvExpiration;

  @NonNull
  public final TextView tvHeaderMessage;

  @NonNull
  public final TextView tvOxxoPay;

  @NonNull
  public final TextView tvReference;

  @NonNull
  public final TextView tvStep1;

  private FragmentOpenpayCashPayConfirmationBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView cashScrollView, @NonNull TextView tvAmount,
      @NonNull TextView tvExpiration, @NonNull TextView tvHeaderMessage,
      @NonNull TextView tvOxxoPay, @NonNull TextView tvReference, @NonNull TextView tvStep1) {
    this.rootView = rootView;
    this.cashScrollView = cashScrollView;
    this.tvAmount = tvAmount;
    this.tvExpiration = tvExpiration;
    this.tvHeaderMessage = tvHeaderMessage;
    this.tvOxxoPay = tvOxxoPay;
    this.tvReference = tvReference;
    this.tvStep1 = tvStep1;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOpenpayCashPayConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOpenpayCashPayConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only yields layout params for the root; with attachToRoot false the
    // inflater hands back the ScrollView itself, which bind needs.
    View root = inflater.inflate(R.layout.fragment_openpay_cash_pay_confirmation, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; the parent must then be non-null or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOpenpayCashPayConfirmationBinding bind(@NonNull View rootView) {
    // The first missing view ends the lookups and is reported by name below.
    int id;
    // For example, with tvAmount through tvOxxoPay present and tvReference missing, the break
    // happens while id equals R.id.tvReference, so that name is reported and tvStep1 is never
    // looked up.
    missingId: {
      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvExpiration;
      TextView tvExpiration = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiration == null) {
        break missingId;
      }

      id = R.id.tvHeaderMessage;
      TextView tvHeaderMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderMessage == null) {
        break missingId;
      }

      id = R.id.tvOxxoPay;
      TextView tvOxxoPay = ViewBindings.findChildViewById(rootView, id);
      if (tvOxxoPay == null) {
        break missingId;
      }

      id = R.id.tvReference;
      TextView tvReference = ViewBindings.findChildViewById(rootView, id);
      if (tvReference == null) {
        break missingId;
      }

      id = R.id.tvStep1;
      TextView tvStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1 == null) {
        break missingId;
      }

      // The root is taken directly because the child lookup does not examine rootView itself; a
      // root that is not a ScrollView fails here with ClassCastException.
      ScrollView cashScrollView = (ScrollView) rootView;

      return new FragmentOpenpayCashPayConfirmationBinding((ScrollView) rootView, cashScrollView,
          tvAmount, tvExpiration, tvHeaderMessage, tvOxxoPay, tvReference, tvStep1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
