/*
 * Binds the header row of the standings list: six TextViews, a title plus five column labels whose
 * ids mirror the standings row's stat views with a Header suffix. inflate always routes through
 * bind, so a binding exists only when every header view was found. Otherwise bind throws and
 * nothing is returned.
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

public final class ItemBmBaseballStandingsHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvGbHeader;

  @NonNull
  public final TextView tvLHeader;

  @NonNull
  public final TextView tvPctHeader;

  @NonNull
  public final TextView tvPtsHeader;

  @NonNull
  public final TextView tvStandingHeaderTitle;

  @NonNull
  public final TextView tvWHeader;

  /**
   * Called only from bind, so every field is known to be non-null when the binding is built.
   */
  private ItemBmBaseballStandingsHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvGbHeader, @NonNull TextView tvLHeader, @NonNull TextView tvPctHeader,
      @NonNull TextView tvPtsHeader, @NonNull TextView tvStandingHeaderTitle,
      @NonNull TextView tvWHeader) {
    this.rootView = rootView;
    this.tvGbHeader = tvGbHeader;
    this.tvLHeader = tvLHeader;
    this.tvPctHeader = tvPctHeader;
    this.tvPtsHeader = tvPtsHeader;
    this.tvStandingHeaderTitle = tvStandingHeaderTitle;
    this.tvWHeader = tvWHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBmBaseballStandingsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBmBaseballStandingsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent gives the root suitable layout params even when it stays detached.
    View root = inflater.inflate(R.layout.item_bm_baseball_standings_header, parent, false);
    // Attaching is done by hand after inflating, so that bind receives the header's own root
    // rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBmBaseballStandingsHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // tvStandingHeaderTitle is the fifth lookup. If it alone is missing, the first four succeed,
    // the block exits there, and the message names tvStandingHeaderTitle.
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

      id = R.id.tvPtsHeader;
      TextView tvPtsHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvPtsHeader == null) {
        break missingId;
      }

      id = R.id.tvStandingHeaderTitle;
      TextView tvStandingHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStandingHeaderTitle == null) {
        break missingId;
      }

      id = R.id.tvWHeader;
      TextView tvWHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvWHeader == null) {
        break missingId;
      }

      // Reached only after all six lookups return views. The cast requires the root to be a
      // ConstraintLayout.
      return new ItemBmBaseballStandingsHeaderBinding((ConstraintLayout) rootView, tvGbHeader,
          tvLHeader, tvPctHeader, tvPtsHeader, tvStandingHeaderTitle, tvWHeader);
    }
    // The numeric id is converted to its resource name before the message is built, so the error
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
