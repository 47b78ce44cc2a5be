/*
 * Binds the views of the activity_purchase layout, a ConstraintLayout root plus fourteen required
 * children, into public final fields. inflate creates the tree from the layout and optionally adds
 * it to a parent, then passes the root to bind. bind finds each child by id in declaration order
 * and builds the instance only when all are present. Otherwise it throws, naming the first missing
 * id. Callers then work with the fields and getRoot; nothing in the class changes after
 * construction.
 */
package com.sollezo.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.tickets.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

public final class ActivityPurchaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Typed as ConstraintLayout, so the view under this id must be that class or a subclass, or the
   * cast in bind fails.
   */
  @NonNull
  public final ConstraintLayout bottomBarLayout;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final MaterialButton btnOmit;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivMenuAction;

  /**
   * Like bottomBarLayout, this needs its exact declared type, here FrameLayout, for bind to
   * succeed.
   */
  @NonNull
  public final FrameLayout purchaseContainer;

  @NonNull
  public final View statusBarOverlay;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPurchaseInfo;

  @NonNull
  public final TextView tvPurchaseTotal;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments are positional. The two buttons and the five text views share types, so a swapped
   * pair would still compile; the order must match the field declarations.
   */
  private ActivityPurchaseBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ConstraintLayout bottomBarLayout, @NonNull MaterialButton btnNext,
      @NonNull MaterialButton btnOmit, @NonNull View divider, @NonNull ImageView ivMenuAction,
      @NonNull FrameLayout purchaseContainer, @NonNull View statusBarOverlay,
      @NonNull Toolbar toolbar, @NonNull TextView tvOriginalPrice, @NonNull TextView tvPurchaseInfo,
      @NonNull TextView tvPurchaseTotal, @NonNull TextView tvTimer, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bottomBarLayout = bottomBarLayout;
    this.btnNext = btnNext;
    this.btnOmit = btnOmit;
    this.divider = divider;
    this.ivMenuAction = ivMenuAction;
    this.purchaseContainer = purchaseContainer;
    this.statusBarOverlay = statusBarOverlay;
    this.toolbar = toolbar;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPurchaseInfo = tvPurchaseInfo;
    this.tvPurchaseTotal = tvPurchaseTotal;
    this.tvTimer = tvTimer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that bind received, whether or not it was attached to a parent.
    return rootView;
  }

  @NonNull
  public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to derive layout parameters; the false argument keeps the view out of
    // parent, so the addView below is the only attach.
    View root = inflater.inflate(R.layout.activity_purchase, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown with the root
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPurchaseBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.appBar;
      // A root that is not a ViewGroup has no children to search, so every lookup returns null and
      // appBar, checked first, is the id reported.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // The found view is cast to ConstraintLayout on assignment; a view of another class throws
      // ClassCastException here.
      id = R.id.bottomBarLayout;
      ConstraintLayout bottomBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarLayout == null) {
        break missingId;
      }

      id = R.id.btnNext;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnOmit;
      MaterialButton btnOmit = ViewBindings.findChildViewById(rootView, id);
      if (btnOmit == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivMenuAction;
      ImageView ivMenuAction = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuAction == null) {
        break missingId;
      }

      id = R.id.purchaseContainer;
      FrameLayout purchaseContainer = ViewBindings.findChildViewById(rootView, id);
      if (purchaseContainer == null) {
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

      id = R.id.tvOriginalPrice;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tvPurchaseInfo;
      TextView tvPurchaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseInfo == null) {
        break missingId;
      }

      id = R.id.tvPurchaseTotal;
      TextView tvPurchaseTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseTotal == null) {
        break missingId;
      }

      // With tvTimer absent, id holds R.id.tvTimer at the break, and the twelve views already
      // found are discarded with the block.
      id = R.id.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the cast also requires the root itself to
      // be a ConstraintLayout.
      return new ActivityPurchaseBinding((ConstraintLayout) rootView, appBar, bottomBarLayout,
          btnNext, btnOmit, divider, ivMenuAction, purchaseContainer, statusBarOverlay, toolbar,
          tvOriginalPrice, tvPurchaseInfo, tvPurchaseTotal, tvTimer, tvTitle);
    }
    // The message carries the full resource name of the first missing view, such as
    // "com.sollezo.tickets:id/tvTimer".
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined to the resource name, so the thrown exception names
    // the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
