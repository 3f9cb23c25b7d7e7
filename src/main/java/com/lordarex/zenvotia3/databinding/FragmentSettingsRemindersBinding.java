/*
 * Binds the reminders settings layout, which has morning and evening reminder rows, an inspiration
 * card and a slider, into one object of typed view references. inflate creates the tree without
 * attaching it, adds it to the parent if asked, and then delegates to bind. bind resolves the
 * children one id at a time and turns each included preference row into its own nested binding. It
 * throws as soon as one lookup fails, naming the missing id. The result holds final references
 * into that one view tree, and settingsRoot and the root returned by getRoot are the same object.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;
import com.lordarex.zenvotia3.R;

/**
 * Silences the nullness checker's complaint about the explicit == null tests in bind, whose
 * lookups can still return null at run time.
 */
@SuppressWarnings("org.checkerframework.checker.nullness.NullTest")
public final class FragmentSettingsRemindersBinding implements ViewBinding {
  /**
   * Identical to settingsRoot; kept private and exposed only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout buttonsRoot;

  @NonNull
  public final MaterialCardView cardInspiration;

  @NonNull
  public final LinearLayout containerEvening;

  @NonNull
  public final LinearLayout containerInspiration;

  @NonNull
  public final LinearLayout containerMorning;

  /**
   * The switch rows use SettingsPreferenceItemNoIconSwitchBinding while the time and range rows
   * use SettingsPreferenceItemNoIconBinding, so a row's layout must match the binding type chosen
   * for it here.
   */
  @NonNull
  public final SettingsPreferenceItemNoIconSwitchBinding eveningReminderSwitch;

  @NonNull
  public final SettingsPreferenceItemNoIconBinding eveningReminderTime;

  @NonNull
  public final TextView inspirationRemindersCountLabel;

  @NonNull
  public final SettingsPreferenceItemNoIconBinding inspirationRemindersFrom;

  /**
   * A Material Slider found directly by id, not an included layout, so it is used as the view
   * itself.
   */
  @NonNull
  public final Slider inspirationRemindersSlider;

  @NonNull
  public final SettingsPreferenceItemNoIconBinding inspirationRemindersTo;

  @NonNull
  public final SettingsPreferenceItemNoIconSwitchBinding morningReminderSwitch;

  @NonNull
  public final SettingsPreferenceItemNoIconBinding morningReminderTime;

  @NonNull
  public final TextView remindersDesc;

  @NonNull
  public final TextView sectionTitle;

  @NonNull
  public final NestedScrollView settingsRecycler;

  @NonNull
  public final CoordinatorLayout settingsRoot;

  /**
   * Binding of the included toolbar layout; its inner views are reached through this nested
   * object.
   */
  @NonNull
  public final ToolbarSettingsBinding toolbar;

  /**
   * Private; the only caller is bind, which passes each argument only after its lookup has
   * succeeded.
   */
  private FragmentSettingsRemindersBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout buttonsRoot, @NonNull MaterialCardView cardInspiration,
      @NonNull LinearLayout containerEvening, @NonNull LinearLayout containerInspiration,
      @NonNull LinearLayout containerMorning,
      @NonNull SettingsPreferenceItemNoIconSwitchBinding eveningReminderSwitch,
      @NonNull SettingsPreferenceItemNoIconBinding eveningReminderTime,
      @NonNull TextView inspirationRemindersCountLabel,
      @NonNull SettingsPreferenceItemNoIconBinding inspirationRemindersFrom,
      @NonNull Slider inspirationRemindersSlider,
      @NonNull SettingsPreferenceItemNoIconBinding inspirationRemindersTo,
      @NonNull SettingsPreferenceItemNoIconSwitchBinding morningReminderSwitch,
      @NonNull SettingsPreferenceItemNoIconBinding morningReminderTime,
      @NonNull TextView remindersDesc, @NonNull TextView sectionTitle,
      @NonNull NestedScrollView settingsRecycler, @NonNull CoordinatorLayout settingsRoot,
      @NonNull ToolbarSettingsBinding toolbar) {
    this.rootView = rootView;
    this.buttonsRoot = buttonsRoot;
    this.cardInspiration = cardInspiration;
    this.containerEvening = containerEvening;
    this.containerInspiration = containerInspiration;
    this.containerMorning = containerMorning;
    this.eveningReminderSwitch = eveningReminderSwitch;
    this.eveningReminderTime = eveningReminderTime;
    this.inspirationRemindersCountLabel = inspirationRemindersCountLabel;
    this.inspirationRemindersFrom = inspirationRemindersFrom;
    this.inspirationRemindersSlider = inspirationRemindersSlider;
    this.inspirationRemindersTo = inspirationRemindersTo;
    this.morningReminderSwitch = morningReminderSwitch;
    this.morningReminderTime = morningReminderTime;
    this.remindersDesc = remindersDesc;
    this.sectionTitle = sectionTitle;
    this.settingsRecycler = settingsRecycler;
    this.settingsRoot = settingsRoot;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and nothing is
   * attached.
   */
  @NonNull
  public static FragmentSettingsRemindersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsRemindersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because with true LayoutInflater returns the
    // parent, while bind needs the newly inflated root. A non-null parent still supplies the
    // layout params.
    View root = inflater.inflate(R.layout.fragment_settings_reminders, parent, false);
    if (attachToParent) {
      // Adding the view here instead of in inflate lets the method always return a binding over
      // the new view, whether or not it was attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsRemindersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups follow field-name order, from buttonsRoot to toolbar. The reported id is the
    // first missing one in that order, not necessarily the only one.
    missingId: {
      id = R.id.buttons_root;
      LinearLayout buttonsRoot = ViewBindings.findChildViewById(rootView, id);
      if (buttonsRoot == null) {
        break missingId;
      }

      id = R.id.card_inspiration;
      MaterialCardView cardInspiration = ViewBindings.findChildViewById(rootView, id);
      if (cardInspiration == null) {
        break missingId;
      }

      id = R.id.container_evening;
      LinearLayout containerEvening = ViewBindings.findChildViewById(rootView, id);
      if (containerEvening == null) {
        break missingId;
      }

      id = R.id.container_inspiration;
      LinearLayout containerInspiration = ViewBindings.findChildViewById(rootView, id);
      if (containerInspiration == null) {
        break missingId;
      }

      id = R.id.container_morning;
      LinearLayout containerMorning = ViewBindings.findChildViewById(rootView, id);
      if (containerMorning == null) {
        break missingId;
      }

      id = R.id.evening_reminder_switch;
      View eveningReminderSwitch = ViewBindings.findChildViewById(rootView, id);
      if (eveningReminderSwitch == null) {
        break missingId;
      }
      // The found view becomes the root of a nested binding, which does its own lookups for the
      // row's inner views.
      SettingsPreferenceItemNoIconSwitchBinding binding_eveningReminderSwitch = SettingsPreferenceItemNoIconSwitchBinding.bind(eveningReminderSwitch);

      id = R.id.evening_reminder_time;
      View eveningReminderTime = ViewBindings.findChildViewById(rootView, id);
      if (eveningReminderTime == null) {
        break missingId;
      }
      // Both evening rows must be present. The time row is checked only after the switch row has
      // already been found and bound.
      SettingsPreferenceItemNoIconBinding binding_eveningReminderTime = SettingsPreferenceItemNoIconBinding.bind(eveningReminderTime);

      id = R.id.inspiration_reminders_count_label;
      TextView inspirationRemindersCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (inspirationRemindersCountLabel == null) {
        break missingId;
      }

      id = R.id.inspiration_reminders_from;
      View inspirationRemindersFrom = ViewBindings.findChildViewById(rootView, id);
      if (inspirationRemindersFrom == null) {
        break missingId;
      }
      // The from and to rows are bound separately, with the slider between them in field order, so
      // a missing slider is reported before a missing to row.
      SettingsPreferenceItemNoIconBinding binding_inspirationRemindersFrom = SettingsPreferenceItemNoIconBinding.bind(inspirationRemindersFrom);

      id = R.id.inspiration_reminders_slider;
      Slider inspirationRemindersSlider = ViewBindings.findChildViewById(rootView, id);
      if (inspirationRemindersSlider == null) {
        break missingId;
      }

      id = R.id.inspiration_reminders_to;
      View inspirationRemindersTo = ViewBindings.findChildViewById(rootView, id);
      if (inspirationRemindersTo == null) {
        break missingId;
      }
      SettingsPreferenceItemNoIconBinding binding_inspirationRemindersTo = SettingsPreferenceItemNoIconBinding.bind(inspirationRemindersTo);

      id = R.id.morning_reminder_switch;
      View morningReminderSwitch = ViewBindings.findChildViewById(rootView, id);
      if (morningReminderSwitch == null) {
        break missingId;
      }
      SettingsPreferenceItemNoIconSwitchBinding binding_morningReminderSwitch = SettingsPreferenceItemNoIconSwitchBinding.bind(morningReminderSwitch);

      id = R.id.morning_reminder_time;
      View morningReminderTime = ViewBindings.findChildViewById(rootView, id);
      if (morningReminderTime == null) {
        break missingId;
      }
      // The morning switch and time rows are bound the same way as the evening pair, each through
      // its own binding class.
      SettingsPreferenceItemNoIconBinding binding_morningReminderTime = SettingsPreferenceItemNoIconBinding.bind(morningReminderTime);

      id = R.id.reminders_desc;
      TextView remindersDesc = ViewBindings.findChildViewById(rootView, id);
      if (remindersDesc == null) {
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

      // Read from rootView directly, because findChildViewById looks only below rootView and
      // cannot return it. The cast fails with ClassCastException if the layout root is another
      // type.
      CoordinatorLayout settingsRoot = (CoordinatorLayout) rootView;

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarSettingsBinding binding_toolbar = ToolbarSettingsBinding.bind(toolbar);

      // The same rootView is cast again for the private root field, so getRoot() and settingsRoot
      // refer to one object.
      return new FragmentSettingsRemindersBinding((CoordinatorLayout) rootView, buttonsRoot,
          cardInspiration, containerEvening, containerInspiration, containerMorning,
          binding_eveningReminderSwitch, binding_eveningReminderTime, inspirationRemindersCountLabel,
          binding_inspirationRemindersFrom, inspirationRemindersSlider, binding_inspirationRemindersTo,
          binding_morningReminderSwitch, binding_morningReminderTime, remindersDesc, sectionTitle,
          settingsRecycler, settingsRoot, binding_toolbar);
    }
    // Example: a layout lacking only inspiration_reminders_slider passes the first nine lookups,
    // leaves id at R.id.inspiration_reminders_slider, and throws a NullPointerException whose
    // message ends in that full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
