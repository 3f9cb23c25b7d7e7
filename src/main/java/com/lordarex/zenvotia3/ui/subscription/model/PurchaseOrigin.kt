/*
 * Lists the places in the app a purchase can start from, as enum constants.
 */
package com.lordarex.zenvotia3.ui.subscription.model

enum class PurchaseOrigin {
    signup,
    widget,
    composerAttachment,
    detailProQuestion,
    settingsSubscription,
    settingsTimeline,
    settingsComposer,
    settingsSuggestions,
    settingsSections,
    settingsReminders,
    discount,
    inAppMessage,
    floatingButton
}
