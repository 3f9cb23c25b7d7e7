/*
 * Builder contract for TimelineCtaModel_, marked with EpoxyBuildScope so its calls stay confined
 * to their own block in Epoxy's Kotlin builder DSL. Every method returns the builder, so setters
 * chain. It sets callbacks for question and mood selection, the question type, a mood toggle, a
 * question title and a first name, alongside Epoxy's standard id, layout, span and lifecycle
 * listener options.
 */
package com.lordarex.zenvotia3.ui.timeline.epoxy;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.lordarex.zenvotia3.model.RecordSectionItemType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@EpoxyBuildScope
public interface TimelineCtaModelBuilder {
  /**
   * The callback receives the selected RecordSectionItemType, and the wildcard also accepts a
   * function taking a supertype of it.
   */
  TimelineCtaModelBuilder onQuestionSelected(
      Function1<? super RecordSectionItemType, Unit> onQuestionSelected);

  /**
   * The mood callback receives an Integer, and a function taking a supertype of Integer is also
   * accepted.
   */
  TimelineCtaModelBuilder onMoodSelected(Function1<? super Integer, Unit> onMoodSelected);

  TimelineCtaModelBuilder questionType(RecordSectionItemType questionType);

  TimelineCtaModelBuilder isMoodEnabled(boolean isMoodEnabled);

  TimelineCtaModelBuilder userQuestionTitle(String userQuestionTitle);

  TimelineCtaModelBuilder firstName(String firstName);

  /**
   * These id overloads combine numbers or keys into one stable id for Epoxy's diffing.
   */
  TimelineCtaModelBuilder id(long id);

  TimelineCtaModelBuilder id(long id1, long id2);

  TimelineCtaModelBuilder id(CharSequence key);

  TimelineCtaModelBuilder id(CharSequence key, long id);

  TimelineCtaModelBuilder id(CharSequence key, CharSequence... otherKeys);

  TimelineCtaModelBuilder id(Number... ids);

  TimelineCtaModelBuilder layout(int layoutRes);

  TimelineCtaModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * The listener types are bound to TimelineCtaModel_ and TimelineCtaHolder, so callbacks get the
   * concrete model and holder.
   */
  TimelineCtaModelBuilder onBind(OnModelBoundListener<TimelineCtaModel_, TimelineCtaHolder> listener);

  TimelineCtaModelBuilder onUnbind(OnModelUnboundListener<TimelineCtaModel_, TimelineCtaHolder> listener);

  TimelineCtaModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TimelineCtaModel_, TimelineCtaHolder> listener);

  TimelineCtaModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<TimelineCtaModel_, TimelineCtaHolder> listener);
}
