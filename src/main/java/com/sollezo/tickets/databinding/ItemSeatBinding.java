/*
 * Binds the item_seat layout, a row with a row-and-seat text and an amount text under a
 * LinearLayout root. The two inflate overloads create the layout and pass its root to bind. bind
 * resolves tvRowSeat and then tvSeatAmount. If either is missing it throws a NullPointerException
 * naming it; otherwise it returns a binding whose fields stay fixed.
 */
package com.sollezo.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.tickets.R;

/**
 * Holds the views of R.layout.item_seat.
 */
public final class ItemSeatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A single text view. Any combining of row and seat into its text is done by callers, not by
   * this binding.
   */
  @NonNull
  public final TextView tvRowSeat;

  @NonNull
  public final TextView tvSeatAmount;

  private ItemSeatBinding(@NonNull LinearLayout rootView, @NonNull TextView tvRowSeat,
      @NonNull TextView tvSeatAmount) {
    this.rootView = rootView;
    this.tvRowSeat = tvRowSeat;
    this.tvSeatAmount = tvSeatAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets attachToParent alone decide whether the
    // view is added. bind then runs on the detached or attached root alike.
    View root = inflater.inflate(R.layout.item_seat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeatBinding bind(@NonNull View rootView) {
    // The first missing view ends the lookups and is reported by name below.
    int id;
    // Lookups stop at the first miss, so with tvRowSeat absent the amount view is never searched.
    missingId: {
      id = R.id.tvRowSeat;
      TextView tvRowSeat = ViewBindings.findChildViewById(rootView, id);
      if (tvRowSeat == null) {
        break missingId;
      }

      id = R.id.tvSeatAmount;
      TextView tvSeatAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatAmount == null) {
        break missingId;
      }

      // Both lookups succeeded. The cast requires the layout's top view to be a LinearLayout and
      // throws ClassCastException otherwise.
      return new ItemSeatBinding((LinearLayout) rootView, tvRowSeat, tvSeatAmount);
    }
    // Example: a layout with tvRowSeat but no tvSeatAmount leaves id at R.id.tvSeatAmount, and the
    // message ends in that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
