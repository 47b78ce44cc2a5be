/*
 * Binds the views of the fragment_game_boxscore layout to typed, final fields so callers can reach
 * each one without their own lookups. A caller gets an instance through one of the inflate
 * overloads, which inflate the layout and hand its root to bind, or calls bind directly on a root
 * that is already inflated. bind looks up every child view by its resource id in a fixed order and
 * builds the instance only when all of them are found. Otherwise it throws with the name of the
 * first id it could not find. After construction the object holds only references and has no
 * behaviour beyond getRoot.
 */
package com.sollezo.baseball.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.baseball.R;
import com.sollezo.baseball.ui.components.LinescoreIndicatorsView;
import com.google.android.material.button.MaterialButton;

/**
 * Immutable holder of one inflated view tree; every field is assigned exactly once, in the private
 * constructor, so a binding never changes which views it points at. A new tree needs a new binding
 * from inflate or bind.
 */
public final class FragmentGameBoxscoreBinding implements ViewBinding {
  /**
   * The layout's outermost view, returned by getRoot; bind casts the root view it receives to
   * ConstraintLayout before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public view fields are non-null by construction: bind returns early with an exception if any
   * lookup yields null, so code holding a binding may use every field without checks.
   */
  @NonNull
  public final MaterialButton btnAwayTeam;

  @NonNull
  public final MaterialButton btnHomeTeam;

  @NonNull
  public final Guideline horizontalGuideline1;

  @NonNull
  public final Guideline horizontalGuideline2;

  @NonNull
  public final Guideline horizontalGuideline3;

  @NonNull
  public final ImageView ivBatter;

  @NonNull
  public final ImageView ivField;

  @NonNull
  public final ImageView ivPitcher;

  @NonNull
  public final FrameLayout linescoreContainer;

  /**
   * Typed as the app's own LinescoreIndicatorsView rather than a framework widget, so the layout
   * must declare that exact class under this id for bind's typed lookup to produce it.
   */
  @NonNull
  public final LinescoreIndicatorsView linescoreIndicators;

  /**
   * A ConstraintLayout nested inside the tree, separate from the root ConstraintLayout held in
   * rootView.
   */
  @NonNull
  public final ConstraintLayout liveConstraintLayout;

  /**
   * Only the RecyclerView reference is stored here; nothing in this class sets its adapter or
   * layout manager.
   */
  @NonNull
  public final RecyclerView rvTeamBoxscore;

  /**
   * Held as a plain View, so any view class declared under this id in the layout satisfies the
   * lookup.
   */
  @NonNull
  public final View teamDivider;

  @NonNull
  public final View teamGuideView;

  @NonNull
  public final TextView tvBatter;

  @NonNull
  public final TextView tvBatterHeader;

  @NonNull
  public final TextView tvBatterStats;

  @NonNull
  public final TextView tvBatterTeam;

  @NonNull
  public final TextView tvCatcher;

  @NonNull
  public final TextView tvCenterField;

  @NonNull
  public final TextView tvFirstBase;

  @NonNull
  public final TextView tvFirstBaseDefensePlayerName;

  @NonNull
  public final TextView tvFirstBasePlayerName;

  @NonNull
  public final TextView tvHomeBase;

  @NonNull
  public final TextView tvHomeBasePlayerName;

  @NonNull
  public final TextView tvLeftField;

  @NonNull
  public final TextView tvPitcher;

  @NonNull
  public final TextView tvPitcherHeader;

  @NonNull
  public final TextView tvPitcherName;

  @NonNull
  public final TextView tvPitcherStats;

  @NonNull
  public final TextView tvPitcherTeam;

  @NonNull
  public final TextView tvRightField;

  @NonNull
  public final TextView tvSecondBase;

  @NonNull
  public final TextView tvSecondBaseDefensePlayerName;

  @NonNull
  public final TextView tvSecondBasePlayerName;

  @NonNull
  public final TextView tvShortstop;

  @NonNull
  public final TextView tvThirdBase;

  @NonNull
  public final TextView tvThirdBaseDefensePlayerName;

  @NonNull
  public final TextView tvThirdBasePlayerName;

  /**
   * The three vertical and three horizontal Guideline fields are stored like the other views,
   * although they only position siblings inside a ConstraintLayout.
   */
  @NonNull
  public final Guideline verticalGuideline1;

  @NonNull
  public final Guideline verticalGuideline2;

  @NonNull
  public final Guideline verticalGuideline3;

  /**
   * Private so that bind is the only way to build an instance; it receives every view already
   * checked for null, with parameters in the same order as bind's final call.
   */
  private FragmentGameBoxscoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAwayTeam, @NonNull MaterialButton btnHomeTeam,
      @NonNull Guideline horizontalGuideline1, @NonNull Guideline horizontalGuideline2,
      @NonNull Guideline horizontalGuideline3, @NonNull ImageView ivBatter,
      @NonNull ImageView ivField, @NonNull ImageView ivPitcher,
      @NonNull FrameLayout linescoreContainer, @NonNull LinescoreIndicatorsView linescoreIndicators,
      @NonNull ConstraintLayout liveConstraintLayout, @NonNull RecyclerView rvTeamBoxscore,
      @NonNull View teamDivider, @NonNull View teamGuideView, @NonNull TextView tvBatter,
      @NonNull TextView tvBatterHeader, @NonNull TextView tvBatterStats,
      @NonNull TextView tvBatterTeam, @NonNull TextView tvCatcher, @NonNull TextView tvCenterField,
      @NonNull TextView tvFirstBase, @NonNull TextView tvFirstBaseDefensePlayerName,
      @NonNull TextView tvFirstBasePlayerName, @NonNull TextView tvHomeBase,
      @NonNull TextView tvHomeBasePlayerName, @NonNull TextView tvLeftField,
      @NonNull TextView tvPitcher, @NonNull TextView tvPitcherHeader,
      @NonNull TextView tvPitcherName, @NonNull TextView tvPitcherStats,
      @NonNull TextView tvPitcherTeam, @NonNull TextView tvRightField,
      @NonNull TextView tvSecondBase, @NonNull TextView tvSecondBaseDefensePlayerName,
      @NonNull TextView tvSecondBasePlayerName, @NonNull TextView tvShortstop,
      @NonNull TextView tvThirdBase, @NonNull TextView tvThirdBaseDefensePlayerName,
      @NonNull TextView tvThirdBasePlayerName, @NonNull Guideline verticalGuideline1,
      @NonNull Guideline verticalGuideline2, @NonNull Guideline verticalGuideline3) {
    // Pure field assignment with no validation, since bind has already rejected any null argument.
    this.rootView = rootView;
    this.btnAwayTeam = btnAwayTeam;
    this.btnHomeTeam = btnHomeTeam;
    this.horizontalGuideline1 = horizontalGuideline1;
    this.horizontalGuideline2 = horizontalGuideline2;
    this.horizontalGuideline3 = horizontalGuideline3;
    this.ivBatter = ivBatter;
    this.ivField = ivField;
    this.ivPitcher = ivPitcher;
    this.linescoreContainer = linescoreContainer;
    this.linescoreIndicators = linescoreIndicators;
    this.liveConstraintLayout = liveConstraintLayout;
    this.rvTeamBoxscore = rvTeamBoxscore;
    this.teamDivider = teamDivider;
    this.teamGuideView = teamGuideView;
    this.tvBatter = tvBatter;
    this.tvBatterHeader = tvBatterHeader;
    this.tvBatterStats = tvBatterStats;
    this.tvBatterTeam = tvBatterTeam;
    this.tvCatcher = tvCatcher;
    this.tvCenterField = tvCenterField;
    this.tvFirstBase = tvFirstBase;
    this.tvFirstBaseDefensePlayerName = tvFirstBaseDefensePlayerName;
    this.tvFirstBasePlayerName = tvFirstBasePlayerName;
    this.tvHomeBase = tvHomeBase;
    this.tvHomeBasePlayerName = tvHomeBasePlayerName;
    this.tvLeftField = tvLeftField;
    this.tvPitcher = tvPitcher;
    this.tvPitcherHeader = tvPitcherHeader;
    this.tvPitcherName = tvPitcherName;
    this.tvPitcherStats = tvPitcherStats;
    this.tvPitcherTeam = tvPitcherTeam;
    this.tvRightField = tvRightField;
    this.tvSecondBase = tvSecondBase;
    this.tvSecondBaseDefensePlayerName = tvSecondBaseDefensePlayerName;
    this.tvSecondBasePlayerName = tvSecondBasePlayerName;
    this.tvShortstop = tvShortstop;
    this.tvThirdBase = tvThirdBase;
    this.tvThirdBaseDefensePlayerName = tvThirdBaseDefensePlayerName;
    this.tvThirdBasePlayerName = tvThirdBasePlayerName;
    this.verticalGuideline1 = verticalGuideline1;
    this.verticalGuideline2 = verticalGuideline2;
    this.verticalGuideline3 = verticalGuideline3;
  }

  /**
   * Satisfies the ViewBinding contract: a fragment typically returns this view from onCreateView.
   * It is the same object passed to bind, cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for inflating without a parent. It is equivalent to inflate(inflater,
   * null, false), so the root gets no layout params from a parent and is not attached anywhere.
   */
  @NonNull
  public static FragmentGameBoxscoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one call. When attachToParent is true, parent must be
   * non-null, because the addView call below dereferences it.
   */
  @NonNull
  public static FragmentGameBoxscoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attachToParent is true. With attach
    // true, LayoutInflater returns the parent instead of the layout's root, and bind would then
    // search and cast the wrong view. Passing parent still lets the inflater build the root's
    // layout params from it.
    View root = inflater.inflate(R.layout.fragment_game_boxscore, parent, false);
    // Attaching is done by hand after inflation, so the root still ends up in the parent while the
    // method keeps a reference to the root itself.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child id surfaces here as the exception thrown by bind, after the view may
    // already have been added to parent.
    return bind(root);
  }

  /**
   * Looks up every child of rootView by id, in the order of the field declarations, and returns a
   * binding only if each lookup succeeds. rootView must be the root of a fragment_game_boxscore
   * tree and must be a ConstraintLayout, or the cast at the end fails.
   */
  @NonNull
  public static FragmentGameBoxscoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labelled block used as a single error exit: any failed lookup breaks out to the code after
    // it, where id still holds the id that failed, and the return statement is reached only when
    // every lookup found its view.
    missingId: {
      // id is overwritten before each lookup so that, at the moment of a break, it names exactly
      // the view that was not found. The exception message depends on this ordering.
      id = R.id.btnAwayTeam;
      // ViewBindings.findChildViewById searches the children of rootView rather than rootView
      // itself, and it returns null when nothing under that id is present. The result is cast to
      // the declared type by generic inference, so a view of another class under this id fails
      // with a ClassCastException rather than null.
      MaterialButton btnAwayTeam = ViewBindings.findChildViewById(rootView, id);
      // Checking right after each lookup stops the scan at the first missing view; later ids are
      // not looked up, so only one missing view is ever reported per call.
      if (btnAwayTeam == null) {
        break missingId;
      }

      id = R.id.btnHomeTeam;
      MaterialButton btnHomeTeam = ViewBindings.findChildViewById(rootView, id);
      if (btnHomeTeam == null) {
        break missingId;
      }

      id = R.id.horizontalGuideline1;
      Guideline horizontalGuideline1 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuideline1 == null) {
        break missingId;
      }

      id = R.id.horizontalGuideline2;
      Guideline horizontalGuideline2 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuideline2 == null) {
        break missingId;
      }

      id = R.id.horizontalGuideline3;
      Guideline horizontalGuideline3 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuideline3 == null) {
        break missingId;
      }

      id = R.id.ivBatter;
      ImageView ivBatter = ViewBindings.findChildViewById(rootView, id);
      if (ivBatter == null) {
        break missingId;
      }

      id = R.id.ivField;
      ImageView ivField = ViewBindings.findChildViewById(rootView, id);
      if (ivField == null) {
        break missingId;
      }

      id = R.id.ivPitcher;
      ImageView ivPitcher = ViewBindings.findChildViewById(rootView, id);
      if (ivPitcher == null) {
        break missingId;
      }

      id = R.id.linescoreContainer;
      FrameLayout linescoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (linescoreContainer == null) {
        break missingId;
      }

      id = R.id.linescoreIndicators;
      LinescoreIndicatorsView linescoreIndicators = ViewBindings.findChildViewById(rootView, id);
      if (linescoreIndicators == null) {
        break missingId;
      }

      id = R.id.liveConstraintLayout;
      ConstraintLayout liveConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveConstraintLayout == null) {
        break missingId;
      }

      id = R.id.rvTeamBoxscore;
      RecyclerView rvTeamBoxscore = ViewBindings.findChildViewById(rootView, id);
      if (rvTeamBoxscore == null) {
        break missingId;
      }

      id = R.id.teamDivider;
      View teamDivider = ViewBindings.findChildViewById(rootView, id);
      if (teamDivider == null) {
        break missingId;
      }

      id = R.id.teamGuideView;
      View teamGuideView = ViewBindings.findChildViewById(rootView, id);
      if (teamGuideView == null) {
        break missingId;
      }

      id = R.id.tvBatter;
      TextView tvBatter = ViewBindings.findChildViewById(rootView, id);
      if (tvBatter == null) {
        break missingId;
      }

      id = R.id.tvBatterHeader;
      TextView tvBatterHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvBatterHeader == null) {
        break missingId;
      }

      id = R.id.tvBatterStats;
      TextView tvBatterStats = ViewBindings.findChildViewById(rootView, id);
      if (tvBatterStats == null) {
        break missingId;
      }

      id = R.id.tvBatterTeam;
      TextView tvBatterTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvBatterTeam == null) {
        break missingId;
      }

      // Worked case: if the inflated tree had no view with id tvCatcher, the lookups for
      // btnAwayTeam through tvBatterTeam would succeed. id would then be R.id.tvCatcher, this test
      // would break out of missingId, and the exception would name tvCatcher.
      id = R.id.tvCatcher;
      TextView tvCatcher = ViewBindings.findChildViewById(rootView, id);
      if (tvCatcher == null) {
        break missingId;
      }

      id = R.id.tvCenterField;
      TextView tvCenterField = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterField == null) {
        break missingId;
      }

      id = R.id.tvFirstBase;
      TextView tvFirstBase = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstBase == null) {
        break missingId;
      }

      id = R.id.tvFirstBaseDefensePlayerName;
      TextView tvFirstBaseDefensePlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstBaseDefensePlayerName == null) {
        break missingId;
      }

      id = R.id.tvFirstBasePlayerName;
      TextView tvFirstBasePlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstBasePlayerName == null) {
        break missingId;
      }

      id = R.id.tvHomeBase;
      TextView tvHomeBase = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeBase == null) {
        break missingId;
      }

      id = R.id.tvHomeBasePlayerName;
      TextView tvHomeBasePlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeBasePlayerName == null) {
        break missingId;
      }

      id = R.id.tvLeftField;
      TextView tvLeftField = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftField == null) {
        break missingId;
      }

      id = R.id.tvPitcher;
      TextView tvPitcher = ViewBindings.findChildViewById(rootView, id);
      if (tvPitcher == null) {
        break missingId;
      }

      id = R.id.tvPitcherHeader;
      TextView tvPitcherHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvPitcherHeader == null) {
        break missingId;
      }

      id = R.id.tvPitcherName;
      TextView tvPitcherName = ViewBindings.findChildViewById(rootView, id);
      if (tvPitcherName == null) {
        break missingId;
      }

      id = R.id.tvPitcherStats;
      TextView tvPitcherStats = ViewBindings.findChildViewById(rootView, id);
      if (tvPitcherStats == null) {
        break missingId;
      }

      id = R.id.tvPitcherTeam;
      TextView tvPitcherTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvPitcherTeam == null) {
        break missingId;
      }

      id = R.id.tvRightField;
      TextView tvRightField = ViewBindings.findChildViewById(rootView, id);
      if (tvRightField == null) {
        break missingId;
      }

      id = R.id.tvSecondBase;
      TextView tvSecondBase = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondBase == null) {
        break missingId;
      }

      id = R.id.tvSecondBaseDefensePlayerName;
      TextView tvSecondBaseDefensePlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondBaseDefensePlayerName == null) {
        break missingId;
      }

      id = R.id.tvSecondBasePlayerName;
      TextView tvSecondBasePlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondBasePlayerName == null) {
        break missingId;
      }

      id = R.id.tvShortstop;
      TextView tvShortstop = ViewBindings.findChildViewById(rootView, id);
      if (tvShortstop == null) {
        break missingId;
      }

      id = R.id.tvThirdBase;
      TextView tvThirdBase = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdBase == null) {
        break missingId;
      }

      id = R.id.tvThirdBaseDefensePlayerName;
      TextView tvThirdBaseDefensePlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdBaseDefensePlayerName == null) {
        break missingId;
      }

      id = R.id.tvThirdBasePlayerName;
      TextView tvThirdBasePlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdBasePlayerName == null) {
        break missingId;
      }

      id = R.id.verticalGuideline1;
      Guideline verticalGuideline1 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline1 == null) {
        break missingId;
      }

      id = R.id.verticalGuideline2;
      Guideline verticalGuideline2 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline2 == null) {
        break missingId;
      }

      // Last lookup in the sequence; passing this test means every required view exists, so
      // control reaches the return below instead of the error path.
      id = R.id.verticalGuideline3;
      Guideline verticalGuideline3 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline3 == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list exactly. Several neighbouring
      // parameters share a type, such as the many TextViews and the six Guidelines, so a swap
      // would still compile but bind the wrong views to fields.
      return new FragmentGameBoxscoreBinding((ConstraintLayout) rootView, btnAwayTeam, btnHomeTeam,
          horizontalGuideline1, horizontalGuideline2, horizontalGuideline3, ivBatter, ivField,
          ivPitcher, linescoreContainer, linescoreIndicators, liveConstraintLayout, rvTeamBoxscore,
          teamDivider, teamGuideView, tvBatter, tvBatterHeader, tvBatterStats, tvBatterTeam,
          tvCatcher, tvCenterField, tvFirstBase, tvFirstBaseDefensePlayerName,
          tvFirstBasePlayerName, tvHomeBase, tvHomeBasePlayerName, tvLeftField, tvPitcher,
          tvPitcherHeader, tvPitcherName, tvPitcherStats, tvPitcherTeam, tvRightField, tvSecondBase,
          tvSecondBaseDefensePlayerName, tvSecondBasePlayerName, tvShortstop, tvThirdBase,
          tvThirdBaseDefensePlayerName, tvThirdBasePlayerName, verticalGuideline1,
          verticalGuideline2, verticalGuideline3);
    }
    // Reached only through a break, so id is the first id whose lookup returned null.
    // getResourceName turns it into its full package:type/entry name, which is more useful in a
    // crash log than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported as a NullPointerException carrying the resource name, so a layout that
    // drops or renames a required id fails as soon as it is bound rather than later, when a field
    // is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
