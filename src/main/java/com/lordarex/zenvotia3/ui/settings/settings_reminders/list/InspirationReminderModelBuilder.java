/*
 * Declares the chained setters used to configure an InspirationReminderModel_ inside an Epoxy
 * build block; every method returns the builder so calls can be strung together. Besides the
 * display fields title, time and summary and the edit-mode flag, it exposes Epoxy's standard id,
 * layout, span and lifecycle listener hooks.
 */
package com.lordarex.zenvotia3.ui.settings.settings_reminders.list;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@EpoxyBuildScope
public interface InspirationReminderModelBuilder {
  /**
   * The id overloads give the model a stable identity that Epoxy uses to match models between
   * rebuilds, so two reminders in one build must not share an id.
   */
  InspirationReminderModelBuilder id(long id);

  InspirationReminderModelBuilder id(long id, long idSuffix);

  InspirationReminderModelBuilder id(CharSequence key);

  InspirationReminderModelBuilder id(CharSequence key, long idSuffix);

  InspirationReminderModelBuilder id(CharSequence key, CharSequence... idSuffixes);

  InspirationReminderModelBuilder id(Number... ids);

  InspirationReminderModelBuilder isEditModeEnabled(boolean isEditModeEnabled);

  InspirationReminderModelBuilder layout(int layoutRes);

  InspirationReminderModelBuilder onBind(
      OnModelBoundListener<InspirationReminderModel_, InspirationReminderHolder> onBind);

  /**
   * Takes a Kotlin function of one String that returns Unit, so lambdas can be passed directly
   * from Kotlin callers.
   */
  InspirationReminderModelBuilder onRemoveClick(
      Function1<? super String, Unit> onRemoveClick);

  InspirationReminderModelBuilder onUnbind(
      OnModelUnboundListener<InspirationReminderModel_, InspirationReminderHolder> onUnbind);

  InspirationReminderModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<InspirationReminderModel_, InspirationReminderHolder> onVisibilityChanged);

  InspirationReminderModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<InspirationReminderModel_, InspirationReminderHolder> onVisibilityStateChanged);

  InspirationReminderModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  InspirationReminderModelBuilder summary(String summary);

  InspirationReminderModelBuilder time(String time);

  InspirationReminderModelBuilder title(String title);
}
