/*
 * Ties the item_game_info layout to two TextViews, tvFields and tvInfoTitle. inflate creates the
 * tree and calls bind, which resolves tvFields first and tvInfoTitle second and stores both with
 * the root. If either is missing, the labeled block is left and a NullPointerException carries
 * that view's resource name.
 */
package com.sollezo.baseball.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.baseball.R;

public final class ItemGameInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvFields;

  @NonNull
  public final TextView tvInfoTitle;

  private ItemGameInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvFields,
      @NonNull TextView tvInfoTitle) {
    this.rootView = rootView;
    this.tvFields = tvFields;
    this.tvInfoTitle = tvInfoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed for attachToRoot so the inflater returns the item's root itself, which bind
    // needs.
    View root = inflater.inflate(R.layout.item_game_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameInfoBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.tvFields;
      // If tvFields is missing, tvInfoTitle is never looked up, so the message names tvFields even
      // when both views are absent.
      TextView tvFields = ViewBindings.findChildViewById(rootView, id);
      if (tvFields == null) {
        break missingId;
      }

      id = R.id.tvInfoTitle;
      TextView tvInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoTitle == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null, which matches the @NonNull fields.
      return new ItemGameInfoBinding((ConstraintLayout) rootView, tvFields, tvInfoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
