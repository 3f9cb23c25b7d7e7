/*
 * Declares the chainable setters for configuring a section card group model, each returning the
 * builder so calls can be strung together. Unlike the header builder it offers no content setters,
 * only id, layout, listeners, view-state saving and span size, because the card's content goes in
 * through the model's constructor.
 */
package com.lordarex.zenvotia3.ui.record_detail.epoxy;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.ModelGroupHolder;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@EpoxyBuildScope
public interface RecordSectionModelGroupBuilder {
  RecordSectionModelGroupBuilder id(long id);

  RecordSectionModelGroupBuilder id(Number... ids);

  RecordSectionModelGroupBuilder id(long id1, long id2);

  /**
   * A single key, hashed by Epoxy into the model's numeric id.
   */
  RecordSectionModelGroupBuilder id(CharSequence key);

  RecordSectionModelGroupBuilder id(CharSequence key1, CharSequence... key2);

  RecordSectionModelGroupBuilder id(CharSequence key, long id);

  RecordSectionModelGroupBuilder layout(int layoutRes);

  RecordSectionModelGroupBuilder onBind(OnModelBoundListener<RecordSectionModelGroup_, ModelGroupHolder> listener);

  RecordSectionModelGroupBuilder onUnbind(OnModelUnboundListener<RecordSectionModelGroup_, ModelGroupHolder> listener);

  RecordSectionModelGroupBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<RecordSectionModelGroup_, ModelGroupHolder> listener);

  RecordSectionModelGroupBuilder onVisibilityChanged(OnModelVisibilityChangedListener<RecordSectionModelGroup_, ModelGroupHolder> listener);

  /**
   * When true, the group's view state is saved when its views are recycled and restored when it is
   * bound again.
   */
  RecordSectionModelGroupBuilder shouldSaveViewState(boolean shouldSaveViewState);

  /**
   * Lets the card take a span count other than its default when it sits in a grid.
   */
  RecordSectionModelGroupBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
