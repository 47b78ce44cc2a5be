/*
 * Binds the activity_user_cards layout, whose ConstraintLayout root contains a Toolbar field named
 * backArrow, a button, a card list and a title text. inflate turns the layout resource into views
 * and passes the root to bind. bind looks up the four ids in field order and hands them to the
 * private constructor, or throws if any is absent.
 */
package com.sollezo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.core.R;

/**
 * Binding for the activity_user_cards layout.
 */
public final class ActivityUserCardsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar backArrow;

  @NonNull
  public final Button btnEraseCard;

  @NonNull
  public final RecyclerView rvCards;

  @NonNull
  public final TextView tvUserCardsTitle;

  private ActivityUserCardsBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar backArrow,
      @NonNull Button btnEraseCard, @NonNull RecyclerView rvCards,
      @NonNull TextView tvUserCardsTitle) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.btnEraseCard = btnEraseCard;
    this.rvCards = rvCards;
    this.tvUserCardsTitle = tvUserCardsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserCardsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no layout params from a container and is not attached; the
    // caller must add it to a window or view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserCardsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups search only rootView's descendants, not rootView itself, so these ids must name
      // children. If rootView is not a ViewGroup, every lookup returns null and the first id is
      // the one reported.
      id = R.id.backArrow;
      Toolbar backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.btnEraseCard;
      Button btnEraseCard = ViewBindings.findChildViewById(rootView, id);
      if (btnEraseCard == null) {
        break missingId;
      }

      id = R.id.rvCards;
      RecyclerView rvCards = ViewBindings.findChildViewById(rootView, id);
      if (rvCards == null) {
        break missingId;
      }

      id = R.id.tvUserCardsTitle;
      TextView tvUserCardsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCardsTitle == null) {
        break missingId;
      }

      return new ActivityUserCardsBinding((ConstraintLayout) rootView, backArrow, btnEraseCard,
          rvCards, tvUserCardsTitle);
    }
    // For example, a layout lacking rvCards but with backArrow and btnEraseCard present ends here
    // with id equal to R.id.rvCards, and tvUserCardsTitle is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
