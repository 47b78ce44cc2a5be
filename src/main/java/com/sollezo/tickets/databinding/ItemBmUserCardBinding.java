/*
 * Binds the item_bm_user_card layout, whose root is a MaterialCardView, to a delete button, a
 * brand image and two text views. inflate builds the tree and calls bind. bind finds the four
 * children by id in a fixed order and stops at the first one absent, throwing with its name. The
 * root needs no lookup and is stored twice, as rootView and as cardContainer.
 */
package com.sollezo.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.sollezo.tickets.R;

/**
 * Holds the views of R.layout.item_bm_user_card; the root is also the field cardContainer.
 */
public final class ItemBmUserCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageButton btnDeleteCard;

  /**
   * This is the same object as the root returned by getRoot, not a separate child view.
   */
  @NonNull
  public final MaterialCardView cardContainer;

  @NonNull
  public final ImageView ivCardBrand;

  @NonNull
  public final TextView tvCardExpiry;

  @NonNull
  public final TextView tvCardNumber;

  private ItemBmUserCardBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageButton btnDeleteCard, @NonNull MaterialCardView cardContainer,
      @NonNull ImageView ivCardBrand, @NonNull TextView tvCardExpiry,
      @NonNull TextView tvCardNumber) {
    this.rootView = rootView;
    this.btnDeleteCard = btnDeleteCard;
    this.cardContainer = cardContainer;
    this.ivCardBrand = ivCardBrand;
    this.tvCardExpiry = tvCardExpiry;
    this.tvCardNumber = tvCardNumber;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBmUserCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBmUserCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever attachToParent says, so inflate returns the card itself.
    // When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_bm_user_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBmUserCardBinding bind(@NonNull View rootView) {
    // The first missing view ends the lookups and is reported by name below.
    int id;
    missingId: {
      // Lookups run in field order. If ivCardBrand is missing, for example, btnDeleteCard is
      // found, ivCardBrand fails, and tvCardExpiry and tvCardNumber are never searched.
      id = R.id.btnDeleteCard;
      ImageButton btnDeleteCard = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteCard == null) {
        break missingId;
      }

      id = R.id.ivCardBrand;
      ImageView ivCardBrand = ViewBindings.findChildViewById(rootView, id);
      if (ivCardBrand == null) {
        break missingId;
      }

      id = R.id.tvCardExpiry;
      TextView tvCardExpiry = ViewBindings.findChildViewById(rootView, id);
      if (tvCardExpiry == null) {
        break missingId;
      }

      id = R.id.tvCardNumber;
      TextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumber == null) {
        break missingId;
      }

      // The container is taken from the root rather than searched for, so it cannot be the missing
      // view. This cast, like the one below, throws ClassCastException unless bind got a
      // MaterialCardView.
      MaterialCardView cardContainer = (MaterialCardView) rootView;

      return new ItemBmUserCardBinding((MaterialCardView) rootView, btnDeleteCard, cardContainer,
          ivCardBrand, tvCardExpiry, tvCardNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
