/*
 * Holds typed references to four child views of the play-event item layout, whose root is a
 * ConstraintLayout. inflate creates the tree and hands it to bind. bind either returns a binding
 * with every reference set or throws an exception naming the first child it could not find.
 */
package com.sollezo.baseball.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.baseball.R;

public final class ItemBmBaseballPlayEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A CardView nested inside the root and found like any other child. Here the root itself is a
   * ConstraintLayout, not a card.
   */
  @NonNull
  public final CardView eventNumberCard;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvEvent;

  @NonNull
  public final TextView tvEventNumber;

  private ItemBmBaseballPlayEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView eventNumberCard, @NonNull TextView tvCount, @NonNull TextView tvEvent,
      @NonNull TextView tvEventNumber) {
    this.rootView = rootView;
    this.eventNumberCard = eventNumberCard;
    this.tvCount = tvCount;
    this.tvEvent = tvEvent;
    this.tvEventNumber = tvEventNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBmBaseballPlayEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBmBaseballPlayEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the returned view is the layout's own top element, never the
    // parent.
    View root = inflater.inflate(R.layout.item_bm_baseball_play_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBmBaseballPlayEventBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in order: eventNumberCard, tvCount, tvEvent, tvEventNumber. The first null exits
    // the block. If tvCount and tvEventNumber are both absent, id still holds R.id.tvCount when
    // the throw runs.
    missingId: {
      id = R.id.eventNumberCard;
      CardView eventNumberCard = ViewBindings.findChildViewById(rootView, id);
      if (eventNumberCard == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvEvent;
      TextView tvEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvEvent == null) {
        break missingId;
      }

      id = R.id.tvEventNumber;
      TextView tvEventNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvEventNumber == null) {
        break missingId;
      }

      // Reached only when all four views were found. The root must be a ConstraintLayout or the
      // cast fails.
      return new ItemBmBaseballPlayEventBinding((ConstraintLayout) rootView, eventNumberCard,
          tvCount, tvEvent, tvEventNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // This NullPointerException reports a layout that lacks a required id, not a null argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
