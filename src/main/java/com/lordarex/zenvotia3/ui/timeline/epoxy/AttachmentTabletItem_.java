/*
 * Epoxy model that adds bind, unbind and visibility listeners, chainable setters and value
 * equality on top of AttachmentTabletItem, with AttachmentItemTabletHolder as its view holder.
 * Every data or listener setter calls onMutation before writing and returns this, so calls can be
 * chained and edits made after addTo can be caught. addTo records the model's state, and
 * handlePreBind and handlePostBind check that the state has not changed since. equals and hashCode
 * define that state as uuid, imageUrl, text and which listeners are set.
 */
package com.lordarex.zenvotia3.ui.timeline.epoxy;

import android.net.Uri;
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
import java.util.UUID;

/**
 * Tablet preview tile for one attachment, with an optional overflow text.
 */
public class AttachmentTabletItem_ extends AttachmentTabletItem implements GeneratedModel<AttachmentItemTabletHolder>, AttachmentTabletItemBuilder {
  /**
   * The listeners are optional, and each dispatch method checks for null before calling. Only
   * whether a listener is present, not which object it is, counts toward equals and hashCode.
   */
  private OnModelBoundListener<AttachmentTabletItem_, AttachmentItemTabletHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<AttachmentTabletItem_, AttachmentItemTabletHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<AttachmentTabletItem_, AttachmentItemTabletHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<AttachmentTabletItem_, AttachmentItemTabletHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // The parent adds the model first, and addWithDebugValidation then records its current state
    // so the later bind checks have something to compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final AttachmentItemTabletHolder object,
      final int position) {
    // This runs before the holder is bound. A change between addTo and binding, such as a setter
    // called after the model went to the controller, makes this check fail with the given message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final AttachmentItemTabletHolder object, int position) {
    // The bound listener runs after binding and the state is checked afterwards, so a listener
    // that edits the model also trips the check below.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public AttachmentTabletItem_ onBind(OnModelBoundListener<AttachmentTabletItem_, AttachmentItemTabletHolder> listener) {
    // onMutation comes before the write, so swapping a listener after addTo is reported like any
    // other change.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(AttachmentItemTabletHolder object) {
    // The parent's unbind runs first and the listener second, so the listener sees a holder the
    // parent has already unbound.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public AttachmentTabletItem_ onUnbind(OnModelUnboundListener<AttachmentTabletItem_, AttachmentItemTabletHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final AttachmentItemTabletHolder object) {
    // Here the listener runs before the parent's handling, which is the opposite order to unbind.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public AttachmentTabletItem_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AttachmentTabletItem_, AttachmentItemTabletHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final AttachmentItemTabletHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public AttachmentTabletItem_ onVisibilityChanged(
      OnModelVisibilityChangedListener<AttachmentTabletItem_, AttachmentItemTabletHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public AttachmentTabletItem_ uuid(UUID uuid) {
    // Data setters write the inherited field directly. Each change also changes hashCode, which is
    // what the bind checks compare.
    onMutation();
    this.uuid = uuid;
    return this;
  }

  public UUID uuid() {
    return this.uuid;
  }

  @Override
  public AttachmentTabletItem_ imageUrl(Uri imageUrl) {
    onMutation();
    this.imageUrl = imageUrl;
    return this;
  }

  public Uri imageUrl() {
    return this.imageUrl;
  }

  @Override
  public AttachmentTabletItem_ text(String text) {
    onMutation();
    // The parent holds text behind getText and setText, so it is written and read through them
    // rather than through a field.
    super.setText(text);
    return this;
  }

  public String text() {
    return super.getText();
  }

  @Override
  public AttachmentTabletItem_ id(long id) {
    // The id, layout, span and show overloads delegate to the parent and only narrow the return
    // type to this class for chaining.
    super.id(id);
    return this;
  }

  @Override
  public AttachmentTabletItem_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public AttachmentTabletItem_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public AttachmentTabletItem_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public AttachmentTabletItem_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public AttachmentTabletItem_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public AttachmentTabletItem_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public AttachmentTabletItem_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public AttachmentTabletItem_ show() {
    super.show();
    return this;
  }

  @Override
  public AttachmentTabletItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public AttachmentTabletItem_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected AttachmentItemTabletHolder createNewHolder(ViewParent parent) {
    // Each call makes a fresh holder, and the parent view is not used here.
    return new AttachmentItemTabletHolder();
  }

  @Override
  public AttachmentTabletItem_ reset() {
    // Listeners and data are cleared before the parent's reset, so after reset equals and hashCode
    // see all of these fields as null.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.uuid = null;
    this.imageUrl = null;
    super.setText(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof AttachmentTabletItem_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    AttachmentTabletItem_ that = (AttachmentTabletItem_) o;
    // Listeners are compared only on whether each is set. Two models with different listener
    // objects but the same data are therefore equal, and a new lambda on each rebuild does not
    // count as a change.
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
    if (this.uuid != null ? !this.uuid.equals(that.uuid) : that.uuid != null) {
      return false;
    }
    if (this.imageUrl != null ? !this.imageUrl.equals(that.imageUrl) : that.imageUrl != null) {
      return false;
    }
    // Null text equals only null text; otherwise String.equals decides.
    if (super.getText() != null ? !super.getText().equals(that.getText()) : that.getText() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // The hash follows the same field order as equals. Each step multiplies by 31, then adds 1 for
    // a set listener or 0 for a missing listener or null field, so models that are equal under
    // equals get equal hashes.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (this.uuid != null ? this.uuid.hashCode() : 0);
    result = 31 * result + (this.imageUrl != null ? this.imageUrl.hashCode() : 0);
    result = 31 * result + (super.getText() != null ? super.getText().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the three data fields are printed, listeners are left out, and the parent's string
    // follows the closing brace.
    return "AttachmentTabletItem_{" +
        "uuid=" + this.uuid +
        ", imageUrl=" + this.imageUrl +
        ", text=" + super.getText() +
        "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // This layout is used when none was set with layout(int).
    return R.layout.timeline_attachment_tablet_item;
  }
}
