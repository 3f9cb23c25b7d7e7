/*
 * Declares the chainable setters for configuring the root attachments group model. Every method
 * returns this builder type, so id, layout, lifecycle listeners, view-state saving and span size
 * can be set in one expression. There are no content setters, so whatever the group shows is not
 * supplied through this interface.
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

@EpoxyBuildScope
public interface RecordSectionRootAttachmentsGroupBuilder {
  RecordSectionRootAttachmentsGroupBuilder id(long id);

  RecordSectionRootAttachmentsGroupBuilder id(Number... ids);

  RecordSectionRootAttachmentsGroupBuilder id(long id1, long id2);

  RecordSectionRootAttachmentsGroupBuilder id(CharSequence key);

  /**
   * Takes a first key plus any number of further keys, combined into one id.
   */
  RecordSectionRootAttachmentsGroupBuilder id(CharSequence key1, CharSequence... key2);

  RecordSectionRootAttachmentsGroupBuilder id(CharSequence key, long id);

  RecordSectionRootAttachmentsGroupBuilder layout(int layoutRes);

  /**
   * The listener receives the concrete group model together with its ModelGroupHolder.
   */
  RecordSectionRootAttachmentsGroupBuilder onBind(OnModelBoundListener<RecordSectionRootAttachmentsGroup_, ModelGroupHolder> listener);

  RecordSectionRootAttachmentsGroupBuilder onUnbind(OnModelUnboundListener<RecordSectionRootAttachmentsGroup_, ModelGroupHolder> listener);

  RecordSectionRootAttachmentsGroupBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<RecordSectionRootAttachmentsGroup_, ModelGroupHolder> listener);

  RecordSectionRootAttachmentsGroupBuilder onVisibilityChanged(OnModelVisibilityChangedListener<RecordSectionRootAttachmentsGroup_, ModelGroupHolder> listener);

  /**
   * When true, the group's view state is saved on recycle and restored on rebind.
   */
  RecordSectionRootAttachmentsGroupBuilder shouldSaveViewState(boolean shouldSaveViewState);

  /**
   * Lets the group take a span count other than its default when it sits in a grid.
   */
  RecordSectionRootAttachmentsGroupBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
