/*
 * Binds the notification-setting item layout to typed view references. inflate builds the view
 * tree and passes it to bind. bind looks up twelve child views by id and then either returns a
 * binding holding all of them or throws an exception naming the first one it could not find.
 * Callers use the public final fields to reach the team image and name, the four Switch toggles
 * with their labels, the newsGroup and the divider. The fields are set once in the private
 * constructor and never change, so each binding stays tied to the single tree it was built from.
 */
package com.sollezo.baseball.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.baseball.R;

public final class ItemBmBaseballNotificationSettingBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot. bind casts the view it receives to
   * CardView, so the layout's top element must be a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivTeam;

  /**
   * A ConstraintLayout Group. Visibility set on it applies to every view the group references, yet
   * it is not the parent of those views.
   */
  @NonNull
  public final Group newsGroup;

  @NonNull
  public final Switch swGameEnd;

  @NonNull
  public final Switch swGameScoreChange;

  @NonNull
  public final Switch swGameStart;

  @NonNull
  public final Switch swNews;

  @NonNull
  public final TextView tvGameEnd;

  @NonNull
  public final TextView tvGameScoreChange;

  @NonNull
  public final TextView tvGameStart;

  @NonNull
  public final TextView tvNews;

  @NonNull
  public final TextView tvTeam;

  @NonNull
  public final View verticalDivider;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemBmBaseballNotificationSettingBinding(@NonNull CardView rootView,
      @NonNull ImageView ivTeam, @NonNull Group newsGroup, @NonNull Switch swGameEnd,
      @NonNull Switch swGameScoreChange, @NonNull Switch swGameStart, @NonNull Switch swNews,
      @NonNull TextView tvGameEnd, @NonNull TextView tvGameScoreChange,
      @NonNull TextView tvGameStart, @NonNull TextView tvNews, @NonNull TextView tvTeam,
      @NonNull View verticalDivider) {
    this.rootView = rootView;
    this.ivTeam = ivTeam;
    this.newsGroup = newsGroup;
    this.swGameEnd = swGameEnd;
    this.swGameScoreChange = swGameScoreChange;
    this.swGameStart = swGameStart;
    this.swNews = swNews;
    this.tvGameEnd = tvGameEnd;
    this.tvGameScoreChange = tvGameScoreChange;
    this.tvGameStart = tvGameStart;
    this.tvNews = tvNews;
    this.tvTeam = tvTeam;
    this.verticalDivider = verticalDivider;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBmBaseballNotificationSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is added to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBmBaseballNotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToRoot is false lets the inflater create layout params for
    // the root from the parent's type without adding it. Adding happens in the next step, and only
    // when requested.
    View root = inflater.inflate(R.layout.item_bm_baseball_notification_setting, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBmBaseballNotificationSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A labeled block. A failed lookup breaks out to the throw below, and id still holds the id
    // that was being searched for. Order therefore decides which name is reported: if both
    // swGameEnd and tvNews are absent, the block exits at swGameEnd and that name appears in the
    // message.
    missingId: {
      id = R.id.ivTeam;
      ImageView ivTeam = ViewBindings.findChildViewById(rootView, id);
      if (ivTeam == null) {
        break missingId;
      }

      id = R.id.newsGroup;
      Group newsGroup = ViewBindings.findChildViewById(rootView, id);
      if (newsGroup == null) {
        break missingId;
      }

      id = R.id.swGameEnd;
      Switch swGameEnd = ViewBindings.findChildViewById(rootView, id);
      if (swGameEnd == null) {
        break missingId;
      }

      id = R.id.swGameScoreChange;
      Switch swGameScoreChange = ViewBindings.findChildViewById(rootView, id);
      if (swGameScoreChange == null) {
        break missingId;
      }

      id = R.id.swGameStart;
      Switch swGameStart = ViewBindings.findChildViewById(rootView, id);
      if (swGameStart == null) {
        break missingId;
      }

      id = R.id.swNews;
      Switch swNews = ViewBindings.findChildViewById(rootView, id);
      if (swNews == null) {
        break missingId;
      }

      id = R.id.tvGameEnd;
      TextView tvGameEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvGameEnd == null) {
        break missingId;
      }

      id = R.id.tvGameScoreChange;
      TextView tvGameScoreChange = ViewBindings.findChildViewById(rootView, id);
      if (tvGameScoreChange == null) {
        break missingId;
      }

      id = R.id.tvGameStart;
      TextView tvGameStart = ViewBindings.findChildViewById(rootView, id);
      if (tvGameStart == null) {
        break missingId;
      }

      id = R.id.tvNews;
      TextView tvNews = ViewBindings.findChildViewById(rootView, id);
      if (tvNews == null) {
        break missingId;
      }

      id = R.id.tvTeam;
      TextView tvTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam == null) {
        break missingId;
      }

      id = R.id.verticalDivider;
      View verticalDivider = ViewBindings.findChildViewById(rootView, id);
      if (verticalDivider == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The cast throws ClassCastException if the
      // root is not a CardView.
      return new ItemBmBaseballNotificationSettingBinding((CardView) rootView, ivTeam, newsGroup,
          swGameEnd, swGameScoreChange, swGameStart, swNews, tvGameEnd, tvGameScoreChange,
          tvGameStart, tvNews, tvTeam, verticalDivider);
    }
    // getResourceName turns the numeric id into its full resource name, so the message reads as a
    // name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
