/*
 * Adds an InsightsCarouselModel_ to the collector after applying the caller's builder block.
 */
package com.lordarex.zenvotia3.ui.insights.epoxy

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.insightsCarousel(modelInitializer: InsightsCarouselModelBuilder.() -> Unit) {
    add(InsightsCarouselModel_().apply(modelInitializer))
}
