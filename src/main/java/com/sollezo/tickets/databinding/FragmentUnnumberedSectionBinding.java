/*
 * Binds the unnumbered section layout: a LinearLayout root with two MaterialButtons and five
 * TextViews. bind resolves the seven children by ID, add button first, and returns them in a
 * binding whose fields are all non-null, or throws a NullPointerException naming the first ID it
 * could not find. No listeners or text are set here, so the quantity shown in tvQuantity and what
 * both buttons do are up to the caller.
 */
package com.sollezo.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.sollezo.tickets.R;

/**
 * Holds the views of R.layout.fragment_unnumbered_section.
 */
public final class FragmentUnnumberedSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnAdd;

  /**
   * Field name and R.id entry are the same token; bind reads R.id.btnSubstract, so renaming the ID
   * in the layout means changing this lookup too.
   */
  @NonNull
  public final MaterialButton btnSubstract;

  @NonNull
  public final TextView tvAvailableSeats;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvSeatPrice;

  @NonNull
  public final TextView tvSection;

  @NonNull
  public final TextView tvZone;

  private FragmentUnnumberedSectionBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnAdd, @NonNull MaterialButton btnSubstract,
      @NonNull TextView tvAvailableSeats, @NonNull TextView tvQuantity,
      @NonNull TextView tvSeatPrice, @NonNull TextView tvSection, @NonNull TextView tvZone) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnSubstract = btnSubstract;
    this.tvAvailableSeats = tvAvailableSeats;
    this.tvQuantity = tvQuantity;
    this.tvSeatPrice = tvSeatPrice;
    this.tvSection = tvSection;
    this.tvZone = tvZone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnnumberedSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnnumberedSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false at inflation and done by hand afterwards, so attachToParent set to
    // true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_unnumbered_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnnumberedSectionBinding bind(@NonNull View rootView) {
    // The first missing view ends the lookups and is reported by name below.
    int id;
    missingId: {
      // Lookups run btnAdd, btnSubstract, tvAvailableSeats, tvQuantity, tvSeatPrice, tvSection,
      // tvZone; if btnAdd and tvZone were both absent, only btnAdd would be reported.
      id = R.id.btnAdd;
      MaterialButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnSubstract;
      MaterialButton btnSubstract = ViewBindings.findChildViewById(rootView, id);
      if (btnSubstract == null) {
        break missingId;
      }

      id = R.id.tvAvailableSeats;
      TextView tvAvailableSeats = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableSeats == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tvSeatPrice;
      TextView tvSeatPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatPrice == null) {
        break missingId;
      }

      id = R.id.tvSection;
      TextView tvSection = ViewBindings.findChildViewById(rootView, id);
      if (tvSection == null) {
        break missingId;
      }

      id = R.id.tvZone;
      TextView tvZone = ViewBindings.findChildViewById(rootView, id);
      if (tvZone == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all seven lookups succeed, so a wrong root type is
      // reported as a ClassCastException only when every child is present.
      return new FragmentUnnumberedSectionBinding((LinearLayout) rootView, btnAdd, btnSubstract,
          tvAvailableSeats, tvQuantity, tvSeatPrice, tvSection, tvZone);
    }
    // id holds the ID of the lookup that failed, and getResourceName gives its full name, for
    // example one ending in ":id/tvQuantity".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
