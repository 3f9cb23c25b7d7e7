/*
 * Declares the chainable setters used to configure a featured-guide row inside an Epoxy build
 * scope. Each method returns this same builder type, so calls can be strung together before the
 * model is added. Besides the id, layout, listener and span settings every row type here shares,
 * it takes a BlurHash value, the GuidesFeaturedItem to show and a click callback of one UUID
 * argument.
 */
package com.lordarex.zenvotia3.ui.guides.epoxy;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.lordarex.zenvotia3.ui.guides.data.GuidesFeaturedItem;
import com.wolt.blurhashkt.BlurHash;
import java.util.UUID;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A Epoxy Model interface generated to build {@link GuidesFeaturedItemModel_}.
 * <p>
 * This is implemented by the {@link GuidesFeaturedItemModel_} that is generated.
 */
@EpoxyBuildScope
public interface GuidesFeaturedItemModelBuilder {

  GuidesFeaturedItemModelBuilder id(long id);

  GuidesFeaturedItemModelBuilder id(long id, long id2);

  GuidesFeaturedItemModelBuilder id(CharSequence id);

  GuidesFeaturedItemModelBuilder id(CharSequence id, long id2);

  /**
   * The id overloads each turn one or more keys into a single model id; the varargs forms accept
   * any number of extra parts.
   */
  GuidesFeaturedItemModelBuilder id(CharSequence id, CharSequence... otherIds);

  GuidesFeaturedItemModelBuilder id(Number... ids);

  GuidesFeaturedItemModelBuilder layout(int layoutRes);

  GuidesFeaturedItemModelBuilder onBind(OnModelBoundListener<GuidesFeaturedItemModel_, FeaturedGuideItemHolder> listener);

  GuidesFeaturedItemModelBuilder onUnbind(OnModelUnboundListener<GuidesFeaturedItemModel_, FeaturedGuideItemHolder> listener);

  GuidesFeaturedItemModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<GuidesFeaturedItemModel_, FeaturedGuideItemHolder> listener);

  GuidesFeaturedItemModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<GuidesFeaturedItemModel_, FeaturedGuideItemHolder> listener);

  GuidesFeaturedItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  GuidesFeaturedItemModelBuilder blurHash(BlurHash blurHash);

  GuidesFeaturedItemModelBuilder guide(GuidesFeaturedItem guide);

  /**
   * Function1 with Unit as its result is how a Kotlin lambda taking a UUID appears to Java, so
   * such a lambda can be passed here directly.
   */
  GuidesFeaturedItemModelBuilder onGuideClicked(Function1<? super UUID, Unit> onGuideClicked);

}
