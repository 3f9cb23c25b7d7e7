/*
 * Shows and edits the user's preferences: morning and evening time toggles and times, photo and
 * save-photos switches, a passcode switch and five section switches, all backed by the injected
 * PreferencesViewModel. loadSettings first draws every row from the view model's stored values,
 * then fetches the profile, saves a successful result and redraws through refreshAllSettings. Each
 * section switch change is checked against a rule that keeps at least one of the first, third or
 * fourth on and at least one of the second or fifth on. An accepted change disables every section
 * switch, sends the update, then reloads the profile, and that reload re-enables them. Listeners
 * are detached around programmatic setChecked calls on the section and passcode switches, so
 * restoring state does not count as a user change.
 */
package com.zenvotia.app.ui.preferences;

import static java.net.HttpURLConnection.HTTP_OK;
import static java.net.HttpURLConnection.HTTP_UNAUTHORIZED;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.widget.CompoundButton;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.zenvotia.app.ZenvoTiaApp;
import com.zenvotia.app.base.BaseActivity;
import com.zenvotia.app.databinding.ActivityPreferencesBinding;
import com.zenvotia.app.error.ErrorReporter;
import com.zenvotia.app.events.FinishEvent;
import com.zenvotia.app.service.user.response.GetProfileAndSettingsResponse;
import com.zenvotia.app.utils.DialogHelper;
import com.zenvotia.app.utils.PermissionUtils;
import com.zenvotia.app.ui.passcode.PasscodeActivity;
import com.lordarex.zenvotia.R;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import javax.inject.Inject;

import de.greenrobot.event.EventBus;
import rx.schedulers.Schedulers;

public class PreferencesActivity extends BaseActivity implements TimePickerDialog.OnTimeSetListener {
    /**
     * Fragment tags for the two time pickers; onTimeSet compares the dialog's i0() value with them
     * to tell which time was picked.
     */
    private static final String FRAGMENT_TAG_MORNING_TIME_PICKER = "MORNING";
    private static final String FRAGMENT_TAG_EVENING_TIME_PICKER = "EVENING";

    /**
     * Request codes handed to launchForResult for the passcode change and setup screens.
     */
    private static final int RC_PASSCODE_CHANGE = 1;
    private static final int RC_PASSCODE_SETUP = 2;
    /**
     * Request code for the storage permission prompt, matched in onRequestPermissionsResult.
     */
    private static final int WRITE_EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE = 1;

    /**
     * Set in initViews; every view access in this class goes through it, so it must exist before
     * any setup method runs.
     */
    private ActivityPreferencesBinding binding;

    /**
     * Filled by the inject call in onCreate; it holds the stored settings and performs the profile
     * fetch and the section updates.
     */
    @Inject
    PreferencesViewModel viewModel;

    /**
     * Builds a plain explicit intent for this screen with no extras.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, PreferencesActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection comes before anything that reads viewModel.
        ZenvoTiaApp.getComponent(this).inject(this);

        initViews();
        EventBus.b().l(this);
    }

    private void initViews() {
        // Inflates the layout and keeps the generated binding; setupToolbar relies on
        // binding.toolbar existing.
        binding = (ActivityPreferencesBinding) DataBindingUtil.setContentView(this, R.layout.activity_preferences);

        setupToolbar();
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().v(true);
        getSupportActionBar().s(true);
        getSupportActionBar().t(false);
    }

    /**
     * Draws the switches from stored values at once, then starts a profile fetch that redraws them
     * when it finishes.
     */
    @Override
    protected void loadSettings() {
        refreshAllSettings();
        loadProfileSettings();
    }

    @Override
    protected void onDestroy() {
        EventBus.b().o(this);
        super.onDestroy();
    }

    /**
     * Rebuilds every row from the view model; it runs at load and again after each profile fetch,
     * whether that fetch succeeded or failed. Its last step, restoreAllSections, re-enables the
     * section switches that an update disabled.
     */
    private void refreshAllSettings() {
        setupFirstToggles();
        setupSectionToggles();
        restoreAllSections();
    }

    /**
     * Each time-row refresh runs right after its toggle, so the row colours and clickability match
     * the restored flag.
     */
    private void setupSectionToggles() {
        setupMorningToggle();
        refreshMorningTime();
        setupEveningToggle();
        refreshEveningTime();
    }

    /**
     * The stored flag is set before the listener is attached, so this first setChecked does not
     * write back to the view model.
     */
    private void setupEveningToggle() {
        binding.eveningTimeSwitch.setChecked(viewModel.isEveningTimeEnabled());
        binding.eveningTimeSwitch.setOnCheckedChangeListener((toggleView, isChecked) -> {
            viewModel.setEveningTimeEnabled(isChecked);

            refreshEveningTime();
        });
        // Tapping anywhere on the toggle row flips the switch, which fires the listener above.
        binding.eveningTimeToggleRow.setOnClickListener(view -> binding.eveningTimeSwitch.setChecked(!binding.eveningTimeSwitch.isChecked()));
    }

    /**
     * Rebinds the row to open the evening picker, shows the stored time text, and greys the row
     * out while the evening time is off.
     */
    private void refreshEveningTime() {
        binding.eveningTimeRow.setOnClickListener((l) -> viewModel.createEveningTimePicker(this).f2(getSupportFragmentManager(), FRAGMENT_TAG_EVENING_TIME_PICKER));
        binding.eveningTimeText.setText(viewModel.getEveningTimeText());

        // The click listener is set before setClickable because View.setOnClickListener makes a
        // view clickable again; reversing the order would let a disabled row open the picker.
        if (viewModel.isEveningTimeEnabled()) {
            binding.eveningTimeLabel.setTextColor(ContextCompat.d(this, R.color.preferences_primary_text));
            binding.eveningTimeText.setTextColor(ContextCompat.d(this, R.color.preferences_secondary_text));
            binding.eveningTimeRow.setClickable(true);
        } else {
            binding.eveningTimeLabel.setTextColor(ContextCompat.d(this, R.color.preferences_disabled_text));
            binding.eveningTimeText.setTextColor(ContextCompat.d(this, R.color.preferences_disabled_text));
            binding.eveningTimeRow.setClickable(false);
        }
    }

    /**
     * Same wiring as the evening toggle, for the morning flag and row.
     */
    private void setupMorningToggle() {
        binding.morningTimeSwitch.setChecked(viewModel.isMorningTimeEnabled());
        binding.morningTimeSwitch.setOnCheckedChangeListener((toggleView, isChecked) -> {
            viewModel.setMorningTimeEnabled(isChecked);

            refreshMorningTime();
        });
        binding.morningTimeToggleRow.setOnClickListener(view -> binding.morningTimeSwitch.setChecked(!binding.morningTimeSwitch.isChecked()));
    }

    private void refreshMorningTime() {
        binding.morningTimeRow.setOnClickListener((l) -> viewModel.createMorningTimePicker(this).f2(getSupportFragmentManager(), FRAGMENT_TAG_MORNING_TIME_PICKER));
        binding.morningTimeText.setText(viewModel.getMorningTimeText());

        if (viewModel.isMorningTimeEnabled()) {
            binding.morningTimeLabel.setTextColor(ContextCompat.d(this, R.color.preferences_primary_text));
            binding.morningTimeText.setTextColor(ContextCompat.d(this, R.color.preferences_secondary_text));
            binding.morningTimeRow.setClickable(true);
        } else {
            binding.morningTimeLabel.setTextColor(ContextCompat.d(this, R.color.preferences_disabled_text));
            binding.morningTimeText.setTextColor(ContextCompat.d(this, R.color.preferences_disabled_text));
            binding.morningTimeRow.setClickable(false);
        }
    }

    /**
     * Each change is saved straight to the view model; no remote call and no at-least-one check is
     * made.
     */
    private void setupPhotosToggle() {
        binding.photosSwitch.setChecked(viewModel.isPhotosEnabled());
        binding.photosSwitch.setOnCheckedChangeListener((toggleView, isChecked) -> {
            viewModel.setPhotosEnabled(isChecked);
        });
        binding.photosRow.setOnClickListener(view -> binding.photosSwitch.setChecked(!binding.photosSwitch.isChecked()));
    }

    /**
     * Turning the switch on asks for storage permission and records true only once it is
     * available; turning it off records false at once.
     */
    private void setupPhotoPermissionToggle() {
        binding.savePhotosSwitch.setChecked(viewModel.isSavePhotosEnabled());
        binding.savePhotosSwitch.setOnCheckedChangeListener((toggleView, isChecked) -> {
            if (isChecked) {
                requestStoragePermission();
            } else {
                viewModel.setSavePhotosEnabled(false);
            }
        });
        binding.savePhotosRow.setOnClickListener(view -> binding.savePhotosSwitch.setChecked(!binding.savePhotosSwitch.isChecked()));
    }

    /**
     * Records true right away when no runtime check is needed or the permission is already held.
     * Otherwise it shows the system prompt and leaves the view model unchanged until
     * onRequestPermissionsResult.
     */
    private void requestStoragePermission() {
        if (PermissionUtils.isRuntimePermissionCheckNeeded()) {
            if (PermissionUtils.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                viewModel.setSavePhotosEnabled(true);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE);
            }
        } else {
            viewModel.setSavePhotosEnabled(true);
        }
    }

    /**
     * The listener is removed first so that setting the stored state, which happens on every
     * refreshAllSettings, does not open a passcode screen.
     */
    private void setupNotificationToggle() {
        // Clear the setChecked listener.
        binding.passcodeSwitch.setOnCheckedChangeListener(null);
        // Set the setChecked state.
        binding.passcodeSwitch.setChecked(viewModel.isPasscodeEnabled());
        // Set the setChecked listener.
        binding.passcodeSwitch.setOnCheckedChangeListener((toggleView, isChecked) -> {
            // Branches on the stored passcode flag, not on isChecked: with a passcode already set,
            // moving the switch either way opens the change screen.
            if (viewModel.isPasscodeEnabled()) {
                openPasscodeChange();
            } else {
                openPasscodeSetup();
            }
        });
        binding.passcodeRow.setOnClickListener(view -> binding.passcodeSwitch.setChecked(!binding.passcodeSwitch.isChecked()));
    }

    /**
     * Launches the setup screen 300 ms later on a Handler tied to the calling thread's looper.
     */
    private void openPasscodeSetup() {
        final Handler handler = new Handler();
        handler.postDelayed(() -> launchForResult(PasscodeActivity.createSetupIntent(this), RC_PASSCODE_SETUP), 300);
    }

    private void openPasscodeChange() {
        final Handler handler = new Handler();
        handler.postDelayed(() -> launchForResult(PasscodeActivity.createChangeIntent(this), RC_PASSCODE_CHANGE), 300);
    }

    /**
     * Wires the passcode, photos and save-photos switches.
     */
    private void setupFirstToggles() {
        setupNotificationToggle();
        setupPhotosToggle();
        setupPhotoPermissionToggle();
    }

    /**
     * Turns every section switch and its row tap on or off together; the update methods use it to
     * block further changes while one update is pending.
     */
    private void setAllSectionsEnabled(boolean enabled) {
        setThirdSectionEnabled(enabled);
        setFourthSectionEnabled(enabled);

        setFirstSectionEnabled(enabled);
        setSecondSectionEnabled(enabled);

        setFifthSectionEnabled(enabled);
    }

    /**
     * Restores each section's checked state from the view model and re-enables it, undoing
     * setAllSectionsEnabled(false).
     */
    private void restoreAllSections() {
        restoreThirdSection();
        restoreFourthSection();

        restoreFirstSection();
        restoreSecondSection();

        restoreFifthSection();
    }

    /**
     * A disabled section also drops its row click listener, because setChecked still works on a
     * disabled switch and a row tap would otherwise flip it.
     */
    private void setFirstSectionEnabled(boolean enabled) {
        binding.firstSectionSwitch.setEnabled(enabled);
        if (enabled) {
            binding.firstSectionRow.setOnClickListener(view -> binding.firstSectionSwitch.setChecked(!binding.firstSectionSwitch.isChecked()));
        } else {
            binding.firstSectionRow.setOnClickListener(null);
        }
    }

    private void setSecondSectionEnabled(boolean enabled) {
        binding.secondSectionSwitch.setEnabled(enabled);
        if (enabled) {
            binding.secondSectionRow.setOnClickListener(view -> binding.secondSectionSwitch.setChecked(!binding.secondSectionSwitch.isChecked()));
        } else {
            binding.secondSectionRow.setOnClickListener(null);
        }
    }

    private void setThirdSectionEnabled(boolean enabled) {
        binding.thirdSectionSwitch.setEnabled(enabled);
        if (enabled) {
            binding.thirdSectionRow.setOnClickListener(view -> binding.thirdSectionSwitch.setChecked(!binding.thirdSectionSwitch.isChecked()));
        } else {
            binding.thirdSectionRow.setOnClickListener(null);
        }
    }

    private void setFourthSectionEnabled(boolean enabled) {
        binding.fourthSectionSwitch.setEnabled(enabled);
        if (enabled) {
            binding.fourthSectionRow.setOnClickListener(view -> binding.fourthSectionSwitch.setChecked(!binding.fourthSectionSwitch.isChecked()));
        } else {
            binding.fourthSectionRow.setOnClickListener(null);
        }
    }

    private void setFifthSectionEnabled(boolean enabled) {
        binding.fifthSectionSwitch.setEnabled(enabled);
        if (enabled) {
            binding.fifthSectionRow.setOnClickListener(view -> binding.fifthSectionSwitch.setChecked(!binding.fifthSectionSwitch.isChecked()));
        } else {
            binding.fifthSectionRow.setOnClickListener(null);
        }
    }

    /**
     * Sets the switch without firing its listener, then re-enables the section.
     */
    private void restoreFirstSection() {
        setFirstSectionChecked(viewModel.isFirstSectionEnabled());
        setFirstSectionEnabled(true);
    }

    private void restoreSecondSection() {
        setSecondSectionChecked(viewModel.isSecondSectionEnabled());
        setSecondSectionEnabled(true);
    }

    private void restoreThirdSection() {
        setThirdSectionChecked(viewModel.isThirdSectionEnabled());
        setThirdSectionEnabled(true);
    }

    private void restoreFourthSection() {
        setFourthSectionChecked(viewModel.isFourthSectionEnabled());
        setFourthSectionEnabled(true);
    }

    private void restoreFifthSection() {
        setFifthSectionChecked(viewModel.isFifthSectionEnabled());
        setFifthSectionEnabled(true);
    }

    /**
     * The listener is detached for this setChecked call so a programmatic change neither runs the
     * at-least-one check nor sends an update; a fresh listener is then attached.
     */
    private void setFirstSectionChecked(boolean checked) {
        binding.firstSectionSwitch.setOnCheckedChangeListener(null);
        binding.firstSectionSwitch.setChecked(checked);
        binding.firstSectionSwitch.setOnCheckedChangeListener(createFirstSectionListener());
    }

    private void setSecondSectionChecked(boolean checked) {
        binding.secondSectionSwitch.setOnCheckedChangeListener(null);
        binding.secondSectionSwitch.setChecked(checked);
        binding.secondSectionSwitch.setOnCheckedChangeListener(createSecondSectionListener());
    }

    private void setThirdSectionChecked(boolean checked) {
        binding.thirdSectionSwitch.setOnCheckedChangeListener(null);
        binding.thirdSectionSwitch.setChecked(checked);
        binding.thirdSectionSwitch.setOnCheckedChangeListener(createThirdSectionListener());
    }

    private void setFourthSectionChecked(boolean checked) {
        binding.fourthSectionSwitch.setOnCheckedChangeListener(null);
        binding.fourthSectionSwitch.setChecked(checked);
        binding.fourthSectionSwitch.setOnCheckedChangeListener(createFourthSectionListener());
    }

    private void setFifthSectionChecked(boolean checked) {
        binding.fifthSectionSwitch.setOnCheckedChangeListener(null);
        binding.fifthSectionSwitch.setChecked(checked);
        binding.fifthSectionSwitch.setOnCheckedChangeListener(createFifthSectionListener());
    }

    /**
     * Enforces the first/third/fourth group: unchecking the first while the third and fourth are
     * both off is reverted and explained in a dialog. For example, with the third on, unchecking
     * the first passes the test and sends the update.
     */
    private CompoundButton.OnCheckedChangeListener createFirstSectionListener() {
        return (compoundButton, isChecked) -> {
            if (!binding.thirdSectionSwitch.isChecked() && !binding.fourthSectionSwitch.isChecked() && !isChecked) {
                // At least one section must be checked.
                setFirstSectionChecked(true);

                DialogHelper.showDialog(this, R.string.preferences_dialog_least_one_section_title,
                        R.string.preferences_dialog_least_one_morning_section_text);
            } else {
                updateFirstSectionRemote(isChecked);
            }
        };
    }

    /**
     * Second and fifth form the other group: unchecking the second while the fifth is off is
     * reverted and shows the evening message.
     */
    private CompoundButton.OnCheckedChangeListener createSecondSectionListener() {
        return (compoundButton, isChecked) -> {
            if (!isChecked && !binding.fifthSectionSwitch.isChecked()) {
                // At least one section must be checked.
                setSecondSectionChecked(true);

                DialogHelper.showDialog(this, R.string.preferences_dialog_least_one_section_title,
                        R.string.preferences_dialog_least_one_evening_section_text);
            } else {
                updateSecondSectionRemote(isChecked);
            }
        };
    }

    /**
     * Checks the third against the fourth and first switches, with the same revert and morning
     * message as the first section.
     */
    private CompoundButton.OnCheckedChangeListener createThirdSectionListener() {
        return (compoundButton, isChecked) -> {
            if (!isChecked && !binding.fourthSectionSwitch.isChecked() && !binding.firstSectionSwitch.isChecked()) {
                // At least one section must be checked.
                setThirdSectionChecked(true);

                DialogHelper.showDialog(this, R.string.preferences_dialog_least_one_section_title,
                        R.string.preferences_dialog_least_one_morning_section_text);
            } else {
                updateThirdSectionRemote(isChecked);
            }
        };
    }

    /**
     * Checks the fourth against the third and first switches.
     */
    private CompoundButton.OnCheckedChangeListener createFourthSectionListener() {
        return (compoundButton, isChecked) -> {
            if (!binding.thirdSectionSwitch.isChecked() && !isChecked && !binding.firstSectionSwitch.isChecked()) {
                // At least one section must be checked.
                setFourthSectionChecked(true);

                DialogHelper.showDialog(this, R.string.preferences_dialog_least_one_section_title,
                        R.string.preferences_dialog_least_one_morning_section_text);
            } else {
                updateFourthSectionRemote(isChecked);
            }
        };
    }

    /**
     * Checks the fifth against the second switch only.
     */
    private CompoundButton.OnCheckedChangeListener createFifthSectionListener() {
        return (compoundButton, isChecked) -> {
            if (!binding.secondSectionSwitch.isChecked() && !isChecked) {
                // At least one section must be checked.
                setFifthSectionChecked(true);

                DialogHelper.showDialog(this, R.string.preferences_dialog_least_one_section_title,
                        R.string.preferences_dialog_least_one_evening_section_text);
            } else {
                updateFifthSectionRemote(isChecked);
            }
        };
    }

    /**
     * Disables all sections, then sends the new value. Any HTTP response or error leads to
     * loadProfileSettings, whose refreshAllSettings re-enables the sections, so the switches stay
     * disabled until that fetch finishes.
     */
    private void updateFirstSectionRemote(boolean isChecked) {
        // Disable all views while we update from remote.
        setAllSectionsEnabled(false);

        viewModel.updateFirstSection(isChecked)
                .T(Schedulers.io())
                .B(j.m.c.a.b())
                .R(response -> {
                    // A 200 needs nothing further, a 401 logs out, and any other code shows an
                    // error dialog; all three then go on to the reload.
                    int code = response.code();
                    switch (code) {
                        case HTTP_OK:
                            break;

                        case HTTP_UNAUTHORIZED:
                            viewModel.logout();
                            break;

                        default:
                            DialogHelper.showErrorDialog(this);
                            break;
                    }

                    loadProfileSettings();
                }, throwable -> {
                    // A thrown error is reported and still followed by the reload, so the sections
                    // are re-enabled in every outcome.
                    ErrorReporter.report(this, throwable);

                    loadProfileSettings();
                });
    }

    /**
     * Same flow as updateFirstSectionRemote, for the second section.
     */
    private void updateSecondSectionRemote(boolean isChecked) {
        // Disable all views while we update from remote.
        setAllSectionsEnabled(false);

        viewModel.updateSecondSection(isChecked)
                .T(Schedulers.io())
                .B(j.m.c.a.b())
                .R(response -> {
                    int code = response.code();
                    switch (code) {
                        case HTTP_OK:
                            break;

                        case HTTP_UNAUTHORIZED:
                            viewModel.logout();
                            break;

                        default:
                            DialogHelper.showErrorDialog(this);
                            break;
                    }

                    loadProfileSettings();
                }, throwable -> {
                    ErrorReporter.report(this, throwable);

                    loadProfileSettings();
                });
    }

    /**
     * Same flow as updateFirstSectionRemote, for the third section.
     */
    private void updateThirdSectionRemote(boolean isChecked) {
        // Disable all views while we update from remote.
        setAllSectionsEnabled(false);

        viewModel.updateThirdSection(isChecked)
                .T(Schedulers.io())
                .B(j.m.c.a.b())
                .R(response -> {
                    int code = response.code();
                    switch (code) {
                        case HTTP_OK:
                            break;

                        case HTTP_UNAUTHORIZED:
                            viewModel.logout();
                            break;

                        default:
                            DialogHelper.showErrorDialog(this);
                            break;
                    }

                    loadProfileSettings();
                }, throwable -> {
                    ErrorReporter.report(this, throwable);

                    loadProfileSettings();
                });
    }

    /**
     * Same flow as updateFirstSectionRemote, for the fourth section.
     */
    private void updateFourthSectionRemote(boolean isChecked) {
        // Disable all views while we update from remote.
        setAllSectionsEnabled(false);

        viewModel.updateFourthSection(isChecked)
                .T(Schedulers.io())
                .B(j.m.c.a.b())
                .R(response -> {
                    int code = response.code();
                    switch (code) {
                        case HTTP_OK:
                            break;

                        case HTTP_UNAUTHORIZED:
                            viewModel.logout();
                            break;

                        default:
                            DialogHelper.showErrorDialog(this);
                            break;
                    }

                    loadProfileSettings();
                }, throwable -> {
                    ErrorReporter.report(this, throwable);

                    loadProfileSettings();
                });
    }

    /**
     * Same flow as updateFirstSectionRemote, for the fifth section.
     */
    private void updateFifthSectionRemote(boolean isChecked) {
        // Disable all views while we update from remote.
        setAllSectionsEnabled(false);

        viewModel.updateFifthSection(isChecked)
                .T(Schedulers.io())
                .B(j.m.c.a.b())
                .R(response -> {
                    int code = response.code();
                    switch (code) {
                        case HTTP_OK:
                            break;

                        case HTTP_UNAUTHORIZED:
                            viewModel.logout();
                            break;

                        default:
                            DialogHelper.showErrorDialog(this);
                            break;
                    }

                    loadProfileSettings();
                }, throwable -> {
                    ErrorReporter.report(this, throwable);

                    loadProfileSettings();
                });
    }

    /**
     * Fetches profile and settings, and only a 200 body is saved to the view model. Both the
     * response path and the error path redraw from the view model, so after a failed fetch the
     * screen shows the previously stored values. Unlike the section updates, errors here are not
     * reported and other codes show no dialog.
     */
    private void loadProfileSettings() {
        viewModel.fetchProfileAndSettings()
                .T(Schedulers.io())
                .B(j.m.c.a.b())
                .R(response -> {
                    int code = response.code();
                    switch (code) {
                        case HTTP_OK:
                            GetProfileAndSettingsResponse profileAndSettingsResponse = response.body();
                            viewModel.saveProfileAndSettings(profileAndSettingsResponse);
                            break;

                        case HTTP_UNAUTHORIZED:
                            viewModel.logout();
                            break;

                        default:
                            // Nothing to do.
                            break;
                    }

                    refreshAllSettings();
                }, throwable -> {
                    refreshAllSettings();
                });
    }

    @Override
    protected void onStart() {
        super.onStart();

        handleOnStart();
    }

    /**
     * Only the toolbar home item is handled, and it closes the screen; any other item returns
     * false without calling the base implementation.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                closeScreen();
                return true;
        }

        return false;
    }

    /**
     * Chooses the time to store by matching the dialog's i0() value against the tag each row
     * passed to f2. A dialog with any other tag is ignored.
     */
    @Override
    public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
        if (view.i0().equals(FRAGMENT_TAG_MORNING_TIME_PICKER)) {
            viewModel.setMorningTime(hourOfDay, minute);

            refreshMorningTime();
        } else if (view.i0().equals(FRAGMENT_TAG_EVENING_TIME_PICKER)) {
            viewModel.setEveningTime(hourOfDay, minute);

            refreshEveningTime();
        }
    }

    /**
     * Closes the screen when a FinishEvent arrives; the warning is suppressed because nothing in
     * this class calls the method directly.
     */
    @SuppressWarnings("unused")
    public void onEventMainThread(FinishEvent event) {
        closeScreen();
    }

    /**
     * Only the storage request code is handled.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case WRITE_EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0) {
                    // On denial the switch is unchecked, so its listener records false in the view
                    // model, and a dialog explains why. An empty result array changes nothing,
                    // which leaves the switch on and the stored value as it was.
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        // Save photos to the user's gallery if permission granted.
                        viewModel.setSavePhotosEnabled(true);
                    } else {
                        // Otherwise, request is denied.
                        binding.savePhotosSwitch.setChecked(false);

                        DialogHelper.showDialog(this, R.string.preferences_save_photos_perm_not_granted_title,
                                R.string.preferences_save_photos_perm_not_granted_text);
                    }
                }

                break;
        }
    }
}
