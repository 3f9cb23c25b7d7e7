/*
 * Builds divider rows for the timeline from four nullable Integer settings: height in dp or px,
 * and colour as a resource or an int. The values are stored through the base class's setters, and
 * the row inflates R.layout.timeline_divider unless layout is called. Each listener and value
 * setter calls onMutation before it writes. equals, hashCode and toString cover all four values
 * plus whether each listener is set, so the hash recorded at addTo and checked again in
 * handlePreBind and handlePostBind changes whenever any of them does. reset sets the listeners and
 * all four values back to null before the base reset.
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

/**
 * Divider row; each setter calls onMutation before writing.
 */
public class DividerModel_ extends DividerModel implements GeneratedModel<DividerHolder>, DividerModelBuilder {
  /**
   * Run from handlePostBind before the post-bind check. Only whether it is set counts in equals
   * and hashCode.
   */
  private OnModelBoundListener<DividerModel_, DividerHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Called after the base unbind has run.
   */
  private OnModelUnboundListener<DividerModel_, DividerHolder> onModelUnboundListener_epoxyGeneratedModel;
  /**
   * Gets the visibility state before the base class handles it.
   */
  private OnModelVisibilityStateChangedListener<DividerModel_, DividerHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  /**
   * Gets the visible percentages and sizes before the base class handles them.
   */
  private OnModelVisibilityChangedListener<DividerModel_, DividerHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DividerHolder object,
      final int position) {
    // Throws with this message if the hash recorded at addTo no longer matches, meaning a value
    // changed after the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DividerHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // Runs before the post-bind check, so the check catches any change the listener makes to the
      // model.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public DividerModel_ onBind(OnModelBoundListener<DividerModel_, DividerHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DividerHolder object) {
    // The base unbind runs first and the listener second.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public DividerModel_ onUnbind(OnModelUnboundListener<DividerModel_, DividerHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final DividerHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    // The listener runs first, then the base handling.
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public DividerModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DividerModel_, DividerHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final DividerHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public DividerModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<DividerModel_, DividerHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public DividerModel_ heightDp(Integer heightDp) {
    // onMutation runs before the base setter, so a model already in a controller cannot change its
    // height without being caught.
    onMutation();
    super.setHeightDp(heightDp);
    return this;
  }

  /**
   * Reads the value back from the base class. It is null when unset or after reset.
   */
  public Integer heightDp() {
    return super.getHeightDp();
  }

  @Override
  public DividerModel_ heightPx(Integer heightPx) {
    // The same guard order as heightDp. Both height forms can hold values at once, because neither
    // setter clears the other.
    onMutation();
    super.setHeightPx(heightPx);
    return this;
  }

  public Integer heightPx() {
    return super.getHeightPx();
  }

  @Override
  public DividerModel_ colorRes(Integer colorRes) {
    // Both colour forms can be set together. This class does not clear one when the other is
    // written, so which one wins is left to the base class.
    onMutation();
    super.setColorRes(colorRes);
    return this;
  }

  public Integer colorRes() {
    return super.getColorRes();
  }

  @Override
  public DividerModel_ colorInt(Integer colorInt) {
    onMutation();
    super.setColorInt(colorInt);
    return this;
  }

  public Integer colorInt() {
    return super.getColorInt();
  }

  /**
   * The id overloads delegate and return this, so the chain keeps the DividerModel_ type.
   */
  @Override
  public DividerModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DividerModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DividerModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public DividerModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DividerModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public DividerModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * Replaces the layout that getDefaultLayout would supply for this model.
   */
  @Override
  public DividerModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public DividerModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public DividerModel_ show() {
    super.show();
    return this;
  }

  @Override
  public DividerModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DividerModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected DividerHolder createNewHolder(ViewParent parent) {
    return new DividerHolder();
  }

  @Override
  public DividerModel_ reset() {
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    // All four values go back to null, so a reused model keeps no height or colour from before.
    super.setHeightDp(null);
    super.setHeightPx(null);
    super.setColorRes(null);
    super.setColorInt(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Only another DividerModel_ can be equal.
    if (!(o instanceof DividerModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    DividerModel_ that = (DividerModel_) o;
    // Listeners are compared by whether they are set, not by identity.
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
    // A null-safe check: two nulls match, but a null and a value do not. For example, heightDp 8
    // against 8 passes, while 8 against null returns false.
    if (super.getHeightDp() != null ? !super.getHeightDp().equals(that.getHeightDp()) : that.getHeightDp() != null) {
      return false;
    }
    if (super.getHeightPx() != null ? !super.getHeightPx().equals(that.getHeightPx()) : that.getHeightPx() != null) {
      return false;
    }
    if (super.getColorRes() != null ? !super.getColorRes().equals(that.getColorRes()) : that.getColorRes() != null) {
      return false;
    }
    if (super.getColorInt() != null ? !super.getColorInt().equals(that.getColorInt()) : that.getColorInt() != null) {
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
    // Each value adds its Integer hash, which is the int itself, or 0 if null. For example,
    // heightDp 8 and an unset heightDp differ by 8 at this step, while heightDp 0 hashes the same
    // as null here but equals still tells them apart.
    result = 31 * result + (super.getHeightDp() != null ? super.getHeightDp().hashCode() : 0);
    result = 31 * result + (super.getHeightPx() != null ? super.getHeightPx().hashCode() : 0);
    result = 31 * result + (super.getColorRes() != null ? super.getColorRes().hashCode() : 0);
    result = 31 * result + (super.getColorInt() != null ? super.getColorInt().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints all four values, showing null for unset ones, before the base description.
    return "DividerModel_{" +
        "heightDp=" + super.getHeightDp() +
        ", heightPx=" + super.getHeightPx() +
        ", colorRes=" + super.getColorRes() +
        ", colorInt=" + super.getColorInt() +
        "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.timeline_divider;
  }
}
