/*
 * Wraps the item_bm_baseball_standings_type layout. inflate builds the view tree, attaches it to a
 * parent only when asked, and hands the root to bind. bind looks up the one TextView and stores
 * it, together with the ConstraintLayout root, in an immutable instance. Callers read
 * tvStandingType directly and use getRoot as the view to place on screen.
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

public final class ItemBmBaseballStandingsTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvStandingType;

  private ItemBmBaseballStandingsTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvStandingType) {
    this.rootView = rootView;
    this.tvStandingType = tvStandingType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBmBaseballStandingsTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBmBaseballStandingsTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachment is wanted, so parent only supplies
    // layout params here and the inflater returns the item's root, not the parent, for bind. The
    // addView below does the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_bm_baseball_standings_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBmBaseballStandingsTypeBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.tvStandingType;
      TextView tvStandingType = ViewBindings.findChildViewById(rootView, id);
      if (tvStandingType == null) {
        break missingId;
      }

      return new ItemBmBaseballStandingsTypeBinding((ConstraintLayout) rootView, tvStandingType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
