/*
 * Epoxy model for a timeline card that holds a text, an author and a dismiss callback, shown
 * through a GratitudeSnippetHolder from the timeline_gratitude_snippet_item layout. Each setter
 * calls onMutation, stores its value and returns the model, so calls chain and Epoxy can refuse
 * edits made after the model was added. addTo takes a snapshot of the model's state. The pre-bind
 * and post-bind hooks later check the state against that snapshot, and the post-bind hook first
 * runs the optional bound listener. equals and hashCode decide what Epoxy's diffing sees as a
 * change: the values of text, author and onDismissListener, but only whether each of the four
 * lifecycle listeners is set.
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
 * Gratitude snippet card with a close button.
 */
public class GratitudeSnippetModel_ extends GratitudeSnippetModel implements GeneratedModel<GratitudeSnippetHolder>, GratitudeSnippetModelBuilder {
  /**
   * Optional lifecycle callbacks, set through onBind, onUnbind, onVisibilityStateChanged and
   * onVisibilityChanged. Each stays null until its setter is called, and reset clears all four.
   */
  private OnModelBoundListener<GratitudeSnippetModel_, GratitudeSnippetHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<GratitudeSnippetModel_, GratitudeSnippetHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<GratitudeSnippetModel_, GratitudeSnippetHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<GratitudeSnippetModel_, GratitudeSnippetHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the hashCode at this point. The validateStateHasNotChangedSinceAdded calls in the
    // bind hooks compare against it.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final GratitudeSnippetHolder object,
      final int position) {
    // Fails with this message if hashCode now differs from the value taken at addTo. For example,
    // this happens when text was set to another string after the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final GratitudeSnippetHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // Runs after the holder is bound. The check on the next line then catches any field that the
      // listener changed during the bind.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public GratitudeSnippetModel_ onBind(OnModelBoundListener<GratitudeSnippetModel_, GratitudeSnippetHolder> listener) {
    // onMutation comes before the assignment, so a model already added to a controller is rejected
    // before its state changes. The other setters follow the same order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(GratitudeSnippetHolder object) {
    // The unbound listener runs after super.unbind, which is the reverse of binding, where the
    // listener follows the bind.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public GratitudeSnippetModel_ onUnbind(OnModelUnboundListener<GratitudeSnippetModel_, GratitudeSnippetHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final GratitudeSnippetHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The listener is told of the new state before super.onVisibilityStateChanged handles it.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public GratitudeSnippetModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GratitudeSnippetModel_, GratitudeSnippetHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final GratitudeSnippetHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public GratitudeSnippetModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<GratitudeSnippetModel_, GratitudeSnippetHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public GratitudeSnippetModel_ text(String text) {
    // text feeds hashCode, so it has to be set before addTo. Null is allowed, and equals treats
    // two null texts as equal.
    onMutation();
    this.text = text;
    return this;
  }

  /**
   * Plain getter with no onMutation call, so it can be read after the model was added.
   */
  public String text() {
    return this.text;
  }

  @Override
  public GratitudeSnippetModel_ author(String author) {
    onMutation();
    this.author = author;
    return this;
  }

  public String author() {
    return this.author;
  }

  @Override
  public GratitudeSnippetModel_ onDismissListener(Function0<Unit> onDismissListener) {
    onMutation();
    // Unlike the four lifecycle listeners, this function is compared with its own equals. A
    // different function object therefore makes two models unequal for diffing.
    this.onDismissListener = onDismissListener;
    return this;
  }

  public Function0<Unit> onDismissListener() {
    return this.onDismissListener;
  }

  @Override
  public GratitudeSnippetModel_ id(long id) {
    // Each id overload delegates to EpoxyModel and only narrows the return type, so chained calls
    // keep this model's setters.
    super.id(id);
    return this;
  }

  @Override
  public GratitudeSnippetModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public GratitudeSnippetModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public GratitudeSnippetModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public GratitudeSnippetModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public GratitudeSnippetModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public GratitudeSnippetModel_ layout(int layoutRes) {
    // A layout set here replaces the timeline_gratitude_snippet_item default from
    // getDefaultLayout.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public GratitudeSnippetModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public GratitudeSnippetModel_ show() {
    super.show();
    return this;
  }

  @Override
  public GratitudeSnippetModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public GratitudeSnippetModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected GratitudeSnippetHolder createNewHolder(ViewParent parent) {
    // Each new view gets its own holder instance. No holder is shared between rows.
    return new GratitudeSnippetHolder();
  }

  @Override
  public GratitudeSnippetModel_ reset() {
    // Every listener and field goes back to null before super.reset, so a reused model has none of
    // its earlier values.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.text = null;
    this.author = null;
    this.onDismissListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof GratitudeSnippetModel_)) {
      return false;
    }
    // The inherited equals covers the base model's state. Only when it matches are this model's
    // fields compared.
    if (!super.equals(o)) {
      return false;
    }
    GratitudeSnippetModel_ that = (GratitudeSnippetModel_) o;
    // Listeners count only by presence. Swapping one set listener for another leaves two models
    // equal, but setting or clearing one makes them differ.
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
    // Null-safe comparison: two nulls are equal, and a null and a string are not.
    if (this.text != null ? !this.text.equals(that.text) : that.text != null) {
      return false;
    }
    if (this.author != null ? !this.author.equals(that.author) : that.author != null) {
      return false;
    }
    if (this.onDismissListener != null ? !this.onDismissListener.equals(that.onDismissListener) : that.onDismissListener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener adds 1 or 0, and the three values add their own hash codes.
    // Models that are equal under equals therefore always hash the same.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (this.text != null ? this.text.hashCode() : 0);
    result = 31 * result + (this.author != null ? this.author.hashCode() : 0);
    result = 31 * result + (this.onDismissListener != null ? this.onDismissListener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The listeners are left out of the text, and super.toString is appended after the closing
    // brace.
    return "GratitudeSnippetModel_{" +
        "text=" + this.text +
        ", author=" + this.author +
        ", onDismissListener=" + this.onDismissListener +
        "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Used only when layout was never called with another resource.
    return R.layout.timeline_gratitude_snippet_item;
  }
}
