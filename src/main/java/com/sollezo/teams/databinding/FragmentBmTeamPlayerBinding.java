/*
 * Binds the fragment_bm_team_player layout, whose root is a ScrollView, exposing four image views,
 * fourteen text views and two plain View dividers as final fields. The inflate overloads create
 * the tree from the layout and pass it to bind. bind looks up all nineteen children by ID in a
 * fixed order, and builds the binding only if every lookup succeeds. Otherwise it throws an
 * exception that names the first missing view. getRoot returns the ScrollView itself, so callers
 * can attach or scroll the whole screen through it.
 */
package com.sollezo.teams.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.teams.R;

public final class FragmentBmTeamPlayerBinding implements ViewBinding {
  /**
   * This is typed as ScrollView rather than View, so getRoot exposes scroll methods without a
   * cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ivInstagram;

  @NonNull
  public final ImageView ivNationality;

  @NonNull
  public final ImageView ivPlayer;

  @NonNull
  public final ImageView ivTwitter;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvNationality;

  @NonNull
  public final TextView tvPlayer;

  @NonNull
  public final TextView tvPlayerAge;

  @NonNull
  public final TextView tvPlayerHeight;

  @NonNull
  public final TextView tvPlayerNationality;

  @NonNull
  public final TextView tvPlayerNumber;

  @NonNull
  public final TextView tvPlayerWeight;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvThrowBat;

  @NonNull
  public final TextView tvThrowBatHeader;

  @NonNull
  public final TextView tvWeight;

  /**
   * The dividers are held as plain View, because the binding only needs their presence and the
   * base View API.
   */
  @NonNull
  public final View verticalDivider1;

  @NonNull
  public final View verticalDivider2;

  private FragmentBmTeamPlayerBinding(@NonNull ScrollView rootView, @NonNull ImageView ivInstagram,
      @NonNull ImageView ivNationality, @NonNull ImageView ivPlayer, @NonNull ImageView ivTwitter,
      @NonNull TextView tvAge, @NonNull TextView tvHeight, @NonNull TextView tvNationality,
      @NonNull TextView tvPlayer, @NonNull TextView tvPlayerAge, @NonNull TextView tvPlayerHeight,
      @NonNull TextView tvPlayerNationality, @NonNull TextView tvPlayerNumber,
      @NonNull TextView tvPlayerWeight, @NonNull TextView tvPosition, @NonNull TextView tvThrowBat,
      @NonNull TextView tvThrowBatHeader, @NonNull TextView tvWeight,
      @NonNull View verticalDivider1, @NonNull View verticalDivider2) {
    this.rootView = rootView;
    this.ivInstagram = ivInstagram;
    this.ivNationality = ivNationality;
    this.ivPlayer = ivPlayer;
    this.ivTwitter = ivTwitter;
    this.tvAge = tvAge;
    this.tvHeight = tvHeight;
    this.tvNationality = tvNationality;
    this.tvPlayer = tvPlayer;
    this.tvPlayerAge = tvPlayerAge;
    this.tvPlayerHeight = tvPlayerHeight;
    this.tvPlayerNationality = tvPlayerNationality;
    this.tvPlayerNumber = tvPlayerNumber;
    this.tvPlayerWeight = tvPlayerWeight;
    this.tvPosition = tvPosition;
    this.tvThrowBat = tvThrowBat;
    this.tvThrowBatHeader = tvThrowBatHeader;
    this.tvWeight = tvWeight;
    this.verticalDivider1 = verticalDivider1;
    this.verticalDivider2 = verticalDivider2;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBmTeamPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBmTeamPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params, because attach is forced to false. Adding
    // the view is done by the branch below, and it requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bm_team_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBmTeamPlayerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching. Any null result breaks out with id naming that view
    // and skips the return.
    missingId: {
      id = R.id.ivInstagram;
      // findChildViewById searches the root's descendants, not the root itself. The result is cast
      // to ImageView on assignment, so a view of another type under this ID throws
      // ClassCastException.
      ImageView ivInstagram = ViewBindings.findChildViewById(rootView, id);
      if (ivInstagram == null) {
        break missingId;
      }

      id = R.id.ivNationality;
      ImageView ivNationality = ViewBindings.findChildViewById(rootView, id);
      if (ivNationality == null) {
        break missingId;
      }

      id = R.id.ivPlayer;
      ImageView ivPlayer = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayer == null) {
        break missingId;
      }

      id = R.id.ivTwitter;
      ImageView ivTwitter = ViewBindings.findChildViewById(rootView, id);
      if (ivTwitter == null) {
        break missingId;
      }

      id = R.id.tvAge;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvHeight;
      TextView tvHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tvNationality;
      TextView tvNationality = ViewBindings.findChildViewById(rootView, id);
      if (tvNationality == null) {
        break missingId;
      }

      id = R.id.tvPlayer;
      TextView tvPlayer = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayer == null) {
        break missingId;
      }

      // The order of lookups decides which view is reported. If tvPlayerAge and tvWeight are both
      // missing, id stops at R.id.tvPlayerAge, because that lookup comes first.
      id = R.id.tvPlayerAge;
      TextView tvPlayerAge = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerAge == null) {
        break missingId;
      }

      id = R.id.tvPlayerHeight;
      TextView tvPlayerHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerHeight == null) {
        break missingId;
      }

      id = R.id.tvPlayerNationality;
      TextView tvPlayerNationality = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerNationality == null) {
        break missingId;
      }

      id = R.id.tvPlayerNumber;
      TextView tvPlayerNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerNumber == null) {
        break missingId;
      }

      id = R.id.tvPlayerWeight;
      TextView tvPlayerWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerWeight == null) {
        break missingId;
      }

      id = R.id.tvPosition;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tvThrowBat;
      TextView tvThrowBat = ViewBindings.findChildViewById(rootView, id);
      if (tvThrowBat == null) {
        break missingId;
      }

      id = R.id.tvThrowBatHeader;
      TextView tvThrowBatHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvThrowBatHeader == null) {
        break missingId;
      }

      id = R.id.tvWeight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.id.verticalDivider1;
      // This local is typed as plain View, so any view class under this ID is accepted.
      View verticalDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (verticalDivider1 == null) {
        break missingId;
      }

      id = R.id.verticalDivider2;
      View verticalDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (verticalDivider2 == null) {
        break missingId;
      }

      // Reached only when all nineteen views were found. The cast throws ClassCastException if the
      // root is not a ScrollView.
      return new FragmentBmTeamPlayerBinding((ScrollView) rootView, ivInstagram, ivNationality,
          ivPlayer, ivTwitter, tvAge, tvHeight, tvNationality, tvPlayer, tvPlayerAge, tvPlayerHeight,
          tvPlayerNationality, tvPlayerNumber, tvPlayerWeight, tvPosition, tvThrowBat,
          tvThrowBatHeader, tvWeight, verticalDivider1, verticalDivider2);
    }
    // getResourceName turns the leftover numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
