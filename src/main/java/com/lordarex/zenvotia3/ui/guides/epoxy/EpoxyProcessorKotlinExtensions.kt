/*
 * Builder helpers for the guide list models: each one creates a new model, runs the caller's block
 * on it, and adds it to the collector.
 */
package com.lordarex.zenvotia3.ui.guides.epoxy

import com.airbnb.epoxy.ModelCollector

/**
 * The block is inlined, so the model is fully configured before add hands it to the collector.
 */
inline fun ModelCollector.guidesContentItem(modelInitializer: GuidesContentItemModelBuilder.() -> Unit) {
    add(GuidesContentItemModel_().apply(modelInitializer))
}

inline fun ModelCollector.guidesFeaturedItem(modelInitializer: GuidesFeaturedItemModelBuilder.() -> Unit) {
    add(GuidesFeaturedItemModel_().apply(modelInitializer))
}

inline fun ModelCollector.guidesFeaturedItemDailyInspiration(modelInitializer: GuidesFeaturedItemDailyInspirationModelBuilder.() -> Unit) {
    add(GuidesFeaturedItemDailyInspirationModel_().apply(modelInitializer))
}
