/*
 * Wraps the baseball game preview card layout so callers get its views as typed fields instead of
 * looking them up by ID. Both inflate methods build the view tree and hand the root to bind. bind
 * finds each required child in a fixed order, uses the root card itself as gameContainer, and
 * throws naming the first ID it cannot find. A binding is only ever built with every view present.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.baseball.R;
import com.sollezo.baseball.ui.components.InningView;
import com.sollezo.baseball.ui.components.LinescoreIndicatorsView;
import com.google.android.material.card.MaterialCardView;

/**
 * Holds one bound preview card; all views are resolved once in bind, so later code can read the
 * fields without null checks.
 */
public final class ItemBmBaseballGamePreviewBinding implements ViewBinding {
  /**
   * The card that getRoot returns; bind passes the same object here and as gameContainer.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout gameConstraintLayout;

  /**
   * Not looked up by ID: it is the root view cast to a card, so it is always the same instance as
   * rootView.
   */
  @NonNull
  public final MaterialCardView gameContainer;

  @NonNull
  public final InningView inningView;

  @NonNull
  public final ImageView ivAway;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final LinescoreIndicatorsView linescoreIndicators;

  @NonNull
  public final ConstraintLayout liveLayout;

  @NonNull
  public final TextView tvAwayInfo;

  @NonNull
  public final TextView tvAwayScore;

  @NonNull
  public final TextView tvAwayTeam;

  @NonNull
  public final TextView tvHomeInfo;

  @NonNull
  public final TextView tvHomeScore;

  @NonNull
  public final TextView tvHomeTeam;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTickets;

  @NonNull
  public final TextView tvVenue;

  @NonNull
  public final Guideline verticalGuideline;

  /**
   * Private, so bind is the only way in, and bind calls it only after every lookup has returned a
   * non-null view.
   */
  private ItemBmBaseballGamePreviewBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout gameConstraintLayout, @NonNull MaterialCardView gameContainer,
      @NonNull InningView inningView, @NonNull ImageView ivAway, @NonNull ImageView ivHome,
      @NonNull LinescoreIndicatorsView linescoreIndicators,
      @NonNull ConstraintLayout liveLayout, @NonNull TextView tvAwayInfo,
      @NonNull TextView tvAwayScore, @NonNull TextView tvAwayTeam, @NonNull TextView tvHomeInfo,
      @NonNull TextView tvHomeScore, @NonNull TextView tvHomeTeam, @NonNull TextView tvStatus,
      @NonNull TextView tvTickets, @NonNull TextView tvVenue, @NonNull Guideline verticalGuideline) {
    this.rootView = rootView;
    this.gameConstraintLayout = gameConstraintLayout;
    this.gameContainer = gameContainer;
    this.inningView = inningView;
    this.ivAway = ivAway;
    this.ivHome = ivHome;
    this.linescoreIndicators = linescoreIndicators;
    this.liveLayout = liveLayout;
    this.tvAwayInfo = tvAwayInfo;
    this.tvAwayScore = tvAwayScore;
    this.tvAwayTeam = tvAwayTeam;
    this.tvHomeInfo = tvHomeInfo;
    this.tvHomeScore = tvHomeScore;
    this.tvHomeTeam = tvHomeTeam;
    this.tvStatus = tvStatus;
    this.tvTickets = tvTickets;
    this.tvVenue = tvVenue;
    this.verticalGuideline = verticalGuideline;
  }

  /**
   * Returns the root card that should be added to a parent or used as a list item's view.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * With no parent, layout attributes on the root tag have no parent to be resolved against, and
   * nothing is attached.
   */
  @NonNull
  public static ItemBmBaseballGamePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, shapes the root's layout params; attachToParent controls whether the
   * root is then added to it.
   */
  @NonNull
  public static ItemBmBaseballGamePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so adding is done by hand below and the result is
    // always the layout's own root, which bind requires.
    View root = inflater.inflate(R.layout.item_bm_baseball_game_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casts the root to a card, so a root of any other type fails with a ClassCastException before
   * any ID is checked.
   */
  @NonNull
  public static ItemBmBaseballGamePreviewBinding bind(@NonNull View rootView) {
    // Holds the ID being tried so the code after the block can name the one that was missing.
    int id;
    // Any failed lookup breaks out of this block and skips the return, so reaching the code after
    // it always means a view is missing.
    missingId: {
      id = R.id.gameConstraintLayout;
      ConstraintLayout gameConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (gameConstraintLayout == null) {
        break missingId;
      }

      // Needs no check: the cast either succeeds or throws.
      MaterialCardView gameContainer = (MaterialCardView) rootView;

      id = R.id.inningView;
      InningView inningView = ViewBindings.findChildViewById(rootView, id);
      if (inningView == null) {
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

      id = R.id.linescoreIndicators;
      LinescoreIndicatorsView linescoreIndicators = ViewBindings.findChildViewById(rootView, id);
      if (linescoreIndicators == null) {
        break missingId;
      }

      id = R.id.liveLayout;
      ConstraintLayout liveLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveLayout == null) {
        break missingId;
      }

      id = R.id.tvAwayInfo;
      TextView tvAwayInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayInfo == null) {
        break missingId;
      }

      id = R.id.tvAwayScore;
      TextView tvAwayScore = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayScore == null) {
        break missingId;
      }

      id = R.id.tvAwayTeam;
      TextView tvAwayTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayTeam == null) {
        break missingId;
      }

      id = R.id.tvHomeInfo;
      TextView tvHomeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeInfo == null) {
        break missingId;
      }

      id = R.id.tvHomeScore;
      TextView tvHomeScore = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeScore == null) {
        break missingId;
      }

      id = R.id.tvHomeTeam;
      TextView tvHomeTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTeam == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTickets;
      TextView tvTickets = ViewBindings.findChildViewById(rootView, id);
      if (tvTickets == null) {
        break missingId;
      }

      id = R.id.tvVenue;
      TextView tvVenue = ViewBindings.findChildViewById(rootView, id);
      if (tvVenue == null) {
        break missingId;
      }

      id = R.id.verticalGuideline;
      Guideline verticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups have found their views.
      return new ItemBmBaseballGamePreviewBinding((MaterialCardView) rootView,
          gameConstraintLayout, gameContainer, inningView, ivAway, ivHome, linescoreIndicators,
          liveLayout, tvAwayInfo, tvAwayScore, tvAwayTeam, tvHomeInfo, tvHomeScore, tvHomeTeam,
          tvStatus, tvTickets, tvVenue, verticalGuideline);
    }
    // Turns the numeric ID into its package, type and entry name, such as an id entry for tvVenue,
    // so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
