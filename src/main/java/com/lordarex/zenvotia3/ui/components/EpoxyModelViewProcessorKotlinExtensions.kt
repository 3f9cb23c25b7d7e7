package com.lordarex.zenvotia3.ui.components

import com.airbnb.epoxy.ModelCollector

// Builds an EpoxyAutoplayCarouselModel_ with modelInitializer and adds it to this collector
inline fun ModelCollector.epoxyAutoplayCarousel(
  modelInitializer: EpoxyAutoplayCarouselModelBuilder.() -> Unit
) { add(EpoxyAutoplayCarouselModel_().apply(modelInitializer)) }
