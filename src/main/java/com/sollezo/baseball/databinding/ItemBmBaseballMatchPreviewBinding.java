/*
 * Turns the item_bm_baseball_match_preview layout into typed references to eight views under a
 * ConstraintLayout root: a home image and an away image, plus three text views for each side. Both
 * inflate overloads end in bind. bind finds each view once among the root's children and calls the
 * private constructor only when all eight were found. Callers either inflate a new view or bind
 * one already inflated, then read the public final fields, which stay fixed for the binding's
 * life.
 */
package com.sollezo.baseball.databinding;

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

import com.sollezo.baseball.R;

/**
 * View binding for the item_bm_baseball_match_preview layout. bind throws when a view is missing,
 * so every field is non-null.
 */
public final class ItemBmBaseballMatchPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAway;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final TextView tvAway;

  @NonNull
  public final TextView tvAwayInfo;

  @NonNull
  public final TextView tvAwayLeagueRecord;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvHomeInfo;

  @NonNull
  public final TextView tvHomeLeagueRecord;

  private ItemBmBaseballMatchPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAway, @NonNull ImageView ivHome, @NonNull TextView tvAway,
      @NonNull TextView tvAwayInfo, @NonNull TextView tvAwayLeagueRecord, @NonNull TextView tvHome,
      @NonNull TextView tvHomeInfo, @NonNull TextView tvHomeLeagueRecord) {
    this.rootView = rootView;
    this.ivAway = ivAway;
    this.ivHome = ivHome;
    this.tvAway = tvAway;
    this.tvAwayInfo = tvAwayInfo;
    this.tvAwayLeagueRecord = tvAwayLeagueRecord;
    this.tvHome = tvHome;
    this.tvHomeInfo = tvHomeInfo;
    this.tvHomeLeagueRecord = tvHomeLeagueRecord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBmBaseballMatchPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML produce no LayoutParams, and the
    // view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBmBaseballMatchPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the call returns the layout root rather than parent; parent only
    // supplies LayoutParams of its own type.
    View root = inflater.inflate(R.layout.item_bm_baseball_match_preview, parent, false);
    // When this is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBmBaseballMatchPreviewBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so the exception names the first view found missing.
    int id;
    // The lookups run in field order and the first null ends them; if tvAway and tvHome were both
    // absent, only tvAway would be reported.
    missingId: {
      id = R.id.ivAway;
      ImageView ivAway = ViewBindings.findChildViewById(rootView, id);
      if (ivAway == null) {
        break missingId;
      }

      id = R.id.ivHome;
      ImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.tvAway;
      TextView tvAway = ViewBindings.findChildViewById(rootView, id);
      if (tvAway == null) {
        break missingId;
      }

      id = R.id.tvAwayInfo;
      TextView tvAwayInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayInfo == null) {
        break missingId;
      }

      id = R.id.tvAwayLeagueRecord;
      TextView tvAwayLeagueRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayLeagueRecord == null) {
        break missingId;
      }

      id = R.id.tvHome;
      TextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tvHomeInfo;
      TextView tvHomeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeInfo == null) {
        break missingId;
      }

      id = R.id.tvHomeLeagueRecord;
      TextView tvHomeLeagueRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeLeagueRecord == null) {
        break missingId;
      }

      // rootView must be the layout's ConstraintLayout root, or this cast throws
      // ClassCastException.
      return new ItemBmBaseballMatchPreviewBinding((ConstraintLayout) rootView, ivAway, ivHome,
          tvAway, tvAwayInfo, tvAwayLeagueRecord, tvHome, tvHomeInfo, tvHomeLeagueRecord);
    }
    // Reached only by a break; getResourceName turns the int ID into a package:id/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
