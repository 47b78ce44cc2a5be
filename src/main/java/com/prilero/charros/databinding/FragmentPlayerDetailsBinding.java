/*
 * Holds typed references to the views of the player-details layout, so callers can reach them
 * without repeated lookups. Callers start from one of the two inflate methods, which build the
 * layout and pass its root to bind, or they call bind directly on a view that already holds this
 * layout. bind finds 25 required child views by id in a fixed order. It stops at the first one
 * that is missing and throws with that id's resource name; otherwise it passes all of them to the
 * private constructor. Every field is final and set once there, and getRoot returns the ScrollView
 * that the layout's root is cast to.
 */
package com.prilero.charros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.charros.R;

public final class FragmentPlayerDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is kept private and exposed through getRoot so its type can be
   * ScrollView rather than the plain View that the ViewBinding interface declares.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ivAge;

  @NonNull
  public final ImageView ivBall;

  @NonNull
  public final ImageView ivHeight;

  @NonNull
  public final ImageView ivInstagram;

  @NonNull
  public final ImageView ivPlayer;

  @NonNull
  public final ImageView ivTwitter;

  @NonNull
  public final ImageView ivWeight;

  @NonNull
  public final RecyclerView rvStats;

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
  public final TextView tvSummerTeam;

  @NonNull
  public final TextView tvSummerTeamHeader;

  @NonNull
  public final TextView tvThrowBat;

  @NonNull
  public final TextView tvThrowBatHeader;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final View verticalDivider1;

  @NonNull
  public final View verticalDivider2;

  /**
   * Private, so instances come only from bind, which has already found every argument in the same
   * view tree. The constructor only stores the references and does no checks of its own.
   */
  private FragmentPlayerDetailsBinding(@NonNull ScrollView rootView, @NonNull ImageView ivAge,
      @NonNull ImageView ivBall, @NonNull ImageView ivHeight, @NonNull ImageView ivInstagram,
      @NonNull ImageView ivPlayer, @NonNull ImageView ivTwitter, @NonNull ImageView ivWeight,
      @NonNull RecyclerView rvStats, @NonNull TextView tvAge, @NonNull TextView tvHeight,
      @NonNull TextView tvNationality, @NonNull TextView tvPlayer, @NonNull TextView tvPlayerAge,
      @NonNull TextView tvPlayerHeight, @NonNull TextView tvPlayerNationality,
      @NonNull TextView tvPlayerNumber, @NonNull TextView tvPlayerWeight,
      @NonNull TextView tvPosition, @NonNull TextView tvSummerTeam,
      @NonNull TextView tvSummerTeamHeader, @NonNull TextView tvThrowBat,
      @NonNull TextView tvThrowBatHeader, @NonNull TextView tvWeight,
      @NonNull View verticalDivider1, @NonNull View verticalDivider2) {
    this.rootView = rootView;
    this.ivAge = ivAge;
    this.ivBall = ivBall;
    this.ivHeight = ivHeight;
    this.ivInstagram = ivInstagram;
    this.ivPlayer = ivPlayer;
    this.ivTwitter = ivTwitter;
    this.ivWeight = ivWeight;
    this.rvStats = rvStats;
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
    this.tvSummerTeam = tvSummerTeam;
    this.tvSummerTeamHeader = tvSummerTeamHeader;
    this.tvThrowBat = tvThrowBat;
    this.tvThrowBatHeader = tvThrowBatHeader;
    this.tvWeight = tvWeight;
    this.verticalDivider1 = verticalDivider1;
    this.verticalDivider2 = verticalDivider2;
  }

  /**
   * Returns the same ScrollView given to the constructor; the narrowed return type lets callers
   * use scroll methods without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a container, so no layout params come from a parent and the view is not
   * attached anywhere; the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static FragmentPlayerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one step. When attachToParent is true, the parent must be
   * non-null, because it is used to add the new root.
   */
  @NonNull
  public static FragmentPlayerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: with true, LayoutInflater returns the parent instead of
    // the layout's own root, and bind needs that root. The parent, if given, still supplies layout
    // params for the root.
    View root = inflater.inflate(R.layout.fragment_player_details, parent, false);
    // Attaching by hand after inflation keeps the value passed to bind as the layout root in both
    // cases.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose layout is this one, including roots inflated elsewhere; every lookup
   * has to succeed or no binding is returned.
   */
  @NonNull
  public static FragmentPlayerDetailsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that the id of the failed lookup is still readable
    // after break leaves the block.
    int id;
    // Each lookup writes its id before searching, then breaks out on null, so reaching the return
    // at the block's end means all 25 views were found. For example, if ivAge and ivBall are found
    // but ivHeight is not, id holds R.id.ivHeight when the block exits, and the 22 later lookups
    // never run.
    missingId: {
      id = R.id.ivAge;
      ImageView ivAge = ViewBindings.findChildViewById(rootView, id);
      if (ivAge == null) {
        break missingId;
      }

      id = R.id.ivBall;
      ImageView ivBall = ViewBindings.findChildViewById(rootView, id);
      if (ivBall == null) {
        break missingId;
      }

      id = R.id.ivHeight;
      ImageView ivHeight = ViewBindings.findChildViewById(rootView, id);
      if (ivHeight == null) {
        break missingId;
      }

      id = R.id.ivInstagram;
      ImageView ivInstagram = ViewBindings.findChildViewById(rootView, id);
      if (ivInstagram == null) {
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

      id = R.id.ivWeight;
      ImageView ivWeight = ViewBindings.findChildViewById(rootView, id);
      if (ivWeight == null) {
        break missingId;
      }

      id = R.id.rvStats;
      // The generic findChildViewById takes the type of the local it is assigned to. A view with
      // this id but of another class fails here with ClassCastException, not with the missing-id
      // error.
      RecyclerView rvStats = ViewBindings.findChildViewById(rootView, id);
      if (rvStats == null) {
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

      id = R.id.tvSummerTeam;
      TextView tvSummerTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvSummerTeam == null) {
        break missingId;
      }

      id = R.id.tvSummerTeamHeader;
      TextView tvSummerTeamHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSummerTeamHeader == null) {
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

      // The two dividers are typed as plain View, so any view class carrying these ids satisfies
      // them.
      id = R.id.verticalDivider1;
      View verticalDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (verticalDivider1 == null) {
        break missingId;
      }

      id = R.id.verticalDivider2;
      View verticalDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (verticalDivider2 == null) {
        break missingId;
      }

      // rootView is cast to ScrollView only after every child is found, so a layout with another
      // root type throws ClassCastException even when no id is missing.
      return new FragmentPlayerDetailsBinding((ScrollView) rootView, ivAge, ivBall, ivHeight,
          ivInstagram, ivPlayer, ivTwitter, ivWeight, rvStats, tvAge, tvHeight, tvNationality,
          tvPlayer, tvPlayerAge, tvPlayerHeight, tvPlayerNationality, tvPlayerNumber, tvPlayerWeight,
          tvPosition, tvSummerTeam, tvSummerTeamHeader, tvThrowBat, tvThrowBatHeader, tvWeight,
          verticalDivider1, verticalDivider2);
    }
    // Reached only through a break; getResourceName turns the numeric id kept in id into a
    // readable name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names only the first missing view in lookup order; later views may also be
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
