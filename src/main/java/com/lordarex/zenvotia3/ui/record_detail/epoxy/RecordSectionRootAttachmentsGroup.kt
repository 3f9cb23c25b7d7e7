/*
 * Model group for the root attachments section; it takes its child models in the constructor and
 * adds no binding of its own.
 */
package com.lordarex.zenvotia3.ui.record_detail.epoxy

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelGroup
import com.lordarex.zenvotia3.R

@EpoxyModelClass(layout = R.layout.record_detail_root_attachment_section)
abstract class RecordSectionRootAttachmentsGroup(
    items: List<EpoxyModel<*>>
) : EpoxyModelGroup(R.layout.record_detail_root_attachment_section, items)
