/*
 * Binds the views of the fragment_tax layout, a NestedScrollView root holding a list, eight input
 * fields, eight input layouts and four text views, into public final fields. inflate builds the
 * tree and passes it to bind, which can also be called on an existing tree. bind checks each child
 * by id in a fixed order and constructs the instance only when all twenty-one are found, so no
 * field is ever null. A missing view ends the lookup at once and is reported by its resource name.
 * The root type is NestedScrollView, which getRoot returns without a cast.
 */
package com.sollezo.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.tickets.R;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentTaxBinding implements ViewBinding {
  /**
   * The root is a NestedScrollView, not a ConstraintLayout as in the activity bindings; bind casts
   * to this type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView rvIdentifications;

  @NonNull
  public final TextInputEditText tiAddress;

  /**
   * Unlike the other seven input fields, which are TextInputEditText, this is a
   * MaterialAutoCompleteTextView, and bind requires that class under the tiCity id.
   */
  @NonNull
  public final MaterialAutoCompleteTextView tiCity;

  @NonNull
  public final TextInputEditText tiLast;

  @NonNull
  public final TextInputEditText tiName;

  @NonNull
  public final TextInputEditText tiNumber;

  @NonNull
  public final TextInputEditText tiRegime;

  @NonNull
  public final TextInputEditText tiTypeID;

  @NonNull
  public final TextInputEditText tiTypePerson;

  /**
   * The eight TextInputLayout fields are found by their own ids, independent of the edit fields,
   * so bind needs each of them present as well.
   */
  @NonNull
  public final TextInputLayout tilAddress;

  @NonNull
  public final TextInputLayout tilCity;

  @NonNull
  public final TextInputLayout tilLast;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final TextInputLayout tilNumber;

  @NonNull
  public final TextInputLayout tilRegime;

  @NonNull
  public final TextInputLayout tilTypeID;

  @NonNull
  public final TextInputLayout tilTypePerson;

  @NonNull
  public final TextView tvAddNew;

  @NonNull
  public final TextView tvIdentificationNumber;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * The seven TextInputEditText and eight TextInputLayout parameters each share one type, so only
   * their position ties them to the right fields; the order here must match bind's call.
   */
  private FragmentTaxBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView rvIdentifications, @NonNull TextInputEditText tiAddress,
      @NonNull MaterialAutoCompleteTextView tiCity, @NonNull TextInputEditText tiLast,
      @NonNull TextInputEditText tiName, @NonNull TextInputEditText tiNumber,
      @NonNull TextInputEditText tiRegime, @NonNull TextInputEditText tiTypeID,
      @NonNull TextInputEditText tiTypePerson, @NonNull TextInputLayout tilAddress,
      @NonNull TextInputLayout tilCity, @NonNull TextInputLayout tilLast,
      @NonNull TextInputLayout tilName, @NonNull TextInputLayout tilNumber,
      @NonNull TextInputLayout tilRegime, @NonNull TextInputLayout tilTypeID,
      @NonNull TextInputLayout tilTypePerson, @NonNull TextView tvAddNew,
      @NonNull TextView tvIdentificationNumber, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvIdentifications = rvIdentifications;
    this.tiAddress = tiAddress;
    this.tiCity = tiCity;
    this.tiLast = tiLast;
    this.tiName = tiName;
    this.tiNumber = tiNumber;
    this.tiRegime = tiRegime;
    this.tiTypeID = tiTypeID;
    this.tiTypePerson = tiTypePerson;
    this.tilAddress = tilAddress;
    this.tilCity = tilCity;
    this.tilLast = tilLast;
    this.tilName = tilName;
    this.tilNumber = tilNumber;
    this.tilRegime = tilRegime;
    this.tilTypeID = tilTypeID;
    this.tilTypePerson = tilTypePerson;
    this.tvAddNew = tvAddNew;
    this.tvIdentificationNumber = tvIdentificationNumber;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Narrows the return type to NestedScrollView, so callers can use scrolling methods without
    // casting.
    return rootView;
  }

  @NonNull
  public static FragmentTaxBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, and the root gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching; parent serves only to shape layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_tax, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaxBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // findChildViewById looks below rootView, not at rootView itself, and returns the first
      // match among the children in order; a root without children fails here on
      // rvIdentifications.
      id = R.id.rvIdentifications;
      RecyclerView rvIdentifications = ViewBindings.findChildViewById(rootView, id);
      if (rvIdentifications == null) {
        break missingId;
      }

      id = R.id.tiAddress;
      TextInputEditText tiAddress = ViewBindings.findChildViewById(rootView, id);
      if (tiAddress == null) {
        break missingId;
      }

      // Assignment casts to MaterialAutoCompleteTextView, so a plain edit field under this id
      // raises ClassCastException instead of the missing-view message.
      id = R.id.tiCity;
      MaterialAutoCompleteTextView tiCity = ViewBindings.findChildViewById(rootView, id);
      if (tiCity == null) {
        break missingId;
      }

      id = R.id.tiLast;
      TextInputEditText tiLast = ViewBindings.findChildViewById(rootView, id);
      if (tiLast == null) {
        break missingId;
      }

      id = R.id.tiName;
      TextInputEditText tiName = ViewBindings.findChildViewById(rootView, id);
      if (tiName == null) {
        break missingId;
      }

      id = R.id.tiNumber;
      TextInputEditText tiNumber = ViewBindings.findChildViewById(rootView, id);
      if (tiNumber == null) {
        break missingId;
      }

      id = R.id.tiRegime;
      TextInputEditText tiRegime = ViewBindings.findChildViewById(rootView, id);
      if (tiRegime == null) {
        break missingId;
      }

      id = R.id.tiTypeID;
      TextInputEditText tiTypeID = ViewBindings.findChildViewById(rootView, id);
      if (tiTypeID == null) {
        break missingId;
      }

      id = R.id.tiTypePerson;
      TextInputEditText tiTypePerson = ViewBindings.findChildViewById(rootView, id);
      if (tiTypePerson == null) {
        break missingId;
      }

      // Lookup order decides which id is reported when several are absent. If both tiName and
      // tilName are missing, tiName is named, because the edit fields are all checked before any
      // layout field.
      id = R.id.tilAddress;
      TextInputLayout tilAddress = ViewBindings.findChildViewById(rootView, id);
      if (tilAddress == null) {
        break missingId;
      }

      id = R.id.tilCity;
      TextInputLayout tilCity = ViewBindings.findChildViewById(rootView, id);
      if (tilCity == null) {
        break missingId;
      }

      id = R.id.tilLast;
      TextInputLayout tilLast = ViewBindings.findChildViewById(rootView, id);
      if (tilLast == null) {
        break missingId;
      }

      id = R.id.tilName;
      TextInputLayout tilName = ViewBindings.findChildViewById(rootView, id);
      if (tilName == null) {
        break missingId;
      }

      id = R.id.tilNumber;
      TextInputLayout tilNumber = ViewBindings.findChildViewById(rootView, id);
      if (tilNumber == null) {
        break missingId;
      }

      id = R.id.tilRegime;
      TextInputLayout tilRegime = ViewBindings.findChildViewById(rootView, id);
      if (tilRegime == null) {
        break missingId;
      }

      id = R.id.tilTypeID;
      TextInputLayout tilTypeID = ViewBindings.findChildViewById(rootView, id);
      if (tilTypeID == null) {
        break missingId;
      }

      id = R.id.tilTypePerson;
      TextInputLayout tilTypePerson = ViewBindings.findChildViewById(rootView, id);
      if (tilTypePerson == null) {
        break missingId;
      }

      id = R.id.tvAddNew;
      TextView tvAddNew = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNew == null) {
        break missingId;
      }

      id = R.id.tvIdentificationNumber;
      TextView tvIdentificationNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentificationNumber == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // The last check; getting past it means all twenty-one children were found.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root itself to be a NestedScrollView; a tree from another layout
      // fails here even after every child lookup succeeded.
      return new FragmentTaxBinding((NestedScrollView) rootView, rvIdentifications, tiAddress,
          tiCity, tiLast, tiName, tiNumber, tiRegime, tiTypeID, tiTypePerson, tilAddress, tilCity,
          tilLast, tilName, tilNumber, tilRegime, tilTypeID, tilTypePerson, tvAddNew,
          tvIdentificationNumber, tvSubtitle, tvTitle);
    }
    // Names the first missing view in full, such as "com.sollezo.tickets:id/tilCity".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so no partly bound instance escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
