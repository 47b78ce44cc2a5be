/*
 * Binds the views of the fragment_bm_ticket layout to typed, final fields so callers reach them
 * without repeated lookups. Every path ends in bind: the two inflate overloads inflate the layout
 * and pass its root to bind. bind looks up each required view by id below that root, then hands
 * them, with the root cast to ScrollView, to the private constructor. An instance only holds
 * references to views in the inflated hierarchy, and its fields never change after construction.
 * If any id is absent, no instance is created and a NullPointerException names the first missing
 * id.
 */
package com.sollezo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.core.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Instances come only from bind, since the constructor is private. Every field is final and set
 * once there. All fields can be marked non-null because bind never builds an instance while any
 * lookup returned null.
 */
public final class FragmentBmTicketBinding implements ViewBinding {
  /**
   * Top of the inflated hierarchy, kept private and handed out through getRoot. It is typed as
   * ScrollView because bind casts the root to that class.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field below refers directly to a view inside rootView's hierarchy, so holding the
   * binding keeps those views reachable for as long as the binding is held.
   */
  @NonNull
  public final MaterialButton btnAcept;

  @NonNull
  public final MaterialButton btnMenor;

  @NonNull
  public final MaterialButton btnOtro;

  @NonNull
  public final MaterialButton btnYo;

  /**
   * Declared as ImageButton rather than MaterialButton like the four fields above; bind requires
   * the view with this id to be of that class.
   */
  @NonNull
  public final ImageButton btnback;

  @NonNull
  public final MaterialCardView cardQR;

  @NonNull
  public final MaterialCardView circleView;

  @NonNull
  public final ConstraintLayout clGoogleWallet;

  @NonNull
  public final ConstraintLayout clHiddenCode;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ConstraintLayout clQR;

  @NonNull
  public final ConstraintLayout clSeat;

  @NonNull
  public final ConstraintLayout clSection;

  @NonNull
  public final ConstraintLayout clTicketTransferred;

  @NonNull
  public final ConstraintLayout clZone;

  /**
   * Declared as the plain CardView class, unlike cardQR and circleView, so only CardView members
   * are available through it without a cast.
   */
  @NonNull
  public final CardView cvMain;

  @NonNull
  public final TextView fullNameUser;

  @NonNull
  public final TextView fullNameUserLabel;

  /**
   * Guideline is a View subclass used for positioning inside a ConstraintLayout; it is looked up
   * and stored like any other view.
   */
  @NonNull
  public final Guideline glVertical;

  @NonNull
  public final ImageView ivBarcode;

  @NonNull
  public final ImageView ivGoogleWallet;

  @NonNull
  public final ImageView ivMoreVertical;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final ImageView ivTransfer;

  @NonNull
  public final LinearLayout llButttons;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textHiddenQR;

  @NonNull
  public final TextView textSeat;

  @NonNull
  public final TextView textViewRow;

  @NonNull
  public final ConstraintLayout ticketConstrainLayout;

  @NonNull
  public final TextView tvAccess;

  @NonNull
  public final TextView tvAgeRestriction;

  @NonNull
  public final TextView tvBarcode;

  @NonNull
  public final TextView tvConfirmation;

  @NonNull
  public final TextView tvEventDate;

  @NonNull
  public final TextView tvEventDescriptionLayout;

  @NonNull
  public final TextView tvEventName;

  @NonNull
  public final TextView tvEventVenue;

  @NonNull
  public final TextView tvFanIDLayout;

  @NonNull
  public final TextView tvPurchaseNumber;

  @NonNull
  public final TextView tvRecoverTicket;

  @NonNull
  public final TextView tvRow;

  @NonNull
  public final TextView tvSeat;

  @NonNull
  public final TextView tvSection;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvWhoUseLayout;

  @NonNull
  public final TextView tvZone;

  /**
   * Typed as plain View, like the four fields after it, so only View members are available without
   * a cast; the field name matches the id R.id.view.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View viewCircleHiddenCode;

  @NonNull
  public final View viewDotGray;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLineBottom;

  /**
   * Arguments are positional and many share a type, so their order must match both the assignments
   * below and the argument list built in bind. Swapping two TextView arguments would still compile
   * and would bind the wrong views.
   */
  private FragmentBmTicketBinding(@NonNull ScrollView rootView, @NonNull MaterialButton btnAcept,
      @NonNull MaterialButton btnMenor, @NonNull MaterialButton btnOtro,
      @NonNull MaterialButton btnYo, @NonNull ImageButton btnback,
      @NonNull MaterialCardView cardQR, @NonNull MaterialCardView circleView,
      @NonNull ConstraintLayout clGoogleWallet, @NonNull ConstraintLayout clHiddenCode,
      @NonNull ConstraintLayout clMain, @NonNull ConstraintLayout clQR,
      @NonNull ConstraintLayout clSeat, @NonNull ConstraintLayout clSection,
      @NonNull ConstraintLayout clTicketTransferred, @NonNull ConstraintLayout clZone,
      @NonNull CardView cvMain, @NonNull TextView fullNameUser, @NonNull TextView fullNameUserLabel,
      @NonNull Guideline glVertical, @NonNull ImageView ivBarcode,
      @NonNull ImageView ivGoogleWallet, @NonNull ImageView ivMoreVertical, @NonNull ImageView ivTop,
      @NonNull ImageView ivTransfer, @NonNull LinearLayout llButttons,
      @NonNull ProgressBar progressBar, @NonNull TextView textHiddenQR, @NonNull TextView textSeat,
      @NonNull TextView textViewRow, @NonNull ConstraintLayout ticketConstrainLayout,
      @NonNull TextView tvAccess, @NonNull TextView tvAgeRestriction, @NonNull TextView tvBarcode,
      @NonNull TextView tvConfirmation, @NonNull TextView tvEventDate,
      @NonNull TextView tvEventDescriptionLayout, @NonNull TextView tvEventName,
      @NonNull TextView tvEventVenue, @NonNull TextView tvFanIDLayout,
      @NonNull TextView tvPurchaseNumber, @NonNull TextView tvRecoverTicket, @NonNull TextView tvRow,
      @NonNull TextView tvSeat, @NonNull TextView tvSection, @NonNull TextView tvType,
      @NonNull TextView tvWhoUseLayout, @NonNull TextView tvZone, @NonNull View view,
      @NonNull View viewCircleHiddenCode, @NonNull View viewDotGray, @NonNull View viewLine,
      @NonNull View viewLineBottom) {
    // Stores each reference as passed, with no checks of its own; non-null values are guaranteed
    // by bind, the only caller of this private constructor.
    this.rootView = rootView;
    this.btnAcept = btnAcept;
    this.btnMenor = btnMenor;
    this.btnOtro = btnOtro;
    this.btnYo = btnYo;
    this.btnback = btnback;
    this.cardQR = cardQR;
    this.circleView = circleView;
    this.clGoogleWallet = clGoogleWallet;
    this.clHiddenCode = clHiddenCode;
    this.clMain = clMain;
    this.clQR = clQR;
    this.clSeat = clSeat;
    this.clSection = clSection;
    this.clTicketTransferred = clTicketTransferred;
    this.clZone = clZone;
    this.cvMain = cvMain;
    this.fullNameUser = fullNameUser;
    this.fullNameUserLabel = fullNameUserLabel;
    this.glVertical = glVertical;
    this.ivBarcode = ivBarcode;
    this.ivGoogleWallet = ivGoogleWallet;
    this.ivMoreVertical = ivMoreVertical;
    this.ivTop = ivTop;
    this.ivTransfer = ivTransfer;
    this.llButttons = llButttons;
    this.progressBar = progressBar;
    this.textHiddenQR = textHiddenQR;
    this.textSeat = textSeat;
    this.textViewRow = textViewRow;
    this.ticketConstrainLayout = ticketConstrainLayout;
    this.tvAccess = tvAccess;
    this.tvAgeRestriction = tvAgeRestriction;
    this.tvBarcode = tvBarcode;
    this.tvConfirmation = tvConfirmation;
    this.tvEventDate = tvEventDate;
    this.tvEventDescriptionLayout = tvEventDescriptionLayout;
    this.tvEventName = tvEventName;
    this.tvEventVenue = tvEventVenue;
    this.tvFanIDLayout = tvFanIDLayout;
    this.tvPurchaseNumber = tvPurchaseNumber;
    this.tvRecoverTicket = tvRecoverTicket;
    this.tvRow = tvRow;
    this.tvSeat = tvSeat;
    this.tvSection = tvSection;
    this.tvType = tvType;
    this.tvWhoUseLayout = tvWhoUseLayout;
    this.tvZone = tvZone;
    this.view = view;
    this.viewCircleHiddenCode = viewCircleHiddenCode;
    this.viewDotGray = viewDotGray;
    this.viewLine = viewLine;
    this.viewLineBottom = viewLineBottom;
  }

  /**
   * Returns the same ScrollView on every call, the top of the bound hierarchy.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * parent; the caller must add it to a container itself.
   */
  @NonNull
  public static FragmentBmTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true requires a non-null parent, since the parent is dereferenced
   * directly when attaching.
   */
  @NonNull
  public static FragmentBmTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, because with true LayoutInflater returns the parent
    // instead of the inflated root, and bind needs the root. A non-null parent still supplies
    // layout parameters for the root.
    View root = inflater.inflate(R.layout.fragment_bm_ticket, parent, false);
    // Attaching is done by hand after inflation, which gives the same result as letting the
    // inflater attach while keeping root pointing at the inflated view.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if an id is missing the exception is thrown after the root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Also usable on a hierarchy inflated elsewhere. It performs no inflation and needs rootView to
   * be a ScrollView that contains every id looked up below.
   */
  @NonNull
  public static FragmentBmTicketBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the id of the first missing one is reported.
    int id;
    // A break from this labeled block skips the return and falls through to the error path.
    // Because id is assigned before each lookup, it then holds the id that failed.
    missingId: {
      // findChildViewById is generic, so its result is cast to the local's type at assignment. A
      // view with this id but a different class throws ClassCastException instead of being
      // reported as missing.
      id = R.id.btnAcept;
      MaterialButton btnAcept = ViewBindings.findChildViewById(rootView, id);
      if (btnAcept == null) {
        break missingId;
      }

      id = R.id.btnMenor;
      MaterialButton btnMenor = ViewBindings.findChildViewById(rootView, id);
      if (btnMenor == null) {
        break missingId;
      }

      id = R.id.btnOtro;
      MaterialButton btnOtro = ViewBindings.findChildViewById(rootView, id);
      if (btnOtro == null) {
        break missingId;
      }

      id = R.id.btnYo;
      MaterialButton btnYo = ViewBindings.findChildViewById(rootView, id);
      if (btnYo == null) {
        break missingId;
      }

      id = R.id.btnback;
      ImageButton btnback = ViewBindings.findChildViewById(rootView, id);
      if (btnback == null) {
        break missingId;
      }

      id = R.id.cardQR;
      MaterialCardView cardQR = ViewBindings.findChildViewById(rootView, id);
      if (cardQR == null) {
        break missingId;
      }

      id = R.id.circleView;
      MaterialCardView circleView = ViewBindings.findChildViewById(rootView, id);
      if (circleView == null) {
        break missingId;
      }

      id = R.id.clGoogleWallet;
      ConstraintLayout clGoogleWallet = ViewBindings.findChildViewById(rootView, id);
      if (clGoogleWallet == null) {
        break missingId;
      }

      id = R.id.clHiddenCode;
      ConstraintLayout clHiddenCode = ViewBindings.findChildViewById(rootView, id);
      if (clHiddenCode == null) {
        break missingId;
      }

      id = R.id.clMain;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.clQR;
      ConstraintLayout clQR = ViewBindings.findChildViewById(rootView, id);
      if (clQR == null) {
        break missingId;
      }

      id = R.id.clSeat;
      ConstraintLayout clSeat = ViewBindings.findChildViewById(rootView, id);
      if (clSeat == null) {
        break missingId;
      }

      id = R.id.clSection;
      ConstraintLayout clSection = ViewBindings.findChildViewById(rootView, id);
      if (clSection == null) {
        break missingId;
      }

      id = R.id.clTicketTransferred;
      ConstraintLayout clTicketTransferred = ViewBindings.findChildViewById(rootView, id);
      if (clTicketTransferred == null) {
        break missingId;
      }

      id = R.id.clZone;
      ConstraintLayout clZone = ViewBindings.findChildViewById(rootView, id);
      if (clZone == null) {
        break missingId;
      }

      // Looked up as CardView, so a MaterialCardView carrying this id also satisfies it, whereas
      // cardQR and circleView require MaterialCardView.
      id = R.id.cvMain;
      CardView cvMain = ViewBindings.findChildViewById(rootView, id);
      if (cvMain == null) {
        break missingId;
      }

      id = R.id.fullNameUser;
      TextView fullNameUser = ViewBindings.findChildViewById(rootView, id);
      if (fullNameUser == null) {
        break missingId;
      }

      id = R.id.fullNameUserLabel;
      TextView fullNameUserLabel = ViewBindings.findChildViewById(rootView, id);
      if (fullNameUserLabel == null) {
        break missingId;
      }

      // Guideline lookups follow the same rule as any other view: the id must exist below
      // rootView, even though the view draws nothing.
      id = R.id.glVertical;
      Guideline glVertical = ViewBindings.findChildViewById(rootView, id);
      if (glVertical == null) {
        break missingId;
      }

      id = R.id.ivBarcode;
      ImageView ivBarcode = ViewBindings.findChildViewById(rootView, id);
      if (ivBarcode == null) {
        break missingId;
      }

      id = R.id.ivGoogleWallet;
      ImageView ivGoogleWallet = ViewBindings.findChildViewById(rootView, id);
      if (ivGoogleWallet == null) {
        break missingId;
      }

      id = R.id.ivMoreVertical;
      ImageView ivMoreVertical = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreVertical == null) {
        break missingId;
      }

      id = R.id.ivTop;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ivTransfer;
      ImageView ivTransfer = ViewBindings.findChildViewById(rootView, id);
      if (ivTransfer == null) {
        break missingId;
      }

      id = R.id.llButttons;
      LinearLayout llButttons = ViewBindings.findChildViewById(rootView, id);
      if (llButttons == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textHiddenQR;
      TextView textHiddenQR = ViewBindings.findChildViewById(rootView, id);
      if (textHiddenQR == null) {
        break missingId;
      }

      id = R.id.textSeat;
      TextView textSeat = ViewBindings.findChildViewById(rootView, id);
      if (textSeat == null) {
        break missingId;
      }

      id = R.id.textViewRow;
      TextView textViewRow = ViewBindings.findChildViewById(rootView, id);
      if (textViewRow == null) {
        break missingId;
      }

      id = R.id.ticketConstrainLayout;
      ConstraintLayout ticketConstrainLayout = ViewBindings.findChildViewById(rootView, id);
      if (ticketConstrainLayout == null) {
        break missingId;
      }

      id = R.id.tvAccess;
      TextView tvAccess = ViewBindings.findChildViewById(rootView, id);
      if (tvAccess == null) {
        break missingId;
      }

      id = R.id.tvAgeRestriction;
      TextView tvAgeRestriction = ViewBindings.findChildViewById(rootView, id);
      if (tvAgeRestriction == null) {
        break missingId;
      }

      id = R.id.tvBarcode;
      TextView tvBarcode = ViewBindings.findChildViewById(rootView, id);
      if (tvBarcode == null) {
        break missingId;
      }

      id = R.id.tvConfirmation;
      TextView tvConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmation == null) {
        break missingId;
      }

      id = R.id.tvEventDate;
      TextView tvEventDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEventDate == null) {
        break missingId;
      }

      id = R.id.tvEventDescriptionLayout;
      TextView tvEventDescriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvEventDescriptionLayout == null) {
        break missingId;
      }

      id = R.id.tvEventName;
      TextView tvEventName = ViewBindings.findChildViewById(rootView, id);
      if (tvEventName == null) {
        break missingId;
      }

      id = R.id.tvEventVenue;
      TextView tvEventVenue = ViewBindings.findChildViewById(rootView, id);
      if (tvEventVenue == null) {
        break missingId;
      }

      id = R.id.tvFanIDLayout;
      TextView tvFanIDLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvFanIDLayout == null) {
        break missingId;
      }

      id = R.id.tvPurchaseNumber;
      TextView tvPurchaseNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseNumber == null) {
        break missingId;
      }

      id = R.id.tvRecoverTicket;
      TextView tvRecoverTicket = ViewBindings.findChildViewById(rootView, id);
      if (tvRecoverTicket == null) {
        break missingId;
      }

      id = R.id.tvRow;
      TextView tvRow = ViewBindings.findChildViewById(rootView, id);
      if (tvRow == null) {
        break missingId;
      }

      id = R.id.tvSeat;
      TextView tvSeat = ViewBindings.findChildViewById(rootView, id);
      if (tvSeat == null) {
        break missingId;
      }

      id = R.id.tvSection;
      TextView tvSection = ViewBindings.findChildViewById(rootView, id);
      if (tvSection == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvWhoUseLayout;
      TextView tvWhoUseLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvWhoUseLayout == null) {
        break missingId;
      }

      id = R.id.tvZone;
      TextView tvZone = ViewBindings.findChildViewById(rootView, id);
      if (tvZone == null) {
        break missingId;
      }

      // This lookup and the four after it target plain View, so any view class carrying the id is
      // accepted and only absence fails them.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewCircleHiddenCode;
      View viewCircleHiddenCode = ViewBindings.findChildViewById(rootView, id);
      if (viewCircleHiddenCode == null) {
        break missingId;
      }

      id = R.id.viewDotGray;
      View viewDotGray = ViewBindings.findChildViewById(rootView, id);
      if (viewDotGray == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means none of the ids above was missing.
      id = R.id.viewLineBottom;
      View viewLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewLineBottom == null) {
        break missingId;
      }

      // The root is cast to ScrollView only here, after every child was found. A root of another
      // class therefore fails with ClassCastException rather than with the missing-id error.
      return new FragmentBmTicketBinding((ScrollView) rootView, btnAcept, btnMenor, btnOtro, btnYo,
          btnback, cardQR, circleView, clGoogleWallet, clHiddenCode, clMain, clQR, clSeat,
          clSection, clTicketTransferred, clZone, cvMain, fullNameUser, fullNameUserLabel,
          glVertical, ivBarcode, ivGoogleWallet, ivMoreVertical, ivTop, ivTransfer, llButttons,
          progressBar, textHiddenQR, textSeat, textViewRow, ticketConstrainLayout, tvAccess,
          tvAgeRestriction, tvBarcode, tvConfirmation, tvEventDate, tvEventDescriptionLayout,
          tvEventName, tvEventVenue, tvFanIDLayout, tvPurchaseNumber, tvRecoverTicket, tvRow, tvSeat,
          tvSection, tvType, tvWhoUseLayout, tvZone, view, viewCircleHiddenCode, viewDotGray,
          viewLine, viewLineBottom);
    }
    // Reached only through a break. getResourceName gives the full package:type/entry form. For
    // example, if btnAcept and btnMenor resolve but btnOtro does not, id still equals R.id.btnOtro
    // and the name ends in id/btnOtro.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so a layout lacking a required view fails at
    // bind time rather than leaving a null field to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
