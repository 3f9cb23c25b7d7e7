/*
 * Concrete Epoxy model for the daily-quote item, extending DailyQuoteModel with listener storage,
 * fluent setters and value equality. The listener and data setters call onMutation before changing
 * state. handlePreBind and handlePostBind check that nothing changed between addTo and bind, or
 * during bind. The lifecycle overrides forward to the optional bound, unbound and visibility
 * listeners. equals and hashCode compare dailyInspiration and onShareClick by value but the
 * listeners only by whether they are set, and Epoxy's diffing uses these to decide whether the
 * item must be rebound.
 */
package com.lordarex.zenvotia3.ui.record_detail.epoxy;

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
import com.lordarex.zenvotia3.ui.record_detail.model.RecordDetailDailyInspiration;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class DailyQuoteModel_ extends DailyQuoteModel
    implements GeneratedModel<DailyQuoteHolder>, DailyQuoteModelBuilder {
  /**
   * Optional callbacks. Each stays null until its setter is called, and reset clears it again.
   */
  private OnModelBoundListener<DailyQuoteModel_, DailyQuoteHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<DailyQuoteModel_, DailyQuoteHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<DailyQuoteModel_, DailyQuoteHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<DailyQuoteModel_, DailyQuoteHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public DailyQuoteModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Works with the validateStateHasNotChangedSinceAdded checks in the bind hooks, which compare
    // the model against its state at the time it was added.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DailyQuoteHolder object,
      final int position) {
    // Runs before binding, so a setter called after addTo makes this check fail for the given
    // position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DailyQuoteHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The listener sees the holder once the model's own bind has run. The check that follows
      // then catches a bind or a listener that mutated the model.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public DailyQuoteModel_ onBind(
      OnModelBoundListener<DailyQuoteModel_, DailyQuoteHolder> listener) {
    // onMutation runs before the assignment, so an illegal change after addTo is caught before any
    // state is altered.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DailyQuoteHolder object) {
    // The listener is notified only after DailyQuoteModel's own unbind work has finished.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public DailyQuoteModel_ onUnbind(
      OnModelUnboundListener<DailyQuoteModel_, DailyQuoteHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final DailyQuoteHolder object) {
    // The order is the reverse of unbind: the listener hears about the state change before the
    // parent handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public DailyQuoteModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DailyQuoteModel_, DailyQuoteHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final DailyQuoteHolder object) {
    // Percentages and pixel sizes are passed through unchanged, again before the parent's own
    // handling.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public DailyQuoteModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<DailyQuoteModel_, DailyQuoteHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public DailyQuoteModel_ dailyInspiration(RecordDetailDailyInspiration dailyInspiration) {
    onMutation();
    this.dailyInspiration = dailyInspiration;
    return this;
  }

  /**
   * Getter with the same name as the setter. It returns the current value without marking a
   * mutation.
   */
  public RecordDetailDailyInspiration dailyInspiration() {
    return dailyInspiration;
  }

  @Override
  public DailyQuoteModel_ onShareClick(Function0<Unit> onShareClick) {
    onMutation();
    this.onShareClick = onShareClick;
    return this;
  }

  public Function0<Unit> onShareClick() {
    return onShareClick;
  }

  @Override
  public DailyQuoteModel_ id(long id) {
    // The id, layout, span and show overrides delegate to EpoxyModel and only narrow the return
    // type, so chained calls keep the DailyQuoteModel_ type.
    super.id(id);
    return this;
  }

  @Override
  public DailyQuoteModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DailyQuoteModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public DailyQuoteModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DailyQuoteModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public DailyQuoteModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public DailyQuoteModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public DailyQuoteModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public DailyQuoteModel_ show() {
    super.show();
    return this;
  }

  @Override
  public DailyQuoteModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DailyQuoteModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected DailyQuoteHolder createNewHolder(ViewParent parent) {
    return new DailyQuoteHolder();
  }

  @Override
  protected int getDefaultLayout() {
    // Used when layout was not called. It pairs with createNewHolder, which always builds a fresh
    // DailyQuoteHolder whatever the parent is.
    return R.layout.record_detail_quote_item;
  }

  @Override
  public DailyQuoteModel_ reset() {
    // Clears every field that this class and its data setters own, then lets EpoxyModel reset its
    // own state so the instance can be reused.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.dailyInspiration = null;
    this.onShareClick = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof DailyQuoteModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    DailyQuoteModel_ that = (DailyQuoteModel_) o;
    // Listeners are compared only by whether they are set, not by identity. Swapping one lambda
    // for another therefore does not count as a change, but going from no listener to one does.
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
    // Unlike the listeners, onShareClick is compared with its own equals, so passing a new
    // function object on each build can count as a change.
    if (dailyInspiration != null ? !dailyInspiration.equals(that.dailyInspiration) : that.dailyInspiration != null) {
      return false;
    }
    if (onShareClick != null ? !onShareClick.equals(that.onShareClick) : that.onShareClick != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener contributes 1 or 0. For example, with only the bound listener
    // set, the four listener steps give 31^4 times the parent hash plus 31^3 (29791), before the
    // data fields fold in.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (dailyInspiration != null ? dailyInspiration.hashCode() : 0);
    result = 31 * result + (onShareClick != null ? onShareClick.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints only dailyInspiration from this class, followed by EpoxyModel's own description. The
    // listeners and onShareClick are left out.
    return "DailyQuoteModel_{" +
        "dailyInspiration=" + dailyInspiration +
        "}" + super.toString();
  }
}
