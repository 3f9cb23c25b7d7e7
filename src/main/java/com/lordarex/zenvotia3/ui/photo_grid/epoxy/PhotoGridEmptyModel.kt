package com.lordarex.zenvotia3.ui.photo_grid.epoxy

import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.lordarex.zenvotia3.R

/**
 * The grid's empty state; its layout holds only the static text, so there is nothing to bind.
 */
@EpoxyModelClass(layout = R.layout.item_photo_grid_empty)
abstract class PhotoGridEmptyModel : EpoxyModelWithHolder<PhotoGridEmptyHolder>()
