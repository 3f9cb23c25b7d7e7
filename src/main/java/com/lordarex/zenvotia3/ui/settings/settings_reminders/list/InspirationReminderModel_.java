/*
 * Completes InspirationReminderModel as an Epoxy row with fluent setters and getters for title,
 * summary, edit-mode flag, time and the remove callback, plus four optional lifecycle listeners.
 * Each setter calls onMutation before writing, and addTo and both bind hooks run Epoxy's debug
 * check that nothing changed after the model was added. The text fields and flag are compared by
 * value in equals and hashCode, while listeners count only by presence; this decides whether Epoxy
 * treats a rebuilt row as changed. reset returns every field to null or false.
 */
package com.lordarex.zenvotia3.ui.settings.settings_reminders.list;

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
import kotlin.jvm.functions.Function1;

/**
 * Generated model for one inspiration reminder row. onRemoveClick is DoNotHash: only whether it is
 * set counts in equals and hashCode.
 */
public class InspirationReminderModel_ extends InspirationReminderModel implements GeneratedModel<InspirationReminderHolder>, InspirationReminderModelBuilder {
  /**
   * Optional listeners, null until set; reset clears them, and each fires only when non-null.
   */
  private OnModelBoundListener<InspirationReminderModel_, InspirationReminderHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<InspirationReminderModel_, InspirationReminderHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<InspirationReminderModel_, InspirationReminderHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<InspirationReminderModel_, InspirationReminderHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Comes after super.addTo so the debug validation starts from the model as it was added.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final InspirationReminderHolder object,
      final int position) {
    // Throws if title, time or any other hashed field changed after addTo, since the hash recorded
    // then no longer matches.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final InspirationReminderHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Runs after the bound listener so that changes the listener makes to the model are caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public InspirationReminderModel_ onBind(
      OnModelBoundListener<InspirationReminderModel_, InspirationReminderHolder> listener) {
    // With debug validation on, onMutation rejects changes once the model is added, so listeners
    // must be set while building.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(InspirationReminderHolder object) {
    // The superclass unbind runs before the listener is told.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public InspirationReminderModel_ onUnbind(
      OnModelUnboundListener<InspirationReminderModel_, InspirationReminderHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final InspirationReminderHolder object) {
    // The listener hears of the change before the superclass handles it; onVisibilityChanged
    // follows the same order.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public InspirationReminderModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<InspirationReminderModel_, InspirationReminderHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final InspirationReminderHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public InspirationReminderModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<InspirationReminderModel_, InspirationReminderHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  public InspirationReminderModel_ title(String title) {
    // Changing title alters equals and hashCode, so Epoxy rebinds the row when the rebuilt model
    // carries a different title.
    onMutation();
    this.title = title;
    return this;
  }

  /**
   * Getters only read the field and never call onMutation, so they are allowed after the model is
   * added.
   */
  public String title() {
    return title;
  }

  /**
   * summary follows the same pattern as title: onMutation, write, then return this for chaining.
   */
  public InspirationReminderModel_ summary(String summary) {
    onMutation();
    this.summary = summary;
    return this;
  }

  public String summary() {
    return summary;
  }

  /**
   * Compared and hashed like the strings, so toggling edit mode makes each affected row count as
   * changed and rebind.
   */
  public InspirationReminderModel_ isEditModeEnabled(boolean isEditModeEnabled) {
    onMutation();
    this.isEditModeEnabled = isEditModeEnabled;
    return this;
  }

  public boolean isEditModeEnabled() {
    return isEditModeEnabled;
  }

  public InspirationReminderModel_ time(String time) {
    onMutation();
    this.time = time;
    return this;
  }

  public String time() {
    return time;
  }

  /**
   * Stored for the row, but equals and hashCode only see whether it is null. Replacing one
   * non-null callback with another does not make the row count as changed.
   */
  public InspirationReminderModel_ onRemoveClick(Function1<? super String, Unit> onRemoveClick) {
    onMutation();
    this.onRemoveClick = onRemoveClick;
    return this;
  }

  public Function1<? super String, Unit> onRemoveClick() {
    return onRemoveClick;
  }

  @Override
  public InspirationReminderModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public InspirationReminderModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public InspirationReminderModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public InspirationReminderModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public InspirationReminderModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public InspirationReminderModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public InspirationReminderModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public InspirationReminderModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public InspirationReminderModel_ show() {
    super.show();
    return this;
  }

  @Override
  public InspirationReminderModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public InspirationReminderModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected InspirationReminderHolder createNewHolder(ViewParent parent) {
    // Returns an unattached holder; Epoxy binds it to the inflated view afterwards.
    return new InspirationReminderHolder();
  }

  @Override
  public InspirationReminderModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    // Attributes go back to null or false before super.reset, so a reset model has no title,
    // summary, time or remove callback.
    this.title = null;
    this.summary = null;
    this.isEditModeEnabled = false;
    this.time = null;
    this.onRemoveClick = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    // Only InspirationReminderModel_ instances can be equal; superclass fields such as id are
    // checked next.
    if (!(o instanceof InspirationReminderModel_)) return false;
    if (!super.equals(o)) return false;
    InspirationReminderModel_ that = (InspirationReminderModel_) o;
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
    // Null-safe comparison: two null titles are equal, while null and any non-null title are not.
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (summary != null ? !summary.equals(that.summary) : that.summary != null) {
      return false;
    }
    if (isEditModeEnabled != that.isEditModeEnabled) {
      return false;
    }
    // time is compared like title, so a change in its text alone marks the row as changed.
    if (time != null ? !time.equals(that.time) : that.time != null) {
      return false;
    }
    // Presence only, as with the lifecycle listeners.
    if ((onRemoveClick == null) != (that.onRemoveClick == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // The order of the steps matches equals; each field folds in as 31 times the running result
    // plus its own hash.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (summary != null ? summary.hashCode() : 0);
    // Flipping isEditModeEnabled alone changes the result by 31^2 = 961, because the time and
    // onRemoveClick steps each multiply it by 31 afterwards.
    result = 31 * result + (isEditModeEnabled ? 1 : 0);
    result = 31 * result + (time != null ? time.hashCode() : 0);
    result = 31 * result + (onRemoveClick != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // onRemoveClick and the listeners are left out of the text, so two models can print the same
    // yet differ in equals.
    return "InspirationReminderModel_{" +
        "title=" + title +
        ", summary=" + summary +
        ", isEditModeEnabled=" + isEditModeEnabled +
        ", time=" + time +
        "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Default layout used when layout(int) is not called.
    return R.layout.settings_item_inspiration_reminder;
  }
}
