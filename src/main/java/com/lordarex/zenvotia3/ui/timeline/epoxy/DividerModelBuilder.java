/*
 * Declares the chainable setters that DividerModel_ implements for divider rows: the id overloads,
 * layout, four listener hooks, span size, and the height and colour values. Each one returns the
 * builder so calls can be strung together. The listener types name DividerModel_ and
 * DividerHolder, so callbacks receive the concrete model and holder.
 */
package com.lordarex.zenvotia3.ui.timeline.epoxy;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * EpoxyBuildScope marks this builder for use in Kotlin model-building blocks.
 */
@EpoxyBuildScope
public interface DividerModelBuilder {
  DividerModelBuilder id(long id);

  DividerModelBuilder id(Number... ids);

  DividerModelBuilder id(long id1, long id2);

  DividerModelBuilder id(CharSequence key);

  DividerModelBuilder id(CharSequence key1, CharSequence... key2);

  DividerModelBuilder id(CharSequence key, long id);

  DividerModelBuilder layout(int layoutRes);

  DividerModelBuilder onBind(OnModelBoundListener<DividerModel_, DividerHolder> listener);

  DividerModelBuilder onUnbind(OnModelUnboundListener<DividerModel_, DividerHolder> listener);

  DividerModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<DividerModel_, DividerHolder> listener);

  DividerModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<DividerModel_, DividerHolder> listener);

  DividerModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Height and colour each come in two forms, all boxed as Integer, so they accept null, which
   * reset in DividerModel_ puts back.
   */
  DividerModelBuilder heightDp(Integer heightDp);

  DividerModelBuilder heightPx(Integer heightPx);

  DividerModelBuilder colorRes(Integer colorRes);

  DividerModelBuilder colorInt(Integer colorInt);
}
