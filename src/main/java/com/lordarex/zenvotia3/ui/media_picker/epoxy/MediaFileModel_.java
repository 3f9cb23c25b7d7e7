/*
 * Gives MediaFileModel a chainable setter for each attribute of a media tile, with every attribute
 * change routed through onMutation so Epoxy can notice edits made after the model was added to a
 * controller. A controller configures the model through the MediaFileModelBuilder methods, addTo
 * registers it and records its state, and at bind time the pre- and post-bind hooks check that
 * this state has not moved since. equals and hashCode cover every attribute so Epoxy can diff old
 * and new models and rebind only the tiles that differ; reset returns all attributes to their
 * defaults.
 */
package com.lordarex.zenvotia3.ui.media_picker.epoxy;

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
import com.lordarex.zenvotia3.model.Attachment;
import com.lordarex.zenvotia3.utils.glide.ImageUrl;

import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Generated model class for <code>MediaFileModel</code>.
 */
public class MediaFileModel_ extends MediaFileModel
    implements GeneratedModel<MediaFileHolder>, MediaFileModelBuilder {
  /**
   * Optional listeners that are null when unset; equals and hashCode look only at whether each one
   * is set, never at which listener it is.
   */
  private OnModelBoundListener<MediaFileModel_, MediaFileHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<MediaFileModel_, MediaFileHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<MediaFileModel_, MediaFileHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<MediaFileModel_, MediaFileHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // After the normal add, addWithDebugValidation records the model's state so the later bind
    // checks have something to compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final MediaFileHolder object,
      final int position) {
    // Throws with this message if the model's state differs from what was recorded when it was
    // added, which catches edits made after addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the "
        + "controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final MediaFileHolder object, int position) {
    // The bound listener runs before the check, so a listener that mutates the model during
    // binding is reported by the validation that follows.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public MediaFileModel_ onBind(
      OnModelBoundListener<MediaFileModel_, MediaFileHolder> listener) {
    // Like every attribute setter here, onMutation runs before the write so Epoxy can reject a
    // change to a model already added to a controller.
    onMutation();
    onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(MediaFileHolder object) {
    // The unbound listener is called only after the superclass unbind has returned.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public MediaFileModel_ onUnbind(
      OnModelUnboundListener<MediaFileModel_, MediaFileHolder> listener) {
    onMutation();
    onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final MediaFileHolder object) {
    // Here the listener is called before the superclass handler, the reverse of the unbind order.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public MediaFileModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MediaFileModel_, MediaFileHolder> listener) {
    onMutation();
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final MediaFileHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // Listener first, then the superclass handler receives the same four measurements.
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public MediaFileModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<MediaFileModel_, MediaFileHolder> listener) {
    onMutation();
    onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public MediaFileModel_ file(ImageUrl file) {
    onMutation();
    super.setFile(file);
    return this;
  }

  public ImageUrl file() {
    // Getters without arguments only return the current value and make no onMutation call, so
    // reading never triggers the mutation check.
    return super.getFile();
  }

  @Override
  public MediaFileModel_ isVideo(boolean isVideo) {
    onMutation();
    // isVideo, onClick and isSquareTile are written as fields directly, while the other attributes
    // go through the superclass setters and getters.
    this.isVideo = isVideo;
    return this;
  }

  public boolean isVideo() {
    return isVideo;
  }

  @Override
  public MediaFileModel_ width(int width) {
    onMutation();
    super.setWidth(width);
    return this;
  }

  public int width() {
    return super.getWidth();
  }

  @Override
  public MediaFileModel_ height(int height) {
    onMutation();
    super.setHeight(height);
    return this;
  }

  public int height() {
    return super.getHeight();
  }

  @Override
  public MediaFileModel_ duration(Long duration) {
    onMutation();
    super.setDuration(duration);
    return this;
  }

  public Long duration() {
    return super.getDuration();
  }

  @Override
  public MediaFileModel_ onClick(Function1<? super Uri, Unit> onClick) {
    onMutation();
    this.onClick = onClick;
    return this;
  }

  public Function1<? super Uri, Unit> onClick() {
    return onClick;
  }

  @Override
  public MediaFileModel_ onRemoveClick(Function1<? super UUID, Unit> onRemoveClick) {
    onMutation();
    super.setOnRemoveClick(onRemoveClick);
    return this;
  }

  public Function1<? super UUID, Unit> onRemoveClick() {
    return super.getOnRemoveClick();
  }

  @Override
  public MediaFileModel_ onRotateClick(
      Function2<? super UUID, ? super Integer, Unit> onRotateClick) {
    onMutation();
    super.setOnRotateClick(onRotateClick);
    return this;
  }

  public Function2<? super UUID, ? super Integer, Unit> onRotateClick() {
    return super.getOnRotateClick();
  }

  @Override
  public MediaFileModel_ uuid(UUID uuid) {
    onMutation();
    super.setUuid(uuid);
    return this;
  }

  public UUID uuid() {
    return super.getUuid();
  }

  @Override
  public MediaFileModel_ isSquareTile(boolean isSquareTile) {
    onMutation();
    this.isSquareTile = isSquareTile;
    return this;
  }

  public boolean isSquareTile() {
    return isSquareTile;
  }

  @Override
  public MediaFileModel_ pendingState(Attachment.PendingState pendingState) {
    onMutation();
    super.setPendingState(pendingState);
    return this;
  }

  public Attachment.PendingState pendingState() {
    return super.getPendingState();
  }

  @Override
  public MediaFileModel_ rotation(int rotation) {
    onMutation();
    super.setRotation(rotation);
    return this;
  }

  public int rotation() {
    return super.getRotation();
  }

  @Override
  public MediaFileModel_ id(long id) {
    // The id, layout, spanSizeOverride, show and hide overrides only delegate to the superclass
    // and narrow the return type to MediaFileModel_, so chained builder calls keep this type; they
    // make no onMutation call of their own.
    super.id(id);
    return this;
  }

  @Override
  public MediaFileModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MediaFileModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public MediaFileModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MediaFileModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public MediaFileModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public MediaFileModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public MediaFileModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public MediaFileModel_ show() {
    super.show();
    return this;
  }

  @Override
  public MediaFileModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MediaFileModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected MediaFileHolder createNewHolder(ViewParent parent) {
    // Each new holder starts empty, and the parent view is not used to create it.
    return new MediaFileHolder();
  }

  @Override
  protected int getDefaultLayout() {
    // Layout inflated when no layout call has set another one.
    return com.lordarex.zenvotia3.R.layout.item_media_picker;
  }

  @Override
  public MediaFileModel_ reset() {
    // Clears the four listeners and sets every attribute back to null, false or zero, for example
    // width, height and rotation to 0, before the superclass resets its own state last.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setFile(null);
    this.isVideo = false;
    super.setWidth(0);
    super.setHeight(0);
    super.setDuration(null);
    this.onClick = null;
    super.setOnRemoveClick(null);
    super.setOnRotateClick(null);
    super.setUuid(null);
    this.isSquareTile = false;
    // The cast gives the null argument the PendingState type for this setter call.
    super.setPendingState((Attachment.PendingState)null);
    super.setRotation(0);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Only another MediaFileModel_ can be equal, and the superclass equals must also agree before
    // the fields here are compared.
    if (!(o instanceof MediaFileModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    MediaFileModel_ that = (MediaFileModel_) o;
    // Listeners match when both are set or both are null, so replacing one non-null listener with
    // another does not make the models differ.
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
    // Object attributes use null-safe equals: two nulls match, while a null and a non-null value
    // differ.
    if (getFile() != null ? !getFile().equals(that.getFile()) : that.getFile() != null) {
      return false;
    }
    if (isVideo != that.isVideo) {
      return false;
    }
    // Primitive attributes such as width, height and rotation compare by value.
    if (getWidth() != that.getWidth()) {
      return false;
    }
    if (getHeight() != that.getHeight()) {
      return false;
    }
    if (getDuration() != null ? !getDuration().equals(that.getDuration()) : that.getDuration() != null) {
      return false;
    }
    // Unlike the listeners, callbacks go through equals, so supplying a different function object
    // makes the models unequal unless that object defines its own equality.
    if (onClick != null ? !onClick.equals(that.onClick) : that.onClick != null) {
      return false;
    }
    if (getOnRemoveClick() != null ? !getOnRemoveClick().equals(that.getOnRemoveClick()) : that.getOnRemoveClick() != null) {
      return false;
    }
    if (getOnRotateClick() != null ? !getOnRotateClick().equals(that.getOnRotateClick()) : that.getOnRotateClick() != null) {
      return false;
    }
    if (getUuid() != null ? !getUuid().equals(that.getUuid()) : that.getUuid() != null) {
      return false;
    }
    if (isSquareTile != that.isSquareTile) {
      return false;
    }
    if (getPendingState() != null ? !getPendingState().equals(that.getPendingState()) : that.getPendingState() != null) {
      return false;
    }
    if (getRotation() != that.getRotation()) {
      return false;
    }
    // Reaching this point means the superclass state, the presence of each listener and all twelve
    // attributes matched.
    return true;
  }

  @Override
  public int hashCode() {
    // Mixes in the same attributes that equals checks, in the same order and with the usual
    // multiplier of 31, so equal models hash equal, and the listeners add only 1 or 0. For
    // example, if result is 5 before width and width is 100, that step gives 31*5+100 = 255; int
    // overflow simply wraps.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getFile() != null ? getFile().hashCode() : 0);
    result = 31 * result + (isVideo ? 1 : 0);
    result = 31 * result + getWidth();
    result = 31 * result + getHeight();
    result = 31 * result + (getDuration() != null ? getDuration().hashCode() : 0);
    result = 31 * result + (onClick != null ? onClick.hashCode() : 0);
    result = 31 * result + (getOnRemoveClick() != null ? getOnRemoveClick().hashCode() : 0);
    result = 31 * result + (getOnRotateClick() != null ? getOnRotateClick().hashCode() : 0);
    result = 31 * result + (getUuid() != null ? getUuid().hashCode() : 0);
    result = 31 * result + (isSquareTile ? 1 : 0);
    result = 31 * result + (getPendingState() != null ? getPendingState().hashCode() : 0);
    result = 31 * result + getRotation();
    return result;
  }

  @Override
  public String toString() {
    // Prints the data attributes followed by the superclass string, leaving out the listeners and
    // the click, remove and rotate callbacks.
    return "MediaFileModel_{"
        + "file=" + getFile()
        + ", isVideo=" + isVideo
        + ", width=" + getWidth()
        + ", height=" + getHeight()
        + ", duration=" + getDuration()
        + ", uuid=" + getUuid()
        + ", isSquareTile=" + isSquareTile
        + ", pendingState=" + getPendingState()
        + ", rotation=" + getRotation()
        + "}"
        + super.toString();
  }
}
