package com.lordarex.zenvotia3.ui.step_composer.fragments.root.epoxy;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface for
 * {@link com.lordarex.zenvotia3.ui.step_composer.fragments.root.epoxy.SuggestionModel SuggestionModel}.
 */
@EpoxyBuildScope
public interface SuggestionModelBuilder {
    /**
     * the first id.
     */
    SuggestionModelBuilder id(long id);

    /**
     * two identifiers. Each identifier is allowed 32 bits of information.
     */
    SuggestionModelBuilder id(long id1, long id2);

    /**
     * a String id. Uses the hashcode of the String.
     */
    SuggestionModelBuilder id(CharSequence key);

    /**
     * a String identifier and a number identifier. Uses the hashcode of the String for the first
     * part and the number for the second part.
     */
    SuggestionModelBuilder id(CharSequence key, long id);

    /**
     * one or more String identifiers. Uses the hashcodes of the Strings.
     */
    SuggestionModelBuilder id(CharSequence key, CharSequence... otherKeys);

    /**
     * one or more identifiers. 32 bits of information from each identifier is merged into a 64 bit
     * information.
     */
    SuggestionModelBuilder id(Number... ids);

    /**
     * Replaces the layout this model inflates. If it is never called, the model uses the one from
     * getDefaultLayout.
     */
    SuggestionModelBuilder layout(int layoutRes);

    /**
     * Sets a callback that decides how many grid spans this item takes, instead of the default
     * span count.
     */
    SuggestionModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * Register a callback to be fired when this model is bound to a view.
     */
    SuggestionModelBuilder onBind(OnModelBoundListener<SuggestionModel_, SuggestionHolder> listener);

    /**
     * Register a callback to be fired when this model is unbound from a view.
     */
    SuggestionModelBuilder onUnbind(OnModelUnboundListener<SuggestionModel_, SuggestionHolder> listener);

    /**
     * Register a callback that will be fired when this model's visible area changes.
     */
    SuggestionModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SuggestionModel_, SuggestionHolder> listener);

    /**
     * Register a callback that will be fired when this model's visibility state changes.
     */
    SuggestionModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SuggestionModel_, SuggestionHolder> listener);

    /**
     * Sets the suggestion string. It takes part in equals and hashCode, so a different value makes
     * the item count as changed and rebind.
     */
    SuggestionModelBuilder text(String text);

    /**
     * Sets the click handler, which receives a String. It is compared with equals, so passing a
     * new function object on every build makes the model differ each time.
     */
    SuggestionModelBuilder onClick(Function1<? super String, Unit> onClick);
}
