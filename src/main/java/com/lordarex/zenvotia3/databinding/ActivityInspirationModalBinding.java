/*
 * Binds the inspiration modal layout: four guidelines around a card, a plain View, close and share
 * buttons, and an included quote layout that gets its own nested binding. inflate expands
 * R.layout.activity_inspiration_modal and hands the view to bind. bind checks each id in turn and
 * builds the instance only once every one is present. When an id is missing, bind throws
 * NullPointerException naming the first missing id.
 */
package com.lordarex.zenvotia3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lordarex.zenvotia3.R;

public final class ActivityInspirationModalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final MaterialCardView cardRoot;

  @NonNull
  public final View clickView;

  @NonNull
  public final FloatingActionButton closeFab;

  @NonNull
  public final FloatingActionButton fabShare;

  @NonNull
  public final FloatingActionButton fabShareInstagram;

  @NonNull
  public final Guideline leftGuideline;

  /**
   * Holds the binding built from the view at quote_render_layout_root, not the view itself, so its
   * children are reached through that nested object.
   */
  @NonNull
  public final FragmentComposerQuoteBinding quoteRenderLayoutRoot;

  @NonNull
  public final Guideline rightGuideline;

  /**
   * Same object as rootView, exposed under the layout's own id.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Guideline topGuideline;

  /**
   * Called only from bind, after every view lookup and the nested bind have succeeded.
   */
  private ActivityInspirationModalBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuideline, @NonNull MaterialCardView cardRoot,
      @NonNull View clickView, @NonNull FloatingActionButton closeFab,
      @NonNull FloatingActionButton fabShare, @NonNull FloatingActionButton fabShareInstagram,
      @NonNull Guideline leftGuideline, @NonNull FragmentComposerQuoteBinding quoteRenderLayoutRoot,
      @NonNull Guideline rightGuideline, @NonNull ConstraintLayout root,
      @NonNull Guideline topGuideline) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.cardRoot = cardRoot;
    this.clickView = clickView;
    this.closeFab = closeFab;
    this.fabShare = fabShare;
    this.fabShareInstagram = fabShareInstagram;
    this.leftGuideline = leftGuideline;
    this.quoteRenderLayoutRoot = quoteRenderLayoutRoot;
    this.rightGuideline = rightGuideline;
    this.root = root;
    this.topGuideline = topGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInspirationModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInspirationModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_inspiration_modal, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInspirationModalBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.bottom_guideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.card_root;
      MaterialCardView cardRoot = ViewBindings.findChildViewById(rootView, id);
      if (cardRoot == null) {
        break missingId;
      }

      id = R.id.click_view;
      View clickView = ViewBindings.findChildViewById(rootView, id);
      if (clickView == null) {
        break missingId;
      }

      id = R.id.close_fab;
      FloatingActionButton closeFab = ViewBindings.findChildViewById(rootView, id);
      if (closeFab == null) {
        break missingId;
      }

      id = R.id.fab_share;
      FloatingActionButton fabShare = ViewBindings.findChildViewById(rootView, id);
      if (fabShare == null) {
        break missingId;
      }

      id = R.id.fab_share_instagram;
      FloatingActionButton fabShareInstagram = ViewBindings.findChildViewById(rootView, id);
      if (fabShareInstagram == null) {
        break missingId;
      }

      id = R.id.left_guideline;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.quote_render_layout_root;
      // Looked up as a plain View because only its descendants are typed here; the nested bind
      // below resolves them.
      View quoteRenderLayoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (quoteRenderLayoutRoot == null) {
        break missingId;
      }
      // Runs before right_guideline and top_guideline are checked. If this call throws, those
      // later lookups never run, and its exception propagates in place of the missing-id error
      // below.
      FragmentComposerQuoteBinding binding_quoteRenderLayoutRoot = FragmentComposerQuoteBinding.bind(quoteRenderLayoutRoot);

      id = R.id.right_guideline;
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      // Cast after the nested bind, so a root that is not a ConstraintLayout only fails once the
      // earlier ids and the included layout have resolved.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.top_guideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      return new ActivityInspirationModalBinding((ConstraintLayout) rootView, bottomGuideline,
          cardRoot, clickView, closeFab, fabShare, fabShareInstagram, leftGuideline,
          binding_quoteRenderLayoutRoot, rightGuideline, root, topGuideline);
    }
    // Example: with only top_guideline absent, id equals R.id.top_guideline and its full resource
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
