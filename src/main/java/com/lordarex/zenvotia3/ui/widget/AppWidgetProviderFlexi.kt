/*
 * A concrete widget provider that injects its fields through App.component when it is constructed.
 */
package com.lordarex.zenvotia3.ui.widget

import com.lordarex.zenvotia3.App

class AppWidgetProviderFlexi : AppWidgetBaseProvider(){

   init {
      App.component.inject(this)
   }
}
