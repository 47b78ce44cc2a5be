/*
 * Binds the item_burn_digital_season_ticket layout, a ConstraintLayout root with a check box and
 * two text views. bind resolves those three children by id in order and throws, naming the id, at
 * the first one that is missing. The root itself needs no lookup and is exposed both through
 * getRoot and as clWrapper. The inflate overloads only create the tree and hand it to bind.
 */
package com.sollezo.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.tickets.R;

/**
 * Holds the views of R.layout.item_burn_digital_season_ticket; the root is also the field clWrapper.
 */
public final class ItemBurnDigitalSeasonTicketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same ConstraintLayout as rootView, because bind sets both from one view.
   */
  @NonNull
  public final ConstraintLayout clWrapper;

  @NonNull
  public final CheckBox itemCheckBox;

  @NonNull
  public final TextView tvEventDate;

  @NonNull
  public final TextView tvEventName;

  private ItemBurnDigitalSeasonTicketBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clWrapper, @NonNull CheckBox itemCheckBox,
      @NonNull TextView tvEventDate, @NonNull TextView tvEventName) {
    this.rootView = rootView;
    this.clWrapper = clWrapper;
    this.itemCheckBox = itemCheckBox;
    this.tvEventDate = tvEventDate;
    this.tvEventName = tvEventName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBurnDigitalSeasonTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBurnDigitalSeasonTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the root is returned. A true attachToParent then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.item_burn_digital_season_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBurnDigitalSeasonTicketBinding bind(@NonNull View rootView) {
    // The first missing view ends the lookups and is reported by name below.
    int id;
    missingId: {
      id = R.id.itemCheckBox;
      CheckBox itemCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckBox == null) {
        break missingId;
      }

      id = R.id.tvEventDate;
      TextView tvEventDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEventDate == null) {
        break missingId;
      }

      id = R.id.tvEventName;
      TextView tvEventName = ViewBindings.findChildViewById(rootView, id);
      if (tvEventName == null) {
        break missingId;
      }

      // The wrapper is not searched for, because it is the root. It is set only after all three
      // child lookups pass, and the cast throws ClassCastException unless the root is a
      // ConstraintLayout.
      ConstraintLayout clWrapper = (ConstraintLayout) rootView;

      return new ItemBurnDigitalSeasonTicketBinding((ConstraintLayout) rootView, clWrapper,
          itemCheckBox, tvEventDate, tvEventName);
    }
    // id is the one whose lookup failed. A missing tvEventDate, for example, leaves id at
    // R.id.tvEventDate and tvEventName unsearched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
