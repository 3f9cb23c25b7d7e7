/*
 * Runs the journal's main screen: a toolbar with an expandable calendar and a search mode, a
 * content frame that switches between the timeline and photos fragments, a FAB menu for creating
 * entries, and offline and sync indicators. onCreate fills the injected fields, hooks the activity
 * to EventBus and builds the views through initViews. Each onResumeFragments shows the timeline if
 * neither fragment is shown, starts the record and entry-count observers, refreshes the profile
 * and starts a sync. Connectivity tracking is registered in onResume and removed in onPause. Every
 * observer is added to the shared subscriptions field, and the calendar flag, fragment fields and
 * entryCount tie the toolbar, FABs and content together.
 */
package com.zenvotia.app.ui.main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.transition.Fade;
import android.transition.Slide;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Keep;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zenvotia.app.ZenvoTiaApp;
import com.zenvotia.app.databinding.ActivityMainBinding;
import com.zenvotia.app.events.FinishEvent;
import com.zenvotia.app.helpers.ErrorReporter;
import com.zenvotia.app.managers.records.RecordsCallback;
import com.zenvotia.app.managers.records.RecordsManager;
import com.zenvotia.app.model.JournalEntry;
import com.zenvotia.app.screens.BaseActivity2;
import com.zenvotia.app.screens.photos.PhotosFragment;
import com.zenvotia.app.screens.timeline.TimelineFragment;
import com.zenvotia.app.service.user.response.GetProfileAndSettingsResponse;
import com.zenvotia.app.ui.editor.EditorActivity;
import com.zenvotia.app.ui.settings.SettingsActivity;
import com.zenvotia.app.utils.DateHelper;
import com.zenvotia.app.utils.DeviceUtils;
import com.zenvotia.app.utils.DialogHelper;
import com.zenvotia.app.utils.SnackbarHelper;
import com.zenvotia.app.utils.views.CalendarStyle;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lordarex.zenvotia.R;
import com.transitionseverywhere.AutoTransition;
import com.transitionseverywhere.Transition;
import com.transitionseverywhere.TransitionManager;
import com.transitionseverywhere.TransitionSet;
import com.transitionseverywhere.g_2;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import de.greenrobot.event.EventBus;

import j.n.e_2;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.inject.Inject;

import rx.schedulers.Schedulers;

/**
 * Implements both listener interfaces itself, so the calendar view set up in setupCalendar and the
 * date picker opened by showDatePicker both call back into this activity.
 */
public class MainActivity extends BaseActivity2 implements CompactCalendarView.CompactCalendarViewListener,
        DatePickerDialog.OnDateSetListener {

    //region Views and data binding

    private ActivityMainBinding binding;
    //endregion

    //region Fragments

    // Timeline
    private TimelineFragment timelineFragment;

    // Photos
    private PhotosFragment photosFragment;
    //endregion

    //region Subscriptions

    // Subscriptions collection, unsubscribed in onDestroy
    private j.t.b_2 subscriptions = new j.t.b_2();

    /**
     * Built from a lambda that reads repository.isSyncing(), with Schedulers.io() passed in and
     * bound to the activity lifecycle; observeSyncIndicator subscribes to it again after each sync
     * so the indicator reflects the latest value.
     */
    private j.e_2<Boolean> syncStateObservable = j.e_2.s((e_2<Boolean>) () -> this.repository.isSyncing())
            .T(Schedulers.io()).B(j.m.c.a.b()).e(bindToLifecycle());
    //endregion

    //region Injections
    @Inject
    DataRepository repository;

    @Inject
    RecordsManager syncManager;

    @Inject
    FirebaseCrashlytics crashlytics;
    //endregion

    //region Other data fields

    /**
     * Connectivity manager (lazy loaded).
     */
    private ConnectivityManager connectivityManager = null;

    /**
     * Typed as Object and cast to ConnectivityManager.NetworkCallback where it is used;
     * getNetworkCallback creates it lazily, and unregisterConnectivityListener sets it back to
     * null so the next onResume registers a fresh instance.
     */
    private Object networkCallback = null;

    // Broadcast receiver that listens to the network state change, below API 24
    private BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Other broadcast actions are ignored; only the connectivity-change action updates the
            // indicator.
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                // A missing EXTRA_NO_CONNECTIVITY extra reads as false, so the offline indicator
                // is hidden unless the broadcast explicitly reports no connection.
                final boolean noConnection = intent
                        .getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
                // The indicator change touches views, so it is posted to the UI thread.
                runOnUiThread(() -> toggleOfflineIndicator(noConnection));
            }
        }
    };

    /**
     * Flag to indicate if the calendar is currently expanded.
     */
    private boolean calendarExpanded;

    /**
     * Remembers the last state requested of the sync indicator, so repeated identical values from
     * the observable do not restart the fade animations.
     */
    private boolean syncIndicatorVisible = false;

    /**
     * Height of the FULL calendar view.
     */
    private int fullCalendarHeight;

    /**
     * Calendar view height for animation purposes.
     */
    private int calendarHeight;

    /**
     * Entry count.
     */
    private int entryCount = 0;
    //endregion

    //region Calendar UI

    /**
     * Show month title.
     */
    private void showCalendarMonthTitle() {
        // The visible month's first day is read from the calendar view in UTC and then formatted
        // with the pattern MMMM YYYY in English for the toolbar label.
        g.a.a calendarDate = g.a.a
                .p(binding.calendarView.getFirstDayOfCurrentMonth().getTime(), TimeZone.getTimeZone("UTC"));
        calendarDate = calendarDate.V(2);
        String labelText = calendarDate.s("MMMM YYYY", Locale.ENGLISH);
        // The transition is set up before the text and rotation change, so the new title and arrow
        // angle are the changes it applies to.
        animateToolbarTitle();
        binding.toolbarTitle.setText(labelText);
        // The -180 rotation marks the expanded calendar; showTimelineTitle puts the arrow back to
        // 0.
        binding.calendarArrow.setRotation(-180);
    }

    /**
     * Show timeline title.
     */
    private void showTimelineTitle() {
        animateToolbarTitle();
        binding.toolbarTitle.setText(R.string.main_timeline_toolbar);
        binding.calendarArrow.setRotation(0);
    }

    /**
     * Animate the toolbar title and the calendar arrow.
     */
    private void animateToolbarTitle() {
        // Builds one combined transition for the toolbar: an AutoTransition on the title plus two
        // transitions on the arrow, all sharing one interpolator and applied to the toolbar.
        TransitionSet titleTransition = new AutoTransition();
        titleTransition.d(binding.toolbarTitle);
        Transition arrowTransition = new com.transitionseverywhere.b_2();
        arrowTransition.d(binding.calendarArrow);
        Transition arrowRotation = new g_2();
        arrowRotation.d(binding.calendarArrow);
        TransitionSet transitionSet = new TransitionSet();
        transitionSet.g0(200);
        transitionSet.setInterpolator(new c.d.a.a.b_2());
        transitionSet.c0(titleTransition);
        transitionSet.c0(arrowTransition);
        transitionSet.c0(arrowRotation);
        TransitionManager.e(binding.toolbar, transitionSet);
    }

    /**
     * Picks the title purely from calendarExpanded, so callers must update the flag first, as
     * setCalendarExpanded does.
     */
    private void updateCalendarTitle() {
        if (calendarExpanded) {
            showCalendarMonthTitle();
        } else {
            showTimelineTitle();
        }
    }

    /**
     * Setup calendar parameters and listener.
     */
    private void setupCalendar() {
        // CalendarStyle applies the shared look before the specific options below override
        // individual settings.
        CalendarStyle.apply(binding.calendarView);

        binding.calendarView.setUseThreeLetterAbbreviation(true);

        // Set listener, in this class
        binding.calendarView.setListener(this);

        binding.calendarView.d(false);

        binding.calendarView.setEventIndicatorStyle(3);
    }

    /**
     * Setup header related events and handlers.
     */
    private void setupHeader() {
        // today is taken in the local time zone, matching the zone used when the date picker and
        // resetToToday compute today.
        g.a.a today = g.a.a.S(DateHelper.getLocalTimeZone());

        // Update today label
        binding.todayLabel.setText(Integer.toString(today.u()));

        // Today button
        binding.todayButton.setOnClickListener(v -> {
            // The today button jumps the calendar and the shown fragment back to the current date
            // and resets the FAB menu position.
            resetToToday();
        });

        // Setup search button
        binding.searchButton.setOnClickListener(v -> openSearch());

        // Set icons for timeline and photos views.
        binding.photosButton.setImageDrawable(VectorDrawableCompat.create(this.getResources(),
                R.drawable.ic_menu_photos, null));
        // Both toggle icons are set up front; only one is visible at a time, switched by
        // showPhotosButton and showTimelineButton.
        binding.timelineButton.setImageDrawable(VectorDrawableCompat.create(this.getResources(),
                R.drawable.ic_menu_timeline, null));

        // Setup button in action bar that is used to toggle between photos and timeline
        binding.viewToggleButton.setOnClickListener(v -> onHomeClicked());

        binding.searchCloseButton.setOnClickListener(v -> closeSearch());
    }

    /**
     * Setup toolbar and header.
     */
    private void setupToolbar() {
        // Must run before the getSupportActionBar calls below, which would otherwise return null.
        setSupportActionBar(binding.toolbar);

        // The title is shown in a separate TextView
        getSupportActionBar().v(false);
        getSupportActionBar().s(false);
        getSupportActionBar().t(false);

        // Set listener for toolbar title click (to show the calendar)
        binding.toolbarTitleContainer.setOnClickListener(v -> {
            // Tapping the title toggles the calendar, so the title doubles as the expand/collapse
            // control.
            setCalendarExpanded(!calendarExpanded);
        });

        // Setup buttons/clicks in the toolbar
        setupHeader();
    }
    //endregion

    //region Search

    private void openSearch() {
        // Opening search twice would replay the slide of the search button, so an already visible
        // search field returns early.
        if (isSearchVisible()) {
            return;
        }

        // Jumping to today first means the timeline is at the current date when filtering starts.
        resetToToday();

        setSearchMode(true);
    }

    /**
     * Hides the today button as well, since setSearchMode only hides it for the duration of its
     * own call.
     */
    private void closeSearch() {
        setSearchMode(false);
        setTodayButtonVisible(false);
    }

    /**
     * The search field's visibility is the only record of search mode; there is no separate flag.
     */
    public boolean isSearchVisible() {
        return binding.searchField.getVisibility() == View.VISIBLE;
    }
    //endregion

    //region Fab buttons and menu
    private void setupFabs() {
        // Wires the FAB menu: the menu button toggles the menu and overlay together, the
        // different-day FAB opens a date picker, and the other three open the editor for today.
        binding.fabDifferentDay.setImageDrawable(VectorDrawableCompat.create(
                this.getResources(), R.drawable.ic_fab_different_day_entry, null));

        binding.fabMenu.setOnMenuButtonClickListener(v -> {
            // The new state is the opposite of fabMenu.s(), and setOverlayVisible uses that same
            // value so the overlay always matches the menu.
            boolean expand = !binding.fabMenu.s();
            setFabMenuOpen(expand, true);
            setOverlayVisible(expand);
        });

        binding.fabDifferentDay.setOnClickListener(v -> {
            showDatePicker();
        });

        binding.fabImage.setOnClickListener(v -> {
            // The image, morning and evening FABs differ only in the number 1, 2 or 3 passed to
            // createIntentForToday.
            launchScreen(EditorActivity.createIntentForToday(MainActivity.this, 1));
        });
        binding.fabMorning.setOnClickListener(v -> {
            launchScreen(EditorActivity.createIntentForToday(MainActivity.this, 2));
        });
        binding.fabEvening.setOnClickListener(v -> {
            launchScreen(EditorActivity.createIntentForToday(MainActivity.this, 3));
        });

        // Applies read-only rules once at setup; refreshProfile and closing search call it again
        // later.
        updateFabState();
    }

    /**
     * In read-only mode the FAB menu is hidden and the view toggle works only when at least one
     * entry exists; for example, entryCount 0 leaves the toggle dimmed with no click listener,
     * while entryCount 3 enables it.
     */
    private void updateFabState() {
        if (repository.isReadOnly()) {
            setFabEnabled(false);
            setAddButtonEnabled(entryCount > 0);
        } else {
            setFabEnabled(true);
            setAddButtonEnabled(true);
        }
    }

    /**
     * Single switch point for the overlay so callers can pass the same boolean they give
     * setFabMenuOpen.
     */
    private void setOverlayVisible(boolean visible) {
        if (visible) {
            showOverlay();
        } else {
            hideOverlay();
        }
    }

    /**
     * The animate flag lets onStop close the menu instantly while user-driven closes animate.
     */
    private void setFabMenuOpen(boolean open, boolean animate) {
        if (open) {
            binding.fabMenu.t(animate);
        } else {
            binding.fabMenu.g(animate);
        }
    }

    /**
     * Switches the image FAB between its add and review appearance depending on whether today's
     * record already holds an image entry.
     */
    private void updateImageFab(JournalEntry entry) {
        boolean imageEntryAdded = entry != null && entry.hasImageEntry();
        if (imageEntryAdded) {
            binding.fabImage.setImageDrawable(VectorDrawableCompat.create(
                    this.getResources(), R.drawable.ic_fab_image_entry_added, null));
            binding.fabImage.setLabelText(getString(R.string.main_fab_image_review));
        } else {
            binding.fabImage.setImageDrawable(VectorDrawableCompat.create(
                    this.getResources(), R.drawable.ic_fab_image_entry, null));
            binding.fabImage.setLabelText(getString(R.string.main_fab_image));
        }
    }

    private void updateMorningFab(JournalEntry entry) {
        // A null entry, meaning no record for today, is treated the same as a record without a
        // morning entry.
        boolean morningEntryAdded = entry != null && entry.hasMorningEntry();
        if (morningEntryAdded) {
            binding.fabMorning.setImageDrawable(VectorDrawableCompat.create(
                    this.getResources(), R.drawable.ic_fab_morning_entry_added, null
            ));
            binding.fabMorning.setLabelText(getString(R.string.main_fab_morning_review));
        } else {
            binding.fabMorning.setImageDrawable(VectorDrawableCompat.create(
                    this.getResources(), R.drawable.ic_fab_morning_entry, null
            ));
            binding.fabMorning.setLabelText(getString(R.string.main_fab_morning));
        }
    }

    private void updateEveningFab(JournalEntry entry) {
        boolean eveningEntryAdded = entry != null && entry.hasEveningEntry();

        if (eveningEntryAdded) {
            binding.fabEvening.setImageDrawable(VectorDrawableCompat.create(
                    this.getResources(), R.drawable.ic_fab_evening_entry_added, null));
            binding.fabEvening.setLabelText(getString(R.string.main_fab_evening_review));
        } else {
            binding.fabEvening.setImageDrawable(VectorDrawableCompat.create(
                    this.getResources(), R.drawable.ic_fab_evening_entry, null));
            binding.fabEvening.setLabelText(getString(R.string.main_fab_evening));
        }
    }

    /**
     * Update icons and labels of all FABs.
     */
    private void updateFabLabels(JournalEntry entry) {
        // Called with each value from observeTodayRecord, so all three FABs track the current
        // day's record together.
        updateImageFab(entry);
        updateMorningFab(entry);
        updateEveningFab(entry);
    }

    /**
     * Enable or disable fab menu.
     *
     * @param enabled Value to say if fab button is enabled.
     */
    private void setFabEnabled(Boolean enabled) {
        // The two guards make the call a no-op when the menu is already in the requested state,
        // avoiding a repeated fade.
        if (binding.fabMenu.isEnabled() && enabled) {
            return;
        }
        if (!binding.fabMenu.isEnabled() && !enabled) {
            return;
        }

        if (enabled) {
            // Each fade first sets the starting alpha with zero duration, then animates to the
            // target over 250 ms.
            binding.fabMenu.animate().alpha(0.0f).setDuration(0).start();
            binding.fabMenu.animate().alpha(1.0f).setDuration(250).start();
        } else {
            binding.fabMenu.animate().alpha(1.0f).setDuration(0).start();
            binding.fabMenu.animate().alpha(0.0f).setDuration(250).start();
        }

        // Disabling also stops clicks, since a fully transparent menu could otherwise still be
        // tapped.
        binding.fabMenu.setEnabled(enabled);
    }

    /**
     * Move the fab menu back to its original vertical position.
     */
    private void animateFabMenuReset() {
        // Animates only translationY back to 0, undoing any vertical offset of the FAB menu
        // without touching its horizontal position.
        ObjectAnimator fabMenuAnimator = ObjectAnimator
                .ofFloat(binding.fabMenu, "translationY", 0);
        fabMenuAnimator.setInterpolator(new c.d.a.a.c_2());
        fabMenuAnimator.setDuration(150);
        fabMenuAnimator.start();
    }
    //endregion

    //region Sync indicator
    private void setSyncIndicator(boolean isVisible) {
        // Runs on the UI thread because subscribers can call it from a non-UI thread.
        runOnUiThread(() -> {
            // Identical consecutive values return here, so only real changes animate.
            if (this.syncIndicatorVisible == isVisible) {
                return;
            }
            this.syncIndicatorVisible = isVisible;
            if (isVisible) {
                // Showing first snaps the indicator to transparent at 75% size, then fades in over
                // 600 ms while growing back to full size over 250 ms.
                binding.syncIndicator.animate().alpha(0.0f).scaleX(0.75f).scaleY(0.75f)
                        .setDuration(0).start();
                binding.syncIndicator.animate().alpha(1.0f).setDuration(600).start();
                binding.syncIndicator.animate().scaleX(1.0f).scaleY(1.0f).setDuration(250).start();
            } else {
                binding.syncIndicator.animate().alpha(0.0f).setDuration(250).start();
            }
        });
    }

    private void observeSyncIndicator() {
        // Adds a new subscription each time it is called; errors go to k.a.a::c instead of
        // reaching the indicator.
        subscriptions.a(syncStateObservable
            .R(this::setSyncIndicator, k.a.a::c));
    }
    //endregion

    //region Date picker
    private void showDatePicker() {
        // Closes the FAB menu and overlay first so they are not left open behind the dialog.
        setFabMenuOpen(false, true);
        setOverlayVisible(false);
        g.a.a today = g.a.a.S(DateHelper.getLocalTimeZone());
        // The month argument is today.z() minus 1, and onDateSet adds 1 back to monthOfYear, so
        // the picker and the date value count months with an offset of one.
        DatePickerDialog datePickerDialog = DatePickerDialog
                .newInstance(this, today.H(), today.z() - 1, today.u());
        datePickerDialog.l2(ContextCompat.getColor(this,
                R.color.date_time_picker_color));
        datePickerDialog.s2(false);
        // Passes the current Calendar to the dialog alongside the colour and boolean options set
        // above.
        datePickerDialog.o2(Calendar.getInstance());
        // The string "different" passed here is the value onDateSet switches on, so the two must
        // stay in sync.
        datePickerDialog.f2(getSupportFragmentManager(), "different");
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear,
                        int dayOfMonth) {
        // view.i0() is compared with "different", the string showDatePicker passes with the
        // fragment manager; any other value falls through to the empty default.
        String tag = view.i0();
        switch (tag) {
            case "different":
                // We get epoch for the selected day and check
                // if it's in the future. If so, we'll show error.
                // If it's not a date in future, we're checking if
                // the entry for the provided date already exists.
                g.a.a selectedDate = g.a.a.n(year,
                        monthOfYear + 1, dayOfMonth);
                // The epoch is computed in the storage time zone, the same zone used by hasRecord,
                // the editor intent and resetToToday.
                long selectedEpoch = selectedDate.w(DateHelper.getStorageTimeZone());
                // The date is compared with today in the local time zone; when this test holds,
                // the future-date dialog is shown and its callback reopens the picker.
                if (selectedDate
                        .I(g.a.a.S(DateHelper.getLocalTimeZone()))) {
                    DialogHelper.showDialog(this,
                            R.string.main_fab_future_dialog_title,
                            R.string.main_fab_future_dialog_text,
                            () -> {
                                // Re-show date picker
                                showDatePicker();
                            });
                } else if (repository.hasRecord(selectedEpoch)) {
                    // A day that already has a record is refused with its own dialog, which also
                    // reopens the picker so another day can be chosen.
                    DialogHelper.showDialog(this,
                            R.string.main_fab_record_exists_dialog_title,
                            R.string.main_fab_record_exists_dialog_text,
                            () -> {
                                showDatePicker();
                            });
                } else {
                  // Only a past or current day without a record reaches the editor, opened with
                  // the selected epoch and 0.
                  startActivity(EditorActivity.createIntent(this,
                            selectedEpoch, 0));
                }
                break;
            // Dialogs shown with any other string are left unhandled.
            default:
                // Other dialogs are ignored.
        }
    }
    //endregion

    //region Overlay
    private void showOverlay() {
        // While visible, tapping the overlay closes both the overlay and the FAB menu, matching
        // the menu button's own toggle.
        binding.overlay.setOnClickListener(v -> {
            setOverlayVisible(false);
            setFabMenuOpen(false, true);
        });

        AnimatorSet animatorSet = new AnimatorSet();
        AnimatorSet.Builder animatorBuilder = animatorSet.play(
                ObjectAnimator.ofFloat(binding.overlay, "alpha", 1.0f));

        // The status bar colour is animated only when DeviceUtils.supportsTransitions() is true,
        // from the normal status bar colour to the overlay colour, so the bar darkens with the
        // overlay.
        if (DeviceUtils.supportsTransitions()) {
            ValueAnimator colorAnimator = new ValueAnimator();
            colorAnimator.setIntValues(ContextCompat.getColor(this,
                    R.color.status_bar_background),
                    ContextCompat.getColor(this,
                            R.color.main_overlay));
            colorAnimator.setEvaluator(new ArgbEvaluator());
            colorAnimator.addUpdateListener(animation ->
                    getWindow().setStatusBarColor((int) animation.getAnimatedValue()));
            animatorBuilder.with(colorAnimator);
        }

        // The duration and interpolator set on the AnimatorSet apply to both the alpha fade and
        // the colour animation.
        animatorSet.setDuration(200);
        animatorSet.setInterpolator(new c.d.a.a.b_2());
        animatorSet.start();
    }
    //endregion

    //region Photos fragment

    // Show the photos button (used while the timeline is shown)
    private void showPhotosButton() {
        // The transition is started on the toolbar before the visibility swap so the button change
        // is animated.
        TransitionManager.d(binding.toolbar);
        binding.timelineButton.setVisibility(View.GONE);
        binding.photosButton.setVisibility(View.VISIBLE);
    }

    /**
     * The photos fragment is created once and reused; later calls only replace the frame content.
     */
    private void showPhotosFragment() {
        if (photosFragment == null) {
            photosFragment = PhotosFragment.newInstance();
        }

        // Transitions are assigned only when supported: the timeline, if it exists, gets a bottom
        // Slide and photos gets a fade-in Fade.
        if (DeviceUtils.supportsTransitions()) {
            if (timelineFragment != null) {
                Slide slide = new Slide();
                slide.setSlideEdge(Gravity.BOTTOM);
                timelineFragment.H1(slide);
            }
            photosFragment.G1(new Fade(Fade.IN));
        }

        FragmentTransaction transaction = getSupportFragmentManager().a();
        // Replaces whatever is in content_fragment_frame, tagged PHOTOS, so only one of the two
        // fragments is in the frame.
        transaction.i(R.id.content_fragment_frame, photosFragment, "PHOTOS");
        transaction.e();
    }
    //endregion

    //region Timeline fragment

    /**
     * Show the timeline button (used while photos are shown).
     */
    private void showTimelineButton() {
        TransitionManager.d(binding.toolbar);
        binding.photosButton.setVisibility(View.GONE);
        binding.timelineButton.setVisibility(View.VISIBLE);
    }

    /**
     * Show timeline fragment.
     */
    private void showTimelineFragment() {
        // Mirrors showPhotosFragment: lazy creation, then a replace into the same frame under the
        // tag TIMELINE.
        if (timelineFragment == null) {
            timelineFragment = TimelineFragment.newInstance();
        }

        // With transitions, photos gets a fade-out Fade if it exists and the timeline gets a
        // bottom Slide.
        if (DeviceUtils.supportsTransitions()) {
            if (photosFragment != null) {
                photosFragment.H1(new Fade(Fade.OUT));
            }

            Slide slide = new Slide();
            slide.setSlideEdge(Gravity.BOTTOM);
            timelineFragment.G1(slide);
        }

        FragmentTransaction transaction = getSupportFragmentManager().a();
        transaction.i(R.id.content_fragment_frame, timelineFragment,
                    "TIMELINE");
        transaction.e();
    }
    //endregion

    //region Connectivity
    private Object getNetworkCallback() {
        // Lazily creates one callback and reuses it, so the instance passed to
        // unregisterNetworkCallback is the same one that was registered.
        if (networkCallback == null) {
            networkCallback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    super.onAvailable(network);
                    // Network events arrive off the UI thread, so every branch posts the indicator
                    // change with runOnUiThread.
                    runOnUiThread(() -> toggleOfflineIndicator(false));
                }

                @Override
                public void onLost(Network network) {
                    super.onLost(network);
                    // Losing the default network and having none available both show the offline
                    // indicator.
                    runOnUiThread(() -> {
                        toggleOfflineIndicator(true);
                    });
                }

                @Override
                public void onUnavailable() {
                    super.onUnavailable();
                    runOnUiThread(() -> {
                        toggleOfflineIndicator(true);
                    });
                }
            };
        }
        return networkCallback;
    }

    private void updateOfflineIndicator() {
        // Sets the indicator from the current state once in onCreate, before any callback or
        // broadcast arrives.
        toggleOfflineIndicator(!ErrorReporter.isOnline(getConnectivityManager()));
    }

    private void registerConnectivityListener() {
        // API 24 and above use the default-network callback; older versions fall back to the
        // connectivity broadcast receiver.
        if (Build.VERSION.SDK_INT >= 24) {
            getConnectivityManager().registerDefaultNetworkCallback(
                    (ConnectivityManager.NetworkCallback) getNetworkCallback());
        } else {
            registerReceiver(connectivityReceiver, new IntentFilter(
                    ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    private void unregisterConnectivityListener() {
        if (Build.VERSION.SDK_INT >= 24) {
            getConnectivityManager().unregisterNetworkCallback(
                    (ConnectivityManager.NetworkCallback) getNetworkCallback());
            // Clearing the field makes getNetworkCallback build a new callback on the next
            // onResume.
            networkCallback = null;
        } else {
            unregisterReceiver(connectivityReceiver);
        }
    }

    /**
     * Get connectivity manager instance.
     */
    private ConnectivityManager getConnectivityManager() {
        // The system service is looked up once and cached for all later connectivity calls.
        if (connectivityManager == null) {
            connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        }

        return connectivityManager;
    }

    private void toggleOfflineIndicator(boolean show) {
        k.a.a.a("toggleShowOfflineIndicator: %s", show);
        // The transition is started on the indicator before its visibility flips, so showing and
        // hiding animate.
        TransitionManager.d(binding.offlineIndicator);
        binding.offlineIndicator.setVisibility(show ? View.VISIBLE : View.GONE);
    }
    //endregion

    private void showTimelineIfNeeded() {
        // Only adds the timeline when neither fragment is showing, so returning to the activity
        // keeps the photos view if it was active.
        if (!isTimelineShown() && !isPhotosShown()) {
            showTimelineFragment();
        }
    }

    private boolean isTimelineShown() {
        // Both checks guard against a fragment that was never created before asking it v0().
        return timelineFragment != null && timelineFragment.v0();
    }

    private boolean isPhotosShown() {
        return photosFragment != null && photosFragment.v0();
    }

    /**
     * Toggles between the two fragments and swaps the toolbar button to point at the other view;
     * when neither is shown, only the FAB reset and today-button hiding run.
     */
    private void onHomeClicked() {
        if (isTimelineShown()) {
            showPhotosFragment();
            showTimelineButton();
        } else if (isPhotosShown()) {
            showTimelineFragment();
            showPhotosButton();
        }
        // Runs for every toggle so the FAB menu returns to its resting vertical position.
        animateFabMenuReset();
        setTodayButtonVisible(false);
    }

    /**
     * Switch the toolbar between search mode and normal mode and animate the related views.
     */
    private void setSearchMode(Boolean searchVisible) {
        // Disable timeline if search is visible
        timelineFragment.setInteractionEnabled(!searchVisible);

        // Hide/show toolbar and header items
        TransitionManager.d(binding.toolbar);
        // Header, title, view toggle and photos button hide together in search mode and reappear
        // together when it closes.
        binding.headerContainer.setVisibility(searchVisible ? View.GONE : View.VISIBLE);
        binding.toolbarTitleContainer.setVisibility(searchVisible ? View.GONE : View.VISIBLE);
        binding.viewToggleButton.setVisibility(searchVisible ? View.GONE : View.VISIBLE);
        binding.photosButton.setVisibility(searchVisible ? View.GONE : View.VISIBLE);

        // Close button
        binding.searchCloseButton.setVisibility(searchVisible ? View.VISIBLE : View.GONE);
        // Snaps the close button to its starting alpha, then fades it over 600 ms in the requested
        // direction.
        binding.searchCloseButton.animate().setDuration(0).alpha(searchVisible ? 0.0f : 1.0f)
                .start();
        binding.searchCloseButton.animate().setDuration(600).alpha(searchVisible ? 1.0f : 0.0f)
                .start();

        // Move search button
        if (searchVisible) {
            // Opening slides the search button left by the toolbar width minus the dpToPx value
            // for 96; for a 1080 px toolbar and a dpToPx(96) of 288 it moves 792 px.
            binding.searchButton.animate().translationXBy(-binding.toolbar.getMeasuredWidth()
                    + DeviceUtils.dpToPx(this, 96)).setDuration(300).start();
        } else {
            // Closing sets an absolute translation of minus the dpToPx value for 48 rather than
            // reversing the relative move, so the final position does not depend on where it
            // started.
            binding.searchButton.animate().setDuration(300)
                    .translationX(-DeviceUtils.dpToPx(this, 48)).start();
        }

        // Search box itself
        binding.searchField.setVisibility(searchVisible ? View.VISIBLE : View.GONE);
        // Same snap-then-fade pattern as the close button, applied to the search field.
        binding.searchField.animate().setDuration(0).alpha(searchVisible ? 0.0f : 1.0f).start();
        binding.searchField.animate().setDuration(600).alpha(searchVisible ? 1.0f : 0.0f).start();

        // Hide today button
        setTodayButtonVisible(false);

        // Enable and disable views
        if (searchVisible) {
            // The field is cleared as search opens, so a previous query never carries over.
            binding.searchField.requestFocus();
            binding.searchField.setText("");
            DeviceUtils.showKeyboard(this);
            // The FAB menu is hidden while searching; closing re-enables it through updateFabState
            // later.
            setFabEnabled(false);
        } else {
            binding.searchField.clearFocus();
            DeviceUtils.hideKeyboard(this);
            // Clearing the filter restores the full timeline when search closes.
            if (timelineFragment != null) {
                timelineFragment.setFilter(null);
            }
            // FAB state is re-evaluated 1000 ms after search closes, posted on the view toggle
            // button.
            binding.viewToggleButton.postDelayed(() -> {
                updateFabState();
            }, 1000);
        }
    }

    /**
     * Hide overlay.
     */
    private void hideOverlay() {
        // Removing the listener and clickability means taps on the faded overlay no longer close
        // the menu.
        binding.overlay.setOnClickListener(null);
        binding.overlay.setClickable(false);

        AnimatorSet animatorSet = new AnimatorSet();
        AnimatorSet.Builder animatorBuilder = animatorSet.play(
                ObjectAnimator.ofFloat(binding.overlay, "alpha", 0.0f));

        // Reverses showOverlay: alpha back to 0 and, where supported, the status bar colour back
        // from overlay to normal.
        if (DeviceUtils.supportsTransitions()) {
            ValueAnimator colorAnimator = new ValueAnimator();
            colorAnimator.setIntValues(ContextCompat.getColor(this,
                    R.color.main_overlay),
                    ContextCompat.getColor(this,
                            R.color.status_bar_background));
            colorAnimator.setEvaluator(new ArgbEvaluator());
            colorAnimator.addUpdateListener(animation ->
                    getWindow().setStatusBarColor((int) animation.getAnimatedValue()));
            animatorBuilder.with(colorAnimator);
        }

        animatorSet.setDuration(200);
        animatorSet.setInterpolator(new c.d.a.a.b_2());
        animatorSet.start();
    }

    //region Lifecycle events
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection must come before initViews, because setupFabs and observeEntryCount read the
        // injected repository.
        k.a.a.a("onCreate()");
        super.onCreate(savedInstanceState);
        // Fills the injected repository, syncManager and crashlytics fields from the application
        // component.
        ZenvoTiaApp.getAppComponent(this).inject(this);
        EventBus.b().l(this);

        initViews();

        // Runs after initViews because it changes the offline indicator view from the binding.
        updateOfflineIndicator();
    }

    @Override
    protected void onDestroy() {
        // Unregister from the event bus
        EventBus.b().o(this);
        // Releases every subscription added during the activity's life before the superclass tears
        // down.
        if (subscriptions != null) {
            subscriptions.b();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Get the calendar view height
        calendarHeight = getResources().getDimensionPixelSize(R.dimen.calendar_height);
        // The height is read in a posted runnable so the container has been laid out when it is
        // measured.
        binding.calendarContainer.post(() -> {
            // Just save FULL calendar height for animation purposes
            if (!calendarExpanded) {
                // Measuring only while collapsed avoids storing the reduced height that
                // collapseCalendarHeight applies while expanded.
                fullCalendarHeight = binding.calendarContainer.getHeight();
            }
        });

        // Paired with unregisterConnectivityListener in onPause, so the callback or receiver is
        // only active while the activity is resumed.
        registerConnectivityListener();
    }

    @Override
    protected void onStart() {
        k.a.a.a("onStart()");
        super.onStart();
        // Reloads the avatar each time the activity starts, so changes made in settings show on
        // return.
        loadProfileImage();
        onScreenStarted();
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterConnectivityListener();
    }

    @Override
    protected void onResumeFragments() {
        // Runs each time fragments resume and drives the per-visit refresh: fragment shown,
        // observers started, profile refreshed, sync triggered.
        super.onResumeFragments();
        // Check if calendar should be visible
        binding.calendarContainer.setVisibility(calendarEnabled ? View.VISIBLE : View.GONE);

        // Must run before observers that call isTimelineShown, such as refreshProfile's callbacks.
        showTimelineIfNeeded();
        observeRecords();
        repository.onScreenResumed();
        refreshProfile();
        syncData();
        observeEntryCount();
    }

    @Override
    protected void onStop() {
        // Closes the menu without animation so it is already closed when the activity becomes
        // visible again.
        setFabMenuOpen(false, false);
        setOverlayVisible(false);
        super.onStop();
    }

    @Override
    protected void onSessionEnd() {
        // Hands session ending to the repository.
        repository.endSession();
    }

    @Override
    public void onBackPressed() {
        // Back presses unwind one layer at a time in this order: FAB menu, expanded calendar,
        // search, then the default back handling plus app exit.
        if (binding.fabMenu.s()) {
            setFabMenuOpen(false, true);
            setOverlayVisible(false);
        } else if (calendarExpanded) {
            setCalendarExpanded(false);
        } else if (isSearchVisible()) {
            setSearchMode(false);
        } else {
            // Only this branch leaves the screen, and it also tells the application instance to
            // exit.
            super.onBackPressed();
            ZenvoTiaApp app = (ZenvoTiaApp) getApplication();
            app.onExit();
        }
    }
    //endregion

    //region Misc
    public void setTodayButtonVisible(boolean visible) {
        // The transition is started on the toolbar before the visibility change so the today
        // button animates in or out.
        TransitionManager.d(binding.toolbar);
        binding.todayButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static Intent getStartIntent(Activity activity) {
        return new Intent(activity, MainActivity.class);
    }

    /**
     * Lets fragments put the full calendar height back only while the calendar is expanded; when
     * collapsed it does nothing.
     */
    public void restoreCalendarHeightIfExpanded() {
        if (calendarExpanded) {
            restoreCalendarHeight();
        }
    }

    /**
     * Counterpart of restoreCalendarHeightIfExpanded, reapplying the reduced height only while
     * expanded.
     */
    public void collapseCalendarHeightIfExpanded() {
        if (calendarExpanded) {
            collapseCalendarHeight();
        }
    }

    /**
     * Observe the entry count and update the view toggle button.
     */
    private void observeEntryCount() {
        // Each new count is cached in entryCount for updateFabState; the toggle button is changed
        // only when the repository is read-only.
        subscriptions.a(repository.observeEntryCount()
                .T(Schedulers.io())
                .e(bindToLifecycle())
                .B(j.m.c.a.b())
                .R(entryCount -> {
                    this.entryCount = entryCount;
                    if (repository.isReadOnly()) {
                        setAddButtonEnabled(entryCount > 0);
                    }
                }, k.a.a::c));
    }

    /**
     * Controls the view toggle button, not a separate add button: disabled means no click listener
     * and 50% alpha, enabled restores onHomeClicked at full alpha.
     */
    private void setAddButtonEnabled(boolean enabled) {
        if (enabled) {
            binding.viewToggleButton.setOnClickListener(v -> onHomeClicked());
            binding.viewToggleButton.setAlpha(1.0f);
        } else {
            binding.viewToggleButton.setOnClickListener(null);
            binding.viewToggleButton.setAlpha(0.5f);
        }
    }

    /**
     * Initialize all views and UI-related data.
     */
    private void initViews() {
        // The binding must exist before any setup method below, since each one reads views from
        // it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);

        setupToolbar();
        setupCalendar();
        setupFabs();
        setupSearchField();

        observeEntryCount();
    }

    /**
     * Watch for record changes and update the FABs.
     */
    private void observeRecords() {
        // Each value from observeTodayRecord, including null when there is no record for today,
        // updates all FAB icons and labels.
        subscriptions.a(repository.observeTodayRecord()
            .T(Schedulers.io())
            .e(bindToLifecycle())
            .B(j.m.c.a.b())
            .R(this::updateFabLabels,
            error -> k.a.a.b("Error while observing records")));
    }

    /**
     * Refresh user profile from the server.
     */
    private void refreshProfile() {

        // When the repository marks the profile as changed it is pushed with updateProfile and the
        // mark is cleared on response; otherwise the profile is fetched with getProfile.
        if(repository.isProfileChanged()) {
            subscriptions.a(
                    repository
                            .updateProfile()
                    .T(Schedulers.io())
                    .B(j.m.c.a.b())
                    .S(response -> {
                // The changed mark is cleared only after a response arrives, so a failed update is
                // retried on the next resume.
                repository.clearProfileChanged();
                if (isTimelineShown()) {
                    timelineFragment.refresh();
                }
                updateFabState();
            }, error -> k.a.a.b("Can't update profile"),
                        () -> k.a.a.a("Update completed")));
        } else {
            subscriptions.a(repository.getProfile()
                    .T(Schedulers.io())
                    .B(j.m.c.a.b())
                    .S(response -> {
                        // A 200 saves the profile and refreshes the UI, a 401 goes to
                        // handleUnauthorized, and any other code still re-evaluates the FAB state.
                        switch (response.code()) {
                            // Success
                            case 200:
                                GetProfileAndSettingsResponse profile = response.body();
                                repository.saveProfile(profile);
                                if (isTimelineShown()) {
                                    timelineFragment.refresh();
                                }
                                updateFabState();
                                break;
                            // Authentication error
                            case 401:
                                // On 401 the FAB state is not updated; the repository takes over
                                // the unauthorized case.
                                repository.handleUnauthorized();
                                break;
                            default:
                                updateFabState();
                        }
            }, error -> k.a.a.b("Can't get user profile"),
                        () -> k.a.a.a("Get profile completed")));
        }
    }

    /**
     * Show profile image (if available) and set its click (touch) listener.
     */
    private void loadProfileImage() {
        // A null observable and a null URL both show the placeholder; otherwise Glide loads the
        // URL at HIGH priority with the placeholder drawable and a transformation applied.
        j.e_2<String> avatarObservable = repository.getAvatar();

        if (avatarObservable == null) {
            binding.profileImage.setImageDrawable(VectorDrawableCompat.create(this.getResources(),
                    R.drawable.ic_profile_placeholder, null));
        } else {
            subscriptions.a(avatarObservable
                    .T(Schedulers.io())
                    .B(j.m.c.a.b())
                    .R(url -> {
                        if (url != null) {
                            RequestBuilder<Drawable> requestBuilder = Glide.with(this)
                                    .load(url);
                            requestBuilder.apply(new RequestOptions()
                                    .priority(Priority.HIGH)
                                    .diskCacheStrategy(DiskCacheStrategy.a_4)
                                    .n(VectorDrawableCompat.create(this.getResources(),
                                            R.drawable.ic_profile_placeholder, null))
                                    .c0(VectorDrawableCompat.create(this.getResources(),
                                            R.drawable.ic_profile_placeholder, null))
                                    .l0(new com.bumptech.glide.load.p.c.i_2()));
                            requestBuilder.into(binding.profileImage);
                        } else {
                            binding.profileImage.setImageDrawable(VectorDrawableCompat.create(this.getResources(),
                                    R.drawable.ic_profile_placeholder, null));
                        }
                    }, k.a.a::c));
        }

        // The avatar always opens settings, whether a real image or the placeholder is shown.
        binding.profileImage.setOnClickListener(v -> this.openScreen(SettingsActivity.class));
    }
    //endregion

    //region Calendar and expand/collapse calendar
    @Override
    public void d(Date dateClicked) {
        // The date is taken in the local time zone, then converted to a storage-time-zone epoch so
        // both fragments scroll using the same key as stored records.
        g.a.a calendarDate = g.a.a.p(dateClicked.getTime(), DateHelper.getLocalTimeZone());

        if (isTimelineShown()) {
            timelineFragment.scrollToDate(calendarDate.w(DateHelper.getStorageTimeZone()));
        }

        if (isPhotosShown()) {
            photosFragment.scrollToDate(calendarDate.w(DateHelper.getStorageTimeZone()));
        }
    }

    /**
     * Change month title.
     *
     * @param firstDayOfNewMonth Date we are showing.
     */
    @Override
    public void f(Date firstDayOfNewMonth) {
        // Only refreshes the title text; the new month's date is not used because
        // showCalendarMonthTitle reads the visible month from the calendar view.
        updateCalendarTitle();
    }

    /**
     * Expand or collapse the calendar and animate all the items.
     *
     * @param expanded Set to true if the calendar should be visible.
     */
    private void setCalendarExpanded(boolean expanded) {
        // The flag is updated before updateCalendarTitle, which reads it to choose the title.
        calendarExpanded = expanded;

        animateCalendar(expanded);
        animateSearchButton(!expanded);
        updateCalendarTitle();
    }

    private void animateCalendar(final boolean expand) {
        // Both properties run from 0 to 100 when expanding and from 100 to 0 when collapsing; the
        // setters below map that range onto pixels, scale and alpha.
        int startValue = expand ? 0 : 100;
        int endValue = expand ? 100 : 0;

        // Property names resolve to setCalendarTranslation and setCalendarScaleAlpha
        ObjectAnimator animatorTranslation = ObjectAnimator
                .ofFloat(this, "calendarTranslation", startValue, endValue);
        animatorTranslation.setInterpolator(new c.d.a.a.b_2());
        ObjectAnimator animatorScaleAlpha = ObjectAnimator
                .ofFloat(this, "calendarScaleAlpha", startValue, endValue);
        animatorScaleAlpha.setInterpolator(new c.d.a.a.b_2());

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(200);
        if (expand) {
            animatorSet.playTogether(animatorTranslation, animatorScaleAlpha);
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Expanding shrinks the container only after the animation ends, so the
                    // content shifts once the calendar is fully in place.
                    collapseCalendarHeight();
                }
            });
        } else {
            animatorSet.playTogether(animatorTranslation, animatorScaleAlpha);
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // Collapsing restores the full height as the animation starts, so the
                    // container is already full size while the calendar animates out.
                    restoreCalendarHeight();
                }
            });
        }
        animatorSet.start();
    }

    /**
     * Set calendar alpha/transparency/scale.
     *
     * @param alpha Alpha value.
     */
    @SuppressWarnings("unused")
    @Keep
    private void setCalendarScaleAlpha(float alpha) {
        // Maps 0 to 100 onto a scale of 0.9 to 1.0; for example 50 gives 0.95 on both axes.
        float scale = 0.9f + 0.001f * alpha;
        binding.calendarView.setScaleX(scale);
        binding.calendarView.setScaleY(scale);
        // Alpha runs from 0 to 1 over the same range, so at 50 the calendar is half transparent.
        binding.calendarView.setAlpha(alpha * 0.01f);
    }

    /**
     * Set calendar translation.
     *
     * @param translation Translation parameter.
     */
    @SuppressWarnings("unused")
    @Keep
    private void setCalendarTranslation(float translation) {
        // Moves the container by the given percentage of calendarHeight; with calendarHeight 300
        // px, a value of 50 shifts it 150 px.
        binding.calendarContainer.setTranslationY(calendarHeight / 100.0f * translation);
    }

    /**
     * Applies fullCalendarHeight as measured in onResume while the calendar was collapsed.
     */
    private void restoreCalendarHeight() {
        ((FrameLayout.LayoutParams) binding.calendarContainer.getLayoutParams())
                .height = fullCalendarHeight;
        binding.calendarContainer.requestLayout();
    }

    /**
     * Shrinks the container by calendarHeight; for example a full height of 900 px and a calendar
     * height of 300 px leave 600 px.
     */
    private void collapseCalendarHeight() {
        ((FrameLayout.LayoutParams) binding.calendarContainer.getLayoutParams())
                .height = fullCalendarHeight - calendarHeight;
        binding.calendarContainer.requestLayout();
    }

    private void animateSearchButton(boolean show) {
        // The offset is the distance from the FAB menu's left edge to the container's right edge,
        // enough to slide it fully out of view to the right.
        int offset = binding.mainContainer.getWidth() - binding.fabMenu.getLeft();
        binding.fabMenu.animate().translationX(show ? 0 : offset).setDuration(200)
                .setInterpolator(show ? new c.d.a.a.c_2() : new c.d.a.a.a())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Both directions close the FAB menu when the slide ends, so it never
                        // reappears or leaves the screen while open.
                        setFabMenuOpen(false, true);
                    }
                }).start();
    }
    //endregion

    //region Sync data with the server
    private void refreshAfterSync() {
        // Reloads and refreshes the timeline only when it is the shown fragment, then
        // re-subscribes the sync indicator so it reads the repository's syncing state again.
        if (isTimelineShown()) {
            timelineFragment.reload();
            timelineFragment.refresh();
        }
        observeSyncIndicator();
    }

    /**
     * Refreshes the profile and subscribes the sync indicator before calling syncManager.sync with
     * true, and every sync outcome ends in refreshAfterSync on the UI thread.
     */
    public void syncData() {
        refreshProfile();
        observeSyncIndicator();
        syncManager.sync(new RecordsCallback() {
            @Override
            public void onTimeout() {
                k.a.a.a("Cannot sync, timeout");
                runOnUiThread(() -> refreshAfterSync());
            }

            @Override
            public void onOffline() {
                k.a.a.a("Cannot sync, we're offline");
                runOnUiThread(() -> {
                    // The offline snackbar appears only while the timeline reports itself active,
                    // but the refresh runs either way.
                    if (timelineFragment.isActive()) {
                        // Show the message only while the timeline is active
                        String message = getString(R.string.main_snackbar_sync_offline);
                        SnackbarHelper.show(binding.m(), message);
                    }
                    refreshAfterSync();
                });
            }

            @Override
            public void onError(Throwable throwable) {
                k.a.a.d(throwable, "Cannot sync, unknown error");
                // Unknown sync errors are reported to Crashlytics in addition to k.a.a.d.
                crashlytics.recordException(throwable);
                runOnUiThread(() -> refreshAfterSync());
            }

            @Override
            public void onSkipped() {
                runOnUiThread(() -> refreshAfterSync());
            }

            @Override
            public void onSuccess() {
                k.a.a.a("Sync ok");
                runOnUiThread(() -> refreshAfterSync());
            }
        }, true);
    }
    //endregion

    //region Search field
    private void resetToToday() {
        // Today is taken in the local time zone and converted with the storage time zone before
        // being set on the calendar, matching how d(Date) converts dates the other way.
        binding.calendarView.setCurrentDate(new Date(g.a.a.S(DateHelper.getLocalTimeZone())
                .w(DateHelper.getStorageTimeZone())));
        updateCalendarTitle();
        refreshCurrentFragment();
        animateFabMenuReset();
    }

    private void setupSearchField() {
        binding.searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Whitespace is trimmed, so "  tea " filters on "tea" and a query of only spaces
                // clears the filter like an empty one.
                String filterText = s.toString().trim();
                if (timelineFragment != null && !filterText.isEmpty()) {
                    timelineFragment.setFilter(filterText);
                } else if (timelineFragment != null) {
                    timelineFragment.setFilter(null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Scrolls whichever fragment is shown to today; with neither shown nothing happens.
     */
    private void refreshCurrentFragment() {
        if (isTimelineShown()) {
            timelineFragment.scrollToToday();
        } else if (isPhotosShown()) {
            photosFragment.scrollToToday();
        }
    }
    //endregion

    //region Event bus events
    public void onEventMainThread(FinishEvent event) {
        // EventBus calls this for FinishEvent, and the activity then closes through finishScreen.
        finishScreen();
    }
    //endregion
}
