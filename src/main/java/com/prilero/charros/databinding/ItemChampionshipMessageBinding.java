/*
 * Binds a ConstraintLayout-rooted layout holding one ImageView and two TextViews, and exposes each
 * as a final field. inflate creates the view tree and passes its root to bind. bind looks up the
 * three children in a fixed order and either constructs the binding or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.prilero.charros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.charros.R;

public final class ItemChampionshipMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvSubHeader;

  /**
   * Only bind calls this, after each view has been found, so every field is non-null.
   */
  private ItemChampionshipMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMessage, @NonNull TextView tvMessage, @NonNull TextView tvSubHeader) {
    this.rootView = rootView;
    this.ivMessage = ivMessage;
    this.tvMessage = tvMessage;
    this.tvSubHeader = tvSubHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChampionshipMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChampionshipMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; when attachToParent is true the root is added below, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_championship_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChampionshipMessageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Lookups run ivMessage, tvMessage, tvSubHeader. If ivMessage exists but tvMessage does not,
    // id still holds R.id.tvMessage when the block is left, so the message names tvMessage and
    // tvSubHeader is never searched.
    missingId: {
      id = R.id.ivMessage;
      ImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvSubHeader;
      TextView tvSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSubHeader == null) {
        break missingId;
      }

      // The root is cast unchecked, so a root of another class throws ClassCastException instead.
      return new ItemChampionshipMessageBinding((ConstraintLayout) rootView, ivMessage, tvMessage,
          tvSubHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
