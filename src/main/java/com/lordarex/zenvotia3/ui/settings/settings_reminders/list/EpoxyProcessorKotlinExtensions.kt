/*
 * Adds an inspiration reminder model, configured by the initializer, to an Epoxy ModelCollector.
 */
package com.lordarex.zenvotia3.ui.settings.settings_reminders.list

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.inspirationReminder(modelInitializer: InspirationReminderModelBuilder.() -> Unit) {
    add(InspirationReminderModel_().apply(modelInitializer))
}
