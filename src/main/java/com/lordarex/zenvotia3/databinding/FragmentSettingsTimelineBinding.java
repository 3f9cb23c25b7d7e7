/*
 * Binds the timeline settings layout to typed fields. inflate builds the tree, and bind finds each
 * required child by id, turning the three switch-row includes and the toolbar include into nested
 * bindings before calling the private constructor. The first absent id aborts bind with a
 * NullPointerException that carries its resource name, so a returned binding has every field set.
 * The root CoordinatorLayout is reachable both through getRoot and through settingsRoot.
 */
package com.lordarex.zenvotia3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordarex.zenvotia3.R;

public final class FragmentSettingsTimelineBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout buttonsRoot;

  @NonNull
  public final LinearLayout containerTimeline;

  /**
   * Nested binding over an included switch row; featuredGuides, gratitudeSnippets and onThisDay
   * share this type and differ only in the id bind found them by.
   */
  @NonNull
  public final SettingsPreferenceItemNoIconSwitchBinding featuredGuides;

  @NonNull
  public final SettingsPreferenceItemNoIconSwitchBinding gratitudeSnippets;

  @NonNull
  public final SettingsPreferenceItemNoIconSwitchBinding onThisDay;

  @NonNull
  public final NestedScrollView settingsRecycler;

  @NonNull
  public final CoordinatorLayout settingsRoot;

  @NonNull
  public final ToolbarSettingsBinding toolbar;

  private FragmentSettingsTimelineBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout buttonsRoot, @NonNull LinearLayout containerTimeline,
      @NonNull SettingsPreferenceItemNoIconSwitchBinding featuredGuides,
      @NonNull SettingsPreferenceItemNoIconSwitchBinding gratitudeSnippets,
      @NonNull SettingsPreferenceItemNoIconSwitchBinding onThisDay,
      @NonNull NestedScrollView settingsRecycler, @NonNull CoordinatorLayout settingsRoot,
      @NonNull ToolbarSettingsBinding toolbar) {
    this.rootView = rootView;
    this.buttonsRoot = buttonsRoot;
    this.containerTimeline = containerTimeline;
    this.featuredGuides = featuredGuides;
    this.gratitudeSnippets = gratitudeSnippets;
    this.onThisDay = onThisDay;
    this.settingsRecycler = settingsRecycler;
    this.settingsRoot = settingsRoot;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attach, so the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the method can return the layout root; when attachToParent is
    // true, parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.fragment_settings_timeline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsTimelineBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Lookups run top to bottom and stop at the first absent view, so when several are missing
    // only the earliest in this order is reported.
    missingId: {
      id = R.id.buttons_root;
      LinearLayout buttonsRoot = ViewBindings.findChildViewById(rootView, id);
      if (buttonsRoot == null) {
        break missingId;
      }

      id = R.id.container_timeline;
      LinearLayout containerTimeline = ViewBindings.findChildViewById(rootView, id);
      if (containerTimeline == null) {
        break missingId;
      }

      id = R.id.featured_guides;
      // Kept as a plain View because it is only passed to
      // SettingsPreferenceItemNoIconSwitchBinding.bind to build the nested binding.
      View featuredGuides = ViewBindings.findChildViewById(rootView, id);
      if (featuredGuides == null) {
        break missingId;
      }
      // Built before the next lookup, so this row binding is already created even if a later id
      // turns out to be missing and the whole bind then throws.
      SettingsPreferenceItemNoIconSwitchBinding binding_featuredGuides = SettingsPreferenceItemNoIconSwitchBinding.bind(featuredGuides);

      id = R.id.gratitude_snippets;
      View gratitudeSnippets = ViewBindings.findChildViewById(rootView, id);
      if (gratitudeSnippets == null) {
        break missingId;
      }
      SettingsPreferenceItemNoIconSwitchBinding binding_gratitudeSnippets = SettingsPreferenceItemNoIconSwitchBinding.bind(gratitudeSnippets);

      id = R.id.on_this_day;
      View onThisDay = ViewBindings.findChildViewById(rootView, id);
      if (onThisDay == null) {
        break missingId;
      }
      SettingsPreferenceItemNoIconSwitchBinding binding_onThisDay = SettingsPreferenceItemNoIconSwitchBinding.bind(onThisDay);

      id = R.id.settings_recycler;
      NestedScrollView settingsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (settingsRecycler == null) {
        break missingId;
      }

      // The root itself, cast rather than looked up; a root of another class throws
      // ClassCastException here.
      CoordinatorLayout settingsRoot = (CoordinatorLayout) rootView;

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarSettingsBinding binding_toolbar = ToolbarSettingsBinding.bind(toolbar);

      return new FragmentSettingsTimelineBinding((CoordinatorLayout) rootView, buttonsRoot,
          containerTimeline, binding_featuredGuides, binding_gratitudeSnippets, binding_onThisDay,
          settingsRecycler, settingsRoot, binding_toolbar);
    }
    // Example: with on_this_day absent, id here is R.id.on_this_day and the message ends with that
    // resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
