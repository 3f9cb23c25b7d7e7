/*
 * Offers one global navigation action to the init fragment, with no arguments, through a factory
 * on a holder that cannot be instantiated.
 */
package com.lordarex.zenvotia3

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

public class NavigationGraphDirections private constructor() {
  public companion object {
    public fun actionGlobalInitFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_initFragment)
  }
}
