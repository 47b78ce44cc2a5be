/*
 * Binds the activity_bm_team_balance layout to typed fields. The layout holds an app bar and
 * toolbar, a title, balance header, amount and message texts, a scan card with its icon and label,
 * and a movements RecyclerView. inflate creates the tree and hands its root to bind. bind checks
 * twelve children in order and builds the binding only when all twelve exist; otherwise it throws.
 * Callers then reach each view through the public final fields and the root through getRoot.
 */
package com.sollezo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.core.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;

public final class ActivityBmTeamBalanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final RecyclerView rvMovements;

  @NonNull
  public final MaterialCardView scanCard;

  @NonNull
  public final View statusBarOverlay;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBalanceHeader;

  @NonNull
  public final TextView tvBalanceMessage;

  @NonNull
  public final TextView tvLastMovements;

  @NonNull
  public final TextView tvScan;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind, where every argument has already been checked
   * for null.
   */
  private ActivityBmTeamBalanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ImageView ivScan, @NonNull RecyclerView rvMovements,
      @NonNull MaterialCardView scanCard, @NonNull View statusBarOverlay, @NonNull Toolbar toolbar,
      @NonNull TextView tvBalance, @NonNull TextView tvBalanceHeader,
      @NonNull TextView tvBalanceMessage, @NonNull TextView tvLastMovements,
      @NonNull TextView tvScan, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.ivScan = ivScan;
    this.rvMovements = rvMovements;
    this.scanCard = scanCard;
    this.statusBarOverlay = statusBarOverlay;
    this.toolbar = toolbar;
    this.tvBalance = tvBalance;
    this.tvBalanceHeader = tvBalanceHeader;
    this.tvBalanceMessage = tvBalanceMessage;
    this.tvLastMovements = tvLastMovements;
    this.tvScan = tvScan;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBmTeamBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root view's XML layout params have no
    // container to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBmTeamBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the inflated root itself; with true it would return the
    // parent, and bind would then search from the wrong view.
    View root = inflater.inflate(R.layout.activity_bm_team_balance, parent, false);
    // Manual attach; parent must not be null here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBmTeamBalanceBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block replaces twelve separate throw sites: any failed lookup breaks out with id
    // already set, and the single throw below reports that id.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.ivScan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.rvMovements;
      // rvMovements is only located here; no adapter or layout manager is set on it by this
      // binding.
      RecyclerView rvMovements = ViewBindings.findChildViewById(rootView, id);
      if (rvMovements == null) {
        break missingId;
      }

      id = R.id.scanCard;
      // scanCard is a MaterialCardView found by its own id; the ivScan and tvScan lookups above
      // and below search the whole tree from the root, not inside this card.
      MaterialCardView scanCard = ViewBindings.findChildViewById(rootView, id);
      if (scanCard == null) {
        break missingId;
      }

      id = R.id.statusBarOverlay;
      View statusBarOverlay = ViewBindings.findChildViewById(rootView, id);
      if (statusBarOverlay == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // If tvBalance is missing, the seven lookups before it have already passed and the message
      // ends in id/tvBalance; tvBalanceHeader and the rest are not checked.
      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvBalanceHeader;
      TextView tvBalanceHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceHeader == null) {
        break missingId;
      }

      id = R.id.tvBalanceMessage;
      TextView tvBalanceMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceMessage == null) {
        break missingId;
      }

      id = R.id.tvLastMovements;
      TextView tvLastMovements = ViewBindings.findChildViewById(rootView, id);
      if (tvLastMovements == null) {
        break missingId;
      }

      id = R.id.tvScan;
      TextView tvScan = ViewBindings.findChildViewById(rootView, id);
      if (tvScan == null) {
        break missingId;
      }

      // Last of the twelve lookups; only after this one passes is the binding built.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, after all lookups, so a root of a different
      // type passes every check and then fails with ClassCastException.
      return new ActivityBmTeamBalanceBinding((ConstraintLayout) rootView, appBar, ivScan,
          rvMovements, scanCard, statusBarOverlay, toolbar, tvBalance, tvBalanceHeader,
          tvBalanceMessage, tvLastMovements, tvScan, tvTitle);
    }
    // Reached only through a break, when id holds the first missing child's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
