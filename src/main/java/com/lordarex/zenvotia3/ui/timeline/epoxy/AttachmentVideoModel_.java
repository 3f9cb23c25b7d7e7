/*
 * Describes one video attachment in a timeline row for an Epoxy list: a chainable model that holds
 * the video and thumbnail URIs, the dimensions, the duration text, a click callback, two layout
 * flags, a size mode and a width limit. It binds these into an AttachmentVideoHolder inflated from
 * its default layout. Every property setter marks the model as mutated before writing, and Epoxy
 * checks before and after binding that nothing changed since the model was added to a controller.
 * Four optional lifecycle listeners run around bind, unbind and visibility events. equals and
 * hashCode fold in every property so Epoxy's diffing can tell which rows need rebinding.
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

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Base-class properties are reached through their getters and setters, except uuid,
 * isRootAttachment and isSinglePhoto, which are read and written directly as fields; every setter
 * returns this so calls can be chained.
 */
public class AttachmentVideoModel_ extends AttachmentVideoModel implements GeneratedModel<AttachmentVideoHolder>, AttachmentVideoModelBuilder {
  /**
   * Optional callbacks set through onBind, onUnbind, onVisibilityStateChanged and
   * onVisibilityChanged; null means no callback, and reset clears all four.
   */
  private OnModelBoundListener<AttachmentVideoModel_, AttachmentVideoHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<AttachmentVideoModel_, AttachmentVideoHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<AttachmentVideoModel_, AttachmentVideoHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<AttachmentVideoModel_, AttachmentVideoHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public AttachmentVideoModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The base addTo registers the model first, then the model's current state is recorded for the
    // later checks in handlePreBind and handlePostBind.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final AttachmentVideoHolder object,
      final int position) {
    // Fails with the given message if any property was changed after addTo; the position
    // identifies the row in the error.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final AttachmentVideoHolder object, int position) {
    // The bound listener runs before the second check, so a listener that edits the model during
    // binding is reported too.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public AttachmentVideoModel_ onBind(
      OnModelBoundListener<AttachmentVideoModel_, AttachmentVideoHolder> onModelBoundListener) {
    // Storing a listener counts as a mutation, so Epoxy's change checks treat listener changes
    // like property changes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(AttachmentVideoHolder object) {
    // Base unbind runs first, so the unbound listener sees the holder after the model's own
    // cleanup.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public AttachmentVideoModel_ onUnbind(
      OnModelUnboundListener<AttachmentVideoModel_, AttachmentVideoHolder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final AttachmentVideoHolder object) {
    // Unlike unbind, the listener here runs before the base handler; onVisibilityChanged below
    // uses the same order and passes identical arguments.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public AttachmentVideoModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AttachmentVideoModel_, AttachmentVideoHolder> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final AttachmentVideoHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public AttachmentVideoModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<AttachmentVideoModel_, AttachmentVideoHolder> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public AttachmentVideoModel_ uuid(UUID uuid) {
    // Every property setter calls onMutation before writing, which lets Epoxy flag changes made
    // after the model was handed to a controller.
    onMutation();
    this.uuid = uuid;
    return this;
  }

  public UUID uuid() {
    return this.uuid;
  }

  @Override
  public AttachmentVideoModel_ thumbUri(Uri thumbUri) {
    onMutation();
    super.setThumbUri(thumbUri);
    return this;
  }

  public Uri thumbUri() {
    return super.getThumbUri();
  }

  @Override
  public AttachmentVideoModel_ videoUri(Uri videoUri) {
    onMutation();
    super.setVideoUri(videoUri);
    return this;
  }

  public Uri videoUri() {
    return super.getVideoUri();
  }

  @Override
  public AttachmentVideoModel_ width(int width) {
    onMutation();
    super.setWidth(width);
    return this;
  }

  public int width() {
    return super.getWidth();
  }

  @Override
  public AttachmentVideoModel_ height(int height) {
    onMutation();
    super.setHeight(height);
    return this;
  }

  public int height() {
    return super.getHeight();
  }

  @Override
  public AttachmentVideoModel_ duration(String duration) {
    onMutation();
    super.setDuration(duration);
    return this;
  }

  public String duration() {
    return super.getDuration();
  }

  @Override
  public AttachmentVideoModel_ onClick(Function0<Unit> onClick) {
    onMutation();
    super.setOnClick(onClick);
    return this;
  }

  public Function0<Unit> onClick() {
    return super.getOnClick();
  }

  @Override
  public AttachmentVideoModel_ isRootAttachment(boolean isRootAttachment) {
    onMutation();
    // Written as a plain field rather than through a base-class setter, unlike thumbUri or width.
    this.isRootAttachment = isRootAttachment;
    return this;
  }

  public boolean isRootAttachment() {
    return this.isRootAttachment;
  }

  @Override
  public AttachmentVideoModel_ isSinglePhoto(boolean isSinglePhoto) {
    onMutation();
    this.isSinglePhoto = isSinglePhoto;
    return this;
  }

  public boolean isSinglePhoto() {
    return this.isSinglePhoto;
  }

  @Override
  public AttachmentVideoModel_ sizeMode(AttachmentSizeMode sizeMode) {
    onMutation();
    super.setSizeMode(sizeMode);
    return this;
  }

  public AttachmentSizeMode sizeMode() {
    return super.getSizeMode();
  }

  @Override
  public AttachmentVideoModel_ maxWidth(int maxWidth) {
    onMutation();
    super.setMaxWidth(maxWidth);
    return this;
  }

  public int maxWidth() {
    return super.getMaxWidth();
  }

  @Override
  public AttachmentVideoModel_ id(long id) {
    // The id, layout, span and visibility overloads below hand off to the base model and only
    // narrow the return type, so a chain can keep calling this class's own setters afterwards.
    super.id(id);
    return this;
  }

  @Override
  public AttachmentVideoModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public AttachmentVideoModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public AttachmentVideoModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public AttachmentVideoModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public AttachmentVideoModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public AttachmentVideoModel_ layout(int layoutRes) {
    // Replaces getDefaultLayout for this instance; if layout is never called, the video item
    // layout below is used.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public AttachmentVideoModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public AttachmentVideoModel_ show() {
    super.show();
    return this;
  }

  @Override
  public AttachmentVideoModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public AttachmentVideoModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected AttachmentVideoHolder createNewHolder(ViewParent parent) {
    // The parent is not used; each call returns a fresh holder.
    return new AttachmentVideoHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.timeline_record_attachment_item_video;
  }

  @Override
  public AttachmentVideoModel_ reset() {
    // Returns every listener and property to its empty value: null references, 0 for width, height
    // and maxWidth, and false for both flags, before the base reset clears the base model's own
    // state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.uuid = null;
    super.setThumbUri(null);
    super.setVideoUri(null);
    super.setWidth(0);
    super.setHeight(0);
    super.setDuration(null);
    super.setOnClick(null);
    this.isRootAttachment = false;
    this.isSinglePhoto = false;
    super.setSizeMode(null);
    super.setMaxWidth(0);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof AttachmentVideoModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    AttachmentVideoModel_ that = (AttachmentVideoModel_) o;
    // Listeners are compared only by presence, so swapping one non-null listener for another keeps
    // the models equal and does not by itself trigger a rebind.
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
    if (uuid != null ? !uuid.equals(that.uuid) : that.uuid != null) {
      return false;
    }
    if (getThumbUri() != null ? !getThumbUri().equals(that.getThumbUri()) : that.getThumbUri() != null) {
      return false;
    }
    if (getVideoUri() != null ? !getVideoUri().equals(that.getVideoUri()) : that.getVideoUri() != null) {
      return false;
    }
    if (getWidth() != that.getWidth()) {
      return false;
    }
    if (getHeight() != that.getHeight()) {
      return false;
    }
    if (getDuration() != null ? !getDuration().equals(that.getDuration()) : that.getDuration() != null) {
      return false;
    }
    // The click callback is compared with equals, so a new function object that keeps the default
    // identity equality makes the models differ on every rebuild.
    if (getOnClick() != null ? !getOnClick().equals(that.getOnClick()) : that.getOnClick() != null) {
      return false;
    }
    if (isRootAttachment != that.isRootAttachment) {
      return false;
    }
    if (isSinglePhoto != that.isSinglePhoto) {
      return false;
    }
    if (getSizeMode() != null ? !getSizeMode().equals(that.getSizeMode()) : that.getSizeMode() != null) {
      return false;
    }
    if (getMaxWidth() != that.getMaxWidth()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals, with listeners adding only 1 or 0. With a base hash of 7 and only a bound
    // listener set, the first two steps give 31*7+1 = 218, then 31*218+0 = 6758; overflow simply
    // wraps.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (uuid != null ? uuid.hashCode() : 0);
    result = 31 * result + (getThumbUri() != null ? getThumbUri().hashCode() : 0);
    result = 31 * result + (getVideoUri() != null ? getVideoUri().hashCode() : 0);
    result = 31 * result + getWidth();
    result = 31 * result + getHeight();
    result = 31 * result + (getDuration() != null ? getDuration().hashCode() : 0);
    result = 31 * result + (getOnClick() != null ? getOnClick().hashCode() : 0);
    result = 31 * result + (isRootAttachment ? 1 : 0);
    result = 31 * result + (isSinglePhoto ? 1 : 0);
    result = 31 * result + (getSizeMode() != null ? getSizeMode().hashCode() : 0);
    result = 31 * result + getMaxWidth();
    return result;
  }

  @Override
  public String toString() {
    // Listeners and the click callback are left out, and the base model's own text is appended
    // after the closing brace.
    return "AttachmentVideoModel_{" +
        "uuid=" + uuid +
        ", thumbUri=" + getThumbUri() +
        ", videoUri=" + getVideoUri() +
        ", width=" + getWidth() +
        ", height=" + getHeight() +
        ", duration=" + getDuration() +
        ", isRootAttachment=" + isRootAttachment +
        ", isSinglePhoto=" + isSinglePhoto +
        ", sizeMode=" + getSizeMode() +
        ", maxWidth=" + getMaxWidth() +
        "}" + super.toString();
  }
}
