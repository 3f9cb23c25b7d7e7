/*
 * Purposes for opening the step composer, passed as the ARG_ACTION extra.
 */
package com.lordarex.zenvotia3.ui.step_composer

enum class StepComposerActivityAction {
    NEW_REFLECTION,
    CREATE_NOTE,
    EDIT_SECTION,
    FIVE_DAY_CHALLENGE
}
