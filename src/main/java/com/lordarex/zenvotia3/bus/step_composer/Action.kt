/*
 * Holds resource ids and a click callback for one action; StepComposerActionsBus carries these in
 * lists.
 */
package com.lordarex.zenvotia3.bus.step_composer

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Declared open so it can be subclassed.
 */
open class Action (
    @DrawableRes
    val iconRes: Int,

    @ColorRes
    val foregroundTintColor: Int,

    @ColorRes
    val backgroundTintColor: Int,

    val onClick: () -> Unit,

    @StringRes
    val contentDescriptionRes: Int? = null
)
