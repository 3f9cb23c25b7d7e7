/*
 * Holds typed references to the views of the text-suggestions settings layout. Either inflate
 * overload builds the view tree and passes its root to bind, which finds every required child by
 * id, wraps the toolbar include in its own binding, and hands the results to the private
 * constructor. A binding is returned only if every lookup succeeded, so each public field is set.
 * getRoot returns the root CoordinatorLayout, which is the same object exposed as settingsRoot.
 */
package com.lordarex.zenvotia3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.button.MaterialButton;
import com.lordarex.zenvotia3.R;

public final class FragmentSettingsTextSuggestionsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView addSuggestionButton;

  @NonNull
  public final LinearLayout cardContainer;

  @NonNull
  public final View cardInputBlocker;

  @NonNull
  public final EpoxyRecyclerView recyclerTextSuggestions;

  @NonNull
  public final MaterialButton resetDefaults;

  @NonNull
  public final TextView sectionTitle;

  @NonNull
  public final NestedScrollView settingsRecycler;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it and getRoot refer to one
   * object.
   */
  @NonNull
  public final CoordinatorLayout settingsRoot;

  @NonNull
  public final LinearLayout textSuggestionsContainer;

  /**
   * Wraps the toolbar include as a nested binding rather than a plain view, so that include's
   * children are reached through this field.
   */
  @NonNull
  public final ToolbarSettingsBinding toolbar;

  private FragmentSettingsTextSuggestionsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView addSuggestionButton, @NonNull LinearLayout cardContainer,
      @NonNull View cardInputBlocker, @NonNull EpoxyRecyclerView recyclerTextSuggestions,
      @NonNull MaterialButton resetDefaults, @NonNull TextView sectionTitle,
      @NonNull NestedScrollView settingsRecycler, @NonNull CoordinatorLayout settingsRoot,
      @NonNull LinearLayout textSuggestionsContainer, @NonNull ToolbarSettingsBinding toolbar) {
    this.rootView = rootView;
    this.addSuggestionButton = addSuggestionButton;
    this.cardContainer = cardContainer;
    this.cardInputBlocker = cardInputBlocker;
    this.recyclerTextSuggestions = recyclerTextSuggestions;
    this.resetDefaults = resetDefaults;
    this.sectionTitle = sectionTitle;
    this.settingsRecycler = settingsRecycler;
    this.settingsRoot = settingsRoot;
    this.textSuggestionsContainer = textSuggestionsContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsTextSuggestionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the layout root gets no parent-based layout
    // parameters and the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsTextSuggestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here even when attaching, so inflate returns the layout's own root for bind;
    // parent only supplies layout parameters, and it must be non-null when attachToParent is true
    // for addView below.
    View root = inflater.inflate(R.layout.fragment_settings_text_suggestions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsTextSuggestionsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // id is assigned before each lookup, not after, so at a break it still holds the absent view's
    // id; for example, with card_container missing the message names R.id.card_container.
    missingId: {
      id = R.id.add_suggestion_button;
      // The result is assigned to the declared widget type, so a view of another class under this
      // id throws ClassCastException here rather than yielding null.
      TextView addSuggestionButton = ViewBindings.findChildViewById(rootView, id);
      if (addSuggestionButton == null) {
        break missingId;
      }

      id = R.id.card_container;
      LinearLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.card_input_blocker;
      View cardInputBlocker = ViewBindings.findChildViewById(rootView, id);
      if (cardInputBlocker == null) {
        break missingId;
      }

      id = R.id.recycler_text_suggestions;
      EpoxyRecyclerView recyclerTextSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTextSuggestions == null) {
        break missingId;
      }

      id = R.id.reset_defaults;
      MaterialButton resetDefaults = ViewBindings.findChildViewById(rootView, id);
      if (resetDefaults == null) {
        break missingId;
      }

      id = R.id.section_title;
      TextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      id = R.id.settings_recycler;
      NestedScrollView settingsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (settingsRecycler == null) {
        break missingId;
      }

      CoordinatorLayout settingsRoot = (CoordinatorLayout) rootView;

      id = R.id.text_suggestions_container;
      LinearLayout textSuggestionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (textSuggestionsContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarSettingsBinding binding_toolbar = ToolbarSettingsBinding.bind(toolbar);

      return new FragmentSettingsTextSuggestionsBinding((CoordinatorLayout) rootView,
          addSuggestionButton, cardContainer, cardInputBlocker, recyclerTextSuggestions,
          resetDefaults, sectionTitle, settingsRecycler, settingsRoot, textSuggestionsContainer,
          binding_toolbar);
    }
    // Only a break reaches this point; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
