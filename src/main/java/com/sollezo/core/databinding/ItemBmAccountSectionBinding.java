/*
 * Wraps an inflated item_bm_account_section row, holding its single section TextView and its
 * LinearLayout root. Inflation is always done detached and then bound, with an optional manual
 * addView to a parent. bind rejects a tree lacking the text view by throwing a
 * NullPointerException that names the missing resource.
 */
package com.sollezo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.core.R;

/**
 * Binding for the item_bm_account_section layout.
 */
public final class ItemBmAccountSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSection;

  private ItemBmAccountSectionBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSection) {
    this.rootView = rootView;
    this.tvSection = tvSection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBmAccountSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBmAccountSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the row root is returned; attaching is left to the addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_bm_account_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBmAccountSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvSection;
      TextView tvSection = ViewBindings.findChildViewById(rootView, id);
      if (tvSection == null) {
        break missingId;
      }

      // Only reached with tvSection found; a root of another type fails on the LinearLayout cast.
      return new ItemBmAccountSectionBinding((LinearLayout) rootView, tvSection);
    }
    // With one lookup, id always names tvSection when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
