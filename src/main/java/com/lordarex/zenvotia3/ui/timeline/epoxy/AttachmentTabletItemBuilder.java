/*
 * Declares the chained setters for the tablet attachment item: a UUID, an image Uri, a text
 * string, a layout resource, Epoxy's id forms, four lifecycle listeners and a span-size callback.
 * Each method returns the builder so that calls can be chained, and the EpoxyBuildScope marker
 * confines nested Kotlin builder blocks to the nearest builder.
 */
package com.lordarex.zenvotia3.ui.timeline.epoxy;

import android.net.Uri;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.UUID;

/**
 * Model builder interface for model AttachmentTabletItem.
 */
@EpoxyBuildScope
public interface AttachmentTabletItemBuilder {

  AttachmentTabletItemBuilder id(Number... ids);

  AttachmentTabletItemBuilder id(CharSequence key, CharSequence... otherKeys);

  AttachmentTabletItemBuilder id(CharSequence key);

  AttachmentTabletItemBuilder id(CharSequence key1, long key2);

  AttachmentTabletItemBuilder id(long id, long idN);

  AttachmentTabletItemBuilder id(long id);

  AttachmentTabletItemBuilder uuid(UUID uuid);

  AttachmentTabletItemBuilder imageUrl(Uri imageUrl);

  AttachmentTabletItemBuilder text(String text);

  AttachmentTabletItemBuilder layout(int layoutRes);

  /**
   * The listener types are tied to AttachmentTabletItem_ and AttachmentItemTabletHolder, so
   * callbacks receive that model and holder without casting.
   */
  AttachmentTabletItemBuilder onBind(
      OnModelBoundListener<AttachmentTabletItem_, AttachmentItemTabletHolder> onModelBoundListener);

  AttachmentTabletItemBuilder onUnbind(
      OnModelUnboundListener<AttachmentTabletItem_, AttachmentItemTabletHolder> onModelUnboundListener);

  AttachmentTabletItemBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AttachmentTabletItem_, AttachmentItemTabletHolder> onModelVisibilityStateChangedListener);

  AttachmentTabletItemBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<AttachmentTabletItem_, AttachmentItemTabletHolder> onModelVisibilityChangedListener);

  /**
   * The callback lets this item report its own span count when the list uses a grid layout.
   */
  AttachmentTabletItemBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

}
