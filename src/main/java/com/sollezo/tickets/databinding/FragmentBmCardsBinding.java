/*
 * Inflates or wraps the fragment_bm_cards layout and exposes its LinearLayout root, an add-card
 * button and a RecyclerView as typed fields. Both inflate overloads pass through bind, which looks
 * up each required child by id. bind either builds the binding or throws naming the first absent
 * view, so a binding object exists only when all its views were found.
 */
package com.sollezo.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.sollezo.tickets.R;

/**
 * Holds the views of R.layout.fragment_bm_cards.
 */
public final class FragmentBmCardsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnAddCard;

  @NonNull
  public final RecyclerView rvCards;

  private FragmentBmCardsBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnAddCard,
      @NonNull RecyclerView rvCards) {
    this.rootView = rootView;
    this.btnAddCard = btnAddCard;
    this.rvCards = rvCards;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBmCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBmCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's own root rather than the parent;
    // the parent still supplies layout params, and the manual addView below does the attaching.
    // Passing attachToParent true with a null parent ends in a NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_bm_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBmCardsBinding bind(@NonNull View rootView) {
    // The first missing view ends the lookups and is reported by name below.
    int id;
    missingId: {
      id = R.id.btnAddCard;
      MaterialButton btnAddCard = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCard == null) {
        break missingId;
      }

      id = R.id.rvCards;
      RecyclerView rvCards = ViewBindings.findChildViewById(rootView, id);
      if (rvCards == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view handed to bind is not a LinearLayout, even
      // after both children were found.
      return new FragmentBmCardsBinding((LinearLayout) rootView, btnAddCard, rvCards);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
