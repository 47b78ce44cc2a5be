/*
 * Binds the account_fragment layout to eleven typed view fields under a ConstraintLayout root: an
 * app bar, an edit image, a LinearLayout, a RecyclerView and seven text views. Both inflate
 * overloads end in bind. bind finds each view by ID among the root's children and passes them to
 * the private constructor, so an instance exists only when every view was found. Callers read the
 * public final fields afterwards, and the references stay fixed for the binding's life.
 */
package com.sollezo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.core.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding for the account_fragment layout.
 */
public final class AccountFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final LinearLayout llfanid;

  @NonNull
  public final RecyclerView rvAccountSections;

  @NonNull
  public final TextView tvAppVersionName;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSignOut;

  private AccountFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageView ivEdit, @NonNull LinearLayout llfanid,
      @NonNull RecyclerView rvAccountSections, @NonNull TextView tvAppVersionName,
      @NonNull TextView tvDelete, @NonNull TextView tvEmail, @NonNull TextView tvId,
      @NonNull TextView tvName, @NonNull TextView tvPhone, @NonNull TextView tvSignOut) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.ivEdit = ivEdit;
    this.llfanid = llfanid;
    this.rvAccountSections = rvAccountSections;
    this.tvAppVersionName = tvAppVersionName;
    this.tvDelete = tvDelete;
    this.tvEmail = tvEmail;
    this.tvId = tvId;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvSignOut = tvSignOut;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root's layout_ attributes from the XML are not
    // turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attaching, because inflating attached would return parent
    // instead of the layout root that bind needs; parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.account_fragment, parent, false);
    // If attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountFragmentBinding bind(@NonNull View rootView) {
    // Tracks the ID being searched, so the code after the block can name the view that was
    // missing.
    int id;
    // Lookups run in the field order below and stop at the first null; with both tvEmail and
    // tvName absent, the message names tvEmail because it is checked first.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.llfanid;
      LinearLayout llfanid = ViewBindings.findChildViewById(rootView, id);
      if (llfanid == null) {
        break missingId;
      }

      id = R.id.rvAccountSections;
      RecyclerView rvAccountSections = ViewBindings.findChildViewById(rootView, id);
      if (rvAccountSections == null) {
        break missingId;
      }

      id = R.id.tvAppVersionName;
      TextView tvAppVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersionName == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvId;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvSignOut;
      TextView tvSignOut = ViewBindings.findChildViewById(rootView, id);
      if (tvSignOut == null) {
        break missingId;
      }

      // rootView must be this layout's ConstraintLayout root, otherwise the cast throws
      // ClassCastException.
      return new AccountFragmentBinding((ConstraintLayout) rootView, appBar, ivEdit, llfanid,
          rvAccountSections, tvAppVersionName, tvDelete, tvEmail, tvId, tvName, tvPhone, tvSignOut);
    }
    // Reached only through a break; getResourceName turns the int ID into a package:id/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
