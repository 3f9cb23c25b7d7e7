/*
 * Declares the chainable setters for building one photo or video tile of the photo grid as an
 * Epoxy model. Besides Epoxy's common id, layout, lifecycle-listener and span hooks, it carries
 * the item data: an ImageUrl, a UUID, a record date, width, height and rotation, a video flag with
 * an optional duration, a locale and a click callback. Every method returns the builder, so a
 * whole tile can be described in one chained expression.
 */
package com.lordarex.zenvotia3.ui.photo_grid.epoxy;

import android.net.Uri;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.lordarex.zenvotia3.utils.glide.ImageUrl;

import hirondelle.date4j.DateTime;

import java.util.Locale;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A Epoxy Model interface generated to build {@link PhotoItemModel_}.
 * <p>
 * This is implemented by the {@link PhotoItemModel_} that is generated.
 */
@EpoxyBuildScope
public interface PhotoItemModelBuilder {

  /**
   * Epoxy combines the id arguments into one model id used for diffing, so two tiles given equal
   * ids would be treated as the same item.
   */
  PhotoItemModelBuilder id(long id);

  PhotoItemModelBuilder id(long id, long id2);

  PhotoItemModelBuilder id(CharSequence id);

  PhotoItemModelBuilder id(CharSequence id, long id2);

  PhotoItemModelBuilder id(CharSequence id, CharSequence... otherIds);

  PhotoItemModelBuilder id(Number... ids);

  PhotoItemModelBuilder layout(int layoutRes);

  PhotoItemModelBuilder onBind(OnModelBoundListener<PhotoItemModel_, PhotoItemHolder> listener);

  PhotoItemModelBuilder onUnbind(OnModelUnboundListener<PhotoItemModel_, PhotoItemHolder> listener);

  PhotoItemModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<PhotoItemModel_, PhotoItemHolder> listener);

  PhotoItemModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<PhotoItemModel_, PhotoItemHolder> listener);

  PhotoItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * The remaining setters carry the data for this tile.
   */
  PhotoItemModelBuilder file(ImageUrl file);

  PhotoItemModelBuilder uuid(UUID uuid);

  PhotoItemModelBuilder recordDate(DateTime recordDate);

  PhotoItemModelBuilder width(int width);

  PhotoItemModelBuilder height(int height);

  PhotoItemModelBuilder rotation(int rotation);

  PhotoItemModelBuilder isVideo(boolean isVideo);

  /**
   * Unlike the int setters, a boxed Long also accepts null.
   */
  PhotoItemModelBuilder duration(Long duration);

  PhotoItemModelBuilder locale(Locale locale);

  /**
   * The callback is a Kotlin Function1 that takes a Uri. Kotlin lambdas fit it directly, while
   * Java callers must return Unit.INSTANCE.
   */
  PhotoItemModelBuilder onClick(Function1<? super Uri, Unit> clickListener);

}
