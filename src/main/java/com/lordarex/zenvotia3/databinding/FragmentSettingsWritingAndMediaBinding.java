/*
 * Gives typed access to the writing-and-media settings layout. inflate builds the tree and hands
 * its root to bind, which finds each required child by id, turns the toolbar include and the four
 * switch-row includes into nested bindings, casts the root for settingsRoot, and passes everything
 * to the private constructor. The first id that cannot be found aborts the whole bind with a
 * NullPointerException naming it, so callers either get a binding with every field set or none at
 * all. Here the toolbar binding sits in the field bar, found under R.id.bar.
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
import com.google.android.material.card.MaterialCardView;
import com.lordarex.zenvotia3.R;

public final class FragmentSettingsWritingAndMediaBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Nested toolbar binding; it is the first lookup in bind, so a layout missing it fails before
   * any other view is checked.
   */
  @NonNull
  public final ToolbarSettingsBinding bar;

  @NonNull
  public final LinearLayout buttonsRoot;

  @NonNull
  public final LinearLayout containerEditor;

  @NonNull
  public final MaterialCardView editorCard;

  @NonNull
  public final TextView editorLabel;

  /**
   * One of four fields of the same switch-row binding type, with saveMediaToGallery, showHints and
   * showSuggestions; each wraps the include found under its own id.
   */
  @NonNull
  public final SettingsPreferenceItemNoIconSwitchBinding hideStrikeCounter;

  /**
   * Resolved by id like the other views; bind attaches no adapter or controller to it, so that is
   * left to the caller.
   */
  @NonNull
  public final EpoxyRecyclerView recyclerTextSuggestions;

  @NonNull
  public final SettingsPreferenceItemNoIconSwitchBinding saveMediaToGallery;

  @NonNull
  public final NestedScrollView settingsRecycler;

  /**
   * Same object as rootView and getRoot, since bind fills it by casting the root instead of
   * searching for it.
   */
  @NonNull
  public final CoordinatorLayout settingsRoot;

  @NonNull
  public final SettingsPreferenceItemNoIconSwitchBinding showHints;

  @NonNull
  public final SettingsPreferenceItemNoIconSwitchBinding showSuggestions;

  @NonNull
  public final MaterialCardView suggestionsCard;

  @NonNull
  public final TextView suggestionsLabel;

  @NonNull
  public final TextView suggestionsNote;

  @NonNull
  public final LinearLayout textSuggestionsContainer;

  private FragmentSettingsWritingAndMediaBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ToolbarSettingsBinding bar, @NonNull LinearLayout buttonsRoot,
      @NonNull LinearLayout containerEditor, @NonNull MaterialCardView editorCard,
      @NonNull TextView editorLabel, @NonNull SettingsPreferenceItemNoIconSwitchBinding hideStrikeCounter,
      @NonNull EpoxyRecyclerView recyclerTextSuggestions,
      @NonNull SettingsPreferenceItemNoIconSwitchBinding saveMediaToGallery,
      @NonNull NestedScrollView settingsRecycler, @NonNull CoordinatorLayout settingsRoot,
      @NonNull SettingsPreferenceItemNoIconSwitchBinding showHints,
      @NonNull SettingsPreferenceItemNoIconSwitchBinding showSuggestions,
      @NonNull MaterialCardView suggestionsCard, @NonNull TextView suggestionsLabel,
      @NonNull TextView suggestionsNote, @NonNull LinearLayout textSuggestionsContainer) {
    this.rootView = rootView;
    this.bar = bar;
    this.buttonsRoot = buttonsRoot;
    this.containerEditor = containerEditor;
    this.editorCard = editorCard;
    this.editorLabel = editorLabel;
    this.hideStrikeCounter = hideStrikeCounter;
    this.recyclerTextSuggestions = recyclerTextSuggestions;
    this.saveMediaToGallery = saveMediaToGallery;
    this.settingsRecycler = settingsRecycler;
    this.settingsRoot = settingsRoot;
    this.showHints = showHints;
    this.showSuggestions = showSuggestions;
    this.suggestionsCard = suggestionsCard;
    this.suggestionsLabel = suggestionsLabel;
    this.suggestionsNote = suggestionsNote;
    this.textSuggestionsContainer = textSuggestionsContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsWritingAndMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must place getRoot in a container; the layout root
    // gets no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsWritingAndMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so that the returned View is the layout root that bind expects;
    // attaching, if requested, is done by addView below and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_settings_writing_and_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsWritingAndMediaBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Order matters for error reporting: if both bar and suggestions_note are absent, bar is
    // reported because it is checked first.
    missingId: {
      id = R.id.bar;
      // Looked up as a plain View because only the nested binding's bind needs it.
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }
      // Created right after its lookup; if a later id is missing, this object is dropped when the
      // exception is thrown.
      ToolbarSettingsBinding binding_bar = ToolbarSettingsBinding.bind(bar);

      id = R.id.buttons_root;
      LinearLayout buttonsRoot = ViewBindings.findChildViewById(rootView, id);
      if (buttonsRoot == null) {
        break missingId;
      }

      id = R.id.container_editor;
      LinearLayout containerEditor = ViewBindings.findChildViewById(rootView, id);
      if (containerEditor == null) {
        break missingId;
      }

      id = R.id.editor_card;
      MaterialCardView editorCard = ViewBindings.findChildViewById(rootView, id);
      if (editorCard == null) {
        break missingId;
      }

      id = R.id.editor_label;
      TextView editorLabel = ViewBindings.findChildViewById(rootView, id);
      if (editorLabel == null) {
        break missingId;
      }

      id = R.id.hide_strike_counter;
      View hideStrikeCounter = ViewBindings.findChildViewById(rootView, id);
      if (hideStrikeCounter == null) {
        break missingId;
      }
      SettingsPreferenceItemNoIconSwitchBinding binding_hideStrikeCounter = SettingsPreferenceItemNoIconSwitchBinding.bind(hideStrikeCounter);

      id = R.id.recycler_text_suggestions;
      EpoxyRecyclerView recyclerTextSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTextSuggestions == null) {
        break missingId;
      }

      id = R.id.save_media_to_gallery;
      View saveMediaToGallery = ViewBindings.findChildViewById(rootView, id);
      if (saveMediaToGallery == null) {
        break missingId;
      }
      SettingsPreferenceItemNoIconSwitchBinding binding_saveMediaToGallery = SettingsPreferenceItemNoIconSwitchBinding.bind(saveMediaToGallery);

      id = R.id.settings_recycler;
      NestedScrollView settingsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (settingsRecycler == null) {
        break missingId;
      }

      // The cast sits between lookups without touching id, so a ClassCastException here carries no
      // view id, unlike the missing-view path.
      CoordinatorLayout settingsRoot = (CoordinatorLayout) rootView;

      id = R.id.show_hints;
      View showHints = ViewBindings.findChildViewById(rootView, id);
      if (showHints == null) {
        break missingId;
      }
      SettingsPreferenceItemNoIconSwitchBinding binding_showHints = SettingsPreferenceItemNoIconSwitchBinding.bind(showHints);

      id = R.id.show_suggestions;
      View showSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (showSuggestions == null) {
        break missingId;
      }
      SettingsPreferenceItemNoIconSwitchBinding binding_showSuggestions = SettingsPreferenceItemNoIconSwitchBinding.bind(showSuggestions);

      id = R.id.suggestions_card;
      MaterialCardView suggestionsCard = ViewBindings.findChildViewById(rootView, id);
      if (suggestionsCard == null) {
        break missingId;
      }

      id = R.id.suggestions_label;
      TextView suggestionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (suggestionsLabel == null) {
        break missingId;
      }

      id = R.id.suggestions_note;
      TextView suggestionsNote = ViewBindings.findChildViewById(rootView, id);
      if (suggestionsNote == null) {
        break missingId;
      }

      id = R.id.text_suggestions_container;
      LinearLayout textSuggestionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (textSuggestionsContainer == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument; it is the same object as settingsRoot,
      // so both fields refer to one CoordinatorLayout.
      return new FragmentSettingsWritingAndMediaBinding((CoordinatorLayout) rootView, binding_bar,
          buttonsRoot, containerEditor, editorCard, editorLabel, binding_hideStrikeCounter,
          recyclerTextSuggestions, binding_saveMediaToGallery, settingsRecycler, settingsRoot,
          binding_showHints, binding_showSuggestions, suggestionsCard, suggestionsLabel,
          suggestionsNote, textSuggestionsContainer);
    }
    // Only a break reaches this point; for example, if suggestions_note is absent, id still holds
    // R.id.suggestions_note and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
