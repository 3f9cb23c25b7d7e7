/*
 * Wraps a list of child Epoxy models in one row inflated from the tablet carousel layout; the same
 * layout id goes to the annotation and to EpoxyModelGroup.
 */
package com.lordarex.zenvotia3.ui.timeline.epoxy

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelGroup
import com.lordarex.zenvotia3.R

@EpoxyModelClass(layout = R.layout.timeline_attachments_tablet_carousel)
abstract class AttachmentsTabletModelGroup(
    items: List<EpoxyModel<*>>
) : EpoxyModelGroup(
    R.layout.timeline_attachments_tablet_carousel,
    items
)
