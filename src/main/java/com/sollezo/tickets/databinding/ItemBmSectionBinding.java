/*
 * Gives typed access to the two text views of the item_bm_section layout, whose root is a
 * LinearLayout. Each inflate overload builds the view tree and passes its root to bind. bind looks
 * up every required child by id and stores them in final fields, or throws if any child is missing
 * instead of returning a partial holder.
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

import com.sollezo.tickets.R;

/**
 * Holds the views of R.layout.item_bm_section.
 */
public final class ItemBmSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSection;

  @NonNull
  public final TextView tvSectionAvailability;

  private ItemBmSectionBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSection,
      @NonNull TextView tvSectionAvailability) {
    this.rootView = rootView;
    this.tvSection = tvSection;
    this.tvSectionAvailability = tvSectionAvailability;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBmSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no parent to build layout params from,
    // and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBmSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root itself comes back, and parent only supplies layout params.
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_bm_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBmSectionBinding bind(@NonNull View rootView) {
    // The first missing view ends the lookups and is reported by name below.
    int id;
    missingId: {
      id = R.id.tvSection;
      TextView tvSection = ViewBindings.findChildViewById(rootView, id);
      if (tvSection == null) {
        break missingId;
      }

      id = R.id.tvSectionAvailability;
      TextView tvSectionAvailability = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionAvailability == null) {
        break missingId;
      }

      // The cast needs a LinearLayout, so bind must receive the root of this layout or it throws
      // ClassCastException.
      return new ItemBmSectionBinding((LinearLayout) rootView, tvSection, tvSectionAvailability);
    }
    // This is reached only via a break, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
