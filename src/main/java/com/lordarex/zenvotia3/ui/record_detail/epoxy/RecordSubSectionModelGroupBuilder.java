/*
 * Builder contract that RecordSubSectionModelGroup_ implements, used to configure a section item
 * card through chained calls. It offers identity, layout, lifecycle listeners, view-state saving
 * and span only. The card's item UUID, item type, edit mode, click handler and child models come
 * through the model's constructor, and no method here changes them.
 */
package com.lordarex.zenvotia3.ui.record_detail.epoxy;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.ModelGroupHolder;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.lordarex.zenvotia3.model.RecordSectionItemType;
import java.util.List;
import java.util.UUID;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The same Epoxy build-scope marker as on the text item builder, which keeps nested Kotlin builder
 * scopes apart.
 */
@EpoxyBuildScope
public interface RecordSubSectionModelGroupBuilder {
  RecordSubSectionModelGroupBuilder id(long id);

  RecordSubSectionModelGroupBuilder id(Number... ids);

  RecordSubSectionModelGroupBuilder id(long id1, long id2);

  RecordSubSectionModelGroupBuilder id(CharSequence key);

  RecordSubSectionModelGroupBuilder id(CharSequence key1, CharSequence... key2);

  RecordSubSectionModelGroupBuilder id(CharSequence key, long id);

  RecordSubSectionModelGroupBuilder layout(int layoutRes);

  RecordSubSectionModelGroupBuilder onBind(OnModelBoundListener<RecordSubSectionModelGroup_, ModelGroupHolder> listener);

  RecordSubSectionModelGroupBuilder onUnbind(OnModelUnboundListener<RecordSubSectionModelGroup_, ModelGroupHolder> listener);

  RecordSubSectionModelGroupBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<RecordSubSectionModelGroup_, ModelGroupHolder> listener);

  RecordSubSectionModelGroupBuilder onVisibilityChanged(OnModelVisibilityChangedListener<RecordSubSectionModelGroup_, ModelGroupHolder> listener);

  /**
   * Unlike the text item builder, this one exposes shouldSaveViewState, which tells Epoxy whether
   * to save and restore the group's view state when the view is recycled.
   */
  RecordSubSectionModelGroupBuilder shouldSaveViewState(boolean shouldSaveViewState);

  RecordSubSectionModelGroupBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
