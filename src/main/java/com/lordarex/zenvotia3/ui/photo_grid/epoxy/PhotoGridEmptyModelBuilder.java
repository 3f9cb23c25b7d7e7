/*
 * Declares the chainable setters used to build the photo grid's empty-state Epoxy model. Every
 * method returns the builder, so calls can be chained. The listener type parameters bind callbacks
 * to PhotoGridEmptyModel_ and PhotoGridEmptyHolder.
 */
package com.lordarex.zenvotia3.ui.photo_grid.epoxy;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A Epoxy Model interface generated to build {@link PhotoGridEmptyModel_}.
 * <p>
 * This is implemented by the {@link PhotoGridEmptyModel_} that is generated.
 */
@EpoxyBuildScope
public interface PhotoGridEmptyModelBuilder {

  /**
   * The id overloads turn the given values into the model's single id. Epoxy diffs models by that
   * id, so it should be stable and unique among the controller's models.
   */
  PhotoGridEmptyModelBuilder id(long id);

  PhotoGridEmptyModelBuilder id(long id, long id2);

  PhotoGridEmptyModelBuilder id(CharSequence id);

  PhotoGridEmptyModelBuilder id(CharSequence id, long id2);

  PhotoGridEmptyModelBuilder id(CharSequence id, CharSequence... otherIds);

  PhotoGridEmptyModelBuilder id(Number... ids);

  /**
   * Replaces the model's default layout resource.
   */
  PhotoGridEmptyModelBuilder layout(int layoutRes);

  /**
   * Bind and unbind listeners receive the typed model and holder, so they can reach the holder's
   * views without casting.
   */
  PhotoGridEmptyModelBuilder onBind(OnModelBoundListener<PhotoGridEmptyModel_, PhotoGridEmptyHolder> listener);

  PhotoGridEmptyModelBuilder onUnbind(OnModelUnboundListener<PhotoGridEmptyModel_, PhotoGridEmptyHolder> listener);

  PhotoGridEmptyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<PhotoGridEmptyModel_, PhotoGridEmptyHolder> listener);

  PhotoGridEmptyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<PhotoGridEmptyModel_, PhotoGridEmptyHolder> listener);

  /**
   * The callback decides the span count on each layout request instead of relying on the model's
   * default.
   */
  PhotoGridEmptyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

}
