/*
 * Builder contract that RecordSectionTextItemModel_ implements. Chained calls use it to configure
 * a single text line model: its identity, layout, lifecycle listeners and span through the Epoxy
 * setters, plus the line's index, text and empty flag. Every method returns the builder, so calls
 * can be strung together.
 */
package com.lordarex.zenvotia3.ui.record_detail.epoxy;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Epoxy's build-scope marker stops Kotlin builder lambdas from implicitly reaching an outer
 * builder when builders are nested.
 */
@EpoxyBuildScope
public interface RecordSectionTextItemModelBuilder {
  RecordSectionTextItemModelBuilder id(long id);

  RecordSectionTextItemModelBuilder id(Number... ids);

  RecordSectionTextItemModelBuilder id(long id1, long id2);

  RecordSectionTextItemModelBuilder id(CharSequence key);

  RecordSectionTextItemModelBuilder id(CharSequence key1, CharSequence... key2);

  RecordSectionTextItemModelBuilder id(CharSequence key, long id);

  RecordSectionTextItemModelBuilder layout(int layoutRes);

  RecordSectionTextItemModelBuilder onBind(OnModelBoundListener<RecordSectionTextItemModel_, RecordSectionTextItemHolder> listener);

  RecordSectionTextItemModelBuilder onUnbind(OnModelUnboundListener<RecordSectionTextItemModel_, RecordSectionTextItemHolder> listener);

  RecordSectionTextItemModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<RecordSectionTextItemModel_, RecordSectionTextItemHolder> listener);

  RecordSectionTextItemModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<RecordSectionTextItemModel_, RecordSectionTextItemHolder> listener);

  RecordSectionTextItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * index takes a boxed Integer, so null is accepted. The model compares this value with equals,
   * not by identity.
   */
  RecordSectionTextItemModelBuilder index(Integer index);

  RecordSectionTextItemModelBuilder text(String text);

  RecordSectionTextItemModelBuilder isEmpty(boolean isEmpty);
}
