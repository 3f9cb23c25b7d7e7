/*
 * Adds builder-style setters to RecordModel for one timeline row. Each setter calls onMutation
 * before it changes anything and returns this, so calls can be chained while a controller builds
 * the list. Bind, unbind and visibility callbacks pass through to optional listeners. Bind is also
 * checked against the state the model had when it was added to the controller. equals and hashCode
 * cover every row property and whether each listener is set, and Epoxy's diffing uses them to
 * decide whether a row must be rebound. reset puts every property back to its starting value.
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
import hirondelle.date4j.DateTime;
import java.util.Locale;
import java.util.UUID;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One timeline record row.
 */
public class RecordModel_ extends RecordModel implements GeneratedModel<RecordHolder>, RecordModelBuilder {
  /**
   * Set through onBind and called after each bind; null means no call. Only whether it is set
   * counts in equals and hashCode.
   */
  private OnModelBoundListener<RecordModel_, RecordHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<RecordModel_, RecordHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<RecordModel_, RecordHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<RecordModel_, RecordHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo so that the validation calls in handlePreBind and handlePostBind can
    // compare the model's state with its state at the moment it was added.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final RecordHolder object,
      final int position) {
    // Runs before the view is bound, so a setter called after addTo is reported here rather than
    // showing up as a row that is out of date.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final RecordHolder object, int position) {
    // The listener runs before the check below, so a listener that changes the model during bind
    // is caught by that check.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public RecordModel_ onBind(OnModelBoundListener<RecordModel_, RecordHolder> listener) {
    // onMutation comes first, so a change to a model that is already in use is reported before any
    // field is touched; every setter below follows this order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(RecordHolder object) {
    // The superclass unbinds the holder first, and only then is the listener told, so it sees a
    // holder that is already unbound.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public RecordModel_ onUnbind(OnModelUnboundListener<RecordModel_, RecordHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final RecordHolder object) {
    // The listener is told before the superclass handles the new state; the same order holds in
    // onVisibilityChanged below.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public RecordModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<RecordModel_, RecordHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final RecordHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public RecordModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<RecordModel_, RecordHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public RecordModel_ uuid(UUID uuid) {
    onMutation();
    // uuid, date, isSelected, isToday, locale and isContentSupported are assigned as fields
    // directly. text, excerpt, showDivider, the click callbacks and showCompleteButton go through
    // the superclass setters, and equals, hashCode and toString read them back through its
    // getters.
    this.uuid = uuid;
    return this;
  }

  public UUID uuid() {
    return this.uuid;
  }

  @Override
  public RecordModel_ date(DateTime date) {
    onMutation();
    this.date = date;
    return this;
  }

  public DateTime date() {
    return this.date;
  }

  @Override
  public RecordModel_ text(String text) {
    onMutation();
    // Marks the mutation before calling the superclass setter, so the check runs even if that
    // setter does more than store the value.
    super.setText(text);
    return this;
  }

  public String text() {
    return super.getText();
  }

  @Override
  public RecordModel_ excerpt(String excerpt) {
    onMutation();
    super.setExcerpt(excerpt);
    return this;
  }

  public String excerpt() {
    return super.getExcerpt();
  }

  @Override
  public RecordModel_ isSelected(boolean isSelected) {
    onMutation();
    this.isSelected = isSelected;
    return this;
  }

  public boolean isSelected() {
    return this.isSelected;
  }

  @Override
  public RecordModel_ isToday(boolean isToday) {
    onMutation();
    this.isToday = isToday;
    return this;
  }

  public boolean isToday() {
    return this.isToday;
  }

  @Override
  public RecordModel_ showDivider(boolean showDivider) {
    onMutation();
    super.setShowDivider(showDivider);
    return this;
  }

  public boolean showDivider() {
    return super.getShowDivider();
  }

  @Override
  public RecordModel_ locale(Locale locale) {
    onMutation();
    this.locale = locale;
    return this;
  }

  public Locale locale() {
    return this.locale;
  }

  @Override
  public RecordModel_ onClick(Function1<? super UUID, Unit> onClick) {
    onMutation();
    super.setOnClick(onClick);
    return this;
  }

  /**
   * The setter accepts a Function1 of any supertype of UUID, while this getter returns it as
   * Function1<UUID, Unit>.
   */
  public Function1<UUID, Unit> onClick() {
    return super.getOnClick();
  }

  @Override
  public RecordModel_ onLongClick(Function1<? super UUID, Unit> onLongClick) {
    onMutation();
    super.setOnLongClick(onLongClick);
    return this;
  }

  public Function1<UUID, Unit> onLongClick() {
    return super.getOnLongClick();
  }

  @Override
  public RecordModel_ showCompleteButton(boolean showCompleteButton) {
    onMutation();
    super.setShowCompleteButton(showCompleteButton);
    return this;
  }

  public boolean showCompleteButton() {
    return super.getShowCompleteButton();
  }

  @Override
  public RecordModel_ onCompleteClick(Function1<? super UUID, Unit> onCompleteClick) {
    onMutation();
    super.setOnCompleteClick(onCompleteClick);
    return this;
  }

  public Function1<UUID, Unit> onCompleteClick() {
    return super.getOnCompleteClick();
  }

  @Override
  public RecordModel_ isContentSupported(boolean isContentSupported) {
    onMutation();
    this.isContentSupported = isContentSupported;
    return this;
  }

  public boolean isContentSupported() {
    return this.isContentSupported;
  }

  @Override
  public RecordModel_ id(long id) {
    // The id, layout, span, show and hide overloads do not call onMutation here; they delegate to
    // EpoxyModel and only narrow the return type so that chaining keeps RecordModel_.
    super.id(id);
    return this;
  }

  @Override
  public RecordModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public RecordModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public RecordModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public RecordModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public RecordModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public RecordModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public RecordModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public RecordModel_ show() {
    super.show();
    return this;
  }

  @Override
  public RecordModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public RecordModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected RecordHolder createNewHolder(ViewParent parent) {
    // The parent view is not used; each holder starts empty and is filled when the row is bound.
    return new RecordHolder();
  }

  @Override
  public RecordModel_ reset() {
    // Clears all four listeners so that a reused model notifies nobody.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.uuid = null;
    this.date = null;
    super.setText(null);
    super.setExcerpt(null);
    this.isSelected = false;
    this.isToday = false;
    // showDivider and isContentSupported default to true; the other booleans default to false and
    // the objects to null.
    super.setShowDivider(true);
    this.locale = null;
    super.setOnClick(null);
    super.setOnLongClick(null);
    super.setShowCompleteButton(false);
    super.setOnCompleteClick(null);
    this.isContentSupported = true;
    // The base model is reset last, after all of this class's properties.
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof RecordModel_)) {
      return false;
    }
    // The base model's own fields are compared first; any difference there ends the check before
    // the row properties are read.
    if (!super.equals(o)) {
      return false;
    }
    RecordModel_ that = (RecordModel_) o;
    // Listeners are compared only by whether they are set. Replacing one listener with another
    // therefore leaves two models equal, and no rebind follows from that alone.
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
    // Each nullable property is equal when both values are null or when equals holds, so null and
    // a value never match.
    if (this.uuid != null ? !this.uuid.equals(that.uuid) : that.uuid != null) {
      return false;
    }
    if (this.date != null ? !this.date.equals(that.date) : that.date != null) {
      return false;
    }
    if (super.getText() != null ? !super.getText().equals(that.getText()) : that.getText() != null) {
      return false;
    }
    if (super.getExcerpt() != null ? !super.getExcerpt().equals(that.getExcerpt()) : that.getExcerpt() != null) {
      return false;
    }
    if (this.isSelected != that.isSelected) {
      return false;
    }
    if (this.isToday != that.isToday) {
      return false;
    }
    if (super.getShowDivider() != that.getShowDivider()) {
      return false;
    }
    if (this.locale != null ? !this.locale.equals(that.locale) : that.locale != null) {
      return false;
    }
    // Callbacks are compared with their own equals. A callback object created anew on each build,
    // with no equals of its own, counts as a change and makes the row rebind.
    if (super.getOnClick() != null ? !super.getOnClick().equals(that.getOnClick()) : that.getOnClick() != null) {
      return false;
    }
    if (super.getOnLongClick() != null ? !super.getOnLongClick().equals(that.getOnLongClick()) : that.getOnLongClick() != null) {
      return false;
    }
    if (super.getShowCompleteButton() != that.getShowCompleteButton()) {
      return false;
    }
    if (super.getOnCompleteClick() != null ? !super.getOnCompleteClick().equals(that.getOnCompleteClick()) : that.getOnCompleteClick() != null) {
      return false;
    }
    if (this.isContentSupported != that.isContentSupported) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Follows equals field by field, so equal models hash alike. Each step multiplies by 31 and
    // adds the field's part. For example, if super gives 7 and a bound listener is set, the result
    // after the next line is 31 × 7 + 1 = 218.
    int result = super.hashCode();
    // A set listener adds 1 and a missing one adds 0, which matches equals comparing only whether
    // listeners are set.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (this.uuid != null ? this.uuid.hashCode() : 0);
    result = 31 * result + (this.date != null ? this.date.hashCode() : 0);
    result = 31 * result + (super.getText() != null ? super.getText().hashCode() : 0);
    result = 31 * result + (super.getExcerpt() != null ? super.getExcerpt().hashCode() : 0);
    // Booleans add 1 or 0, as in equals, where they are compared by value.
    result = 31 * result + (this.isSelected ? 1 : 0);
    result = 31 * result + (this.isToday ? 1 : 0);
    result = 31 * result + (super.getShowDivider() ? 1 : 0);
    result = 31 * result + (this.locale != null ? this.locale.hashCode() : 0);
    result = 31 * result + (super.getOnClick() != null ? super.getOnClick().hashCode() : 0);
    result = 31 * result + (super.getOnLongClick() != null ? super.getOnLongClick().hashCode() : 0);
    result = 31 * result + (super.getShowCompleteButton() ? 1 : 0);
    result = 31 * result + (super.getOnCompleteClick() != null ? super.getOnCompleteClick().hashCode() : 0);
    result = 31 * result + (this.isContentSupported ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the row properties but leaves out the listeners, then appends the base model's own
    // text.
    return "RecordModel_{" +
        "uuid=" + this.uuid +
        ", date=" + this.date +
        ", text=" + super.getText() +
        ", excerpt=" + super.getExcerpt() +
        ", isSelected=" + this.isSelected +
        ", isToday=" + this.isToday +
        ", showDivider=" + super.getShowDivider() +
        ", locale=" + this.locale +
        ", onClick=" + super.getOnClick() +
        ", onLongClick=" + super.getOnLongClick() +
        ", showCompleteButton=" + super.getShowCompleteButton() +
        ", onCompleteClick=" + super.getOnCompleteClick() +
        ", isContentSupported=" + this.isContentSupported +
        "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Used as the row layout unless layout(int) sets another resource.
    return R.layout.timeline_record_item;
  }
}
