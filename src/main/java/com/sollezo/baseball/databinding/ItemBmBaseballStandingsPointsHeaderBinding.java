/*
 * Binds the points-table header: a title TextView and three column labels, tvGbHeader, tvLHeader
 * and tvPctHeader. Unlike the standings header, it has no tvPtsHeader or tvWHeader field. inflate
 * creates the tree and passes it to bind, which returns the binding or throws an exception naming
 * the first absent id.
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

public final class ItemBmBaseballStandingsPointsHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names match the standings header binding, but the two classes are unrelated types, so
   * code written for one cannot accept the other.
   */
  @NonNull
  public final TextView tvGbHeader;

  @NonNull
  public final TextView tvLHeader;

  @NonNull
  public final TextView tvPctHeader;

  @NonNull
  public final TextView tvStandingHeaderTitle;

  private ItemBmBaseballStandingsPointsHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvGbHeader, @NonNull TextView tvLHeader, @NonNull TextView tvPctHeader,
      @NonNull TextView tvStandingHeaderTitle) {
    this.rootView = rootView;
    this.tvGbHeader = tvGbHeader;
    this.tvLHeader = tvLHeader;
    this.tvPctHeader = tvPctHeader;
    this.tvStandingHeaderTitle = tvStandingHeaderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBmBaseballStandingsPointsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBmBaseballStandingsPointsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root. Attaching is done only in the next step, and
    // only on request.
    View root = inflater.inflate(R.layout.item_bm_baseball_standings_points_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBmBaseballStandingsPointsHeaderBinding bind(@NonNull View rootView) {
    // Holds the id being searched for, so a break leaves it pointing at the missing view.
    int id;
    // Four lookups run in field order. If tvLHeader is missing, tvGbHeader succeeds first and the
    // message then names tvLHeader.
    missingId: {
      id = R.id.tvGbHeader;
      TextView tvGbHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvGbHeader == null) {
        break missingId;
      }

      id = R.id.tvLHeader;
      TextView tvLHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvLHeader == null) {
        break missingId;
      }

      id = R.id.tvPctHeader;
      TextView tvPctHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvPctHeader == null) {
        break missingId;
      }

      id = R.id.tvStandingHeaderTitle;
      TextView tvStandingHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStandingHeaderTitle == null) {
        break missingId;
      }

      // Reached only when all four header views were found. The root must be a ConstraintLayout.
      return new ItemBmBaseballStandingsPointsHeaderBinding((ConstraintLayout) rootView, tvGbHeader,
          tvLHeader, tvPctHeader, tvStandingHeaderTitle);
    }
    // The reported name comes from the id that caused the break, turned into a resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
