/*
 * Describes one timeline call-to-action row for an Epoxy list. Each setter calls onMutation,
 * stores one value (first name, mood flag, question type, question title or one of two callbacks)
 * and returns this so that calls can chain. Optional bound, unbound and visibility listeners are
 * held here and called around the base model's own behaviour while the row is bound and scrolled.
 * equals and hashCode compare each stored value, but for the four listeners they check only
 * whether each one is set. Replacing one listener with another therefore does not count as a
 * change when Epoxy compares models. reset puts everything back to defaults and then runs the base
 * reset.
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
import com.lordarex.zenvotia3.model.RecordSectionItemType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Generated file. Do not modify!
 */
@Deprecated
public class TimelineCtaModel_ extends TimelineCtaModel implements GeneratedModel<TimelineCtaHolder>, TimelineCtaModelBuilder {
  /**
   * Set through onBind; null means no callback. Only whether it is set, not which listener it is,
   * affects equals and hashCode.
   */
  private OnModelBoundListener<TimelineCtaModel_, TimelineCtaHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<TimelineCtaModel_, TimelineCtaHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<TimelineCtaModel_, TimelineCtaHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<TimelineCtaModel_, TimelineCtaHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state after the base has added it, so that the validate calls in
    // handlePreBind and handlePostBind can tell whether a setter ran after adding.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final TimelineCtaHolder object,
      final int position) {
    // Throws if the model changed after addTo. The message names the window between adding and
    // binding, which separates this case from the check in handlePostBind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final TimelineCtaHolder object, int position) {
    // The user's bound listener runs before the second validation, so a listener that mutates this
    // model is caught here too.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public TimelineCtaModel_ onBind(
      OnModelBoundListener<TimelineCtaModel_, TimelineCtaHolder> listener) {
    // Lets Epoxy flag a write to a model that has already been added. Every setter in this class
    // that writes a field calls it before writing.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(TimelineCtaHolder object) {
    // The base unbind runs before the unbound listener is told, which is the opposite order from
    // the two visibility callbacks below.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public TimelineCtaModel_ onUnbind(
      OnModelUnboundListener<TimelineCtaModel_, TimelineCtaHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final TimelineCtaHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The listener is told first, then the base handler runs with the same state and holder.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public TimelineCtaModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TimelineCtaModel_, TimelineCtaHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final TimelineCtaHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public TimelineCtaModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TimelineCtaModel_, TimelineCtaHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public TimelineCtaModel_ firstName(String firstName) {
    onMutation();
    // The value is kept through the base setter, not in a field of this class, and firstName()
    // below reads it back through the base getter.
    super.setFirstName(firstName);
    return this;
  }

  public String firstName() {
    return super.getFirstName();
  }

  @Override
  public TimelineCtaModel_ isMoodEnabled(boolean isMoodEnabled) {
    onMutation();
    // Written straight to the inherited field. A false value is also the state that reset
    // restores.
    this.isMoodEnabled = isMoodEnabled;
    return this;
  }

  public boolean isMoodEnabled() {
    return isMoodEnabled;
  }

  @Override
  public TimelineCtaModel_ questionType(RecordSectionItemType questionType) {
    onMutation();
    super.setQuestionType(questionType);
    return this;
  }

  public RecordSectionItemType questionType() {
    return super.getQuestionType();
  }

  @Override
  public TimelineCtaModel_ userQuestionTitle(String userQuestionTitle) {
    onMutation();
    super.setUserQuestionTitle(userQuestionTitle);
    return this;
  }

  public String userQuestionTitle() {
    return super.getUserQuestionTitle();
  }

  @Override
  public TimelineCtaModel_ onMoodSelected(Function1<? super Integer, Unit> onMoodSelected) {
    onMutation();
    // Compared with equals in equals(), so a new callback object that is not equal to the previous
    // one makes the model count as changed.
    this.onMoodSelected = onMoodSelected;
    return this;
  }

  public Function1<? super Integer, Unit> onMoodSelected() {
    return onMoodSelected;
  }

  @Override
  public TimelineCtaModel_ onQuestionSelected(
      Function1<? super RecordSectionItemType, Unit> onQuestionSelected) {
    onMutation();
    this.onQuestionSelected = onQuestionSelected;
    return this;
  }

  public Function1<? super RecordSectionItemType, Unit> onQuestionSelected() {
    return onQuestionSelected;
  }

  @Override
  public TimelineCtaModel_ id(long id) {
    // Each id overload passes its arguments to the base and returns this as TimelineCtaModel_, so
    // chained calls keep access to the setters above.
    super.id(id);
    return this;
  }

  @Override
  public TimelineCtaModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TimelineCtaModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TimelineCtaModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TimelineCtaModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public TimelineCtaModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public TimelineCtaModel_ layout(int layoutRes) {
    // Overrides the layout for this model. When it is not called, getDefaultLayout at the end of
    // the class supplies timeline_cta.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public TimelineCtaModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public TimelineCtaModel_ show() {
    super.show();
    return this;
  }

  @Override
  public TimelineCtaModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TimelineCtaModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected TimelineCtaHolder createNewHolder(ViewParent parent) {
    // Each created view gets a new, empty holder. No value from this model is passed in here.
    return new TimelineCtaHolder();
  }

  @Override
  public TimelineCtaModel_ reset() {
    // Listeners, row data and callbacks go back to null or false before the base reset, so a
    // reused model keeps no value from earlier use.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setFirstName(null);
    isMoodEnabled = false;
    super.setQuestionType(null);
    super.setUserQuestionTitle(null);
    onMoodSelected = null;
    onQuestionSelected = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TimelineCtaModel_)) return false;
    // super.equals covers the base model's own state before the fields of this class are compared.
    if (!super.equals(o)) return false;
    TimelineCtaModel_ that = (TimelineCtaModel_) o;
    // Listeners are compared only by whether they are null. Two models whose bound listeners are
    // different objects still count as equal here.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    // Null-safe comparison: two null first names are equal, while a null and a non-null name are
    // not.
    if (getFirstName() != null ? !getFirstName().equals(that.getFirstName()) : that.getFirstName() != null) return false;
    if (isMoodEnabled != that.isMoodEnabled) return false;
    if (getQuestionType() != null ? !getQuestionType().equals(that.getQuestionType()) : that.getQuestionType() != null) return false;
    if (getUserQuestionTitle() != null ? !getUserQuestionTitle().equals(that.getUserQuestionTitle()) : that.getUserQuestionTitle() != null) return false;
    if (onMoodSelected != null ? !onMoodSelected.equals(that.onMoodSelected) : that.onMoodSelected != null) return false;
    if (onQuestionSelected != null ? !onQuestionSelected.equals(that.onQuestionSelected) : that.onQuestionSelected != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0 after the multiply by 31, matching the null-only check in equals.
    // For example, a base hash of 7 with only a bound listener gives 7*31+1 = 218, then 218*31+0 =
    // 6758 after the unbound slot.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getFirstName() != null ? getFirstName().hashCode() : 0);
    // The boolean adds 1 or 0, so toggling the mood flag changes the hash whenever the other
    // inputs stay the same.
    result = 31 * result + (isMoodEnabled ? 1 : 0);
    result = 31 * result + (getQuestionType() != null ? getQuestionType().hashCode() : 0);
    result = 31 * result + (getUserQuestionTitle() != null ? getUserQuestionTitle().hashCode() : 0);
    result = 31 * result + (onMoodSelected != null ? onMoodSelected.hashCode() : 0);
    result = 31 * result + (onQuestionSelected != null ? onQuestionSelected.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the four data values are shown; callbacks and listeners are left out. The base toString
    // is appended after the closing brace.
    return "TimelineCtaModel_{" +
        "firstName=" + getFirstName() +
        ", isMoodEnabled=" + isMoodEnabled +
        ", questionType=" + getQuestionType() +
        ", userQuestionTitle=" + getUserQuestionTitle() +
        "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Returns timeline_cta, the layout inflated when layout(int) was never called.
    return R.layout.timeline_cta;
  }
}
