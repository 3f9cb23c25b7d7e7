/*
 * Provides builder-style helpers for the settings list. Each function creates a new model, runs
 * the caller's lambda on it to set its id and attributes, then adds it to the receiving collector,
 * so the model is fully configured before it joins the list. Because the functions are inline, the
 * lambda body is compiled straight into the call site.
 */
package com.lordarex.zenvotia3.ui.settings.epoxy

import com.airbnb.epoxy.ModelCollector

/**
 * The same pattern repeats below: the lambda runs with the new model as receiver, but sees only
 * that model's builder interface.
 */
inline fun ModelCollector.settingsCategoryItem(modelInitializer: SettingsCategoryItemModelBuilder.() -> Unit) {
  val model = SettingsCategoryItemModel_()
  model.modelInitializer()
  add(model)
}

inline fun ModelCollector.settingsFooterItem(modelInitializer: SettingsFooterItemModelBuilder.() -> Unit) {
  val model = SettingsFooterItemModel_()
  model.modelInitializer()
  add(model)
}

inline fun ModelCollector.settingsMainItem(modelInitializer: SettingsMainItemModelBuilder.() -> Unit) {
  val model = SettingsMainItemModel_()
  model.modelInitializer()
  add(model)
}

inline fun ModelCollector.settingsPreferenceItem(modelInitializer: SettingsPreferenceItemModelBuilder.() -> Unit) {
  val model = SettingsPreferenceItemModel_()
  model.modelInitializer()
  add(model)
}

inline fun ModelCollector.settingsPreferenceItemNoIcon(modelInitializer: SettingsPreferenceItemNoIconModelBuilder.() -> Unit) {
  val model = SettingsPreferenceItemNoIconModel_()
  model.modelInitializer()
  add(model)
}

inline fun ModelCollector.settingsPreferenceItemSwitch(modelInitializer: SettingsPreferenceItemSwitchModelBuilder.() -> Unit) {
  val model = SettingsPreferenceItemSwitchModel_()
  model.modelInitializer()
  add(model)
}

inline fun ModelCollector.settingsPreferenceItemSwitchModelNoIcon(modelInitializer: SettingsPreferenceItemSwitchModelNoIconBuilder.() -> Unit) {
  val model = SettingsPreferenceItemSwitchModelNoIcon_()
  model.modelInitializer()
  add(model)
}
