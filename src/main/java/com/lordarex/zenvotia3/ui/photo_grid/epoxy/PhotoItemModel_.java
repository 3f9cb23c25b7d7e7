/*
 * Extends PhotoItemModel with chained setters and getters for each tile attribute, hooks for bind,
 * unbind and visibility listeners, and the equals and hashCode that Epoxy uses to tell whether a
 * tile changed. PhotoGridController fills the fields, and then addTo registers the model so
 * Epoxy's debug checks can remember its state. handlePreBind and handlePostBind compare against
 * that state around PhotoItemModel.bind. unbind and the visibility callbacks forward to whichever
 * listeners were set, and reset returns every field to its default so the model can be filled
 * again.
 */
package com.lordarex.zenvotia3.ui.photo_grid.epoxy;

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
import com.lordarex.zenvotia3.utils.glide.ImageUrl;
import hirondelle.date4j.DateTime;
import java.util.Locale;
import java.util.UUID;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Sets the tile data of PhotoItemModel. Every setter calls onMutation before writing, so a change
 * made after the model has been added to a controller is caught.
 */
public class PhotoItemModel_ extends PhotoItemModel implements GeneratedModel<PhotoItemHolder>, PhotoItemModelBuilder {
    /**
     * Each listener stays null until its setter is called and is skipped while null.
     */
    private OnModelBoundListener<PhotoItemModel_, PhotoItemHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<PhotoItemModel_, PhotoItemHolder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<PhotoItemModel_, PhotoItemHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<PhotoItemModel_, PhotoItemHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // super.addTo puts the model in the controller, and addWithDebugValidation then records it
        // for the checks in handlePreBind and handlePostBind.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final PhotoItemHolder object, final int position) {
        // Runs before PhotoItemModel.bind. When debug validation is on, it compares the model with
        // the state recorded in addTo, so a setter called after addTo but before binding is
        // reported with this message and the adapter position.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final PhotoItemHolder object, int position) {
        // The bound listener runs only after PhotoItemModel.bind has sized the tile and set its
        // texts and click listener.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        // The second check comes after the listener, so a listener that changes the model while
        // binding is reported too.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public PhotoItemModel_ onBind(
            OnModelBoundListener<PhotoItemModel_, PhotoItemHolder> listener) {
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(PhotoItemHolder object) {
        // The base unbind runs first, and the unbound listener is called only after it.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public PhotoItemModel_ onUnbind(
            OnModelUnboundListener<PhotoItemModel_, PhotoItemHolder> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, final PhotoItemHolder object) {
        // Here the listener runs before the base class, which is the reverse of the order in
        // unbind.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public PhotoItemModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<PhotoItemModel_, PhotoItemHolder> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                    int visibleHeight, int visibleWidth, final PhotoItemHolder object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public PhotoItemModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<PhotoItemModel_, PhotoItemHolder> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public PhotoItemModel_ file(ImageUrl file) {
        onMutation();
        // file drives both the Glide load and the uri handed to onClick in PhotoItemModel.bind.
        this.file = file;
        return this;
    }

    public ImageUrl file() {
        return this.file;
    }

    @Override
    public PhotoItemModel_ uuid(UUID uuid) {
        onMutation();
        this.uuid = uuid;
        return this;
    }

    public UUID uuid() {
        return this.uuid;
    }

    @Override
    public PhotoItemModel_ recordDate(DateTime recordDate) {
        onMutation();
        this.recordDate = recordDate;
        return this;
    }

    public DateTime recordDate() {
        return this.recordDate;
    }

    @Override
    public PhotoItemModel_ width(int width) {
        onMutation();
        // PhotoGridController passes the same tileSize to width and height, so tiles are square.
        // bind copies both into the root view's layout params.
        this.width = width;
        return this;
    }

    public int width() {
        return this.width;
    }

    @Override
    public PhotoItemModel_ height(int height) {
        onMutation();
        this.height = height;
        return this;
    }

    public int height() {
        return this.height;
    }

    @Override
    public PhotoItemModel_ rotation(int rotation) {
        onMutation();
        // bind passes this value to Glide's Rotate transform after CenterCrop, and reset puts it
        // back to 0.
        this.rotation = rotation;
        return this;
    }

    public int rotation() {
        return this.rotation;
    }

    @Override
    public PhotoItemModel_ isVideo(boolean isVideo) {
        onMutation();
        this.isVideo = isVideo;
        return this;
    }

    public boolean isVideo() {
        return this.isVideo;
    }

    @Override
    public PhotoItemModel_ duration(Long duration) {
        onMutation();
        // A null duration hides the label even for a video, because bind shows it only when
        // isVideo is true and duration is non-null.
        this.duration = duration;
        return this;
    }

    public Long duration() {
        return this.duration;
    }

    @Override
    public PhotoItemModel_ locale(Locale locale) {
        onMutation();
        // bind uses the locale to format recordDate into the image's content description.
        this.locale = locale;
        return this;
    }

    public Locale locale() {
        return this.locale;
    }

    @Override
    public PhotoItemModel_ onClick(Function1<? super Uri, Unit> onClick) {
        onMutation();
        this.onClick = onClick;
        return this;
    }

    /**
     * Returns the click callback. equals and hashCode look only at whether it is set, not at which
     * lambda it is.
     */
    public Function1<? super Uri, Unit> onClick() {
        return this.onClick;
    }

    /**
     * The id overloads only delegate to EpoxyModel and narrow the return type to PhotoItemModel_,
     * so a chain can go on to the tile setters. PhotoGridController uses id(CharSequence) with the
     * item's uuid string.
     */
    @Override
    public PhotoItemModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public PhotoItemModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public PhotoItemModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public PhotoItemModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public PhotoItemModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public PhotoItemModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public PhotoItemModel_ layout(int layoutRes) {
        // This overrides the layout resource; while none is set, getDefaultLayout supplies
        // item_photo_grid.
        super.layout(layoutRes);
        return this;
    }

    @Override
    public PhotoItemModel_ spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public PhotoItemModel_ show() {
        super.show();
        return this;
    }

    @Override
    public PhotoItemModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public PhotoItemModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected PhotoItemHolder createNewHolder(ViewParent parent) {
        // The holder starts empty, and its bindView fills root, image and duration from the
        // inflated item_photo_grid view before the first bind.
        return new PhotoItemHolder();
    }

    @Override
    public PhotoItemModel_ reset() {
        this.onModelBoundListener_epoxyGeneratedModel = null;
        this.onModelUnboundListener_epoxyGeneratedModel = null;
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        // file, uuid, locale and onClick are lateinit in PhotoItemModel, so after reset all four
        // must be set again before the model is bound.
        this.file = null;
        this.uuid = null;
        this.recordDate = null;
        this.width = 0;
        this.height = 0;
        this.rotation = 0;
        this.isVideo = false;
        this.duration = null;
        this.locale = null;
        this.onClick = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PhotoItemModel_)) {
            return false;
        }
        // super.equals compares the base model state, such as the id, before any tile field is
        // looked at.
        if (!super.equals(o)) {
            return false;
        }
        PhotoItemModel_ that = (PhotoItemModel_) o;
        // Listeners count only by whether they are set, so replacing one lambda with another never
        // makes two models unequal.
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
        // file, uuid, recordDate, duration and locale are compared with their own equals, and two
        // nulls count as equal.
        if (file() != null ? !file().equals(that.file()) : that.file() != null) {
            return false;
        }
        if (uuid() != null ? !uuid().equals(that.uuid()) : that.uuid() != null) {
            return false;
        }
        if (recordDate() != null ? !recordDate().equals(that.recordDate()) : that.recordDate() != null) {
            return false;
        }
        if (width() != that.width()) {
            return false;
        }
        if (height() != that.height()) {
            return false;
        }
        if (rotation() != that.rotation()) {
            return false;
        }
        if (isVideo() != that.isVideo()) {
            return false;
        }
        if (duration() != null ? !duration().equals(that.duration()) : that.duration() != null) {
            return false;
        }
        if (locale() != null ? !locale().equals(that.locale()) : that.locale() != null) {
            return false;
        }
        // onClick also counts only by presence. PhotoGridController makes a new click lambda on
        // every build, and that alone does not mark a tile as changed.
        if ((onClick() == null) != (that.onClick() == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from the base hash and folds in each field as result = 31 * result + term, in the
        // same field order as equals. A set listener or onClick adds 1 and an unset one adds 0,
        // matching equals. For example, with result 5 so far, a width of 300 gives 31 * 5 + 300 =
        // 455. This value is also what the debug checks record in addTo and compare at bind.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (file() != null ? file().hashCode() : 0);
        result = 31 * result + (uuid() != null ? uuid().hashCode() : 0);
        result = 31 * result + (recordDate() != null ? recordDate().hashCode() : 0);
        result = 31 * result + width();
        result = 31 * result + height();
        result = 31 * result + rotation();
        result = 31 * result + (isVideo() ? 1 : 0);
        result = 31 * result + (duration() != null ? duration().hashCode() : 0);
        result = 31 * result + (locale() != null ? locale().hashCode() : 0);
        result = 31 * result + (onClick() != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists only the data fields; the listeners and onClick are left out.
        return "PhotoItemModel_{" +
                "file=" + file() +
                ", uuid=" + uuid() +
                ", recordDate=" + recordDate() +
                ", width=" + width() +
                ", height=" + height() +
                ", rotation=" + rotation() +
                ", isVideo=" + isVideo() +
                ", duration=" + duration() +
                ", locale=" + locale() +
                "}" + super.toString();
    }

    @Override
    protected int getDefaultLayout() {
        // Matches the layout named in PhotoItemModel's @EpoxyModelClass annotation.
        return R.layout.item_photo_grid;
    }
}
