/*
 * Extends SimpleInsightModel with chained setters, listener slots and value-based equality so an
 * EpoxyController can add, compare and bind insight tiles. Each property and listener setter calls
 * onMutation before changing state, and every property set here takes part in both equals and
 * hashCode. Binding runs handlePreBind, then the bind itself, then handlePostBind, and both hooks
 * check that the model has not changed since addTo. The four listener fields are set through
 * onBind, onUnbind and the two visibility methods, are fired around the superclass callbacks, and
 * are cleared by reset together with all content fields.
 */
package com.lordarex.zenvotia3.ui.insights.epoxy;

import android.util.Size;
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

public class SimpleInsightModel_ extends SimpleInsightModel
    implements GeneratedModel<SimpleInsightHolder>, SimpleInsightModelBuilder {
  /**
   * Optional callback run after each bind; null means none. Only whether it is set, not which
   * listener it is, counts in equals and hashCode.
   */
  private OnModelBoundListener<SimpleInsightModel_, SimpleInsightHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<SimpleInsightModel_, SimpleInsightHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<SimpleInsightModel_, SimpleInsightHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<SimpleInsightModel_, SimpleInsightHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo so the state it records is the final added state, which the later
    // validateStateHasNotChangedSinceAdded calls compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SimpleInsightHolder object,
      final int position) {
    // Rejects changes made between addTo and binding; the position goes into the error so the
    // offending row can be found.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final SimpleInsightHolder object, int position) {
    // The listener runs before the check below, so a listener that edits this model trips the
    // validation with the during-the-bind-call message.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SimpleInsightModel_ onBind(
      OnModelBoundListener<SimpleInsightModel_, SimpleInsightHolder> listener) {
    // onMutation comes before the assignment so a model already added to a controller is stopped
    // before its state changes; switching a listener between null and non-null also changes
    // hashCode.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(SimpleInsightHolder object) {
    // The superclass unbind runs first, so the listener sees the holder after that cleanup.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public SimpleInsightModel_ onUnbind(
      OnModelUnboundListener<SimpleInsightModel_, SimpleInsightHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final SimpleInsightHolder object) {
    // Here the listener runs before the superclass handler, the opposite order from unbind.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SimpleInsightModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SimpleInsightModel_, SimpleInsightHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final SimpleInsightHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public SimpleInsightModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SimpleInsightModel_, SimpleInsightHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SimpleInsightModel_ titleRes(Integer titleRes) {
    // This setter passes only titleRes to the superclass; titleStr keeps whatever value it already
    // had.
    onMutation();
    super.setTitleRes(titleRes);
    return this;
  }

  public Integer titleRes() {
    return super.getTitleRes();
  }

  @Override
  public SimpleInsightModel_ titleStr(String titleStr) {
    onMutation();
    super.setTitleStr(titleStr);
    return this;
  }

  public String titleStr() {
    return super.getTitleStr();
  }

  @Override
  public SimpleInsightModel_ value(String value) {
    onMutation();
    // value and tileSize are written straight to fields, while the other properties go through
    // superclass setters.
    this.value = value;
    return this;
  }

  public String value() {
    return value;
  }

  @Override
  public SimpleInsightModel_ textStr(String textStr) {
    onMutation();
    super.setTextStr(textStr);
    return this;
  }

  public String textStr() {
    return super.getTextStr();
  }

  @Override
  public SimpleInsightModel_ textRes(Integer textRes) {
    onMutation();
    super.setTextRes(textRes);
    return this;
  }

  public Integer textRes() {
    return super.getTextRes();
  }

  @Override
  public SimpleInsightModel_ progress(Float progress) {
    onMutation();
    super.setProgress(progress);
    return this;
  }

  public Float progress() {
    return super.getProgress();
  }

  @Override
  public SimpleInsightModel_ tileSize(Size tileSize) {
    onMutation();
    // Compared with Size.equals, so two tiles of the same width and height count as equal.
    this.tileSize = tileSize;
    return this;
  }

  public Size tileSize() {
    return tileSize;
  }

  @Override
  public SimpleInsightModel_ id(long id) {
    // The id overloads only forward to EpoxyModel and narrow the return type for chaining; the id,
    // not equals, decides which row a model stands for when lists are diffed.
    super.id(id);
    return this;
  }

  @Override
  public SimpleInsightModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SimpleInsightModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SimpleInsightModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SimpleInsightModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public SimpleInsightModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SimpleInsightModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SimpleInsightModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public SimpleInsightModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SimpleInsightModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SimpleInsightModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected SimpleInsightHolder createNewHolder(ViewParent parent) {
    // Each new view gets a fresh holder, so no holder state carries over between views.
    return new SimpleInsightHolder();
  }

  @Override
  public SimpleInsightModel_ reset() {
    // Listeners are cleared first, then every content property is set to null, and finally
    // super.reset clears EpoxyModel's own state, so a reused instance starts blank.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setTitleRes(null);
    super.setTitleStr(null);
    this.value = null;
    super.setTextStr(null);
    super.setTextRes(null);
    super.setProgress(null);
    this.tileSize = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof SimpleInsightModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SimpleInsightModel_ that = (SimpleInsightModel_) o;
    // Listeners are compared only by whether they are null, because two lambdas with the same
    // behaviour rarely compare equal. Replacing one listener with another is therefore not seen as
    // a change.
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
    // The remaining properties use null-safe equals. Float progress uses Float.equals, so 0.0f and
    // -0.0f differ while NaN equals NaN.
    if (getTitleRes() != null ? !getTitleRes().equals(that.getTitleRes()) : that.getTitleRes() != null) {
      return false;
    }
    if (getTitleStr() != null ? !getTitleStr().equals(that.getTitleStr()) : that.getTitleStr() != null) {
      return false;
    }
    if (value != null ? !value.equals(that.value) : that.value != null) {
      return false;
    }
    if (getTextStr() != null ? !getTextStr().equals(that.getTextStr()) : that.getTextStr() != null) {
      return false;
    }
    if (getTextRes() != null ? !getTextRes().equals(that.getTextRes()) : that.getTextRes() != null) {
      return false;
    }
    if (getProgress() != null ? !getProgress().equals(that.getProgress()) : that.getProgress() != null) {
      return false;
    }
    if (tileSize != null ? !tileSize.equals(that.tileSize) : that.tileSize != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0, matching equals. For example, with super hash h and only the
    // bound listener set, the four listener steps give 29791 * (31h + 1), wrapping on int
    // overflow.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getTitleRes() != null ? getTitleRes().hashCode() : 0);
    result = 31 * result + (getTitleStr() != null ? getTitleStr().hashCode() : 0);
    result = 31 * result + (value != null ? value.hashCode() : 0);
    result = 31 * result + (getTextStr() != null ? getTextStr().hashCode() : 0);
    result = 31 * result + (getTextRes() != null ? getTextRes().hashCode() : 0);
    result = 31 * result + (getProgress() != null ? getProgress().hashCode() : 0);
    result = 31 * result + (tileSize != null ? tileSize.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are left out of the text, and the superclass text is appended after the closing
    // brace.
    return "SimpleInsightModel_{"
        + "titleRes=" + getTitleRes()
        + ", titleStr=" + getTitleStr()
        + ", value=" + value
        + ", textStr=" + getTextStr()
        + ", textRes=" + getTextRes()
        + ", progress=" + getProgress()
        + ", tileSize=" + tileSize
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Used whenever no layout(int) call has chosen another layout.
    return R.layout.item_simple_insight;
  }
}
