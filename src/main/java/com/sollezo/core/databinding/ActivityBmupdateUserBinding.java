/*
 * Binds the activity_bmupdate_user layout to seven typed views under a ConstraintLayout root: a
 * MaterialButton, two TextInputEditTexts, two TextInputLayouts and two text views. Each inflate
 * overload funnels into bind. bind finds every view once by ID among the root's children and calls
 * the private constructor only when all seven were found. The edit texts and their enclosing
 * layouts are separate fields, so callers reach each one directly.
 */
package com.sollezo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.core.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for the activity_bmupdate_user layout.
 */
public final class ActivityBmupdateUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnNextLogin;

  @NonNull
  public final TextInputEditText tiEmail;

  @NonNull
  public final TextInputEditText tiName;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final TextView tvUpdateUserDescription;

  @NonNull
  public final TextView tvUpdateUserTitle;

  private ActivityBmupdateUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnNextLogin, @NonNull TextInputEditText tiEmail,
      @NonNull TextInputEditText tiName, @NonNull TextInputLayout tilEmail,
      @NonNull TextInputLayout tilName, @NonNull TextView tvUpdateUserDescription,
      @NonNull TextView tvUpdateUserTitle) {
    this.rootView = rootView;
    this.btnNextLogin = btnNextLogin;
    this.tiEmail = tiEmail;
    this.tiName = tiName;
    this.tilEmail = tilEmail;
    this.tilName = tilName;
    this.tvUpdateUserDescription = tvUpdateUserDescription;
    this.tvUpdateUserTitle = tvUpdateUserTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBmupdateUserBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes yield no LayoutParams and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBmupdateUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the call returns the layout root for bind; attaching here would
    // return parent instead.
    View root = inflater.inflate(R.layout.activity_bmupdate_user, parent, false);
    // parent has to be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBmupdateUserBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; after a break it identifies the missing view.
    int id;
    // Checks run in field order and the first null ends them; with tiEmail and tilName both
    // absent, the exception names tiEmail.
    missingId: {
      id = R.id.btnNextLogin;
      MaterialButton btnNextLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnNextLogin == null) {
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

      id = R.id.tvUpdateUserDescription;
      TextView tvUpdateUserDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateUserDescription == null) {
        break missingId;
      }

      id = R.id.tvUpdateUserTitle;
      TextView tvUpdateUserTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateUserTitle == null) {
        break missingId;
      }

      // rootView has to be this layout's ConstraintLayout root, or the cast throws
      // ClassCastException.
      return new ActivityBmupdateUserBinding((ConstraintLayout) rootView, btnNextLogin, tiEmail,
          tiName, tilEmail, tilName, tvUpdateUserDescription, tvUpdateUserTitle);
    }
    // Turns the int ID into a package:id/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
