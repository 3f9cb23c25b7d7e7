/*
 * Settings hub listing account, preferences, inspiration, export, walkthrough, about, contact,
 * rating, sharing and sync rows, most of them filled from syncManager. onCreate only inflates the
 * layout, toolbar and row icons. Every onResume calls setupListeners, which reloads the account
 * section and challenge info, rebinds the click handlers and requests the sync status again, so
 * returning from a child screen shows fresh data. Sync runs as a loop: observeSyncStatus enables
 * the sync row, a tap runs startSync, which disables the row while it works, and every
 * SyncCallback outcome calls observeSyncStatus again on the UI thread. Profile image subscriptions
 * are gathered in one field and released in onDestroy, alongside the EventBus registration that
 * lets a FinishEvent close the screen.
 */
package com.zenvotia.app.ui.settings;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingUtil;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zenvotia.app.ZenvoTiaApp;
import com.zenvotia.app.base.BaseActivity;
import com.zenvotia.app.databinding.ActivitySettingsBinding;
import com.zenvotia.app.events.FinishEvent;
import com.zenvotia.app.managers.records.SyncCallback;
import com.zenvotia.app.utils.AppUtils;
import com.zenvotia.app.utils.DateUtils;
import com.zenvotia.app.utils.DialogUtils;
import com.zenvotia.app.utils.SnackbarUtils;
import com.zenvotia.app.ui.about.AboutActivity;
import com.zenvotia.app.ui.account.AccountActivity;
import com.zenvotia.app.ui.export.ExportActivity;
import com.zenvotia.app.ui.inspiration.InspirationActivity;
import com.zenvotia.app.ui.preferences.PreferencesActivity;
import com.zenvotia.app.ui.walkthrough.WalkthroughActivity;
import com.lordarex.zenvotia.R;

import de.greenrobot.event.EventBus;

import j.e_2;
import j.t.b_2;

import java.util.Locale;

import rx.schedulers.Schedulers;

public class SettingsActivity extends BaseActivity {

    /**
     * Single source for the data shown here: profile image, user name and email, challenge mode,
     * sync status, sync runs and the check for a contact app.
     */
    SyncManager syncManager;

    private ActivitySettingsBinding binding;
    /**
     * Holds every subscription that loadProfileImage adds, one per resume with a non-null image
     * source. onDestroy calls unsubscribe on it once.
     */
    private b_2 subscriptions = new b_2();

    /**
     * Runs on every resume, so each step must tolerate repeats. setOnClickListener replaces the
     * previous listener rather than adding one, and only the subscriptions from loadProfileImage
     * accumulate.
     */
    private void setupListeners() {
        loadAccountSection();

        binding.preferencesRow.setOnClickListener(view -> openScreen(PreferencesActivity.createIntent(SettingsActivity.this)));

        loadChallengeInfo();

        //Export is only available from KitKat+
        binding.exportRow.setVisibility(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT ? View.VISIBLE : View.GONE);
        binding.exportRow.setOnClickListener(view -> openScreen(ExportActivity.createIntent(SettingsActivity.this)));

        binding.walkthroughRow.setOnClickListener(view -> openScreen(WalkthroughActivity.createIntent(SettingsActivity.this)));

        binding.aboutRow.setOnClickListener(view -> openScreen(AboutActivity.createIntent(SettingsActivity.this)));

        binding.contactRow.setOnClickListener(view -> contactSupport());

        binding.rateAppRow.setOnClickListener(view -> AppUtils.rateApp(SettingsActivity.this));

        binding.shareAppRow.setOnClickListener(view -> AppUtils.shareApp(SettingsActivity.this));

        observeSyncStatus();
    }

    /**
     * Sets each row's leading icon through AppCompatResources so vector drawables load. These
     * views are looked up by id rather than through binding.
     */
    private void setupIcons() {
        TextView preferencesTextview = findViewById(R.id.preferences_textview);
        preferencesTextview.setCompoundDrawablesWithIntrinsicBounds(AppCompatResources.getDrawable(this, R.drawable.ic_settings_preferences), null, null, null);

        TextView exportTextview = findViewById(R.id.export_textview);
        exportTextview.setCompoundDrawablesWithIntrinsicBounds(AppCompatResources.getDrawable(this, R.drawable.ic_settings_export), null, null, null);

        TextView shareAppTextview = findViewById(R.id.share_app_textview);
        shareAppTextview.setCompoundDrawablesWithIntrinsicBounds(AppCompatResources.getDrawable(this, R.drawable.ic_settings_share), null, null, null);

        TextView rateAppTextview = findViewById(R.id.rate_app_textview);
        rateAppTextview.setCompoundDrawablesWithIntrinsicBounds(AppCompatResources.getDrawable(this, R.drawable.ic_settings_rate), null, null, null);

        TextView walkthroughTextview = findViewById(com.yalantis.ucrop.R.id.title);
        walkthroughTextview.setCompoundDrawablesWithIntrinsicBounds(AppCompatResources.getDrawable(this, R.drawable.ic_settings_walkthrough), null, null, null);

        TextView aboutTextview = findViewById(R.id.about_textview);
        aboutTextview.setCompoundDrawablesWithIntrinsicBounds(AppCompatResources.getDrawable(this, R.drawable.ic_settings_about), null, null, null);

        TextView contactTextview = findViewById(R.id.contact_textview);
        contactTextview.setCompoundDrawablesWithIntrinsicBounds(AppCompatResources.getDrawable(this, R.drawable.ic_settings_contact), null, null, null);
    }

    private void loadAccountSection() {
        loadProfileImage();
        loadAccountInfo();
    }

    /**
     * Must run after setContentView in initLayout, because the toolbar comes from binding and
     * getSupportActionBar only returns it after setSupportActionBar.
     */
    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().v(true);
        getSupportActionBar().s(true);
        getSupportActionBar().t(false);
    }

    private void initLayout() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings);

        setupToolbar();
        setupIcons();
    }

    private void contactSupport() {
        // The application starts the contact flow only when syncManager reports an app that can
        // handle it; otherwise a dialog says no suitable app was found.
        boolean hasOtherApps = syncManager.hasContactApp(SettingsActivity.this);

        if (hasOtherApps) {
            ((ZenvoTiaApp) getApplication()).startContact();
        } else {
            DialogUtils.showMessageDialog(SettingsActivity.this, R.string.settings_contact_dialog_no_app_found_title, R.string.settings_contact_dialog_no_app_found_text);
        }
    }

    /**
     * A null source means no profile image: the frame is hidden and the image gets the vector
     * placeholder. Otherwise the frame is shown only once a URL arrives, and Glide loads it with a
     * bitmap transform, high priority and the given disk cache strategy. Errors go to k.a.a::c.
     */
    private void loadProfileImage() {
        e_2 imageUrl = syncManager.getProfileImage();
        if (imageUrl != null) {
            subscriptions.a(
                    imageUrl
                            .B(j.m.c.a.b())
                            .T(Schedulers.io())
                            .R(url -> {
                                binding.profileImageFrame.setVisibility(View.VISIBLE);
                                RequestBuilder<Drawable> requestBuilder = Glide.with(SettingsActivity.this).load(url);
                                requestBuilder.apply(RequestOptions.bitmapTransform(new com.bumptech.glide.load.p.c.i_2()).priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.a_4));
                                requestBuilder.into(binding.profileImage);
                            }, k.a.a::c)
            );
        } else {
            binding.profileImageFrame.setVisibility(View.GONE);
            binding.profileImage.setImageDrawable(VectorDrawableCompat.create(getResources(), R.drawable.ic_profile_placeholder, null));
        }
    }

    /**
     * Takes a nullable resource id: null hides the message line, and any id sets the text and
     * shows the line.
     */
    private void setSyncMessage(Integer resId) {
        if (resId == null) {
            binding.syncMessageText.setVisibility(View.GONE);
        } else {
            binding.syncMessageText.setText(resId);
            binding.syncMessageText.setVisibility(View.VISIBLE);
        }
    }

    private void loadAccountInfo() {
        // TextUtils.isEmpty treats null and an empty name alike, so either shows the placeholder
        // title. The email is set as returned, with no fallback.
        if (!TextUtils.isEmpty(syncManager.getUserName())) {
            binding.accountNameText.setText(syncManager.getUserName());
        } else {
            binding.accountNameText.setText(R.string.account_title_empty);
        }

        binding.accountEmailText.setText(syncManager.getUserEmail());

        binding.accountRow.setOnClickListener(view -> openScreen(AccountActivity.createIntent(SettingsActivity.this)));
    }

    private void loadChallengeInfo() {

        // The title follows syncManager's challenge mode, weekly challenge or daily quote; the row
        // opens InspirationActivity either way.
        if (syncManager.isWeeklyChallenge()) {
            binding.inspirationTitleText.setText(R.string.settings_preference_weekly_challenge_title);
        } else {
            binding.inspirationTitleText.setText(R.string.settings_preference_daily_quote_title);
        }

        // The date line comes from g.a.a.S with DateUtils' time zone, formatted with this pattern
        // in the default locale.
        binding.inspirationDateText.setText(g.a.a.S(DateUtils.getTimeZone()).s("D MMMM YYYY", Locale.getDefault()));

        binding.inspirationRow.setOnClickListener(view -> openScreen(InspirationActivity.createIntent(SettingsActivity.this)));
    }

    private void observeSyncStatus() {
        syncManager.loadSyncStatus((synced, syncError, syncMessage) -> {
            // Restores the click listener that startSync removed, so the row is tappable again
            // once the status is known.
            binding.syncRow.setOnClickListener(view -> startSync());

            // Trace: when synced is true with STUCK_ENTRIES, the message says entries are stuck
            // and the status text falls through to syncMessage. SYNC_FAILED returns early instead,
            // so its failed status text is not overwritten by syncMessage.
            setSyncIndicator(synced);
            if (synced) {
                switch (syncError) {
                    case SYNC_FAILED:
                        setSyncMessage(R.string.settings_preference_sync_failed_description);
                        binding.syncStatusText.setText(R.string.settings_preference_sync_failed);
                        return;
                    case STUCK_ENTRIES:
                        setSyncMessage(R.string.settings_preference_sync_entries_stuck);
                        break;
                    case NOT_SYNCED_MORE_THAN_WEEK:
                        setSyncMessage(R.string.settings_preference_sync_more_than_week);
                        break;
                    // The default branch does not call setSyncMessage, so the message line keeps
                    // whatever the previous call set.
                    default:
                        break;
                }
            } else {
                // When not synced, the message line is hidden and only syncMessage shows, without
                // the badge.
                setSyncMessage(null);
            }

            binding.syncStatusText.setText(syncMessage);
        });
    }

    private void startSync() {
        // Removing the listener first stops repeat taps from starting a second sync before a
        // callback arrives; meanwhile the status shows the syncing text with no badge.
        binding.syncRow.setOnClickListener(null);
        binding.syncStatusText.setText(R.string.settings_preference_sync_syncing);
        setSyncIndicator(false);

        // Every outcome runs observeSyncStatus, which reloads the status and re-enables the row.
        // runOnUiThread keeps those view updates on the main thread, whatever thread calls back.
        syncManager.sync(new SyncCallback() {
            @Override
            public void onSkipped() {
                runOnUiThread(SettingsActivity.this::observeSyncStatus);
            }

            @Override
            public void onOffline() {
                // Offline also shows a snackbar before refreshing.
                runOnUiThread(() -> {
                    SnackbarUtils.showSnackbar(
                            binding.getRoot(),
                            getString(R.string.main_snackbar_sync_offline)
                    );
                    observeSyncStatus();
                });
            }

            @Override
            public void onError(Throwable t) {
                runOnUiThread(SettingsActivity.this::observeSyncStatus);
            }

            @Override
            public void onCancelled() {
                runOnUiThread(SettingsActivity.this::observeSyncStatus);
            }

            @Override
            public void onSuccess() {
                runOnUiThread(SettingsActivity.this::observeSyncStatus);
            }
        });
    }

    /**
     * When synced, the badge becomes the left compound drawable, inset 1.5 dp from the top via
     * AppUtils.dpToPx. Otherwise all four drawables are cleared, since 0 means no resource in this
     * overload.
     */
    private void setSyncIndicator(boolean synced) {
        if (synced) {
            binding.syncStatusText.setCompoundDrawablesWithIntrinsicBounds(
                    new InsetDrawable(
                            AppCompatResources.getDrawable(this, R.drawable.settings_sync_badge),
                            0,
                            AppUtils.dpToPx(this, 1.5f),
                            0,
                            0
                    ),
                    null,
                    null,
                    null
            );
        } else {
            binding.syncStatusText.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    0,
                    0
            );
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        k.a.a.a("onCreate()");

        super.onCreate(savedInstanceState);

        ZenvoTiaApp.getComponent(this).inject(this);

        EventBus.getDefault().register(this);

        // Only the layout, toolbar and icons are set here; data and listeners wait for onResume.
        initLayout();
    }

    @Override
    protected void onDestroy() {
        subscriptions.unsubscribe();

        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    public void onEventMainThread(FinishEvent event) {
        closeScreen();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar home button is handled, closing through closeScreen as a FinishEvent
        // does. Other items return false without calling super.
        switch (item.getItemId()) {
            case android.R.id.home:
                this.closeScreen();
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void onNoOp() {
        //Do nothing
    }

    @Override
    protected void onResume() {
        super.onResume();
        setupListeners();
    }

    @Override
    protected void onStart() {
        super.onStart();
        handleOnStart();
    }
}
