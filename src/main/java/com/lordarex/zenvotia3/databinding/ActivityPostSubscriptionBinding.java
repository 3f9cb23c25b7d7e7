/*
 * Binds the post-subscription layout leniently: inflate builds the tree and passes its top view to
 * bind, which looks up each child by id and stores whatever it finds, null included. Unlike the
 * other bindings here, bind never throws for a missing view and does not cast the top view, so it
 * accepts a tree with any root type.
 */
package com.lordarex.zenvotia3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.lordarex.zenvotia3.R;

public final class ActivityPostSubscriptionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Every child field is nullable, so callers must null-check each one before use.
   */
  @Nullable
  public final View clickView;

  @Nullable
  public final MaterialCardView container;

  @Nullable
  public final Guideline guideBottom;

  @Nullable
  public final Guideline guideEnd;

  @Nullable
  public final Guideline guideStart;

  @Nullable
  public final Guideline guideTop;

  private ActivityPostSubscriptionBinding(@NonNull View rootView, @Nullable View clickView,
      @Nullable MaterialCardView container, @Nullable Guideline guideBottom,
      @Nullable Guideline guideEnd, @Nullable Guideline guideStart, @Nullable Guideline guideTop) {
    this.rootView = rootView;
    this.clickView = clickView;
    this.container = container;
    this.guideBottom = guideBottom;
    this.guideEnd = guideEnd;
    this.guideStart = guideStart;
    this.guideTop = guideTop;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returned as a plain View because bind performs no cast on it.
    return rootView;
  }

  @NonNull
  public static ActivityPostSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout's own top view, then adds it
    // to parent only on request; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_post_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostSubscriptionBinding bind(@NonNull View rootView) {
    // Any of these views may be absent and is then left null.
    View clickView = ViewBindings.findChildViewById(rootView, R.id.click_view);
    MaterialCardView container = ViewBindings.findChildViewById(rootView, R.id.container);
    Guideline guideBottom = ViewBindings.findChildViewById(rootView, R.id.guideBottom);
    Guideline guideEnd = ViewBindings.findChildViewById(rootView, R.id.guideEnd);
    Guideline guideStart = ViewBindings.findChildViewById(rootView, R.id.guideStart);
    Guideline guideTop = ViewBindings.findChildViewById(rootView, R.id.guideTop);
    // The binding is built even when every lookup returned null.
    return new ActivityPostSubscriptionBinding(rootView, clickView, container, guideBottom,
        guideEnd, guideStart, guideTop);
  }
}
