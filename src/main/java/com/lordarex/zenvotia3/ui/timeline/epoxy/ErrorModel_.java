/*
 * Builds error rows from a message, a retry-button flag, the button's label resource and a click
 * callback, and inflates R.layout.timeline_network_error unless layout is called. The message is
 * written straight to the inherited errorText field, while the other three values go through the
 * base class's setters. Every value and listener setter calls onMutation first. equals and
 * hashCode include all four values and whether each listener is set, so they drive Epoxy's diffing
 * and the checks in handlePreBind and handlePostBind against the hash recorded at addTo. reset
 * restores null text, a visible button labelled R.string.title_retry and no callback.
 */
package com.lordarex.zenvotia3.ui.timeline.epoxy;

import android.view.ViewParent;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.lordarex.zenvotia3.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Error row with an optional retry button.
 */
public class ErrorModel_ extends ErrorModel implements GeneratedModel<ErrorHolder>, ErrorModelBuilder {
  /**
   * Run from handlePostBind before the post-bind check. Only whether it is set counts in equality.
   */
  private OnModelBoundListener<ErrorModel_, ErrorHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Called after the base unbind.
   */
  private OnModelUnboundListener<ErrorModel_, ErrorHolder> onModelUnboundListener_epoxyGeneratedModel;
  /**
   * Gets the visibility state before the base class handles it.
   */
  private OnModelVisibilityStateChangedListener<ErrorModel_, ErrorHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  /**
   * Gets the visible percentages and sizes before the base class handles them.
   */
  private OnModelVisibilityChangedListener<ErrorModel_, ErrorHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ErrorHolder object,
      final int position) {
    // Fails if the hash differs from the one recorded at addTo, for example when errorText was
    // changed after the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ErrorHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The listener runs before the check, so any change it makes to the model is reported.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ErrorModel_ onBind(OnModelBoundListener<ErrorModel_, ErrorHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ErrorHolder object) {
    // The base unbind runs first, then the listener.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public ErrorModel_ onUnbind(OnModelUnboundListener<ErrorModel_, ErrorHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final ErrorHolder object) {
    // The listener runs first, then the base handling.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ErrorModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ErrorModel_, ErrorHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final ErrorHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ErrorModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ErrorModel_, ErrorHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ErrorModel_ errorText(String errorText) {
    // errorText is written directly to the field rather than through a setter, unlike the other
    // three values. onMutation still comes first.
    onMutation();
    this.errorText = errorText;
    return this;
  }

  /**
   * Returns the field as stored, which is null until set or after reset.
   */
  public String errorText() {
    return this.errorText;
  }

  @Override
  public ErrorModel_ showRetryButton(boolean showRetryButton) {
    onMutation();
    super.setShowRetryButton(showRetryButton);
    return this;
  }

  /**
   * Reads back the flag, which reset sets to true.
   */
  public boolean showRetryButton() {
    return super.getShowRetryButton();
  }

  @Override
  public ErrorModel_ retryButtonTextRes(int retryButtonTextRes) {
    onMutation();
    super.setRetryButtonTextRes(retryButtonTextRes);
    return this;
  }

  public int retryButtonTextRes() {
    return super.getRetryButtonTextRes();
  }

  @Override
  public ErrorModel_ onClick(Function0<Unit> onClick) {
    onMutation();
    super.setOnClick(onClick);
    return this;
  }

  public Function0<Unit> onClick() {
    return super.getOnClick();
  }

  /**
   * The id overloads delegate and return this, so the chain keeps the ErrorModel_ type.
   */
  @Override
  public ErrorModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ErrorModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ErrorModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ErrorModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ErrorModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public ErrorModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * Replaces the layout that getDefaultLayout would supply.
   */
  @Override
  public ErrorModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ErrorModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ErrorModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ErrorModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ErrorModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected ErrorHolder createNewHolder(ViewParent parent) {
    return new ErrorHolder();
  }

  @Override
  public ErrorModel_ reset() {
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    // Non-null defaults are set here for the button, so a reset model still shows a labelled retry
    // button.
    this.errorText = null;
    super.setShowRetryButton(true);
    super.setRetryButtonTextRes(R.string.title_retry);
    super.setOnClick(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Only another ErrorModel_ can be equal.
    if (!(o instanceof ErrorModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ErrorModel_ that = (ErrorModel_) o;
    // Listeners are compared by whether they are set, not by identity.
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
    // A null-safe text check: null matches only null, and non-null text matches only equal text.
    if (this.errorText != null ? !this.errorText.equals(that.errorText) : that.errorText != null) {
      return false;
    }
    // Primitive values are compared with !=, so showRetryButton true against false, or two
    // different label resource ids, returns false.
    if (super.getShowRetryButton() != that.getShowRetryButton()) {
      return false;
    }
    if (super.getRetryButtonTextRes() != that.getRetryButtonTextRes()) {
      return false;
    }
    // onClick is compared with equals, with the effect described at the setter.
    if (super.getOnClick() != null ? !super.getOnClick().equals(that.getOnClick()) : that.getOnClick() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (this.errorText != null ? this.errorText.hashCode() : 0);
    // The flag adds 1 or 0, the resource id adds itself, and the text and callback add their
    // hashes or 0 when null. For example, null text with a visible button adds 0 and then 1 at
    // these two steps.
    result = 31 * result + (super.getShowRetryButton() ? 1 : 0);
    result = 31 * result + super.getRetryButtonTextRes();
    result = 31 * result + (super.getOnClick() != null ? super.getOnClick().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the four values, including the callback's own toString, before the base description.
    return "ErrorModel_{" +
        "errorText=" + this.errorText +
        ", showRetryButton=" + super.getShowRetryButton() +
        ", retryButtonTextRes=" + super.getRetryButtonTextRes() +
        ", onClick=" + super.getOnClick() +
        "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.timeline_network_error;
  }
}
