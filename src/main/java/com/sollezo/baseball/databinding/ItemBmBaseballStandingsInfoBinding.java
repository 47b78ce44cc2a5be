/*
 * Binds the standings info item: a title TextView and a message TextView under a ConstraintLayout
 * root. It follows the same inflate-then-bind path as the other bindings: bind finds both children
 * or throws an exception naming the one that is missing.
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

public final class ItemBmBaseballStandingsInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvInfoMessage;

  @NonNull
  public final TextView tvInfoTitle;

  private ItemBmBaseballStandingsInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvInfoMessage, @NonNull TextView tvInfoTitle) {
    this.rootView = rootView;
    this.tvInfoMessage = tvInfoMessage;
    this.tvInfoTitle = tvInfoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBmBaseballStandingsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBmBaseballStandingsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bm_baseball_standings_info, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBmBaseballStandingsInfoBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it names the view that was not found.
    int id;
    // tvInfoMessage is checked before tvInfoTitle, so if both are absent the error names
    // tvInfoMessage.
    missingId: {
      id = R.id.tvInfoMessage;
      TextView tvInfoMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoMessage == null) {
        break missingId;
      }

      id = R.id.tvInfoTitle;
      TextView tvInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoTitle == null) {
        break missingId;
      }

      // Arguments are passed in the same order the lookups ran. The root must be a
      // ConstraintLayout for the cast to succeed.
      return new ItemBmBaseballStandingsInfoBinding((ConstraintLayout) rootView, tvInfoMessage,
          tvInfoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
