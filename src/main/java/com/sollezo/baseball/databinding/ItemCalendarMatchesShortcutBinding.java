/*
 * Binds the item_calendar_matches_shortcut layout, whose only referenced child is bgView. With a
 * single view to check, bind needs no labeled block: it throws directly when bgView is absent and
 * otherwise wraps the ConstraintLayout root and bgView.
 */
package com.sollezo.baseball.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.baseball.R;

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
    // Shorthand for a detached root, with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarMatchesShortcutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_calendar_matches_shortcut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarMatchesShortcutBinding bind(@NonNull View rootView) {
    int id = R.id.bgView;
    View bgView = ViewBindings.findChildViewById(rootView, id);
    // When the lookup returns null, the id already held in id is turned into its resource name, so
    // the message ends in something like id/bgView.
    if (bgView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(id)));
    }
    return new ItemCalendarMatchesShortcutBinding((ConstraintLayout) rootView, bgView);
  }
}
