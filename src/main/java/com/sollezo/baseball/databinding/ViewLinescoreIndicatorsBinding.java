/*
 * Gives typed access to a display of ball, strike and out indicators: three indicator views for
 * each count plus one header TextView for each, all inside a ConstraintLayout. inflate creates the
 * tree and passes it to bind. bind looks up all twelve children by id and returns a holder only
 * when every one is present; otherwise it throws. Callers then reach the views through the public
 * fields, and the class keeps no other state.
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

public final class ViewLinescoreIndicatorsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The indicators are typed as plain View, so a view of any class with these ids is accepted;
   * only the three headers must be TextViews.
   */
  @NonNull
  public final View ballIndicator1;

  @NonNull
  public final View ballIndicator2;

  @NonNull
  public final View ballIndicator3;

  @NonNull
  public final View outIndicator1;

  @NonNull
  public final View outIndicator2;

  @NonNull
  public final View outIndicator3;

  @NonNull
  public final View strikeIndicator1;

  @NonNull
  public final View strikeIndicator2;

  @NonNull
  public final View strikeIndicator3;

  @NonNull
  public final TextView tvBallsHeader;

  @NonNull
  public final TextView tvOutsHeader;

  @NonNull
  public final TextView tvStrikesHeader;

  private ViewLinescoreIndicatorsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View ballIndicator1, @NonNull View ballIndicator2, @NonNull View ballIndicator3,
      @NonNull View outIndicator1, @NonNull View outIndicator2, @NonNull View outIndicator3,
      @NonNull View strikeIndicator1, @NonNull View strikeIndicator2,
      @NonNull View strikeIndicator3, @NonNull TextView tvBallsHeader,
      @NonNull TextView tvOutsHeader, @NonNull TextView tvStrikesHeader) {
    this.rootView = rootView;
    this.ballIndicator1 = ballIndicator1;
    this.ballIndicator2 = ballIndicator2;
    this.ballIndicator3 = ballIndicator3;
    this.outIndicator1 = outIndicator1;
    this.outIndicator2 = outIndicator2;
    this.outIndicator3 = outIndicator3;
    this.strikeIndicator1 = strikeIndicator1;
    this.strikeIndicator2 = strikeIndicator2;
    this.strikeIndicator3 = strikeIndicator3;
    this.tvBallsHeader = tvBallsHeader;
    this.tvOutsHeader = tvOutsHeader;
    this.tvStrikesHeader = tvStrikesHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLinescoreIndicatorsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller receives a detached root and must
    // place it in a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLinescoreIndicatorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching lets the root pick up the parent's layout
    // parameters. Attachment happens on the next line only when asked for, and it then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_linescore_indicators, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLinescoreIndicatorsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run balls 1 to 3, outs 1 to 3, strikes 1 to 3, then the headers. With
    // strikeIndicator2 and outIndicator1 both missing, the break happens at outIndicator1, and
    // that name is the one reported.
    missingId: {
      id = R.id.ballIndicator1;
      View ballIndicator1 = ViewBindings.findChildViewById(rootView, id);
      if (ballIndicator1 == null) {
        break missingId;
      }

      id = R.id.ballIndicator2;
      View ballIndicator2 = ViewBindings.findChildViewById(rootView, id);
      if (ballIndicator2 == null) {
        break missingId;
      }

      id = R.id.ballIndicator3;
      View ballIndicator3 = ViewBindings.findChildViewById(rootView, id);
      if (ballIndicator3 == null) {
        break missingId;
      }

      id = R.id.outIndicator1;
      View outIndicator1 = ViewBindings.findChildViewById(rootView, id);
      if (outIndicator1 == null) {
        break missingId;
      }

      id = R.id.outIndicator2;
      View outIndicator2 = ViewBindings.findChildViewById(rootView, id);
      if (outIndicator2 == null) {
        break missingId;
      }

      id = R.id.outIndicator3;
      View outIndicator3 = ViewBindings.findChildViewById(rootView, id);
      if (outIndicator3 == null) {
        break missingId;
      }

      id = R.id.strikeIndicator1;
      View strikeIndicator1 = ViewBindings.findChildViewById(rootView, id);
      if (strikeIndicator1 == null) {
        break missingId;
      }

      id = R.id.strikeIndicator2;
      View strikeIndicator2 = ViewBindings.findChildViewById(rootView, id);
      if (strikeIndicator2 == null) {
        break missingId;
      }

      id = R.id.strikeIndicator3;
      View strikeIndicator3 = ViewBindings.findChildViewById(rootView, id);
      if (strikeIndicator3 == null) {
        break missingId;
      }

      // Assigning the generic lookup result to a TextView inserts a cast. A view with this id that
      // is not a TextView therefore fails with a ClassCastException rather than taking the
      // missing-view path.
      id = R.id.tvBallsHeader;
      TextView tvBallsHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvBallsHeader == null) {
        break missingId;
      }

      id = R.id.tvOutsHeader;
      TextView tvOutsHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvOutsHeader == null) {
        break missingId;
      }

      id = R.id.tvStrikesHeader;
      TextView tvStrikesHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvStrikesHeader == null) {
        break missingId;
      }

      // All twelve children are non-null by this point, but the root must still be a
      // ConstraintLayout or this cast throws a ClassCastException.
      return new ViewLinescoreIndicatorsBinding((ConstraintLayout) rootView, ballIndicator1,
          ballIndicator2, ballIndicator3, outIndicator1, outIndicator2, outIndicator3,
          strikeIndicator1, strikeIndicator2, strikeIndicator3, tvBallsHeader, tvOutsHeader,
          tvStrikesHeader);
    }
    // The message carries the full resource name, such as
    // "com.sollezo.baseball:id/outIndicator2". The raw integer id is not included.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
