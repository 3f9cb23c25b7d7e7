/*
 * Declares the chainable setters for a timeline record header item. Each call returns the builder,
 * so id, layout, listener and text settings can be chained inside one build block, and
 * RecordHeaderModel_ implements every one of them.
 */
package com.lordarex.zenvotia3.ui.timeline.epoxy;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

@EpoxyBuildScope
public interface RecordHeaderModelBuilder {

  RecordHeaderModelBuilder id(long id);

  RecordHeaderModelBuilder id(long id1, long id2);

  RecordHeaderModelBuilder id(CharSequence key);

  RecordHeaderModelBuilder id(CharSequence key, long id);

  /**
   * Each id overload names the item for Epoxy's list diffing. The same inputs must give the same
   * id across rebuilds, or the item loses its identity.
   */
  RecordHeaderModelBuilder id(CharSequence key1, CharSequence... key2);

  RecordHeaderModelBuilder id(Number... ids);

  RecordHeaderModelBuilder layout(int layoutRes);

  RecordHeaderModelBuilder onBind(
      OnModelBoundListener<RecordHeaderModel_, RecordHeaderHolder> listener);

  RecordHeaderModelBuilder onUnbind(
      OnModelUnboundListener<RecordHeaderModel_, RecordHeaderHolder> listener);

  RecordHeaderModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<RecordHeaderModel_, RecordHeaderHolder> listener);

  RecordHeaderModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<RecordHeaderModel_, RecordHeaderHolder> listener);

  RecordHeaderModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * text and textRes are stored separately. Both count toward the model's equality, so changing
   * either one marks the item as changed.
   */
  RecordHeaderModelBuilder text(String text);

  RecordHeaderModelBuilder textRes(Integer textRes);
}
