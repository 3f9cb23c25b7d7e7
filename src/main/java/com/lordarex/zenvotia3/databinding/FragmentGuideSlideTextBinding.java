/*
 * Binds a guide slide layout with the same six views as the audio slide binding, except that text
 * is the app's GradientTextView. inflate builds the tree and passes its root to bind. bind
 * resolves card, image, player_view, scroll, scroll_linear and text in that order and throws a
 * NullPointerException naming the first absent one; otherwise it returns the holder with the
 * FrameLayout root.
 */
package com.lordarex.zenvotia3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.card.MaterialCardView;
import com.lordarex.zenvotia3.R;
import com.lordarex.zenvotia3.ui.components.GradientTextView;

public final class FragmentGuideSlideTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ImageView image;

  /**
   * Only the reference is held; no player is attached by this class.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final LinearLayout scrollLinear;

  /**
   * The app's own text component rather than a plain TextView, so bind needs the view under this
   * id to be of that type.
   */
  @NonNull
  public final GradientTextView text;

  /**
   * Private: bind is the only creator, after every argument passed its null check.
   */
  private FragmentGuideSlideTextBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView card, @NonNull ImageView image, @NonNull PlayerView playerView,
      @NonNull NestedScrollView scroll, @NonNull LinearLayout scrollLinear,
      @NonNull GradientTextView text) {
    this.rootView = rootView;
    this.card = card;
    this.image = image;
    this.playerView = playerView;
    this.scroll = scroll;
    this.scrollLinear = scrollLinear;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuideSlideTextBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves LayoutParams for the caller to supply when adding the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuideSlideTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_guide_slide_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuideSlideTextBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in a fixed order, so when several views are absent only the first in that order
    // is reported.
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

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.scroll_linear;
      LinearLayout scrollLinear = ViewBindings.findChildViewById(rootView, id);
      if (scrollLinear == null) {
        break missingId;
      }

      id = R.id.text;
      // The generic lookup casts at this assignment, so a view of another type here fails with
      // ClassCastException, not the missing-id error.
      GradientTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all six lookups succeed.
      return new FragmentGuideSlideTextBinding((FrameLayout) rootView, card, image, playerView,
          scroll, scrollLinear, text);
    }
    // Example: with scroll absent, id holds R.id.scroll; scroll_linear and text are never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
