/*
 * Epoxy model for one line of text inside a section item, adding chainable setters, getters and
 * optional lifecycle listeners to RecordSectionTextItemModel. Its state is the index, the text and
 * the empty flag, plus four listener fields. Each setter calls onMutation before writing, and
 * equals, hashCode and toString read those same fields. A controller adds the model through addTo,
 * which records its hashCode, and handlePreBind and handlePostBind throw if that value has changed
 * by bind time. Holders come from createNewHolder, and the layout falls back to the text-item
 * layout.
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

/**
 * One line of a section item.
 */
public class RecordSectionTextItemModel_ extends RecordSectionTextItemModel implements GeneratedModel<RecordSectionTextItemHolder>, RecordSectionTextItemModelBuilder {
  /**
   * Optional callbacks, null until set and nulled again by reset. equals and hashCode look only at
   * whether each one is set.
   */
  private OnModelBoundListener<RecordSectionTextItemModel_, RecordSectionTextItemHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<RecordSectionTextItemModel_, RecordSectionTextItemHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<RecordSectionTextItemModel_, RecordSectionTextItemHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<RecordSectionTextItemModel_, RecordSectionTextItemHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Once the superclass has added the model, this registers it for validation and keeps the
    // current hashCode for the later bind checks.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final RecordSectionTextItemHolder object,
      final int position) {
    // Throws when the hashCode differs from the value recorded in addTo. For example, calling
    // text("x") on a model already added changes text, so the hash no longer matches.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final RecordSectionTextItemHolder object, int position) {
    // The listener runs before the second check, so a listener that mutates this model trips that
    // check.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public RecordSectionTextItemModel_ onBind(OnModelBoundListener<RecordSectionTextItemModel_, RecordSectionTextItemHolder> listener) {
    // onMutation precedes the write so Epoxy can object to a change on a model a controller
    // already holds. The content setters below keep the same order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(RecordSectionTextItemHolder object) {
    // The superclass unbinds first, and the listener hears about it afterwards.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public RecordSectionTextItemModel_ onUnbind(OnModelUnboundListener<RecordSectionTextItemModel_, RecordSectionTextItemHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final RecordSectionTextItemHolder object) {
    // Here the listener is notified before the superclass, the reverse of unbind.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public RecordSectionTextItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<RecordSectionTextItemModel_, RecordSectionTextItemHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final RecordSectionTextItemHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public RecordSectionTextItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<RecordSectionTextItemModel_, RecordSectionTextItemHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public RecordSectionTextItemModel_ index(Integer index) {
    onMutation();
    // The index lives in the superclass and is reached only through its accessors. text and
    // isEmpty, by contrast, are assigned directly as fields.
    super.setIndex(index);
    return this;
  }

  /**
   * A getter overload with no argument. It and the text() and isEmpty() getters only read values
   * and never call onMutation.
   */
  public Integer index() {
    return super.getIndex();
  }

  @Override
  public RecordSectionTextItemModel_ text(String text) {
    onMutation();
    this.text = text;
    return this;
  }

  public String text() {
    return this.text;
  }

  @Override
  public RecordSectionTextItemModel_ isEmpty(boolean isEmpty) {
    onMutation();
    this.isEmpty = isEmpty;
    return this;
  }

  public boolean isEmpty() {
    return this.isEmpty;
  }

  @Override
  public RecordSectionTextItemModel_ id(long id) {
    // These forward to EpoxyModel and return this as RecordSectionTextItemModel_, so chained
    // builder calls keep the concrete type.
    super.id(id);
    return this;
  }

  @Override
  public RecordSectionTextItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public RecordSectionTextItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public RecordSectionTextItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public RecordSectionTextItemModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public RecordSectionTextItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public RecordSectionTextItemModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public RecordSectionTextItemModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public RecordSectionTextItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public RecordSectionTextItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public RecordSectionTextItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected RecordSectionTextItemHolder createNewHolder(ViewParent parent) {
    return new RecordSectionTextItemHolder();
  }

  @Override
  public RecordSectionTextItemModel_ reset() {
    // Clears the listeners and the content before super.reset. The index becomes 0 rather than
    // null, the text becomes null and the flag becomes false.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setIndex(0);
    this.text = null;
    this.isEmpty = false;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // A subclass instance also passes this test. super.equals then covers the base Epoxy state,
    // such as id and layout.
    if (!(o instanceof RecordSectionTextItemModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    RecordSectionTextItemModel_ that = (RecordSectionTextItemModel_) o;
    // Listeners count only by whether they are null, so replacing one non-null listener with
    // another does not make the models unequal.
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
    // Index uses Integer.equals, so two separate boxes holding 5 are equal, while null matches
    // only null.
    if (super.getIndex() != null ? !super.getIndex().equals(that.getIndex()) : that.getIndex() != null) {
      return false;
    }
    // Text compares by content through String.equals, with two nulls counted as equal.
    if (this.text != null ? !this.text.equals(that.text) : that.text != null) {
      return false;
    }
    if (this.isEmpty != that.isEmpty) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // An Integer's hashCode is its int value. Text adds its String hash and the flag adds 1 or 0.
    // For example, with result 0 before this line, index 2, null text and a false flag, result
    // goes 2, then 62, then 1922.
    result = 31 * result + (super.getIndex() != null ? super.getIndex().hashCode() : 0);
    result = 31 * result + (this.text != null ? this.text.hashCode() : 0);
    result = 31 * result + (this.isEmpty ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the three content fields, then the base description. A null index or text prints as
    // the word null.
    return "RecordSectionTextItemModel_{" +
        "index=" + super.getIndex() +
        ", text=" + this.text +
        ", isEmpty=" + this.isEmpty +
        "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.record_detail_section_item_text;
  }
}
