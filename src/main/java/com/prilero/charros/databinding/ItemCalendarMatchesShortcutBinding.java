/*
 * Wraps the calendar matches shortcut layout, which needs one child, bgView, inside a
 * ConstraintLayout root. inflate inflates the layout unattached, adds it to parent if asked, and
 * hands it to bind. bind checks that child and builds the holder.
 */
package com.prilero.charros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.charros.R;

public final class ItemCalendarMatchesShortcutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgView;

  private ItemCalendarMatchesShortcutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgView) {
    this.rootView = rootView;
    this.bgView = bgView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarMatchesShortcutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarMatchesShortcutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the item rather than parent. Asking to attach with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.item_calendar_matches_shortcut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarMatchesShortcutBinding bind(@NonNull View rootView) {
    // With a single lookup, no labelled block is needed. The constant is reused to name the
    // missing id in the message.
    View bgView = ViewBindings.findChildViewById(rootView, R.id.bgView);
    if (bgView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.bgView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a ConstraintLayout fails at this cast.
    return new ItemCalendarMatchesShortcutBinding((ConstraintLayout) rootView, bgView);
  }
}
