/*
 * Declares the chainable setters that ErrorModel_ implements for error rows: the id overloads,
 * layout, listener hooks and span size, plus the error text, whether the retry button shows, the
 * button's string resource and a click callback. Every method returns the builder so calls can be
 * chained.
 */
package com.lordarex.zenvotia3.ui.timeline.epoxy;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * EpoxyBuildScope marks this builder for use in Kotlin model-building blocks.
 */
@EpoxyBuildScope
public interface ErrorModelBuilder {
  ErrorModelBuilder id(long id);

  ErrorModelBuilder id(Number... ids);

  ErrorModelBuilder id(long id1, long id2);

  ErrorModelBuilder id(CharSequence key);

  ErrorModelBuilder id(CharSequence key1, CharSequence... key2);

  ErrorModelBuilder id(CharSequence key, long id);

  ErrorModelBuilder layout(int layoutRes);

  ErrorModelBuilder onBind(OnModelBoundListener<ErrorModel_, ErrorHolder> listener);

  ErrorModelBuilder onUnbind(OnModelUnboundListener<ErrorModel_, ErrorHolder> listener);

  ErrorModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ErrorModel_, ErrorHolder> listener);

  ErrorModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ErrorModel_, ErrorHolder> listener);

  ErrorModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  ErrorModelBuilder errorText(String errorText);

  ErrorModelBuilder showRetryButton(boolean showRetryButton);

  /**
   * Takes a string resource id for the retry button's label.
   */
  ErrorModelBuilder retryButtonTextRes(int retryButtonTextRes);

  /**
   * Takes a Kotlin Function0 that returns Unit, so a Kotlin caller can pass a plain lambda with no
   * arguments.
   */
  ErrorModelBuilder onClick(Function0<Unit> onClick);
}
