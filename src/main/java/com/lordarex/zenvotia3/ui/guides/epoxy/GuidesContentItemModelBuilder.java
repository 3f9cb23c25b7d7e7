/*
 * Declares the chained calls that describe one guide card before it is added to a list. The calls
 * cover identity for matching items across updates, the layout, lifecycle and visibility
 * listeners, grid span size, and the card's data: the guide itself and what a click does. Every
 * call returns the builder, so a whole card is set up in one chain inside an Epoxy build scope.
 */
package com.lordarex.zenvotia3.ui.guides.epoxy;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.lordarex.zenvotia3.ui.guides.data.GuidesContentItem;
import java.util.UUID;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A Epoxy Model interface generated to build {@link GuidesContentItemModel_}.
 * <p>
 * This is implemented by the {@link GuidesContentItemModel_} that is generated.
 */
@EpoxyBuildScope
public interface GuidesContentItemModelBuilder {

  GuidesContentItemModelBuilder id(long id);

  GuidesContentItemModelBuilder id(long id, long id2);

  GuidesContentItemModelBuilder id(CharSequence id);

  GuidesContentItemModelBuilder id(CharSequence id, long id2);

  GuidesContentItemModelBuilder id(CharSequence id, CharSequence... otherIds);

  GuidesContentItemModelBuilder id(Number... ids);

  GuidesContentItemModelBuilder layout(int layoutRes);

  GuidesContentItemModelBuilder onBind(OnModelBoundListener<GuidesContentItemModel_, GuidesContentItemHolder> listener);

  GuidesContentItemModelBuilder onUnbind(OnModelUnboundListener<GuidesContentItemModel_, GuidesContentItemHolder> listener);

  GuidesContentItemModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<GuidesContentItemModel_, GuidesContentItemHolder> listener);

  GuidesContentItemModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<GuidesContentItemModel_, GuidesContentItemHolder> listener);

  GuidesContentItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  GuidesContentItemModelBuilder guide(GuidesContentItem guide);

  /**
   * The Kotlin (UUID) -> Unit callback appears here as Function1; a Java caller implements invoke
   * and returns Unit.INSTANCE.
   */
  GuidesContentItemModelBuilder onGuideClicked(Function1<? super UUID, Unit> onGuideClicked);

}
