/*
 * Lets a model-building block add a RecordDetailAttachmentsCarouselModel_ set up by its
 * initializer.
 */
package com.lordarex.zenvotia3.ui.record_detail.epoxy

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.recordDetailAttachmentsCarousel(modelInitializer: RecordDetailAttachmentsCarouselModelBuilder.() -> Unit) {
    add(RecordDetailAttachmentsCarouselModel_().apply(modelInitializer))
}
