/*
 * Wraps the championship audio item, a ConstraintLayout root holding one required TextView,
 * tvChampionshipAudio. Both inflate overloads inflate the layout and call bind. bind checks for
 * the child, throws with its resource name if it is absent, and otherwise builds the holder.
 */
package com.prilero.charros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.charros.R;

public final class ItemChampionshipAudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvChampionshipAudio;

  private ItemChampionshipAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvChampionshipAudio) {
    this.rootView = rootView;
    this.tvChampionshipAudio = tvChampionshipAudio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChampionshipAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChampionshipAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the item, not parent. If attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.item_championship_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChampionshipAudioBinding bind(@NonNull View rootView) {
    // Searches inside rootView. A single lookup needs no labelled block; the same constant names
    // the id in the failure message.
    TextView tvChampionshipAudio = ViewBindings.findChildViewById(rootView, R.id.tvChampionshipAudio);
    if (tvChampionshipAudio == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tvChampionshipAudio);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Reached only when the child was found. A root that is not a ConstraintLayout fails at this
    // cast.
    return new ItemChampionshipAudioBinding((ConstraintLayout) rootView, tvChampionshipAudio);
  }
}
