/*
 * Extends SearchFieldModel with what Epoxy needs to run it in a list: fluent setters, lifecycle
 * listener dispatch, change validation, equality for diffing and the default search_field layout.
 * Each setter calls onMutation before it writes a field and then returns this, so a model can be
 * configured in one chain before addTo hands it to a controller. addTo records the model for debug
 * validation, and the pre-bind and post-bind hooks later check that its state has not changed.
 * equals and hashCode feed the controller's diff: they compare the text callback by value but the
 * four listeners only by whether they are set.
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
import kotlin.jvm.functions.Function1;

public class SearchFieldModel_ extends SearchFieldModel
		implements GeneratedModel<SearchFieldModel.SearchHolder>, SearchFieldModelBuilder {
	/**
	 * Optional lifecycle callbacks; each stays null until its setter is called and is cleared
	 * again by reset.
	 */
	private OnModelBoundListener<SearchFieldModel_, SearchFieldModel.SearchHolder> onModelBoundListener_epoxyGeneratedModel;
	private OnModelUnboundListener<SearchFieldModel_, SearchFieldModel.SearchHolder> onModelUnboundListener_epoxyGeneratedModel;
	private OnModelVisibilityStateChangedListener<SearchFieldModel_, SearchFieldModel.SearchHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
	private OnModelVisibilityChangedListener<SearchFieldModel_, SearchFieldModel.SearchHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

	@Override
	public void addTo(EpoxyController controller) {
		// The base add runs first so the model is in the controller before addWithDebugValidation
		// records its state for the later bind-time checks.
		super.addTo(controller);
		addWithDebugValidation(controller);
		}

	@Override
	public void handlePreBind(final EpoxyViewHolder holder, final SearchFieldModel.SearchHolder object,
			final int position) {
		// Fails if any field changed after addTo, because the diff was computed from the state at
		// that moment.
		validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and"
				+ " being bound.", position);
		}

	@Override
	public void handlePostBind(final SearchFieldModel.SearchHolder object, int position) {
		// The bound listener runs before the second check, so a listener that mutates the model is
		// caught there.
		if (onModelBoundListener_epoxyGeneratedModel != null) {
			onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
			}
		validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
		}

	@Override
	public SearchFieldModel_ onBind(
			OnModelBoundListener<SearchFieldModel_, SearchFieldModel.SearchHolder> listener) {
		// onMutation comes before the assignment, so a change to a model already added to a
		// controller is reported before the field is touched; the other setters keep the same
		// order.
		onMutation();
		this.onModelBoundListener_epoxyGeneratedModel = listener;
		return this;
		}

	@Override
	public void unbind(SearchFieldModel.SearchHolder object) {
		// Unlike the visibility hooks, the superclass unbinds first and the listener is told
		// afterwards.
		super.unbind(object);
		if (onModelUnboundListener_epoxyGeneratedModel != null) {
			onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
			}
		}

	@Override
	public SearchFieldModel_ onUnbind(
			OnModelUnboundListener<SearchFieldModel_, SearchFieldModel.SearchHolder> listener) {
		onMutation();
		this.onModelUnboundListener_epoxyGeneratedModel = listener;
		return this;
		}

	@Override
	public void onVisibilityStateChanged(int visibilityState, final SearchFieldModel.SearchHolder object) {
		// The listener is notified before the superclass handles the new visibility state.
		if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
			onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object,
					visibilityState);
			}
		super.onVisibilityStateChanged(visibilityState, object);
		}

	@Override
	public SearchFieldModel_ onVisibilityStateChanged(
			OnModelVisibilityStateChangedListener<SearchFieldModel_, SearchFieldModel.SearchHolder> listener) {
		onMutation();
		this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
		return this;
		}

	@Override
	public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
			int visibleWidth, final SearchFieldModel.SearchHolder object) {
		if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
			onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight,
					percentVisibleWidth, visibleHeight, visibleWidth);
			}
		super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
		}

	@Override
	public SearchFieldModel_ onVisibilityChanged(
			OnModelVisibilityChangedListener<SearchFieldModel_, SearchFieldModel.SearchHolder> listener) {
		onMutation();
		this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
		return this;
		}

	@Override
	public SearchFieldModel_ onTextChanged(Function1<? super String, Unit> onTextChanged) {
		onMutation();
		// Writes through the inherited setter; the getter below reads the same property back.
		super.setOnTextChanged(onTextChanged);
		return this;
		}

	public Function1<? super String, Unit> onTextChanged() {
		return super.getOnTextChanged();
		}

	@Override
	public SearchFieldModel_ id(long id) {
		// Each id overload only delegates and narrows the return type to SearchFieldModel_, which
		// keeps the chain on the concrete model.
		super.id(id);
		return this;
		}

	@Override
	public SearchFieldModel_ id(Number... ids) {
		super.id(ids);
		return this;
		}

	@Override
	public SearchFieldModel_ id(long id1, long id2) {
		super.id(id1, id2);
		return this;
		}

	@Override
	public SearchFieldModel_ id(CharSequence key) {
		super.id(key);
		return this;
		}

	@Override
	public SearchFieldModel_ id(CharSequence key1, CharSequence... key2s) {
		super.id(key1, key2s);
		return this;
		}

	@Override
	public SearchFieldModel_ id(CharSequence key, long id) {
		super.id(key, id);
		return this;
		}

	@Override
	public SearchFieldModel_ layout(int layoutRes) {
		super.layout(layoutRes);
		return this;
		}

	@Override
	public SearchFieldModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
		super.spanSizeOverride(spanSizeOverride);
		return this;
		}

	@Override
	public SearchFieldModel_ show() {
		super.show();
		return this;
		}

	@Override
	public SearchFieldModel_ show(boolean show) {
		super.show(show);
		return this;
		}

	@Override
	public SearchFieldModel_ hide() {
		super.hide();
		return this;
		}

	@Override
	protected SearchFieldModel.SearchHolder createNewHolder(ViewParent parent) {
		// The holder is created without using the parent view.
		return new SearchFieldModel.SearchHolder();
		}

	@Override
	public SearchFieldModel_ reset() {
		// Clears every listener and the text callback before the superclass reset.
		onModelBoundListener_epoxyGeneratedModel = null;
		onModelUnboundListener_epoxyGeneratedModel = null;
		onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
		onModelVisibilityChangedListener_epoxyGeneratedModel = null;
		super.setOnTextChanged(null);
		super.reset();
		return this;
		}

	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof SearchFieldModel_)) return false;
		if (!super.equals(o)) return false;
		SearchFieldModel_ that = (SearchFieldModel_) o;
		// Listeners count only by presence: two models with different non-null bound listeners
		// compare equal, so replacing one does not by itself make the diff rebind the item.
		if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel
				== null)) {
			return false;
			}
		if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel
				== null)) {
			return false;
			}
		if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) !=
				(that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
			return false;
			}
		if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel
				== null)) {
			return false;
			}
		// The text callback is the one field compared with equals, and null on both sides counts
		// as a match.
		if ((getOnTextChanged() != null ? !getOnTextChanged().equals(that.getOnTextChanged()) : that.getOnTextChanged() != null)) {
			return false;
			}
		return true;
		}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		// Mirrors equals with the usual 31 multiplier. For example, a superclass hash of 0 with
		// only the bound listener set and no text callback gives 1, then 31, 961, 29791 and
		// finally 923521.
		result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
		result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
		result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
		result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
		result = 31 * result + (getOnTextChanged() != null ? getOnTextChanged().hashCode() : 0);
		return result;
		}

	@Override
	public String toString() {
		// The model lists no fields of its own, so the braces stay empty and the superclass string
		// follows.
		return "SearchFieldModel_{"
				+ "}"
				+ super.toString();
		}

	@Override
	protected int getDefaultLayout() {
		// This layout is used when layout() was never called.
		return R.layout.search_field;
	}
	}
