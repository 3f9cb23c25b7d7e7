/*
 * Declares the chainable setters for gratitude snippet rows: the id overloads, layout, listener
 * hooks typed on GratitudeSnippetModel_ and GratitudeSnippetHolder, span size, plus the text, the
 * author and a dismiss callback. Every method returns the builder, so settings can be strung
 * together in any order before the model is added.
 */
package com.lordarex.zenvotia3.ui.timeline.epoxy;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * EpoxyBuildScope marks this builder for use in Kotlin model-building blocks.
 */
@EpoxyBuildScope
public interface GratitudeSnippetModelBuilder {
  GratitudeSnippetModelBuilder id(long id);

  GratitudeSnippetModelBuilder id(Number... ids);

  GratitudeSnippetModelBuilder id(long id1, long id2);

  GratitudeSnippetModelBuilder id(CharSequence key);

  GratitudeSnippetModelBuilder id(CharSequence key1, CharSequence... key2);

  GratitudeSnippetModelBuilder id(CharSequence key, long id);

  GratitudeSnippetModelBuilder layout(int layoutRes);

  /**
   * Listener types name the concrete model and holder, so callbacks get GratitudeSnippetModel_ and
   * GratitudeSnippetHolder without casts.
   */
  GratitudeSnippetModelBuilder onBind(OnModelBoundListener<GratitudeSnippetModel_, GratitudeSnippetHolder> listener);

  GratitudeSnippetModelBuilder onUnbind(OnModelUnboundListener<GratitudeSnippetModel_, GratitudeSnippetHolder> listener);

  GratitudeSnippetModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<GratitudeSnippetModel_, GratitudeSnippetHolder> listener);

  GratitudeSnippetModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<GratitudeSnippetModel_, GratitudeSnippetHolder> listener);

  GratitudeSnippetModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Text and author are plain Strings, and nothing in this interface requires them to be non-null.
   */
  GratitudeSnippetModelBuilder text(String text);

  GratitudeSnippetModelBuilder author(String author);

  /**
   * The dismiss callback is a Kotlin Function0 with no arguments that returns Unit, so a Kotlin
   * caller can pass a bare lambda.
   */
  GratitudeSnippetModelBuilder onDismissListener(Function0<Unit> onDismissListener);
}
