/*
 * Binds a list-item layout with a ConstraintLayout root, an image, two text views and a divider
 * into final fields. bind finds the four children by id and stores the root a second time as
 * wrapperFaq. It either returns a complete instance or throws, naming the first missing child.
 */
package com.sollezo.tickets.databinding;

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

import com.sollezo.tickets.R;

public final class ItemBmEventFaqBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final View vDivider;

  /**
   * Same object as getRoot returns. bind assigns it without a lookup, because findChildViewById
   * searches only below the root.
   */
  @NonNull
  public final ConstraintLayout wrapperFaq;

  private ItemBmEventFaqBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivArrow,
      @NonNull TextView tvAnswer, @NonNull TextView tvQuestion, @NonNull View vDivider,
      @NonNull ConstraintLayout wrapperFaq) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.tvAnswer = tvAnswer;
    this.tvQuestion = tvQuestion;
    this.vDivider = vDivider;
    this.wrapperFaq = wrapperFaq;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBmEventFaqBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached item view with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBmEventFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout parameters here; the view is attached by the addView below, and
    // only when asked.
    View root = inflater.inflate(R.layout.item_bm_event_faq, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBmEventFaqBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // ivArrow is checked first, so a root with no children reports it.
      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tvAnswer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The wrapper is the root view itself.
      ConstraintLayout wrapperFaq = (ConstraintLayout) rootView;

      // rootView is passed twice, as the root and as wrapperFaq, and both casts need it to be a
      // ConstraintLayout.
      return new ItemBmEventFaqBinding((ConstraintLayout) rootView, ivArrow, tvAnswer, tvQuestion,
          vDivider, wrapperFaq);
    }
    // Reports the first missing id by its full resource name, such as
    // "com.sollezo.tickets:id/vDivider".
    String missingId = rootView.getResources().getResourceName(id);
    // Ends bind with the full name of the missing view, never a null result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
