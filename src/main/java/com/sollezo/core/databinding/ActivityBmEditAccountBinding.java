/*
 * Binds the activity_bm_edit_account layout, an app bar with a toolbar, name and email text fields
 * with their wrapping layouts, and a save button, to typed fields. Callers either inflate the
 * layout or pass an existing root to bind. bind resolves eight children in a fixed order and stops
 * at the first one that is absent. The binding keeps no state beyond these view references.
 */
package com.sollezo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.core.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityBmEditAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final View statusBarOverlay;

  @NonNull
  public final TextInputEditText tiEmail;

  @NonNull
  public final TextInputEditText tiName;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Reached only from bind once all eight views are found; the field order here must match the
   * argument order in bind.
   */
  private ActivityBmEditAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull MaterialButton btnSave,
      @NonNull View statusBarOverlay, @NonNull TextInputEditText tiEmail,
      @NonNull TextInputEditText tiName, @NonNull TextInputLayout tilEmail,
      @NonNull TextInputLayout tilName, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnSave = btnSave;
    this.statusBarOverlay = statusBarOverlay;
    this.tiEmail = tiEmail;
    this.tiName = tiName;
    this.tilEmail = tilEmail;
    this.tilName = tilName;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBmEditAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching, for example as an activity's content
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBmEditAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the inflated root rather than a parent depends on this false; attaching happens
    // separately below, and a null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_bm_edit_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBmEditAccountBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id on the missing one. For
    // example, if only tiEmail is absent, appBar, btnSave and statusBarOverlay succeed, the fourth
    // lookup breaks, and the message ends in id/tiEmail. Views declared later are not checked.
    missingId: {
      id = R.id.appBar;
      // findChildViewById searches the root's descendants; the result is assigned to the declared
      // type without any check that the view really is that type.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btnSave;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.statusBarOverlay;
      View statusBarOverlay = ViewBindings.findChildViewById(rootView, id);
      if (statusBarOverlay == null) {
        break missingId;
      }

      id = R.id.tiEmail;
      TextInputEditText tiEmail = ViewBindings.findChildViewById(rootView, id);
      if (tiEmail == null) {
        break missingId;
      }

      id = R.id.tiName;
      TextInputEditText tiName = ViewBindings.findChildViewById(rootView, id);
      if (tiName == null) {
        break missingId;
      }

      id = R.id.tilEmail;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.tilName;
      TextInputLayout tilName = ViewBindings.findChildViewById(rootView, id);
      if (tilName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only after every child lookup has passed, so a root that is not a
      // ConstraintLayout throws ClassCastException, not the missing-view exception.
      return new ActivityBmEditAccountBinding((ConstraintLayout) rootView, appBar, btnSave,
          statusBarOverlay, tiEmail, tiName, tilEmail, tilName, toolbar);
    }
    // getResourceName returns the package, type and entry name of the id, which makes the message
    // easier to read than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
