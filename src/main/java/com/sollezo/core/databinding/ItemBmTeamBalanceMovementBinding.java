/*
 * Binds an inflated item_bm_team_balance_movement row: an amount icon plus text views for amount,
 * comment, date and order, all under a LinearLayout root. The inflate overloads inflate detached
 * and then pass the root to bind, attaching it to the parent only on request. bind searches the
 * five IDs in field order and throws on the first one absent, naming it. Instances come only from
 * bind, so every field is non-null.
 */
package com.sollezo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.core.R;

/**
 * Binding for the item_bm_team_balance_movement layout.
 */
public final class ItemBmTeamBalanceMovementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Image shown beside tvAmount; the row holds both as separate required views.
   */
  @NonNull
  public final ImageView ivAmount;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvOrder;

  private ItemBmTeamBalanceMovementBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAmount, @NonNull TextView tvAmount, @NonNull TextView tvComment,
      @NonNull TextView tvDate, @NonNull TextView tvOrder) {
    this.rootView = rootView;
    this.ivAmount = ivAmount;
    this.tvAmount = tvAmount;
    this.tvComment = tvComment;
    this.tvDate = tvDate;
    this.tvOrder = tvOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBmTeamBalanceMovementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBmTeamBalanceMovementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the row root; the addView below attaches it
    // and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_bm_team_balance_movement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBmTeamBalanceMovementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order is ivAmount, tvAmount, tvComment, tvDate, tvOrder; a break at any step skips the
      // rest, and id keeps the failed lookup.
      id = R.id.ivAmount;
      ImageView ivAmount = ViewBindings.findChildViewById(rootView, id);
      if (ivAmount == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvOrder;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root must be a LinearLayout or this cast
      // throws.
      return new ItemBmTeamBalanceMovementBinding((LinearLayout) rootView, ivAmount, tvAmount,
          tvComment, tvDate, tvOrder);
    }
    // For example, a row missing only its comment view reaches here with id set to tvComment, and
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
