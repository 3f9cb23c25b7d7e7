/*
 * Event bus carrying CharSequence text changes, logged as TextChanged.
 */
package com.lordarex.zenvotia3.ui.step_composer.fragments.question

import com.lordarex.zenvotia3.bus.Bus

class TextChangedBus : Bus<CharSequence>() {
    override val logName: String
        get() = "TextChanged"
}
