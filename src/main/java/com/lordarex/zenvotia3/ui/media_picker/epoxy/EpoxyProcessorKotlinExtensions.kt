/*
 * Builds a MediaFileModel_ with the caller's block, then adds it to the collector.
 */
package com.lordarex.zenvotia3.ui.media_picker.epoxy

import com.airbnb.epoxy.ModelCollector

public fun ModelCollector.mediaFile(modelInitializer: MediaFileModelBuilder.() -> Unit): Unit {
    val model = MediaFileModel_()
    model.modelInitializer()
    add(model)
}
