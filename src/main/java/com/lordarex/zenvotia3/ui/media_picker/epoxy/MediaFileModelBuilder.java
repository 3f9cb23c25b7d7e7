/*
 * Declares the chainable builder calls a controller uses to configure a media tile model: identity
 * through the id overloads, the layout, lifecycle and visibility listeners typed to
 * MediaFileModel_ and MediaFileHolder, and the tile's own attributes such as file, width and
 * height, video flag, duration, click callbacks, UUID, rotation and pending state. Every method
 * returns the builder, so calls can be strung together in any order before the model is added.
 */
package com.lordarex.zenvotia3.ui.media_picker.epoxy;

import android.net.Uri;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.lordarex.zenvotia3.model.Attachment;
import com.lordarex.zenvotia3.utils.glide.ImageUrl;

import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Generated model builder interface for <code>MediaFileModel</code>.
 */
@EpoxyBuildScope
public interface MediaFileModelBuilder {

    /**
     * The id identifies the model across builds when Epoxy diffs old and new lists, so the same
     * item should get the same id each time.
     */
    MediaFileModelBuilder id(long id);

    MediaFileModelBuilder id(Number... ids);

    MediaFileModelBuilder id(long id1, long id2);

    MediaFileModelBuilder id(CharSequence key);

    MediaFileModelBuilder id(CharSequence key, long id);

    MediaFileModelBuilder id(CharSequence key, CharSequence... otherKeys);

    MediaFileModelBuilder layout(int layoutRes);

    MediaFileModelBuilder onBind(OnModelBoundListener<MediaFileModel_, MediaFileHolder> listener);

    MediaFileModelBuilder onUnbind(OnModelUnboundListener<MediaFileModel_, MediaFileHolder> listener);

    MediaFileModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<MediaFileModel_, MediaFileHolder> listener);

    MediaFileModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<MediaFileModel_, MediaFileHolder> listener);

    MediaFileModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    MediaFileModelBuilder file(ImageUrl file);

    MediaFileModelBuilder isVideo(boolean isVideo);

    MediaFileModelBuilder width(int width);

    MediaFileModelBuilder height(int height);

    /**
     * duration is a boxed Long, so null is allowed and is the value reset leaves behind.
     */
    MediaFileModelBuilder duration(Long duration);

    /**
     * The click callback is typed to receive a Uri, whereas onRemoveClick and onRotateClick are
     * typed to receive a UUID, plus an Integer for the rotate callback.
     */
    MediaFileModelBuilder onClick(Function1<? super Uri, Unit> onClick);

    MediaFileModelBuilder onRemoveClick(Function1<? super UUID, Unit> onRemoveClick);

    MediaFileModelBuilder onRotateClick(Function2<? super UUID, ? super Integer, Unit> onRotateClick);

    MediaFileModelBuilder uuid(UUID uuid);

    MediaFileModelBuilder isSquareTile(boolean isSquareTile);

    MediaFileModelBuilder pendingState(Attachment.PendingState pendingState);

    MediaFileModelBuilder rotation(int rotation);
}
