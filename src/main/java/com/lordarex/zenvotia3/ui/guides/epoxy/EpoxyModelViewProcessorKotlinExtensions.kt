/*
 * Lets a model collector add a featured guides carousel configured by a builder block.
 */
package com.lordarex.zenvotia3.ui.guides.epoxy

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.featuredGuidesCarousel(modelInitializer: FeaturedGuidesCarouselModelBuilder.() -> Unit) {
    add(FeaturedGuidesCarouselModel_().apply(modelInitializer))
}
