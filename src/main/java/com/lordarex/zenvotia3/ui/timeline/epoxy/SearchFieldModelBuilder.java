/*
 * Declares the chainable calls that configure a search-field list model, which SearchFieldModel_
 * implements, so build code can set the text-change callback, id, layout, span size and lifecycle
 * listeners in one expression. Every method returns the builder, so the calls chain in any order.
 */
package com.lordarex.zenvotia3.ui.timeline.epoxy;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@EpoxyBuildScope
public interface SearchFieldModelBuilder {

    /**
     * The callback receives the field's text as a String and returns Unit, the Kotlin function
     * shape that Kotlin lambdas fit directly.
     */
    SearchFieldModelBuilder onTextChanged(Function1<? super String, Unit> onTextChanged);

    SearchFieldModelBuilder id(long id);

    SearchFieldModelBuilder id(Number... ids);

    SearchFieldModelBuilder id(long id1, long id2);

    SearchFieldModelBuilder id(CharSequence key);

    /**
     * The id overloads build a key from several numbers or strings, and the implementation
     * forwards each one to the model's own id handling.
     */
    SearchFieldModelBuilder id(CharSequence key1, CharSequence... key2s);

    SearchFieldModelBuilder id(CharSequence key, long id);

    SearchFieldModelBuilder layout(int layoutRes);

    SearchFieldModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * Listeners are typed with the concrete model and its SearchHolder, so a callback gets both
     * without casting.
     */
    SearchFieldModelBuilder onBind(OnModelBoundListener<SearchFieldModel_, SearchFieldModel.SearchHolder> listener);

    SearchFieldModelBuilder onUnbind(OnModelUnboundListener<SearchFieldModel_, SearchFieldModel.SearchHolder> listener);

    SearchFieldModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SearchFieldModel_, SearchFieldModel.SearchHolder> listener);

    SearchFieldModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SearchFieldModel_, SearchFieldModel.SearchHolder> listener);

}
