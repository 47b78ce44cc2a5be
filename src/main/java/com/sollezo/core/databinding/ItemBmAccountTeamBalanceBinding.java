/*
 * Binds the two TextViews of an inflated item_bm_account_team_balance row, one for the balance and
 * one for the team, under a LinearLayout root. Both inflate overloads inflate without attaching
 * and then call bind. bind looks up tvBalance before tvTeam and throws naming whichever is missing
 * first. Every returned instance has both fields set.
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
 * Binding for the item_bm_account_team_balance layout.
 */
public final class ItemBmAccountTeamBalanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvTeam;

  private ItemBmAccountTeamBalanceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBalance, @NonNull TextView tvTeam) {
    this.rootView = rootView;
    this.tvBalance = tvBalance;
    this.tvTeam = tvTeam;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBmAccountTeamBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBmAccountTeamBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; the explicit addView handles attaching and throws if
    // parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.item_bm_account_team_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBmAccountTeamBalanceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each search; if both text views are absent, tvBalance is the one reported
      // because it is checked first.
      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvTeam;
      TextView tvTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam == null) {
        break missingId;
      }

      // Both children exist here; the LinearLayout cast throws for any other root type.
      return new ItemBmAccountTeamBalanceBinding((LinearLayout) rootView, tvBalance, tvTeam);
    }
    // getResourceName renders the failing id as its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
