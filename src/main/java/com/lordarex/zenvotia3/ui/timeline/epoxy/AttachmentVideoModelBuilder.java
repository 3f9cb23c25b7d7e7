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
 * Chainable setters for a video attachment; each returns the builder.
 */
@EpoxyBuildScope
public interface AttachmentVideoModelBuilder {
  AttachmentVideoModelBuilder onBind(OnModelBoundListener<AttachmentVideoModel_, AttachmentVideoHolder> onModelBoundListener);

  AttachmentVideoModelBuilder onUnbind(OnModelUnboundListener<AttachmentVideoModel_, AttachmentVideoHolder> onModelUnboundListener);

  AttachmentVideoModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<AttachmentVideoModel_, AttachmentVideoHolder> onModelVisibilityStateChangedListener);

  AttachmentVideoModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<AttachmentVideoModel_, AttachmentVideoHolder> onModelVisibilityChangedListener);

  AttachmentVideoModelBuilder uuid(UUID uuid);

  AttachmentVideoModelBuilder thumbUri(Uri thumbUri);

  AttachmentVideoModelBuilder videoUri(Uri videoUri);

  AttachmentVideoModelBuilder width(int width);

  AttachmentVideoModelBuilder height(int height);

  AttachmentVideoModelBuilder duration(String duration);

  AttachmentVideoModelBuilder onClick(Function0<Unit> onClick);

  AttachmentVideoModelBuilder isRootAttachment(boolean isRootAttachment);

  AttachmentVideoModelBuilder isSinglePhoto(boolean isSinglePhoto);

  AttachmentVideoModelBuilder sizeMode(AttachmentSizeMode sizeMode);

  AttachmentVideoModelBuilder maxWidth(int maxWidth);

  AttachmentVideoModelBuilder id(long id);

  AttachmentVideoModelBuilder id(Number... ids);

  AttachmentVideoModelBuilder id(long key1, long key2);

  AttachmentVideoModelBuilder id(CharSequence key);

  AttachmentVideoModelBuilder id(CharSequence key1, CharSequence... keys);

  AttachmentVideoModelBuilder id(CharSequence key1, long key2);

  AttachmentVideoModelBuilder layout(int layoutRes);

  AttachmentVideoModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  AttachmentVideoModelBuilder show();

  AttachmentVideoModelBuilder show(boolean show);

  AttachmentVideoModelBuilder hide();

  AttachmentVideoModelBuilder reset();
}
