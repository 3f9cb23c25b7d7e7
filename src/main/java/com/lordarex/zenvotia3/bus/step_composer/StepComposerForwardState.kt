/*
 * Three forward-button states that StepComposerForwardStateBus carries to reconfigure the button.
 */
package com.lordarex.zenvotia3.bus.step_composer

enum class StepComposerForwardState {
    ENABLED,
    DISABLED,
    HIDDEN
}
