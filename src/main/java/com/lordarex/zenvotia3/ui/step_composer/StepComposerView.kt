/*
 * Lets the presenter pass the composer's argument bundle to the activity.
 */
package com.lordarex.zenvotia3.ui.step_composer

import android.os.Bundle
import com.lordarex.zenvotia3.ui.BaseActivityView

interface StepComposerView : BaseActivityView
{
    fun initController(args: Bundle)
}
