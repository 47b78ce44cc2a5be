/*
 * Binds the views of the activity_pre_sale layout into typed final fields, so callers reach each
 * one without further lookups. Callers get an instance either from inflate, which builds the view
 * tree and hands its root to bind, or by calling bind on a tree inflated elsewhere. The private
 * constructor leaves these as the only ways in. bind looks up each required child by id in a fixed
 * order and either returns a fully populated instance or throws, naming the first view it could
 * not find, so every field is non-null once an instance exists.
 */
package com.sollezo.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.tickets.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

public final class ActivityPreSaleBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, which meets the ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final MaterialButton btnAdd;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvPreSaleTickets;

  @NonNull
  public final View statusBarOverlay;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvPreSale;

  @NonNull
  public final TextView tvPreSaleMessage;

  @NonNull
  public final TextView tvTitle;

  private ActivityPreSaleBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull View bottomDivider, @NonNull MaterialButton btnAdd,
      @NonNull MaterialButton btnContinue, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvPreSaleTickets, @NonNull View statusBarOverlay,
      @NonNull Toolbar toolbar, @NonNull TextView tvEmpty, @NonNull TextView tvPreSale,
      @NonNull TextView tvPreSaleMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bottomDivider = bottomDivider;
    this.btnAdd = btnAdd;
    this.btnContinue = btnContinue;
    this.progressBar = progressBar;
    this.rvPreSaleTickets = rvPreSaleTickets;
    this.statusBarOverlay = statusBarOverlay;
    this.toolbar = toolbar;
    this.tvEmpty = tvEmpty;
    this.tvPreSale = tvPreSale;
    this.tvPreSaleMessage = tvPreSaleMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreSaleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but always false lets the inflater build layout parameters suited to parent
    // without adding the view; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_pre_sale, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreSaleBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.appBar;
      // findChildViewById searches only the root's children and their descendants, returning the
      // first match in child order. Its result takes the declared local type, so a view of another
      // class under this id raises ClassCastException here rather than the missing-view message.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // Lookups run in field order. If btnAdd is absent, id still holds R.id.btnAdd when the block
      // is left, so the message names btnAdd even though appBar and bottomDivider were found.
      id = R.id.btnAdd;
      MaterialButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvPreSaleTickets;
      RecyclerView rvPreSaleTickets = ViewBindings.findChildViewById(rootView, id);
      if (rvPreSaleTickets == null) {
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

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvPreSale;
      TextView tvPreSale = ViewBindings.findChildViewById(rootView, id);
      if (tvPreSale == null) {
        break missingId;
      }

      id = R.id.tvPreSaleMessage;
      TextView tvPreSaleMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvPreSaleMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout; a tree from another layout can pass every
      // child lookup and still fail this cast.
      return new ActivityPreSaleBinding((ConstraintLayout) rootView, appBar, bottomDivider, btnAdd,
          btnContinue, progressBar, rvPreSaleTickets, statusBarOverlay, toolbar, tvEmpty, tvPreSale,
          tvPreSaleMessage, tvTitle);
    }
    // getResourceName gives the full name, such as "com.sollezo.tickets:id/tvEmpty", so the
    // message identifies the view directly.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
