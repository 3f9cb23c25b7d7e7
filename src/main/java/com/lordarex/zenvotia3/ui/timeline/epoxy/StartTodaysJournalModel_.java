/*
 * Epoxy model for the timeline row built from R.layout.timeline_start_journal, layered on
 * StartTodaysJournalModel with chainable setters for date, text, isBlankState and onClick plus
 * optional bound, unbound and visibility listeners. Every data and listener setter calls
 * onMutation before writing, so Epoxy can catch changes made after the model was added to a
 * controller. handlePreBind and handlePostBind re-check that state around binding. equals and
 * hashCode cover the data fields but only whether each listener is present, and Epoxy's diffing
 * uses them to decide whether a row must be rebound. reset returns everything to defaults.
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

public class StartTodaysJournalModel_ extends StartTodaysJournalModel
    implements GeneratedModel<StartTodaysJournalHolder>, StartTodaysJournalModelBuilder {
  /**
   * Each listener stays null until its setter runs, and every hook below checks for null before
   * calling it.
   */
  private OnModelBoundListener<StartTodaysJournalModel_, StartTodaysJournalHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<StartTodaysJournalModel_, StartTodaysJournalHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<StartTodaysJournalModel_, StartTodaysJournalHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<StartTodaysJournalModel_, StartTodaysJournalHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model against the controller, so the later validateStateHasNotChangedSinceAdded
    // checks have an added state to compare with.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final StartTodaysJournalHolder object,
      final int position) {
    // Runs before the holder is bound and reports the given message if the model changed after it
    // was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final StartTodaysJournalHolder object, int position) {
    // The bound listener runs after binding is done, and the validation that follows also catches
    // a listener that mutated the model.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public StartTodaysJournalModel_ onBind(
      OnModelBoundListener<StartTodaysJournalModel_, StartTodaysJournalHolder> listener) {
    // onMutation must come before the write so Epoxy can flag a change to a model that is already
    // added; every setter in this class repeats this order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(StartTodaysJournalHolder object) {
    // The base unbind runs first, so the unbound listener sees the holder after the base class has
    // finished with it.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public StartTodaysJournalModel_ onUnbind(
      OnModelUnboundListener<StartTodaysJournalModel_, StartTodaysJournalHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final StartTodaysJournalHolder object) {
    // The order here is the reverse of unbind: the listener hears the new visibility state before
    // the base class handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public StartTodaysJournalModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<StartTodaysJournalModel_, StartTodaysJournalHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final StartTodaysJournalHolder object) {
    // Passes the visible fractions and pixel sizes through unchanged, then lets the base class
    // react.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public StartTodaysJournalModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<StartTodaysJournalModel_, StartTodaysJournalHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public StartTodaysJournalModel_ date(String date) {
    // The data setters store values for the base class to bind; the plain getters beside them only
    // read the field back.
    onMutation();
    this.date = date;
    return this;
  }

  public String date() {
    return date;
  }

  @Override
  public StartTodaysJournalModel_ text(String text) {
    onMutation();
    this.text = text;
    return this;
  }

  public String text() {
    return text;
  }

  @Override
  public StartTodaysJournalModel_ isBlankState(boolean isBlankState) {
    onMutation();
    this.isBlankState = isBlankState;
    return this;
  }

  public boolean isBlankState() {
    return isBlankState;
  }

  @Override
  public StartTodaysJournalModel_ onClick(Function0<Unit> onClick) {
    onMutation();
    this.onClick = onClick;
    return this;
  }

  public Function0<Unit> onClick() {
    return onClick;
  }

  @Override
  public StartTodaysJournalModel_ id(long id) {
    // The id, layout, span and show/hide overloads all delegate to EpoxyModel and only narrow the
    // return type, so a chain keeps access to this model's own setters.
    super.id(id);
    return this;
  }

  @Override
  public StartTodaysJournalModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public StartTodaysJournalModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public StartTodaysJournalModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public StartTodaysJournalModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public StartTodaysJournalModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public StartTodaysJournalModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public StartTodaysJournalModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public StartTodaysJournalModel_ show() {
    super.show();
    return this;
  }

  @Override
  public StartTodaysJournalModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public StartTodaysJournalModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected StartTodaysJournalHolder createNewHolder(ViewParent parent) {
    // The holder starts empty, and Epoxy fills it from the inflated view when it binds.
    return new StartTodaysJournalHolder();
  }

  @Override
  protected int getDefaultLayout() {
    // Used unless layout(int) sets a different resource.
    return R.layout.timeline_start_journal;
  }

  @Override
  public StartTodaysJournalModel_ reset() {
    // Clears the listeners and fields before super.reset, leaving isBlankState false and the rest
    // null.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.date = null;
    this.text = null;
    this.isBlankState = false;
    this.onClick = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof StartTodaysJournalModel_)) return false;
    if (!super.equals(o)) return false;
    StartTodaysJournalModel_ that = (StartTodaysJournalModel_) o;
    // Listeners are compared only by presence: two models with different non-null bound listeners
    // are equal, so replacing a listener alone does not cause a rebind.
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
    if (date != null ? !date.equals(that.date) : that.date != null) {
      return false;
    }
    if (text != null ? !text.equals(that.text) : that.text != null) {
      return false;
    }
    if (isBlankState != that.isBlankState) {
      return false;
    }
    // onClick is compared with the function object's own equals, so a different function instance
    // can make otherwise identical models unequal.
    if (onClick != null ? !onClick.equals(that.onClick) : that.onClick != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds only 1 or 0, so models equal under equals also get equal
    // hashes.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (date != null ? date.hashCode() : 0);
    result = 31 * result + (text != null ? text.hashCode() : 0);
    result = 31 * result + (isBlankState ? 1 : 0);
    result = 31 * result + (onClick != null ? onClick.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the date, text and isBlankState fields but not onClick or the listeners, then appends
    // the base class's description.
    return "StartTodaysJournalModel_{"
        + "date=" + date
        + ", text=" + text
        + ", isBlankState=" + isBlankState
        + "}"
        + super.toString();
  }
}
