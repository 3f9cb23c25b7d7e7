package com.lordarex.zenvotia3.ui.timeline.epoxy

import android.content.Context
import android.util.AttributeSet
import com.lordarex.zenvotia3.ui.components.EpoxyAutoplayCarousel

/**
 * Carousel of a timeline record's photos and videos, with autoplay of the videos.
 */
class RecordAttachmentsCarousel : EpoxyAutoplayCarousel {

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int) : super(context, attributeSet, defStyle)
}
