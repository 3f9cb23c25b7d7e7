/*
 * Wraps the inflated journal-sections settings layout so callers get typed references to its views
 * instead of calling findViewById themselves. Both inflate methods build the view tree and pass it
 * to bind. bind looks up each required child by id, wraps the two included layouts in their own
 * binding classes and only then calls the private constructor. If any id is missing it throws an
 * exception that names that id. Every reference is resolved once and kept in a final field, so all
 * fields point into the single tree given to bind.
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

public final class FragmentSettingsJournalSectionsBinding implements ViewBinding {
  /**
   * Holds the same object as settingsRoot; it stays private and reaches callers only through
   * getRoot, which ViewBinding requires.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout buttonsRoot;

  @NonNull
  public final LinearLayout containerEvening;

  @NonNull
  public final LinearLayout containerMorning;

  @NonNull
  public final LinearLayout containerUser;

  /**
   * A nested binding for an included layout rather than a view, so the switch row's inner views
   * are reached through that binding.
   */
  @NonNull
  public final SettingsPreferenceItemNoIconSwitchBinding moodTrackerSwitch;

  @NonNull
  public final NestedScrollView settingsRecycler;

  @NonNull
  public final CoordinatorLayout settingsRoot;

  @NonNull
  public final ToolbarSettingsBinding toolbar;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private FragmentSettingsJournalSectionsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout buttonsRoot, @NonNull LinearLayout containerEvening,
      @NonNull LinearLayout containerMorning, @NonNull LinearLayout containerUser,
      @NonNull SettingsPreferenceItemNoIconSwitchBinding moodTrackerSwitch,
      @NonNull NestedScrollView settingsRecycler, @NonNull CoordinatorLayout settingsRoot,
      @NonNull ToolbarSettingsBinding toolbar) {
    this.rootView = rootView;
    this.buttonsRoot = buttonsRoot;
    this.containerEvening = containerEvening;
    this.containerMorning = containerMorning;
    this.containerUser = containerUser;
    this.moodTrackerSwitch = moodTrackerSwitch;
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
  public static FragmentSettingsJournalSectionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsJournalSectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because LayoutInflater returns the parent instead of the
    // new view when it attaches, and bind needs the inflated root; a non-null parent still
    // supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_settings_journal_sections, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsJournalSectionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before its lookup, so a break leaves id set to the first view that
    // was not found. Lookups run in field-name order, so if several views are absent only the
    // earliest one in that order is reported.
    missingId: {
      id = R.id.buttons_root;
      LinearLayout buttonsRoot = ViewBindings.findChildViewById(rootView, id);
      if (buttonsRoot == null) {
        break missingId;
      }

      id = R.id.container_evening;
      LinearLayout containerEvening = ViewBindings.findChildViewById(rootView, id);
      if (containerEvening == null) {
        break missingId;
      }

      id = R.id.container_morning;
      LinearLayout containerMorning = ViewBindings.findChildViewById(rootView, id);
      if (containerMorning == null) {
        break missingId;
      }

      id = R.id.container_user;
      LinearLayout containerUser = ViewBindings.findChildViewById(rootView, id);
      if (containerUser == null) {
        break missingId;
      }

      id = R.id.mood_tracker_switch;
      View moodTrackerSwitch = ViewBindings.findChildViewById(rootView, id);
      if (moodTrackerSwitch == null) {
        break missingId;
      }
      // The included layout's root is found as a plain View and handed to that layout's binding
      // class, which resolves the views inside it.
      SettingsPreferenceItemNoIconSwitchBinding binding_moodTrackerSwitch = SettingsPreferenceItemNoIconSwitchBinding.bind(moodTrackerSwitch);

      id = R.id.settings_recycler;
      NestedScrollView settingsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (settingsRecycler == null) {
        break missingId;
      }

      // Taken from rootView itself, because findChildViewById searches only the children of
      // rootView and would never match the root. The cast throws ClassCastException if the layout
      // root is not a CoordinatorLayout.
      CoordinatorLayout settingsRoot = (CoordinatorLayout) rootView;

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarSettingsBinding binding_toolbar = ToolbarSettingsBinding.bind(toolbar);

      return new FragmentSettingsJournalSectionsBinding((CoordinatorLayout) rootView, buttonsRoot,
          containerEvening, containerMorning, containerUser, binding_moodTrackerSwitch,
          settingsRecycler, settingsRoot, binding_toolbar);
    }
    // Example: if only container_morning is absent, the first three lookups succeed, id stays
    // R.id.container_morning, and the message ends with the full resource name in
    // package:id/container_morning form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
