/*
 * A closed set of navigation requests (back, a resource ID, or NavDirections with an optional
 * Bundle), so a when over it is exhaustive.
 */
package com.lordarex.zenvotia3.ui.theme.common.viewmodel

import android.os.Bundle
import androidx.navigation.NavDirections

sealed class NavigationCommand {

    data object NavBack: NavigationCommand()

    data class ResourceId(val resId: Int) : NavigationCommand()

    data class Direction(val directions: NavDirections, val args: Bundle? = null) :
        NavigationCommand()
}
