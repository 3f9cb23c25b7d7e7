package com.lordarex.zenvotia3.ui.step_composer.fragments.root.epoxy

import com.airbnb.epoxy.ModelCollector

/** Extension to add items from kotlin dsl: `epoxyController { myItem { } }`. */
fun ModelCollector.suggestion(modelInitializer: SuggestionModelBuilder.() -> Unit) {
  // The initializer is applied before add, so the model is fully configured when it is collected.
  add(SuggestionModel_().apply(modelInitializer))
}
