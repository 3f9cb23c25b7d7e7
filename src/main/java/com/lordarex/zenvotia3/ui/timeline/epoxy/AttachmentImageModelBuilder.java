/*
 * Declares the chained setters for the image attachment model: each method sets one part of the
 * item and returns the builder, so calls can be strung together when a list is described.
 * AttachmentImageModel_ implements every one of them, writing into the model it extends. The
 * EpoxyBuildScope marker keeps nested Kotlin builder blocks from calling an outer builder's
 * methods by accident.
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

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Model builder interface for model AttachmentImageModel.
 */
@EpoxyBuildScope
public interface AttachmentImageModelBuilder {

  /**
   * The six id overloads all feed Epoxy's stable item id, which it uses to match this item across
   * rebuilds, so the same attachment should get the same keys every time.
   */
  AttachmentImageModelBuilder id(Number... ids);

  AttachmentImageModelBuilder id(CharSequence key, CharSequence... otherKeys);

  AttachmentImageModelBuilder id(CharSequence key);

  AttachmentImageModelBuilder id(CharSequence key1, long key2);

  AttachmentImageModelBuilder id(long id, long idN);

  AttachmentImageModelBuilder id(long id);

  AttachmentImageModelBuilder uuid(UUID uuid);

  AttachmentImageModelBuilder thumbUri(Uri thumbUri);

  AttachmentImageModelBuilder fullUri(Uri fullUri);

  AttachmentImageModelBuilder width(int width);

  AttachmentImageModelBuilder height(int height);

  /**
   * The callback takes no arguments and returns Unit, so whatever attachment data the handler
   * needs must be captured in the closure.
   */
  AttachmentImageModelBuilder onClick(Function0<Unit> onClick);

  AttachmentImageModelBuilder isRootAttachment(boolean isRootAttachment);

  AttachmentImageModelBuilder isSinglePhoto(boolean isSinglePhoto);

  AttachmentImageModelBuilder rotation(int rotation);

  AttachmentImageModelBuilder sizeMode(AttachmentSizeMode sizeMode);

  AttachmentImageModelBuilder maxWidth(int maxWidth);

  AttachmentImageModelBuilder layout(int layoutRes);

  AttachmentImageModelBuilder onBind(
      OnModelBoundListener<AttachmentImageModel_, AttachmentImageHolder> onModelBoundListener);

  AttachmentImageModelBuilder onUnbind(
      OnModelUnboundListener<AttachmentImageModel_, AttachmentImageHolder> onModelUnboundListener);

  AttachmentImageModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AttachmentImageModel_, AttachmentImageHolder> onModelVisibilityStateChangedListener);

  AttachmentImageModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<AttachmentImageModel_, AttachmentImageHolder> onModelVisibilityChangedListener);

  AttachmentImageModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

}
