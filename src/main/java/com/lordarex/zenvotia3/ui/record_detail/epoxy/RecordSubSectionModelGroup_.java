/*
 * Epoxy model group for one section item card, wrapping RecordSubSectionModelGroup with chainable
 * setters and optional lifecycle listeners. The item UUID, item type, edit-mode flag, click
 * callback and child models are set at construction and handed to the superclass. Setters called
 * later touch only Epoxy settings and listeners. addTo records the model's hashCode, and
 * handlePreBind and handlePostBind throw if it has changed by bind time. The listener fields feed
 * the lifecycle callbacks, reset, equals and hashCode.
 */
package com.lordarex.zenvotia3.ui.record_detail.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.ModelGroupHolder;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.lordarex.zenvotia3.model.RecordSectionItemType;
import java.util.List;
import java.util.UUID;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Section item card; its content and click handling are fixed by the constructor.
 */
public class RecordSubSectionModelGroup_ extends RecordSubSectionModelGroup implements GeneratedModel<ModelGroupHolder>, RecordSubSectionModelGroupBuilder {
  /**
   * Optional callbacks, null until set and nulled by reset. equals and hashCode see only whether
   * each one is present.
   */
  private OnModelBoundListener<RecordSubSectionModelGroup_, ModelGroupHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<RecordSubSectionModelGroup_, ModelGroupHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<RecordSubSectionModelGroup_, ModelGroupHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<RecordSubSectionModelGroup_, ModelGroupHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * onClick takes a UUID and a RecordSectionItemType and returns Kotlin's Unit. All five arguments
   * pass straight to the superclass constructor.
   */
  public RecordSubSectionModelGroup_(UUID sectionItemUuid, RecordSectionItemType sectionItemType, boolean isEditMode, Function2<? super UUID, ? super RecordSectionItemType, Unit> onClick, List<? extends EpoxyModel<?>> items) {
    super(sectionItemUuid, sectionItemType, isEditMode, onClick, items);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Registers the model for validation after the superclass has added it, and keeps the hashCode
    // the bind checks compare with.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ModelGroupHolder object,
      final int position) {
    // Throws with this message if any setter changed the model's hashCode after addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ModelGroupHolder object, int position) {
    // The listener runs before the second check, so a listener that mutates the card causes that
    // check to throw.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public RecordSubSectionModelGroup_ onBind(OnModelBoundListener<RecordSubSectionModelGroup_, ModelGroupHolder> listener) {
    // onMutation is called before the write so Epoxy can object to changes made once a controller
    // holds the model. The other listener setters follow the same order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ModelGroupHolder object) {
    // The superclass finishes unbinding before the listener is told.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public RecordSubSectionModelGroup_ onUnbind(OnModelUnboundListener<RecordSubSectionModelGroup_, ModelGroupHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final ModelGroupHolder object) {
    // This listener is called before the superclass, the reverse order from unbind.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public RecordSubSectionModelGroup_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<RecordSubSectionModelGroup_, ModelGroupHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final ModelGroupHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public RecordSubSectionModelGroup_ onVisibilityChanged(
      OnModelVisibilityChangedListener<RecordSubSectionModelGroup_, ModelGroupHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The id overloads and the setters after them forward to EpoxyModel and return this as
   * RecordSubSectionModelGroup_, which keeps chained calls typed.
   */
  @Override
  public RecordSubSectionModelGroup_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public RecordSubSectionModelGroup_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public RecordSubSectionModelGroup_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public RecordSubSectionModelGroup_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public RecordSubSectionModelGroup_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public RecordSubSectionModelGroup_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public RecordSubSectionModelGroup_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public RecordSubSectionModelGroup_ shouldSaveViewState(boolean shouldSaveViewState) {
    super.shouldSaveViewState(shouldSaveViewState);
    return this;
  }

  @Override
  public RecordSubSectionModelGroup_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public RecordSubSectionModelGroup_ show() {
    super.show();
    return this;
  }

  @Override
  public RecordSubSectionModelGroup_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public RecordSubSectionModelGroup_ hide() {
    super.hide();
    return this;
  }

  @Override
  public RecordSubSectionModelGroup_ reset() {
    // Clears the listeners first, then lets super.reset restore the base settings. The constructor
    // values are not touched here.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Comparing the constructor values is left to super.equals. This class adds only the listener
    // checks.
    if (!(o instanceof RecordSubSectionModelGroup_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    RecordSubSectionModelGroup_ that = (RecordSubSectionModelGroup_) o;
    // Only whether each listener is null matters, so different non-null listeners still compare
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 if set and 0 if not. For example, with super.hashCode() equal to 1 and
    // all four listeners set, result goes 32, 993, 30784 and finally 954305.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // No extra fields are printed here, so the braces stay empty before the base description.
    return "RecordSubSectionModelGroup_{" +
        "}" + super.toString();
  }
}
