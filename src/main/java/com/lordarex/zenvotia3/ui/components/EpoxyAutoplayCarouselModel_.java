/*
 * Describes one EpoxyAutoplayCarousel row for an Epoxy controller: setters record each prop in a
 * field and a bit of a BitSet, and bind pushes the set props to a view that buildView creates in
 * code. Mutually exclusive props clear one another's bits and reset one another's values, so
 * equals and hashCode, which Epoxy diffs rows with, see only the prop that will be bound. Setters
 * go through onMutation, addTo demands models, and the pre- and post-bind checks reject changes
 * made after the model was added. Bound, unbound and visibility listeners are stored here and
 * called around Epoxy's own hooks.
 */
package com.lordarex.zenvotia3.ui.components;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.BitSet;
import java.util.List;

/**
 * Generated model of {@link EpoxyAutoplayCarousel}, with the props of Epoxy's own carousel model:
 * models (required), one of padding, paddingDp and paddingRes, hasFixedSize,
 * numViewsToShowOnScreen and initialPrefetchItemCount.
 */
public class EpoxyAutoplayCarouselModel_ extends EpoxyModel<EpoxyAutoplayCarousel> implements GeneratedModel<EpoxyAutoplayCarousel>, EpoxyAutoplayCarouselModelBuilder {
  /**
   * Bit 0 hasFixedSize, 1 numViewsToShowOnScreen, 2 initialPrefetchItemCount, 3 paddingRes, 4
   * paddingDp, 5 padding, 6 models, as the setters set them.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(7);

  private OnModelBoundListener<EpoxyAutoplayCarouselModel_, EpoxyAutoplayCarousel> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<EpoxyAutoplayCarouselModel_, EpoxyAutoplayCarousel> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<EpoxyAutoplayCarouselModel_, EpoxyAutoplayCarousel> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<EpoxyAutoplayCarouselModel_, EpoxyAutoplayCarousel> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * These defaults are what the setters' resets restore and what bind passes on for props never
   * set.
   */
  private boolean hasFixedSize_Boolean = false;

  private float numViewsToShowOnScreen_Float = 0.0f;

  private int initialPrefetchItemCount_Int = 0;

  @androidx.annotation.DimenRes
  private int paddingRes_Int = 0;

  /**
   * Starts at the view's no-value marker, which bind passes on when no padding prop was set.
   */
  private int paddingDp_Int = EpoxyAutoplayCarousel.NO_VALUE_SET;

  @Nullable
  private EpoxyAutoplayCarousel.Padding padding_Padding = (EpoxyAutoplayCarousel.Padding) null;

  private List<? extends EpoxyModel<?>> models_List;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // Example: a model given only an id and then added fails here, so models must be called before
    // addTo.
    if (!assignedAttributes_epoxyGeneratedModel.get(6)) {
      throw new IllegalStateException("A value is required for setModels");
    }
  }

  @Override
  protected int getViewType() {
    // The view class decides the view type, as for every model built from a view.
    return 0;
  }

  @Override
  public EpoxyAutoplayCarousel buildView(ViewGroup parent) {
    // The view takes the parent's context, so its lifecycle observer registers only when that
    // context is a LifecycleOwner.
    EpoxyAutoplayCarousel v = new EpoxyAutoplayCarousel(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final EpoxyAutoplayCarousel object, final int position) {
    // Fails when a setter ran between addTo and this bind, since the model's state no longer
    // matches what was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Padding goes to the view in the one form that was set, padding first, then paddingRes.
   */
  @Override
  public void bind(final EpoxyAutoplayCarousel object) {
    super.bind(object);
    // The padding setters leave at most one of bits 3 to 5 set, so this chain applies whichever
    // padding prop was set last; with none, the else branch passes paddingDp's no-value marker.
    if (assignedAttributes_epoxyGeneratedModel.get(3)) {
      object.setPaddingRes(paddingRes_Int);
    }
    else if (assignedAttributes_epoxyGeneratedModel.get(4)) {
      object.setPaddingDp(paddingDp_Int);
    }
    else if (assignedAttributes_epoxyGeneratedModel.get(5)) {
      object.setPadding(padding_Padding);
    }
    else {
      object.setPaddingDp(paddingDp_Int);
    }
    // Applied on every bind, so a model that never set it passes false.
    object.setHasFixedSize(hasFixedSize_Boolean);
    // numViewsToShowOnScreen and initialPrefetchItemCount exclude each other the same way; with
    // neither set, 0.0f goes to setNumViewsToShowOnScreen.
    if (assignedAttributes_epoxyGeneratedModel.get(1)) {
      object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
    }
    else if (assignedAttributes_epoxyGeneratedModel.get(2)) {
      object.setInitialPrefetchItemCount(initialPrefetchItemCount_Int);
    }
    else {
      object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
    }
    // Non-null here because models rejects null and addTo refuses a model without it.
    object.setModels(models_List);
  }

  @Override
  public void bind(final EpoxyAutoplayCarousel object, EpoxyModel previousModel) {
    // The previous model is ignored and every prop is bound again.
    bind(object);
  }

  @Override
  public void handlePostBind(final EpoxyAutoplayCarousel object, int position) {
    // The listener runs before validation, so a listener that changes this model fails the check
    // that follows.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public EpoxyAutoplayCarouselModel_ onBind(OnModelBoundListener<EpoxyAutoplayCarouselModel_, EpoxyAutoplayCarousel> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The carousel's models are cleared on unbind, so it holds no views of a recycled row.
   */
  @Override
  public void unbind(EpoxyAutoplayCarousel object) {
    super.unbind(object);
    // The unbound listener runs before clear, while the carousel still holds its models.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.clear();
  }

  @Override
  public EpoxyAutoplayCarouselModel_ onUnbind(OnModelUnboundListener<EpoxyAutoplayCarouselModel_, EpoxyAutoplayCarousel> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final EpoxyAutoplayCarousel object) {
    // The visibility listener runs before Epoxy's base handling.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public EpoxyAutoplayCarouselModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<EpoxyAutoplayCarouselModel_, EpoxyAutoplayCarousel> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final EpoxyAutoplayCarousel object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public EpoxyAutoplayCarouselModel_ onVisibilityChanged(OnModelVisibilityChangedListener<EpoxyAutoplayCarouselModel_, EpoxyAutoplayCarousel> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public EpoxyAutoplayCarouselModel_ hasFixedSize(boolean hasFixedSize) {
    // Bit 0 is recorded, but bind applies hasFixedSize whether or not it is set.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.hasFixedSize_Boolean = hasFixedSize;
    return this;
  }

  /**
   * Setting this clears initialPrefetchItemCount: the view takes one of the two.
   */
  @Override
  public EpoxyAutoplayCarouselModel_ numViewsToShowOnScreen(float numViewsToShowOnScreen) {
    assignedAttributes_epoxyGeneratedModel.set(1);
    assignedAttributes_epoxyGeneratedModel.clear(2);
    // Resetting the other value keeps it out of equals and hashCode: a model given a prefetch
    // count of 3 and then numViewsToShowOnScreen(2.5f) equals an otherwise equal model given only
    // 2.5f.
    this.initialPrefetchItemCount_Int = 0;
    onMutation();
    this.numViewsToShowOnScreen_Float = numViewsToShowOnScreen;
    return this;
  }

  @Override
  public EpoxyAutoplayCarouselModel_ initialPrefetchItemCount(int initialPrefetchItemCount) {
    assignedAttributes_epoxyGeneratedModel.set(2);
    assignedAttributes_epoxyGeneratedModel.clear(1);
    this.numViewsToShowOnScreen_Float = 0.0f;
    onMutation();
    this.initialPrefetchItemCount_Int = initialPrefetchItemCount;
    return this;
  }

  /**
   * Each of the three padding setters clears the other two.
   */
  @Override
  public EpoxyAutoplayCarouselModel_ paddingRes(@androidx.annotation.DimenRes int paddingRes) {
    assignedAttributes_epoxyGeneratedModel.set(3);
    assignedAttributes_epoxyGeneratedModel.clear(4);
    // paddingDp goes back to the no-value marker rather than 0, the value a fresh model holds, so
    // equals matches a model that never set it.
    this.paddingDp_Int = EpoxyAutoplayCarousel.NO_VALUE_SET;
    assignedAttributes_epoxyGeneratedModel.clear(5);
    this.padding_Padding = (EpoxyAutoplayCarousel.Padding) null;
    onMutation();
    this.paddingRes_Int = paddingRes;
    return this;
  }

  @Override
  public EpoxyAutoplayCarouselModel_ paddingDp(int paddingDp) {
    assignedAttributes_epoxyGeneratedModel.set(4);
    assignedAttributes_epoxyGeneratedModel.clear(3);
    // paddingRes resets to 0, its field default.
    this.paddingRes_Int = 0;
    assignedAttributes_epoxyGeneratedModel.clear(5);
    this.padding_Padding = (EpoxyAutoplayCarousel.Padding) null;
    onMutation();
    this.paddingDp_Int = paddingDp;
    return this;
  }

  @Override
  public EpoxyAutoplayCarouselModel_ padding(@Nullable EpoxyAutoplayCarousel.Padding padding) {
    assignedAttributes_epoxyGeneratedModel.set(5);
    assignedAttributes_epoxyGeneratedModel.clear(3);
    this.paddingRes_Int = 0;
    assignedAttributes_epoxyGeneratedModel.clear(4);
    this.paddingDp_Int = EpoxyAutoplayCarousel.NO_VALUE_SET;
    onMutation();
    this.padding_Padding = padding;
    return this;
  }

  @Override
  public EpoxyAutoplayCarouselModel_ models(List<? extends EpoxyModel<?>> models) {
    if (models == null) {
      // Null is refused before the bit is set, so addTo's check cannot pass with null models.
      throw new IllegalArgumentException("models cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(6);
    onMutation();
    this.models_List = models;
    return this;
  }

  /**
   * Returns null until models is called.
   */
  public List<? extends EpoxyModel<?>> models() {
    return models_List;
  }

  /**
   * The id overloads only narrow the return type so calls chain on this class.
   */
  @Override
  public EpoxyAutoplayCarouselModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EpoxyAutoplayCarouselModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EpoxyAutoplayCarouselModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EpoxyAutoplayCarouselModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EpoxyAutoplayCarouselModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public EpoxyAutoplayCarouselModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public EpoxyAutoplayCarouselModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // The view comes from buildView, so a request for a layout resource throws.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public boolean shouldSaveViewState() {
    // Epoxy keeps the carousel's saved view state, such as its scroll position, across rebinding.
    return true;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row takes the full width of a grid, for example all 4 of 4 spans.
    return totalSpanCount;
  }

  /**
   * Listeners are left out, so models differing only in their listeners compare equal in diffing.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof EpoxyAutoplayCarouselModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    EpoxyAutoplayCarouselModel_ that = (EpoxyAutoplayCarouselModel_) o;
    if (hasFixedSize_Boolean != that.hasFixedSize_Boolean) {
      return false;
    }
    // Float.compare treats 0.0f and -0.0f as different.
    if (Float.compare(that.numViewsToShowOnScreen_Float, numViewsToShowOnScreen_Float) != 0) {
      return false;
    }
    if (initialPrefetchItemCount_Int != that.initialPrefetchItemCount_Int) {
      return false;
    }
    if (paddingRes_Int != that.paddingRes_Int) {
      return false;
    }
    if (paddingDp_Int != that.paddingDp_Int) {
      return false;
    }
    if (padding_Padding != null ? !padding_Padding.equals(that.padding_Padding) : that.padding_Padding != null) {
      return false;
    }
    return models_List != null ? models_List.equals(that.models_List) : that.models_List == null;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    _result = 31 * _result + (hasFixedSize_Boolean ? 1 : 0);
    // -0.0f != +0.0f is false, so both zeros hash to 0 though equals tells them apart; unequal
    // models may share a hash.
    _result = 31 * _result + (numViewsToShowOnScreen_Float != +0.0f ? Float.floatToIntBits(numViewsToShowOnScreen_Float) : 0);
    _result = 31 * _result + initialPrefetchItemCount_Int;
    _result = 31 * _result + paddingRes_Int;
    _result = 31 * _result + paddingDp_Int;
    // Padding.hashCode hands on the wrapped Epoxy padding's hash, matching its equals.
    _result = 31 * _result + (padding_Padding != null ? padding_Padding.hashCode() : 0);
    _result = 31 * _result + (models_List != null ? models_List.hashCode() : 0);
    return _result;
  }

  @Override
  public String toString() {
    // super.toString appends the base model's fields after these.
    return "EpoxyAutoplayCarouselModel_{" +
        "hasFixedSize_Boolean=" + hasFixedSize_Boolean +
        ", numViewsToShowOnScreen_Float=" + numViewsToShowOnScreen_Float +
        ", initialPrefetchItemCount_Int=" + initialPrefetchItemCount_Int +
        ", paddingRes_Int=" + paddingRes_Int +
        ", paddingDp_Int=" + paddingDp_Int +
        ", padding_Padding=" + padding_Padding +
        ", models_List=" + models_List +
        "}" + super.toString();
  }
}
