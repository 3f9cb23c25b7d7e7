/*
 * Adds the DSL call that builds a RecordAttachmentsCarouselModel_, applies the initializer to it
 * and adds it to the collector.
 */
package com.lordarex.zenvotia3.ui.timeline.epoxy

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.recordAttachmentsCarousel(
    modelInitializer: RecordAttachmentsCarouselModelBuilder.() -> Unit
) {
    add(RecordAttachmentsCarouselModel_().also(modelInitializer))
}
