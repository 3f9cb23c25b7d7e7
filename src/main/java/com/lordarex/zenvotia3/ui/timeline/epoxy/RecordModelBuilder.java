/*
 * Declares the chainable setters for a single timeline record item. They cover its UUID, text and
 * excerpt, a date with a locale, display flags for today, selection, content support, divider and
 * complete button, and three Kotlin callbacks. Each setter returns the builder, and RecordModel_
 * is the type that the lifecycle listeners receive.
 */
package com.lordarex.zenvotia3.ui.timeline.epoxy;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import hirondelle.date4j.DateTime;

import java.util.Locale;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@EpoxyBuildScope
public interface RecordModelBuilder {

  RecordModelBuilder id(long id);

  RecordModelBuilder id(long id1, long id2);

  RecordModelBuilder id(CharSequence key);

  RecordModelBuilder id(CharSequence key, long id);

  RecordModelBuilder id(CharSequence key1, CharSequence... key2);

  RecordModelBuilder id(Number... ids);

  RecordModelBuilder date(DateTime date);

  RecordModelBuilder excerpt(String excerpt);

  RecordModelBuilder isContentSupported(boolean isContentSupported);

  RecordModelBuilder isSelected(boolean isSelected);

  RecordModelBuilder isToday(boolean isToday);

  RecordModelBuilder layout(int layoutRes);

  RecordModelBuilder locale(Locale locale);

  RecordModelBuilder onBind(
      OnModelBoundListener<RecordModel_, RecordHolder> listener);

  /**
   * The click, complete-click and long-click callbacks each take a UUID and return kotlin.Unit. A
   * Kotlin (UUID) -> Unit lambda can therefore be passed as is.
   */
  RecordModelBuilder onClick(
      Function1<? super UUID, Unit> listener);

  RecordModelBuilder onCompleteClick(
      Function1<? super UUID, Unit> listener);

  RecordModelBuilder onLongClick(
      Function1<? super UUID, Unit> listener);

  RecordModelBuilder onUnbind(
      OnModelUnboundListener<RecordModel_, RecordHolder> listener);

  RecordModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<RecordModel_, RecordHolder> listener);

  RecordModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<RecordModel_, RecordHolder> listener);

  RecordModelBuilder showCompleteButton(boolean showCompleteButton);

  RecordModelBuilder showDivider(boolean showDivider);

  RecordModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  RecordModelBuilder text(String text);

  /**
   * uuid takes a java.util.UUID, the same type that the three callbacks receive.
   */
  RecordModelBuilder uuid(UUID uuid);
}
