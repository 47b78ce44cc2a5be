/*
 * Gives typed access to the three views of the item_purchase_extras_alert_view layout: an info
 * icon, a title and a message. Callers either inflate the layout through one of the two inflate
 * overloads or pass an already inflated view to bind. Both routes end in bind, which finds the
 * views by id in the order icon, message, title. bind raises NullPointerException with the missing
 * view's resource name rather than returning a partly filled binding. The root must be a
 * LinearLayout, since it is cast to one.
 */
package com.sollezo.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.tickets.R;

/**
 * Holds the views of R.layout.item_purchase_extras_alert_view.
 */
public final class ItemPurchaseExtrasAlertViewBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, unlike the child views, which are public final
   * fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivInfoIcon;

  @NonNull
  public final TextView tvCustomMessage;

  @NonNull
  public final TextView tvCustomTitle;

  private ItemPurchaseExtrasAlertViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivInfoIcon, @NonNull TextView tvCustomMessage,
      @NonNull TextView tvCustomTitle) {
    this.rootView = rootView;
    this.ivInfoIcon = ivInfoIcon;
    this.tvCustomMessage = tvCustomMessage;
    this.tvCustomTitle = tvCustomTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPurchaseExtrasAlertViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPurchaseExtrasAlertViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated view is detached at this point whatever attachToParent says. It is only added
    // to parent in the next step, so a caller such as a list adapter can pass false and let the
    // list place the view.
    View root = inflater.inflate(R.layout.item_purchase_extras_alert_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPurchaseExtrasAlertViewBinding bind(@NonNull View rootView) {
    // The first missing view ends the lookups and is reported by name below.
    int id;
    // The labeled block lets each failed lookup jump straight past the constructor to the shared
    // error path with id already set.
    missingId: {
      id = R.id.ivInfoIcon;
      ImageView ivInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoIcon == null) {
        break missingId;
      }

      // The message is looked up before the title, so a layout lacking both reports
      // tvCustomMessage.
      id = R.id.tvCustomMessage;
      TextView tvCustomMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomMessage == null) {
        break missingId;
      }

      id = R.id.tvCustomTitle;
      TextView tvCustomTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomTitle == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The root cast throws ClassCastException if
      // the layout's top element is another kind of view.
      return new ItemPurchaseExtrasAlertViewBinding((LinearLayout) rootView, ivInfoIcon,
          tvCustomMessage, tvCustomTitle);
    }
    // For example, with ivInfoIcon present and tvCustomMessage missing, id is R.id.tvCustomMessage
    // here, and the thrown text ends with that id's entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
