/*
 * Holds one image attachment for an Epoxy list and exposes it through chained setters, no-argument
 * getters, value equality and a debug string. Each data or listener setter calls onMutation before
 * writing. addTo records the model's state so that the bind hooks can detect a change after the
 * model was added or during binding. Four optional lifecycle listeners are stored here and invoked
 * around the superclass's unbind and visibility callbacks; the bound listener runs after binding.
 * equals and hashCode cover every data property but the listeners only by presence, which decides
 * when Epoxy treats two builds of the item as the same.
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
 * Every builder method returns AttachmentImageModel_ rather than the interface type, so a chain
 * can still reach the getters and show/hide after any setter.
 */
public class AttachmentImageModel_ extends AttachmentImageModel implements GeneratedModel<AttachmentImageHolder>, AttachmentImageModelBuilder {
  /**
   * Null means no listener. Each callback site checks for null before calling, and equals compares
   * only whether each listener is set, not which one.
   */
  private OnModelBoundListener<AttachmentImageModel_, AttachmentImageHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<AttachmentImageModel_, AttachmentImageHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<AttachmentImageModel_, AttachmentImageHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<AttachmentImageModel_, AttachmentImageHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // This runs after super.addTo has added the model, so the hashCode it remembers is the state
    // that was added; the later validateStateHasNotChangedSinceAdded calls compare against it.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final AttachmentImageHolder dataBindingHolder, final int position) {
    // This fails with the given message and position if any setter changed the model after addTo,
    // before the view is bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final AttachmentImageHolder dataBindingHolder, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, dataBindingHolder, position);
    }
    // Validation comes after the bound listener, so a change made while binding, including one
    // made by that listener, is detected.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public AttachmentImageModel_ onBind(OnModelBoundListener<AttachmentImageModel_, AttachmentImageHolder> onModelBoundListener) {
    // onMutation runs before the write so that a model already added to a built list is flagged
    // instead of changing silently; the other listener and data setters follow the same pattern.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(AttachmentImageHolder dataBindingHolder) {
    // The superclass unbind runs first, so the listener sees the holder after the model's own
    // unbind work.
    super.unbind(dataBindingHolder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, dataBindingHolder);
    }
  }

  @Override
  public AttachmentImageModel_ onUnbind(OnModelUnboundListener<AttachmentImageModel_, AttachmentImageHolder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final AttachmentImageHolder dataBindingHolder) {
    // Unlike unbind, the listener here is called before the superclass handler.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, dataBindingHolder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, dataBindingHolder);
  }

  @Override
  public AttachmentImageModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<AttachmentImageModel_, AttachmentImageHolder> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final AttachmentImageHolder dataBindingHolder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // As with the visibility state, the listener is called before the superclass, and it
      // receives the four measurements unchanged.
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, dataBindingHolder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, dataBindingHolder);
  }

  @Override
  public AttachmentImageModel_ onVisibilityChanged(OnModelVisibilityChangedListener<AttachmentImageModel_, AttachmentImageHolder> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public AttachmentImageModel_ uuid(UUID uuid) {
    onMutation();
    // uuid, isRootAttachment and isSinglePhoto are written straight to the inherited fields, while
    // the other data properties go through the superclass setters.
    this.uuid = uuid;
    return this;
  }

  /**
   * @return The value last set via {@link #uuid(UUID uuid)}.
   */
  public UUID uuid() {
    return this.uuid;
  }

  @Override
  public AttachmentImageModel_ thumbUri(Uri thumbUri) {
    onMutation();
    super.setThumbUri(thumbUri);
    return this;
  }

  /**
   * @return The value last set via {@link #thumbUri(Uri thumbUri)}.
   */
  public Uri thumbUri() {
    return super.getThumbUri();
  }

  @Override
  public AttachmentImageModel_ fullUri(Uri fullUri) {
    onMutation();
    super.setFullUri(fullUri);
    return this;
  }

  /**
   * @return The value last set via {@link #fullUri(Uri fullUri)}.
   */
  public Uri fullUri() {
    return super.getFullUri();
  }

  @Override
  public AttachmentImageModel_ width(int width) {
    onMutation();
    super.setWidth(width);
    return this;
  }

  /**
   * @return The value last set via {@link #width(int width)}.
   */
  public int width() {
    return super.getWidth();
  }

  @Override
  public AttachmentImageModel_ height(int height) {
    onMutation();
    super.setHeight(height);
    return this;
  }

  /**
   * @return The value last set via {@link #height(int height)}.
   */
  public int height() {
    return super.getHeight();
  }

  @Override
  public AttachmentImageModel_ onClick(Function0<Unit> onClick) {
    onMutation();
    // The stored function is compared with equals in equals(), so supplying a different function
    // object on a rebuild makes the model unequal to its previous build.
    super.setOnClick(onClick);
    return this;
  }

  /**
   * @return The value last set via {@link #onClick(Function0 onClick)}.
   */
  public Function0<Unit> onClick() {
    return super.getOnClick();
  }

  @Override
  public AttachmentImageModel_ isRootAttachment(boolean isRootAttachment) {
    onMutation();
    this.isRootAttachment = isRootAttachment;
    return this;
  }

  /**
   * @return The value last set via {@link #isRootAttachment(boolean isRootAttachment)}.
   */
  public boolean isRootAttachment() {
    return this.isRootAttachment;
  }

  @Override
  public AttachmentImageModel_ isSinglePhoto(boolean isSinglePhoto) {
    onMutation();
    this.isSinglePhoto = isSinglePhoto;
    return this;
  }

  /**
   * @return The value last set via {@link #isSinglePhoto(boolean isSinglePhoto)}.
   */
  public boolean isSinglePhoto() {
    return this.isSinglePhoto;
  }

  @Override
  public AttachmentImageModel_ rotation(int rotation) {
    onMutation();
    super.setRotation(rotation);
    return this;
  }

  /**
   * @return The value last set via {@link #rotation(int rotation)}.
   */
  public int rotation() {
    return super.getRotation();
  }

  @Override
  public AttachmentImageModel_ sizeMode(AttachmentSizeMode sizeMode) {
    onMutation();
    super.setSizeMode(sizeMode);
    return this;
  }

  /**
   * @return The value last set via {@link #sizeMode(AttachmentSizeMode sizeMode)}.
   */
  public AttachmentSizeMode sizeMode() {
    return super.getSizeMode();
  }

  @Override
  public AttachmentImageModel_ maxWidth(int maxWidth) {
    onMutation();
    super.setMaxWidth(maxWidth);
    return this;
  }

  /**
   * @return The value last set via {@link #maxWidth(int maxWidth)}.
   */
  public int maxWidth() {
    return super.getMaxWidth();
  }

  @Override
  public AttachmentImageModel_ id(long id) {
    // The id, layout, spanSizeOverride and show/hide overrides only delegate and narrow the return
    // type; they make no onMutation call of their own.
    super.id(id);
    return this;
  }

  @Override
  public AttachmentImageModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public AttachmentImageModel_ id(long id, long idN) {
    super.id(id, idN);
    return this;
  }

  @Override
  public AttachmentImageModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public AttachmentImageModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public AttachmentImageModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public AttachmentImageModel_ layout(int layoutRes) {
    // A resource set here replaces the one from getDefaultLayout.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public AttachmentImageModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public AttachmentImageModel_ show() {
    super.show();
    return this;
  }

  @Override
  public AttachmentImageModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public AttachmentImageModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected AttachmentImageHolder createNewHolder(ViewParent parent) {
    // A new, empty holder is made for each view Epoxy creates; the parent is not used.
    return new AttachmentImageHolder();
  }

  @Override
  protected int getDefaultLayout() {
    // Used when layout(int) has not supplied a resource.
    return R.layout.timeline_record_attachment_item_image;
  }

  @Override
  public AttachmentImageModel_ reset() {
    // Listeners are cleared first, then the data fields go back to Java defaults: null references,
    // zero numbers and false flags. sizeMode becomes null rather than any enum constant, so code
    // reading it after a reset must allow for that.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.uuid = null;
    super.setThumbUri(null);
    super.setFullUri(null);
    super.setWidth(0);
    super.setHeight(0);
    super.setOnClick(null);
    this.isRootAttachment = false;
    this.isSinglePhoto = false;
    super.setRotation(0);
    super.setSizeMode(null);
    super.setMaxWidth(0);
    // The superclass reset runs last, clearing the base model's own state after this class's
    // fields.
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof AttachmentImageModel_)) {
      return false;
    }
    // The superclass check runs before any field here, so base-model state such as the id is
    // compared first.
    if (!super.equals(o)) {
      return false;
    }
    AttachmentImageModel_ that = (AttachmentImageModel_) o;
    // Only presence is compared: two models that both have a bound listener are equal even if the
    // listener objects differ.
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
    // Null-safe comparison: two nulls match, one null against a value does not, and otherwise
    // equals decides. The Uri, onClick and sizeMode checks below follow the same pattern.
    if (uuid != null ? !uuid.equals(that.uuid) : that.uuid != null) {
      return false;
    }
    if (getThumbUri() != null ? !getThumbUri().equals(that.getThumbUri()) : that.getThumbUri() != null) {
      return false;
    }
    if (getFullUri() != null ? !getFullUri().equals(that.getFullUri()) : that.getFullUri() != null) {
      return false;
    }
    if (getWidth() != that.getWidth()) {
      return false;
    }
    if (getHeight() != that.getHeight()) {
      return false;
    }
    if (getOnClick() != null ? !getOnClick().equals(that.getOnClick()) : that.getOnClick() != null) {
      return false;
    }
    if (isRootAttachment != that.isRootAttachment) {
      return false;
    }
    if (isSinglePhoto != that.isSinglePhoto) {
      return false;
    }
    if (getRotation() != that.getRotation()) {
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
    // This mirrors equals field by field, and the debug validation compares these values, so any
    // property added to equals must be added here too. Example: if super.hashCode() is 7 and no
    // listener is set, after the four listener lines result is 7 × 31⁴ = 6464647. Overflow just
    // wraps in int arithmetic.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (uuid != null ? uuid.hashCode() : 0);
    result = 31 * result + (getThumbUri() != null ? getThumbUri().hashCode() : 0);
    result = 31 * result + (getFullUri() != null ? getFullUri().hashCode() : 0);
    result = 31 * result + getWidth();
    result = 31 * result + getHeight();
    result = 31 * result + (getOnClick() != null ? getOnClick().hashCode() : 0);
    result = 31 * result + (isRootAttachment ? 1 : 0);
    result = 31 * result + (isSinglePhoto ? 1 : 0);
    result = 31 * result + getRotation();
    result = 31 * result + (getSizeMode() != null ? getSizeMode().hashCode() : 0);
    result = 31 * result + getMaxWidth();
    return result;
  }

  @Override
  public String toString() {
    // The listeners and onClick are left out, and the base model's own string is appended after
    // the closing brace.
    return "AttachmentImageModel_{" +
        "uuid=" + uuid +
        ", thumbUri=" + getThumbUri() +
        ", fullUri=" + getFullUri() +
        ", width=" + getWidth() +
        ", height=" + getHeight() +
        ", isRootAttachment=" + isRootAttachment +
        ", isSinglePhoto=" + isSinglePhoto +
        ", rotation=" + getRotation() +
        ", sizeMode=" + getSizeMode() +
        ", maxWidth=" + getMaxWidth() +
        "}" + super.toString();
  }
}
