/*
 * Holds the settings of an attachments carousel and applies them to the view on each bind, then
 * hands the carousel its child models. buildView constructs the view directly instead of inflating
 * a layout, so both layout and getDefaultLayout throw. At bind, numViewsToShowOnScreen and
 * initialPrefetchItemCount exclude each other: a nonzero view count is applied and the prefetch
 * count is skipped. unbind runs the unbound listener and then clears the carousel. The model takes
 * every span of a grid row and asks Epoxy to save the view's state.
 */
package com.lordarex.zenvotia3.ui.timeline.epoxy;

import android.view.ViewGroup;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.lordarex.zenvotia3.ui.components.EpoxyAutoplayCarousel;
import java.util.List;

/**
 * Model of a RecordAttachmentsCarousel built in code, full width and wrapping its height. Of paddingRes, paddingDp and
 * padding, the one set last wins; with none set the padding is 0. Setters call onMutation first.
 */
public class RecordAttachmentsCarouselModel_ extends EpoxyModel<RecordAttachmentsCarousel> implements GeneratedModel<RecordAttachmentsCarousel>, RecordAttachmentsCarouselModelBuilder {
  /**
   * Optional lifecycle callbacks. Each is null until its setter is called, and reset returns all
   * four to null.
   */
  private OnModelBoundListener<RecordAttachmentsCarouselModel_, RecordAttachmentsCarousel> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<RecordAttachmentsCarouselModel_, RecordAttachmentsCarousel> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<RecordAttachmentsCarouselModel_, RecordAttachmentsCarousel> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<RecordAttachmentsCarouselModel_, RecordAttachmentsCarousel> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Defaults that apply when a setter is never called: no fixed size, 0 views on screen and a
   * prefetch count of 0. With 0 views on screen, bind applies the prefetch count instead.
   */
  private boolean hasFixedSize_Boolean = false;
  private float numViewsToShowOnScreen_Float = 0f;
  private int initialPrefetchItemCount_Int = 0;
  /**
   * All three padding values are kept, but only the one named by paddingSetBy reaches the view.
   */
  private int paddingRes_Int = 0;
  private int paddingDp_Int = 0;
  private EpoxyAutoplayCarousel.Padding padding_Padding = null;
  // 0: none, 1: paddingRes, 2: paddingDp, 3: padding
  private int paddingSetBy = 0;
  /**
   * Null until models is called. models rejects null, but reset sets this back to null.
   */
  private List<? extends EpoxyModel<?>> models_List;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the hashCode that handlePreBind and handlePostBind later check.
    addWithDebugValidation(controller);
  }

  /**
   * 0 lets Epoxy give this model class its own view type, as for every view built in code.
   */
  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public RecordAttachmentsCarousel buildView(ViewGroup parent) {
    // No inflated layout supplies layout params, so they are set on the new view here.
    RecordAttachmentsCarousel v = new RecordAttachmentsCarousel(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final RecordAttachmentsCarousel object, final int position) {
    // Fails if any field covered by hashCode changed after addTo, for example if hasFixedSize was
    // flipped once the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final RecordAttachmentsCarousel object) {
    super.bind(object);
    // Example: calling paddingDp(8) and then paddingRes(r) leaves paddingSetBy at 1. Only
    // setPaddingRes(r) runs, and the stored 8 is ignored.
    if (paddingSetBy == 1) {
      object.setPaddingRes(paddingRes_Int);
    } else if (paddingSetBy == 2) {
      object.setPaddingDp(paddingDp_Int);
    } else if (paddingSetBy == 3) {
      object.setPadding(padding_Padding);
    } else {
      // With no padding setter called, the padding is still set explicitly to 0, so a recycled
      // view does not keep a previous model's padding.
      object.setPaddingDp(0);
    }
    object.setHasFixedSize(hasFixedSize_Boolean);
    // 0f means unset. For example, numViewsToShowOnScreen(2.5f) is applied and
    // setInitialPrefetchItemCount is skipped. Left at 0f, the prefetch count is applied instead.
    if (numViewsToShowOnScreen_Float != 0f) {
      object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
    } else {
      object.setInitialPrefetchItemCount(initialPrefetchItemCount_Int);
    }
    // The children are handed over last, after padding and sizing are already set on the view.
    object.setModels(models_List);
  }

  @Override
  public void bind(final RecordAttachmentsCarousel object, EpoxyModel previousModel) {
    // Views are recycled between models, so every attribute is applied again.
    bind(object);
  }

  @Override
  public void handlePostBind(final RecordAttachmentsCarousel object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // Runs after bind, before the check that the listener itself changed nothing.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public RecordAttachmentsCarouselModel_ onBind(OnModelBoundListener<RecordAttachmentsCarouselModel_, RecordAttachmentsCarousel> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(RecordAttachmentsCarousel object) {
    // clear is called only after the listener, so the listener still sees the carousel as it was
    // bound.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.clear();
  }

  @Override
  public RecordAttachmentsCarouselModel_ onUnbind(OnModelUnboundListener<RecordAttachmentsCarouselModel_, RecordAttachmentsCarousel> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final RecordAttachmentsCarousel object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public RecordAttachmentsCarouselModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<RecordAttachmentsCarouselModel_, RecordAttachmentsCarousel> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final RecordAttachmentsCarousel object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public RecordAttachmentsCarouselModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<RecordAttachmentsCarouselModel_, RecordAttachmentsCarousel> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public RecordAttachmentsCarouselModel_ hasFixedSize(boolean hasFixedSize) {
    onMutation();
    // Like every setting here, hasFixedSize feeds equals and hashCode, so changing it counts as a
    // change for diffing.
    this.hasFixedSize_Boolean = hasFixedSize;
    return this;
  }

  public boolean hasFixedSize() {
    return hasFixedSize_Boolean;
  }

  @Override
  public RecordAttachmentsCarouselModel_ numViewsToShowOnScreen(float numViewsToShowOnScreen) {
    onMutation();
    // Stored exactly as given. Since bind reads 0f as unset, passing 0f selects the prefetch path.
    this.numViewsToShowOnScreen_Float = numViewsToShowOnScreen;
    return this;
  }

  public float numViewsToShowOnScreenFloat() {
    return numViewsToShowOnScreen_Float;
  }

  @Override
  public RecordAttachmentsCarouselModel_ initialPrefetchItemCount(int initialPrefetchItemCount) {
    onMutation();
    // Applied at bind only while numViewsToShowOnScreen is 0f.
    this.initialPrefetchItemCount_Int = initialPrefetchItemCount;
    return this;
  }

  public int initialPrefetchItemCountInt() {
    return initialPrefetchItemCount_Int;
  }

  @Override
  public RecordAttachmentsCarouselModel_ paddingRes(int paddingRes) {
    onMutation();
    // Only the marker and this setter's own value are overwritten. A value stored by another
    // padding setter stays in place, unused.
    this.paddingSetBy = 1;
    this.paddingRes_Int = paddingRes;
    return this;
  }

  /**
   * Returns the stored value even when a later padding setter means this value is not applied.
   */
  public int paddingResInt() {
    return paddingRes_Int;
  }

  @Override
  public RecordAttachmentsCarouselModel_ paddingDp(int paddingDp) {
    onMutation();
    this.paddingSetBy = 2;
    this.paddingDp_Int = paddingDp;
    return this;
  }

  public int paddingDpInt() {
    return paddingDp_Int;
  }

  @Override
  public RecordAttachmentsCarouselModel_ padding(EpoxyAutoplayCarousel.Padding padding) {
    onMutation();
    this.paddingSetBy = 3;
    this.padding_Padding = padding;
    return this;
  }

  public EpoxyAutoplayCarousel.Padding paddingPadding() {
    return padding_Padding;
  }

  /**
   * Required: binding without models throws.
   */
  @Override
  public RecordAttachmentsCarouselModel_ models(List<? extends EpoxyModel<?>> models) {
    // The null check comes before onMutation, so a null list fails without touching the model.
    if (models == null) {
      throw new IllegalArgumentException("models cannot be null");
    }
    onMutation();
    // The list is kept by reference. Changing its contents after addTo changes hashCode and fails
    // the bind-time validation.
    this.models_List = models;
    return this;
  }

  public List<? extends EpoxyModel<?>> models() {
    return models_List;
  }

  @Override
  public RecordAttachmentsCarouselModel_ id(long id) {
    // Each id overload delegates to EpoxyModel and only narrows the return type for chaining.
    super.id(id);
    return this;
  }

  @Override
  public RecordAttachmentsCarouselModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public RecordAttachmentsCarouselModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public RecordAttachmentsCarouselModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public RecordAttachmentsCarouselModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public RecordAttachmentsCarouselModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public RecordAttachmentsCarouselModel_ layout(int layoutRes) {
    // buildView constructs the view, so a layout call throws instead of storing a resource.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public RecordAttachmentsCarouselModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public RecordAttachmentsCarouselModel_ show() {
    super.show();
    return this;
  }

  @Override
  public RecordAttachmentsCarouselModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public RecordAttachmentsCarouselModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Throws for the same reason as layout: there is no layout resource for this view.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public RecordAttachmentsCarouselModel_ reset() {
    // Returns every field to its declared default. paddingSetBy goes back to 0, so the next bind
    // applies zero padding.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.hasFixedSize_Boolean = false;
    this.numViewsToShowOnScreen_Float = 0f;
    this.initialPrefetchItemCount_Int = 0;
    this.paddingRes_Int = 0;
    this.paddingDp_Int = 0;
    this.padding_Padding = null;
    this.paddingSetBy = 0;
    this.models_List = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof RecordAttachmentsCarouselModel_)) {
      return false;
    }
    // The inherited equals is checked first, and only then are this model's own fields compared.
    if (!super.equals(o)) {
      return false;
    }
    RecordAttachmentsCarouselModel_ that = (RecordAttachmentsCarouselModel_) o;
    // Listeners count only by presence: replacing one set listener with another keeps two models
    // equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (hasFixedSize_Boolean != that.hasFixedSize_Boolean) {
      return false;
    }
    // Float.compare treats NaN as equal to itself, which != would not, and it tells 0f from -0f.
    if (Float.compare(that.numViewsToShowOnScreen_Float, numViewsToShowOnScreen_Float) != 0) {
      return false;
    }
    if (initialPrefetchItemCount_Int != that.initialPrefetchItemCount_Int) {
      return false;
    }
    // The marker and all three padding values are compared, so two models that apply the same
    // padding can still differ. For example, both may end with paddingDp(8) while only one had
    // paddingRes called earlier.
    if (paddingSetBy != that.paddingSetBy || paddingRes_Int != that.paddingRes_Int || paddingDp_Int != that.paddingDp_Int) {
      return false;
    }
    if (padding_Padding != null ? !padding_Padding.equals(that.padding_Padding) : that.padding_Padding != null) {
      return false;
    }
    // List equals compares the child models pairwise, so the same children in a new list still
    // count as equal.
    if (models_List != null ? !models_List.equals(that.models_List) : that.models_List != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals field by field, with each listener adding only 1 or 0.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (hasFixedSize_Boolean ? 1 : 0);
    // -0f and +0f both hash to 0 here, because -0f != +0.0f is false. This keeps the hash
    // consistent even though equals tells them apart.
    result = 31 * result + (numViewsToShowOnScreen_Float != +0.0f ? Float.floatToIntBits(numViewsToShowOnScreen_Float) : 0);
    result = 31 * result + initialPrefetchItemCount_Int;
    result = 31 * result + paddingSetBy;
    result = 31 * result + paddingRes_Int;
    result = 31 * result + paddingDp_Int;
    result = 31 * result + (padding_Padding != null ? padding_Padding.hashCode() : 0);
    result = 31 * result + (models_List != null ? models_List.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "RecordAttachmentsCarouselModel_{" +
        "hasFixedSize_Boolean=" + hasFixedSize_Boolean +
        ", numViewsToShowOnScreen_Float=" + numViewsToShowOnScreen_Float +
        ", initialPrefetchItemCount_Int=" + initialPrefetchItemCount_Int +
        ", paddingRes_Int=" + paddingRes_Int +
        ", paddingDp_Int=" + paddingDp_Int +
        ", padding_Padding=" + padding_Padding +
        ", models_List=" + models_List +
        "}" + super.toString();
  }

  /**
   * Always true: Epoxy saves this view's state when it is unbound and restores it when a model
   * with the same id binds it again.
   */
  @Override
  public boolean shouldSaveViewState() {
    return true;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Takes every span whatever the position or item count; in a three-column grid, for example,
    // it returns 3.
    return totalSpanCount;
  }
}
