/*
 * Binds the fragment_oxxo_pay_confirmation layout, a ScrollView root with three TextViews. After
 * bind finds tvAmount, tvExpiration and tvReference in that order, it casts the root and stores it
 * twice, as rootView and as oxxoScrollView, so the two fields are always identical. Any missing
 * TextView aborts binding with a NullPointerException naming its id.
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
 * Holds the views of R.layout.fragment_oxxo_pay_confirmation; the root is also the field oxxoScrollView.
 */
public final class FragmentOxxoPayConfirmationBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ScrollView oxxoScrollView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvExpiration;

  @NonNull
  public final TextView tvReference;

  private FragmentOxxoPayConfirmationBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView oxxoScrollView, @NonNull TextView tvAmount,
      @NonNull TextView tvExpiration, @NonNull TextView tvReference) {
    this.rootView = rootView;
    this.oxxoScrollView = oxxoScrollView;
    this.tvAmount = tvAmount;
    this.tvExpiration = tvExpiration;
    this.tvReference = tvReference;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOxxoPayConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOxxoPayConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, not the parent. The parent
    // still sets layout params, and the branch below does the attaching.
    View root = inflater.inflate(R.layout.fragment_oxxo_pay_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOxxoPayConfirmationBinding bind(@NonNull View rootView) {
    // The first missing view ends the lookups and is reported by name below.
    int id;
    // id is set before each lookup, so the error path reports whichever view broke the sequence; a
    // missing tvExpiration, for instance, stops the lookups before tvReference is searched.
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

      id = R.id.tvReference;
      TextView tvReference = ViewBindings.findChildViewById(rootView, id);
      if (tvReference == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, since the lookup only searches children; a root
      // that is not a ScrollView throws ClassCastException here.
      ScrollView oxxoScrollView = (ScrollView) rootView;

      return new FragmentOxxoPayConfirmationBinding((ScrollView) rootView, oxxoScrollView, tvAmount,
          tvExpiration, tvReference);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
