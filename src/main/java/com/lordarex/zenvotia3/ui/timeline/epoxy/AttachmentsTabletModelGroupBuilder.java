/*
 * Declares the chainable setters used to configure an AttachmentsTabletModelGroup_ inside an Epoxy
 * build block: ids, layout, span size, view-state saving, and four lifecycle listeners typed to
 * that group and its ModelGroupHolder. Each method returns the builder so calls can be chained.
 */
package com.lordarex.zenvotia3.ui.timeline.epoxy;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.ModelGroupHolder;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Marks the builder as a Kotlin DSL scope, so nested build lambdas cannot implicitly call an outer
 * builder of the same scope.
 */
@EpoxyBuildScope
public interface AttachmentsTabletModelGroupBuilder {
  AttachmentsTabletModelGroupBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  AttachmentsTabletModelGroupBuilder id(long id);

  AttachmentsTabletModelGroupBuilder id(long key1, long key2);

  AttachmentsTabletModelGroupBuilder id(CharSequence key);

  AttachmentsTabletModelGroupBuilder id(CharSequence key1, long key2);

  AttachmentsTabletModelGroupBuilder id(CharSequence key1, CharSequence... keys);

  AttachmentsTabletModelGroupBuilder id(Number... ids);

  AttachmentsTabletModelGroupBuilder layout(int layoutRes);

  AttachmentsTabletModelGroupBuilder onBind(
      OnModelBoundListener<AttachmentsTabletModelGroup_, ModelGroupHolder> onModelBoundListener);

  AttachmentsTabletModelGroupBuilder onUnbind(
      OnModelUnboundListener<AttachmentsTabletModelGroup_, ModelGroupHolder> onModelUnboundListener);

  AttachmentsTabletModelGroupBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AttachmentsTabletModelGroup_, ModelGroupHolder> onModelVisibilityStateChangedListener);

  AttachmentsTabletModelGroupBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<AttachmentsTabletModelGroup_, ModelGroupHolder> onModelVisibilityChangedListener);

  /**
   * Asks Epoxy to save and restore the group's view state when its views are recycled.
   */
  AttachmentsTabletModelGroupBuilder shouldSaveViewState(boolean shouldSaveViewState);
}
