/*
 * Declares the chainable setters for a group model whose child items sit in a ModelGroupHolder.
 * Apart from shouldSaveViewState, it offers only id, layout, lifecycle listeners and span size.
 * Each call returns the builder for chaining inside a build block.
 */
package com.lordarex.zenvotia3.ui.timeline.epoxy;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.ModelGroupHolder;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

@EpoxyBuildScope
public interface RecordModelGroupBuilder {

  RecordModelGroupBuilder id(long id);

  RecordModelGroupBuilder id(long id1, long id2);

  RecordModelGroupBuilder id(CharSequence key);

  RecordModelGroupBuilder id(CharSequence key, long id);

  RecordModelGroupBuilder id(CharSequence key1, CharSequence... key2);

  RecordModelGroupBuilder id(Number... ids);

  RecordModelGroupBuilder layout(int layoutRes);

  RecordModelGroupBuilder onBind(
      OnModelBoundListener<RecordModelGroup_, ModelGroupHolder> listener);

  RecordModelGroupBuilder onUnbind(
      OnModelUnboundListener<RecordModelGroup_, ModelGroupHolder> listener);

  RecordModelGroupBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<RecordModelGroup_, ModelGroupHolder> listener);

  RecordModelGroupBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<RecordModelGroup_, ModelGroupHolder> listener);

  /**
   * shouldSaveViewState asks Epoxy to save the group's view state when it leaves the screen and
   * restore it when the group is bound again.
   */
  RecordModelGroupBuilder shouldSaveViewState(boolean shouldSaveViewState);

  RecordModelGroupBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
