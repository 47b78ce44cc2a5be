/*
 * Holds direct references to a stats table header: a title TextView and eight column header
 * TextViews, all inside a ConstraintLayout root. Callers get an instance from an inflate overload,
 * which creates the views, or from bind on an existing tree. Both paths end in bind, which
 * resolves all nine views by id and either builds the holder or throws. The fields are final and
 * set once, so a holder stays tied to the tree it was bound to.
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

public final class ItemGameStatsHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The eight column headers are public and non-null after binding, and callers write to them
   * directly; no method of this class ever changes them.
   */
  @NonNull
  public final TextView tvColumnHeader1;

  @NonNull
  public final TextView tvColumnHeader2;

  @NonNull
  public final TextView tvColumnHeader3;

  @NonNull
  public final TextView tvColumnHeader4;

  @NonNull
  public final TextView tvColumnHeader5;

  @NonNull
  public final TextView tvColumnHeader6;

  @NonNull
  public final TextView tvColumnHeader7;

  @NonNull
  public final TextView tvColumnHeader8;

  @NonNull
  public final TextView tvTitle;

  private ItemGameStatsHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvColumnHeader1, @NonNull TextView tvColumnHeader2,
      @NonNull TextView tvColumnHeader3, @NonNull TextView tvColumnHeader4,
      @NonNull TextView tvColumnHeader5, @NonNull TextView tvColumnHeader6,
      @NonNull TextView tvColumnHeader7, @NonNull TextView tvColumnHeader8,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvColumnHeader1 = tvColumnHeader1;
    this.tvColumnHeader2 = tvColumnHeader2;
    this.tvColumnHeader3 = tvColumnHeader3;
    this.tvColumnHeader4 = tvColumnHeader4;
    this.tvColumnHeader5 = tvColumnHeader5;
    this.tvColumnHeader6 = tvColumnHeader6;
    this.tvColumnHeader7 = tvColumnHeader7;
    this.tvColumnHeader8 = tvColumnHeader8;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameStatsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached to anything and its layout parameters are not
    // resolved against a container, so the caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameStatsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, and attaching happens below only on
    // request. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_game_stats_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameStatsHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in field order, so when several views are missing, the first one in that order
    // is reported. For example, with tvColumnHeader3 and tvTitle both absent, id ends as
    // R.id.tvColumnHeader3 and the message names that view.
    missingId: {
      id = R.id.tvColumnHeader1;
      TextView tvColumnHeader1 = ViewBindings.findChildViewById(rootView, id);
      if (tvColumnHeader1 == null) {
        break missingId;
      }

      id = R.id.tvColumnHeader2;
      TextView tvColumnHeader2 = ViewBindings.findChildViewById(rootView, id);
      if (tvColumnHeader2 == null) {
        break missingId;
      }

      id = R.id.tvColumnHeader3;
      TextView tvColumnHeader3 = ViewBindings.findChildViewById(rootView, id);
      if (tvColumnHeader3 == null) {
        break missingId;
      }

      id = R.id.tvColumnHeader4;
      TextView tvColumnHeader4 = ViewBindings.findChildViewById(rootView, id);
      if (tvColumnHeader4 == null) {
        break missingId;
      }

      id = R.id.tvColumnHeader5;
      TextView tvColumnHeader5 = ViewBindings.findChildViewById(rootView, id);
      if (tvColumnHeader5 == null) {
        break missingId;
      }

      id = R.id.tvColumnHeader6;
      TextView tvColumnHeader6 = ViewBindings.findChildViewById(rootView, id);
      if (tvColumnHeader6 == null) {
        break missingId;
      }

      id = R.id.tvColumnHeader7;
      TextView tvColumnHeader7 = ViewBindings.findChildViewById(rootView, id);
      if (tvColumnHeader7 == null) {
        break missingId;
      }

      id = R.id.tvColumnHeader8;
      TextView tvColumnHeader8 = ViewBindings.findChildViewById(rootView, id);
      if (tvColumnHeader8 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the inflated or supplied root to be a ConstraintLayout. Any other root
      // type fails here with a ClassCastException, even after all nine children were found.
      return new ItemGameStatsHeaderBinding((ConstraintLayout) rootView, tvColumnHeader1,
          tvColumnHeader2, tvColumnHeader3, tvColumnHeader4, tvColumnHeader5, tvColumnHeader6,
          tvColumnHeader7, tvColumnHeader8, tvTitle);
    }
    // getResourceName returns the full "package:type/entry" form, such as
    // "com.sollezo.baseball:id/tvTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
