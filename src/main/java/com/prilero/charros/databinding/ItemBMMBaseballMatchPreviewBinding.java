/*
 * Turns the match preview item layout into one object that holds its views by type. Either inflate
 * overload inflates the layout and passes the new root to bind. bind looks up eighteen child views
 * by id in a fixed order and throws on the first one it cannot find. It calls the private
 * constructor only when every lookup succeeded, so every public field of a built instance is
 * non-null. The root is cast to ConstraintLayout, kept private and returned by getRoot, and an
 * instance changes no state after it is built.
 */
package com.prilero.charros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.charros.R;

public final class ItemBMMBaseballMatchPreviewBinding implements ViewBinding {
  /**
   * Private, so outside code reaches it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View HorizontalBottomDivider;

  @NonNull
  public final View HorizontalTopDivider;

  @NonNull
  public final LinearLayout awayWrapper;

  @NonNull
  public final TextView dateAndPlace;

  @NonNull
  public final LinearLayout eventDateWrapper;

  @NonNull
  public final LinearLayout homeWrapper;

  @NonNull
  public final ImageView ivAway;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final LinearLayout llPlayers;

  @NonNull
  public final TextView matchDate;

  @NonNull
  public final ConstraintLayout matchInfoWrapper;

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

  @NonNull
  public final View verticalDivider;

  /**
   * Private, so the only way to get an instance is bind, called directly or through inflate, and
   * bind has already checked every argument for null.
   */
  private ItemBMMBaseballMatchPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View HorizontalBottomDivider, @NonNull View HorizontalTopDivider,
      @NonNull LinearLayout awayWrapper, @NonNull TextView dateAndPlace,
      @NonNull LinearLayout eventDateWrapper, @NonNull LinearLayout homeWrapper,
      @NonNull ImageView ivAway, @NonNull ImageView ivHome, @NonNull LinearLayout llPlayers,
      @NonNull TextView matchDate, @NonNull ConstraintLayout matchInfoWrapper,
      @NonNull TextView tvAway, @NonNull TextView tvAwayInfo, @NonNull TextView tvAwayLeagueRecord,
      @NonNull TextView tvHome, @NonNull TextView tvHomeInfo, @NonNull TextView tvHomeLeagueRecord,
      @NonNull View verticalDivider) {
    this.rootView = rootView;
    this.HorizontalBottomDivider = HorizontalBottomDivider;
    this.HorizontalTopDivider = HorizontalTopDivider;
    this.awayWrapper = awayWrapper;
    this.dateAndPlace = dateAndPlace;
    this.eventDateWrapper = eventDateWrapper;
    this.homeWrapper = homeWrapper;
    this.ivAway = ivAway;
    this.ivHome = ivHome;
    this.llPlayers = llPlayers;
    this.matchDate = matchDate;
    this.matchInfoWrapper = matchInfoWrapper;
    this.tvAway = tvAway;
    this.tvAwayInfo = tvAwayInfo;
    this.tvAwayLeagueRecord = tvAwayLeagueRecord;
    this.tvHome = tvHome;
    this.tvHomeInfo = tvHomeInfo;
    this.tvHomeLeagueRecord = tvHomeLeagueRecord;
    this.verticalDivider = verticalDivider;
  }

  /**
   * Returns the ConstraintLayout that bind cast from its argument, with the narrower return type
   * so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so the inflater has no parent from which to build
   * layout params for the root.
   */
  @NonNull
  public static ItemBMMBaseballMatchPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because parent.addView is called on it.
   */
  @NonNull
  public static ItemBMMBaseballMatchPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the new item itself, whereas true would return
    // parent and bind would search the wrong view. parent is still passed so that layout params
    // are built for it.
    View root = inflater.inflate(R.layout.item_b_m_m_baseball_match_preview, parent, false);
    // Example: inflate(inflater, list, true) inflates the item with list's layout params, appends
    // it as list's last child, then binds the item rather than list.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches inside rootView rather than matching rootView itself.
   * rootView must be the layout's ConstraintLayout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static ItemBMMBaseballMatchPreviewBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Example: if the awayWrapper lookup returns null, the break leaves id holding
      // R.id.awayWrapper. The two views before it were found, and the fifteen after it are never
      // searched.
      id = R.id.HorizontalBottomDivider;
      View HorizontalBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (HorizontalBottomDivider == null) {
        break missingId;
      }

      id = R.id.HorizontalTopDivider;
      View HorizontalTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (HorizontalTopDivider == null) {
        break missingId;
      }

      id = R.id.awayWrapper;
      LinearLayout awayWrapper = ViewBindings.findChildViewById(rootView, id);
      if (awayWrapper == null) {
        break missingId;
      }

      id = R.id.dateAndPlace;
      TextView dateAndPlace = ViewBindings.findChildViewById(rootView, id);
      if (dateAndPlace == null) {
        break missingId;
      }

      id = R.id.eventDateWrapper;
      LinearLayout eventDateWrapper = ViewBindings.findChildViewById(rootView, id);
      if (eventDateWrapper == null) {
        break missingId;
      }

      id = R.id.homeWrapper;
      LinearLayout homeWrapper = ViewBindings.findChildViewById(rootView, id);
      if (homeWrapper == null) {
        break missingId;
      }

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

      id = R.id.llPlayers;
      LinearLayout llPlayers = ViewBindings.findChildViewById(rootView, id);
      if (llPlayers == null) {
        break missingId;
      }

      id = R.id.matchDate;
      TextView matchDate = ViewBindings.findChildViewById(rootView, id);
      if (matchDate == null) {
        break missingId;
      }

      id = R.id.matchInfoWrapper;
      ConstraintLayout matchInfoWrapper = ViewBindings.findChildViewById(rootView, id);
      if (matchInfoWrapper == null) {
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

      id = R.id.verticalDivider;
      View verticalDivider = ViewBindings.findChildViewById(rootView, id);
      if (verticalDivider == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null. A root of another type fails
      // here with ClassCastException, not with the missing-view error.
      return new ItemBMMBaseballMatchPreviewBinding((ConstraintLayout) rootView,
          HorizontalBottomDivider, HorizontalTopDivider, awayWrapper, dateAndPlace,
          eventDateWrapper, homeWrapper, ivAway, ivHome, llPlayers, matchDate, matchInfoWrapper,
          tvAway, tvAwayInfo, tvAwayLeagueRecord, tvHome, tvHomeInfo, tvHomeLeagueRecord,
          verticalDivider);
    }
    // Runs only on the failure path. getResourceName turns the numeric id into its full resource
    // name, so the message shows which id the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that drops or renames one of these ids therefore fails at bind time, not later
    // through a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
