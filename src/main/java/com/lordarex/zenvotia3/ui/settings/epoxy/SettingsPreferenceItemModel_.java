/*
 * Epoxy model for one settings row: each fluent setter calls onMutation, stores its value (mostly
 * through SettingsPreferenceItemModel's setters) and returns this so calls chain. When a
 * controller adds the model, addTo registers it and lets Epoxy record its state. handlePreBind
 * runs before the view is bound and handlePostBind after, and both recheck that recorded state.
 * The four optional listeners are stored here and called from the bind, unbind and visibility
 * callbacks. equals and hashCode cover every setting plus whether each listener is set, and Epoxy
 * uses them to tell changed rows apart.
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

/**
 * Implements GeneratedModel so Epoxy calls the pre- and post-bind hooks below, and
 * SettingsPreferenceItemModelBuilder so these setters act as its chainable builder.
 */
public class SettingsPreferenceItemModel_ extends SettingsPreferenceItemModel implements GeneratedModel<SettingsPreferenceHolder>, SettingsPreferenceItemModelBuilder {
  /**
   * Optional bound listener; null means none. It is set through onBind and cleared by reset.
   */
  private OnModelBoundListener<SettingsPreferenceItemModel_, SettingsPreferenceHolder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Optional unbound listener, set through onUnbind; null means none.
   */
  private OnModelUnboundListener<SettingsPreferenceItemModel_, SettingsPreferenceHolder> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Optional visibility-state listener; null means none.
   */
  private OnModelVisibilityStateChangedListener<SettingsPreferenceItemModel_, SettingsPreferenceHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * Optional listener for visible size and percentage changes; null means none.
   */
  private OnModelVisibilityChangedListener<SettingsPreferenceItemModel_, SettingsPreferenceHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // super.addTo registers the model with the controller before Epoxy records its state for the
    // later bind checks.
    super.addTo(controller);
    // Lets Epoxy remember this model's state so handlePreBind and handlePostBind can detect a
    // change made after adding.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SettingsPreferenceHolder object, final int position) {
    // Compares current state with what was recorded on add and reports this message if a setter
    // ran in between, for example a title changed after addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final SettingsPreferenceHolder object, int position) {
    // The listener runs before the check below, so a listener that changes the model during
    // binding is caught there.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * A listener that will be called when this model is bound to a view.
   */
  public SettingsPreferenceItemModel_ onBind(
      OnModelBoundListener<SettingsPreferenceItemModel_, SettingsPreferenceHolder> listener) {
    // onMutation comes before the assignment so Epoxy can flag a change made once the model has
    // been added to a controller. A new listener replaces any earlier one.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(SettingsPreferenceHolder object) {
    // The superclass unbind runs first and the listener second, so the listener sees the holder
    // after the model's own unbind work.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  /**
   * A listener that will be called when this model is unbound from a view.
   * Setting it replaces any unbind listener set on this model before.
   */
  public SettingsPreferenceItemModel_ onUnbind(
      OnModelUnboundListener<SettingsPreferenceItemModel_, SettingsPreferenceHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final SettingsPreferenceHolder object) {
    // Here the listener fires before the superclass handler, the reverse of unbind.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  /**
   * A listener that will be called whenever the visibility state of this model's view changes.
   * Setting it replaces any such listener set on this model before.
   */
  public SettingsPreferenceItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SettingsPreferenceItemModel_, SettingsPreferenceHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final SettingsPreferenceHolder object) {
    // As with the state callback, the listener runs first and the superclass handler second.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  /**
   * A listener that will be called whenever the visibility of this model's view changes.
   * Setting it replaces any such listener set on this model before.
   */
  public SettingsPreferenceItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SettingsPreferenceItemModel_, SettingsPreferenceHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Every setter follows one pattern: onMutation, store the value, then return this so calls
   * chain. settingId itself is kept by the superclass.
   */
  public SettingsPreferenceItemModel_ settingId(int settingId) {
    onMutation();
    super.setSettingId(settingId);
    return this;
  }

  public int settingId() {
    return super.getSettingId();
  }

  public SettingsPreferenceItemModel_ titleRes(int titleRes) {
    onMutation();
    super.setTitleRes(titleRes);
    return this;
  }

  public int titleRes() {
    return super.getTitleRes();
  }

  public SettingsPreferenceItemModel_ title(String title) {
    onMutation();
    super.setTitle(title);
    return this;
  }

  public String title() {
    return super.getTitle();
  }

  public SettingsPreferenceItemModel_ summaryText(String summaryText) {
    onMutation();
    super.setSummaryText(summaryText);
    return this;
  }

  public String summaryText() {
    return super.getSummaryText();
  }

  public SettingsPreferenceItemModel_ isSelectable(boolean isSelectable) {
    onMutation();
    // isSelectable and isSelected are assigned directly rather than through a superclass setter.
    this.isSelectable = isSelectable;
    return this;
  }

  public boolean isSelectable() {
    return isSelectable;
  }

  public SettingsPreferenceItemModel_ isSelected(boolean isSelected) {
    onMutation();
    this.isSelected = isSelected;
    return this;
  }

  public boolean isSelected() {
    return isSelected;
  }

  public SettingsPreferenceItemModel_ iconRes(int iconRes) {
    onMutation();
    super.setIconRes(iconRes);
    return this;
  }

  public int iconRes() {
    return super.getIconRes();
  }

  public SettingsPreferenceItemModel_ onClick(Function1<? super Integer, Unit> onClick) {
    onMutation();
    // The function is stored as given and compared with equals in equals and hashCode. Passing a
    // different function object therefore makes two otherwise equal models unequal.
    this.onClick = onClick;
    return this;
  }

  public Function1<? super Integer, Unit> onClick() {
    return onClick;
  }

  public SettingsPreferenceItemModel_ showDivider(boolean showDivider) {
    onMutation();
    super.setShowDivider(showDivider);
    return this;
  }

  public boolean showDivider() {
    return super.getShowDivider();
  }

  @Override
  public SettingsPreferenceItemModel_ id(long id) {
    // The id overloads forward to EpoxyModel and return this type, so a chain can keep calling
    // this class's setters afterwards.
    super.id(id);
    return this;
  }

  @Override
  public SettingsPreferenceItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SettingsPreferenceItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SettingsPreferenceItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SettingsPreferenceItemModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public SettingsPreferenceItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SettingsPreferenceItemModel_ layout(int layoutRes) {
    // Replaces the default layout that getDefaultLayout supplies for this model.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SettingsPreferenceItemModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public SettingsPreferenceItemModel_ show() {
    // show, show(boolean) and hide forward to EpoxyModel and only narrow the return type for
    // chaining.
    super.show();
    return this;
  }

  @Override
  public SettingsPreferenceItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SettingsPreferenceItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected SettingsPreferenceHolder createNewHolder(ViewParent parent) {
    // Returns a fresh, empty holder; Epoxy attaches it to the inflated view afterwards.
    return new SettingsPreferenceHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.settings_preference_item;
  }

  @Override
  public SettingsPreferenceItemModel_ reset() {
    // Listeners and every setting return to zero, null or false before super.reset clears the base
    // model state, leaving the model as if newly built.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setSettingId(0);
    super.setTitleRes(0);
    super.setTitle(null);
    super.setSummaryText(null);
    this.isSelectable = false;
    this.isSelected = false;
    super.setIconRes(0);
    this.onClick = null;
    super.setShowDivider(false);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // Identity matches at once. Otherwise the type and the base fields must match before each
    // setting is compared.
    if (o == this) {
      return true;
    }
    if (!(o instanceof SettingsPreferenceItemModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SettingsPreferenceItemModel_ that = (SettingsPreferenceItemModel_) o;
    // Listeners count only by presence. Two models holding different non-null bound listeners are
    // equal, so swapping one listener for another does not by itself make a row differ.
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
    // Null-safe string comparison: null matches only null, and other values use String.equals.
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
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
    if (onClick != null ? !onClick.equals(that.onClick) : that.onClick != null) {
      return false;
    }
    if (getShowDivider() != that.getShowDivider()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 31 and adds one field. Example: flipping isSelected changes that
    // step by 1, and the three later steps multiply the difference to 31^3 = 29791, with int
    // arithmetic wrapping on overflow.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + getSettingId();
    result = 31 * result + getTitleRes();
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getSummaryText() != null ? getSummaryText().hashCode() : 0);
    result = 31 * result + (isSelectable ? 1 : 0);
    result = 31 * result + (isSelected ? 1 : 0);
    result = 31 * result + getIconRes();
    result = 31 * result + (onClick != null ? onClick.hashCode() : 0);
    result = 31 * result + (getShowDivider() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the settings but leaves out onClick and the listeners, then appends the base model's
    // own string.
    return "SettingsPreferenceItemModel_{" +
        "settingId=" + getSettingId() +
        ", titleRes=" + getTitleRes() +
        ", title=" + getTitle() +
        ", summaryText=" + getSummaryText() +
        ", isSelectable=" + isSelectable +
        ", isSelected=" + isSelected +
        ", iconRes=" + getIconRes() +
        ", showDivider=" + getShowDivider() +
        "}" + super.toString();
  }
}
