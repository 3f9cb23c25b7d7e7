/*
 * Declares the chainable setters for configuring a section header model. Each one returns the
 * builder, so id, layout, listeners, text and edit mode can all be set in one expression before
 * the model is added to a controller.
 */
package com.lordarex.zenvotia3.ui.record_detail.epoxy;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

@EpoxyBuildScope
public interface RecordSectionHeaderModelBuilder {
  RecordSectionHeaderModelBuilder id(long id);

  /**
   * Epoxy combines several ids or keys into one stable id, so the same inputs always give the same
   * id.
   */
  RecordSectionHeaderModelBuilder id(Number... ids);

  RecordSectionHeaderModelBuilder id(long id1, long id2);

  RecordSectionHeaderModelBuilder id(CharSequence key);

  /**
   * Takes a first key plus any number of further keys, all folded into a single id.
   */
  RecordSectionHeaderModelBuilder id(CharSequence key1, CharSequence... key2);

  RecordSectionHeaderModelBuilder id(CharSequence key, long id);

  /**
   * Replaces the default header layout for this one model only.
   */
  RecordSectionHeaderModelBuilder layout(int layoutRes);

  RecordSectionHeaderModelBuilder onBind(OnModelBoundListener<RecordSectionHeaderModel_, RecordSectionHeaderHolder> listener);

  RecordSectionHeaderModelBuilder onUnbind(OnModelUnboundListener<RecordSectionHeaderModel_, RecordSectionHeaderHolder> listener);

  RecordSectionHeaderModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<RecordSectionHeaderModel_, RecordSectionHeaderHolder> listener);

  RecordSectionHeaderModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<RecordSectionHeaderModel_, RecordSectionHeaderHolder> listener);

  RecordSectionHeaderModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  RecordSectionHeaderModelBuilder text(String text);

  /**
   * Sets the header's edit-mode flag, which takes part in equality along with text.
   */
  RecordSectionHeaderModelBuilder isEditMode(boolean isEditMode);
}
