/*
 * Epoxy model for a featured guide card that holds a guide, a blur hash and a click callback, plus
 * optional bind, unbind and visibility listeners on top of the base model. Each setter calls
 * onMutation before it writes a field, then returns this so calls can chain. All setters must run
 * before addTo, because addTo records the model's state and handlePreBind and handlePostBind check
 * it again later. equals and hashCode decide what Epoxy's diff treats as changed, and reset clears
 * every field this class holds before the base reset runs.
 */
package com.lordarex.zenvotia3.ui.guides.epoxy;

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
import com.lordarex.zenvotia3.ui.guides.data.GuidesFeaturedItem;
import com.wolt.blurhashkt.BlurHash;

import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class GuidesFeaturedItemModel_ extends GuidesFeaturedItemModel implements GeneratedModel<FeaturedGuideItemHolder>, GuidesFeaturedItemModelBuilder {
  /**
   * Each listener field stays null until its builder method sets it; every callback site checks
   * for null, so an unset listener is skipped.
   */
  private OnModelBoundListener<GuidesFeaturedItemModel_, FeaturedGuideItemHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<GuidesFeaturedItemModel_, FeaturedGuideItemHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<GuidesFeaturedItemModel_, FeaturedGuideItemHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<GuidesFeaturedItemModel_, FeaturedGuideItemHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state when it is added, so the later validation calls can tell whether a
    // field changed afterwards.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final FeaturedGuideItemHolder object,
      final int position) {
    // Runs before the holder is bound. If a setter was used between addTo and binding, the hash
    // differs and this check fails with this message, naming the adapter position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final FeaturedGuideItemHolder object, int position) {
    // The bound listener fires after the bind. The check after it then catches any field changed
    // inside the listener or the bind itself.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public GuidesFeaturedItemModel_ onBind(
      OnModelBoundListener<GuidesFeaturedItemModel_, FeaturedGuideItemHolder> listener) {
    onMutation();
    // Setting a listener counts as a mutation, so it also has to happen before the model is added.
    onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(FeaturedGuideItemHolder object) {
    // The base unbind runs before the unbound listener, so the listener sees the holder after the
    // model's own cleanup.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public GuidesFeaturedItemModel_ onUnbind(
      OnModelUnboundListener<GuidesFeaturedItemModel_, FeaturedGuideItemHolder> listener) {
    onMutation();
    onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final FeaturedGuideItemHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The listener runs before the base handling, the reverse of the order used in unbind.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public GuidesFeaturedItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GuidesFeaturedItemModel_, FeaturedGuideItemHolder> listener) {
    onMutation();
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final FeaturedGuideItemHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public GuidesFeaturedItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<GuidesFeaturedItemModel_, FeaturedGuideItemHolder> listener) {
    onMutation();
    onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public GuidesFeaturedItemModel_ blurHash(BlurHash blurHash) {
    onMutation();
    this.blurHash = blurHash;
    return this;
  }

  /**
   * Plain getter with no onMutation call, so it can be read at any time, including after the model
   * is added.
   */
  public BlurHash blurHash() {
    return blurHash;
  }

  @Override
  public GuidesFeaturedItemModel_ guide(GuidesFeaturedItem guide) {
    onMutation();
    this.guide = guide;
    return this;
  }

  public GuidesFeaturedItem guide() {
    return guide;
  }

  @Override
  public GuidesFeaturedItemModel_ onGuideClicked(Function1<? super UUID, Unit> onGuideClicked) {
    onMutation();
    this.onGuideClicked = onGuideClicked;
    return this;
  }

  public Function1<? super UUID, Unit> onGuideClicked() {
    return onGuideClicked;
  }

  @Override
  public GuidesFeaturedItemModel_ id(long id) {
    // The id overloads only delegate to the base class and narrow the return type, so chained
    // calls keep this model's setters available.
    super.id(id);
    return this;
  }

  @Override
  public GuidesFeaturedItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public GuidesFeaturedItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public GuidesFeaturedItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public GuidesFeaturedItemModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public GuidesFeaturedItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public GuidesFeaturedItemModel_ layout(int layoutRes) {
    // When called, overrides the layout that getDefaultLayout would otherwise supply.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public GuidesFeaturedItemModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public GuidesFeaturedItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public GuidesFeaturedItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public GuidesFeaturedItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected FeaturedGuideItemHolder createNewHolder(ViewParent parent) {
    // The parent view is not used; each call returns a new holder.
    return new FeaturedGuideItemHolder();
  }

  @Override
  public GuidesFeaturedItemModel_ reset() {
    // Clears the listeners and the three data fields before super.reset, so guide(), blurHash()
    // and onGuideClicked() return null afterwards.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.blurHash = null;
    this.guide = null;
    this.onGuideClicked = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof GuidesFeaturedItemModel_)) return false;
    // super.equals compares the base fields, such as id and layout; the checks below add this
    // class's own fields.
    if (!super.equals(o)) return false;
    GuidesFeaturedItemModel_ that = (GuidesFeaturedItemModel_) o;
    // Listeners, blurHash and onGuideClicked are compared only by whether they are null, not by
    // value. So two models with the same guide but different click lambdas are equal, and a diff
    // will not rebind a card just because a new lambda was passed.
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
    if ((blurHash == null) != (that.blurHash == null)) {
      return false;
    }
    // guide is the only field compared by value, through GuidesFeaturedItem.equals; two null
    // guides count as a match.
    if (guide != null ? !guide.equals(that.guide) : that.guide != null) {
      return false;
    }
    if ((onGuideClicked == null) != (that.onGuideClicked == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals so that equal models hash alike. Each null-only field multiplies by 31 and
    // adds 1 if set or 0 if null, while guide adds its own hashCode. For example, with everything
    // set except guide, the last three steps are r*31+1, then *31+0, then *31+1.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (blurHash != null ? 1 : 0);
    result = 31 * result + (guide != null ? guide.hashCode() : 0);
    result = 31 * result + (onGuideClicked != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Shows only blurHash and guide, leaving out the listeners and the click callback, then
    // appends the base model's text.
    return "GuidesFeaturedItemModel_{"
        + "blurHash=" + blurHash
        + ", guide=" + guide
        + "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Used whenever layout() has not been called.
    return R.layout.item_featured_guide;
  }
}
