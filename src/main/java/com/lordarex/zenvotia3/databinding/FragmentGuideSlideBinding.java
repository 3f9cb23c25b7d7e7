/*
 * Binds a guide slide layout with no text: a FrameLayout root holding a card, an image and an
 * ExoPlayer PlayerView. inflate builds the tree and passes its root to bind. bind resolves card,
 * image and player_view in that order and throws a NullPointerException naming the first absent
 * one; otherwise it returns the holder.
 */
package com.lordarex.zenvotia3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.card.MaterialCardView;
import com.lordarex.zenvotia3.R;

public final class FragmentGuideSlideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ImageView image;

  /**
   * Same id and type as in the audio and text slide bindings; only the reference is held here.
   */
  @NonNull
  public final PlayerView playerView;

  private FragmentGuideSlideBinding(@NonNull FrameLayout rootView, @NonNull MaterialCardView card,
      @NonNull ImageView image, @NonNull PlayerView playerView) {
    this.rootView = rootView;
    this.card = card;
    this.image = image;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuideSlideBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves LayoutParams for the caller to supply when adding the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuideSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_guide_slide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuideSlideBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // With a root that is not a ViewGroup, every lookup returns null and card is reported.
    missingId: {
      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all three lookups succeed.
      return new FragmentGuideSlideBinding((FrameLayout) rootView, card, image, playerView);
    }
    // Example: with image absent, id holds R.id.image, so the message names it and player_view is
    // skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
