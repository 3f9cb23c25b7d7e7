/*
 * Extends SettingsMainItemModel with chained setters for one settings row and optional bind,
 * unbind and visibility listeners. Each setter calls onMutation before it stores a value, so Epoxy
 * can flag changes made after the model was added to a controller. Epoxy calls addTo, then
 * handlePreBind and handlePostBind around each bind, unbind when the view is released, and the
 * visibility callbacks while it scrolls. The pre-bind and post-bind checks compare the current
 * state with what was recorded on add. equals and hashCode decide when Epoxy's diff rebinds a row,
 * and reset returns every field to its default.
 */
package com.lordarex.zenvotia3.ui.settings.epoxy;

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

public class SettingsMainItemModel_ extends SettingsMainItemModel implements GeneratedModel<SettingsMainHolder>, SettingsMainItemModelBuilder {
  /**
   * The listener fields stay null until their setter runs. equals and hashCode read only whether
   * each one is set, never which listener it is.
   */
  private OnModelBoundListener<SettingsMainItemModel_, SettingsMainHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<SettingsMainItemModel_, SettingsMainHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<SettingsMainItemModel_, SettingsMainHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<SettingsMainItemModel_, SettingsMainHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * The superclass adds the model first. addWithDebugValidation then records its state, which the
   * later validateStateHasNotChangedSinceAdded calls compare against.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Runs before the view is bound and fails if any field changed after addTo. The position is only
   * passed on for the error report.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SettingsMainHolder object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The bound listener runs before the check, so a listener that changes the model is caught by
   * the "during the bind call" validation.
   */
  @Override
  public void handlePostBind(final SettingsMainHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * All four listener setters follow this pattern: mark a mutation, store the listener and return
   * this for chaining.
   */
  @Override
  public SettingsMainItemModel_ onBind(
      OnModelBoundListener<SettingsMainItemModel_, SettingsMainHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The superclass unbinds first, so the listener sees the holder after the base model has
   * released it.
   */
  @Override
  public void unbind(SettingsMainHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public SettingsMainItemModel_ onUnbind(
      OnModelUnboundListener<SettingsMainItemModel_, SettingsMainHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The listener is notified before the superclass handles the same visibility state.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, final SettingsMainHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SettingsMainItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SettingsMainItemModel_, SettingsMainHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The percentages and pixel sizes are passed to the listener unchanged, and then to the
   * superclass.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final SettingsMainHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public SettingsMainItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SettingsMainItemModel_, SettingsMainHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Setting id
   */
  public SettingsMainItemModel_ settingId(int settingId) {
    onMutation();
    super.setSettingId(settingId);
    return this;
  }

  public int settingId() {
    return super.getSettingId();
  }

  /**
   * Title res
   */
  public SettingsMainItemModel_ titleRes(int titleRes) {
    onMutation();
    super.setTitleRes(titleRes);
    return this;
  }

  public int titleRes() {
    return super.getTitleRes();
  }

  /**
   * Summary text
   */
  public SettingsMainItemModel_ summaryText(String summaryText) {
    onMutation();
    super.setSummaryText(summaryText);
    return this;
  }

  public String summaryText() {
    return super.getSummaryText();
  }

  /**
   * Selectable, default false
   */
  public SettingsMainItemModel_ isSelectable(boolean isSelectable) {
    onMutation();
    this.isSelectable = isSelectable;
    return this;
  }

  public boolean isSelectable() {
    return isSelectable;
  }

  /**
   * Selected state, default false
   */
  public SettingsMainItemModel_ isSelected(boolean isSelected) {
    onMutation();
    this.isSelected = isSelected;
    return this;
  }

  public boolean isSelected() {
    return isSelected;
  }

  /**
   * Icon drawable res
   */
  public SettingsMainItemModel_ iconRes(int iconRes) {
    onMutation();
    super.setIconRes(iconRes);
    return this;
  }

  public int iconRes() {
    return super.getIconRes();
  }

  /**
   * Alert
   */
  public SettingsMainItemModel_ showAlert(boolean showAlert) {
    onMutation();
    super.setShowAlert(showAlert);
    return this;
  }

  public boolean showAlert() {
    return super.getShowAlert();
  }

  /**
   * onClick
   */
  public SettingsMainItemModel_ onClick(Function1<? super Integer, Unit> onClick) {
    onMutation();
    this.onClick = onClick;
    return this;
  }

  public Function1<? super Integer, Unit> onClick() {
    return onClick;
  }

  /**
   * Divider
   */
  public SettingsMainItemModel_ showDivider(boolean showDivider) {
    onMutation();
    super.setShowDivider(showDivider);
    return this;
  }

  public boolean showDivider() {
    return super.getShowDivider();
  }

  /**
   * Each id overload hands its values to EpoxyModel and returns this class, so chaining keeps
   * access to the row setters.
   */
  @Override
  public SettingsMainItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SettingsMainItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SettingsMainItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SettingsMainItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SettingsMainItemModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public SettingsMainItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SettingsMainItemModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SettingsMainItemModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public SettingsMainItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SettingsMainItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SettingsMainItemModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Returns an empty holder. Its views are attached later, when Epoxy binds it to the inflated
   * layout.
   */
  @Override
  protected SettingsMainHolder createNewHolder(ViewParent parent) {
    return new SettingsMainHolder();
  }

  /**
   * Clears the listeners and sets the ids and resource values to 0, summaryText and onClick to
   * null and every flag to false. It then lets EpoxyModel reset its own state.
   */
  @Override
  public SettingsMainItemModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setSettingId(0);
    super.setTitleRes(0);
    super.setSummaryText(null);
    this.isSelectable = false;
    this.isSelected = false;
    super.setIconRes(0);
    super.setShowAlert(false);
    this.onClick = null;
    super.setShowDivider(false);
    super.reset();
    return this;
  }

  /**
   * Listeners count only by whether they are set. For example, two models whose onBind holds
   * different lambdas are still equal if all other fields match. summaryText and onClick are
   * compared null-safely, so two nulls are equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SettingsMainItemModel_)) return false;
    if (!super.equals(o)) return false;
    SettingsMainItemModel_ that = (SettingsMainItemModel_) o;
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
    if (getSettingId() != that.getSettingId()) {
      return false;
    }
    if (getTitleRes() != that.getTitleRes()) {
      return false;
    }
    if (getSummaryText() != null ? !getSummaryText().equals(that.getSummaryText()) : that.getSummaryText() != null) {
      return false;
    }
    if (isSelectable != that.isSelectable) {
      return false;
    }
    if (isSelected != that.isSelected) {
      return false;
    }
    if (getIconRes() != that.getIconRes()) {
      return false;
    }
    if (getShowAlert() != that.getShowAlert()) {
      return false;
    }
    if (onClick != null ? !onClick.equals(that.onClick) : that.onClick != null) {
      return false;
    }
    if (getShowDivider() != that.getShowDivider()) {
      return false;
    }
    return true;
  }

  /**
   * Each field is folded in as result * 31 plus its value. Booleans and listener presence add 1 or
   * 0, which keeps the hash consistent with equals.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + getSettingId();
    result = 31 * result + getTitleRes();
    result = 31 * result + (getSummaryText() != null ? getSummaryText().hashCode() : 0);
    result = 31 * result + (isSelectable ? 1 : 0);
    result = 31 * result + (isSelected ? 1 : 0);
    result = 31 * result + getIconRes();
    result = 31 * result + (getShowAlert() ? 1 : 0);
    result = 31 * result + (onClick != null ? onClick.hashCode() : 0);
    result = 31 * result + (getShowDivider() ? 1 : 0);
    return result;
  }

  /**
   * Lists the display fields followed by the superclass text. It leaves out onClick and the four
   * listeners.
   */
  @Override
  public String toString() {
    return "SettingsMainItemModel_{" +
        "settingId=" + getSettingId() +
        ", titleRes=" + getTitleRes() +
        ", summaryText=" + getSummaryText() +
        ", isSelectable=" + isSelectable +
        ", isSelected=" + isSelected +
        ", iconRes=" + getIconRes() +
        ", showAlert=" + getShowAlert() +
        ", showDivider=" + getShowDivider() +
        "}" + super.toString();
  }

  /**
   * Used when layout() has not set another resource.
   */
  @Override
  protected int getDefaultLayout() {
    return R.layout.settings_main_item;
  }
}
