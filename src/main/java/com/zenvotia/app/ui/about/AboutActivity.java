/*
 * Shows the about screen: onCreate injects dependencies, registers with the EventBus, then
 * inflates the data-bound layout, whose header and content are filled by ViewHelper. The back
 * button, the toolbar home item and a posted FinishEvent all end in closeScreen, so the screen
 * closes the same way whichever one fires. Registration in onCreate is paired with unregistration
 * in onDestroy.
 */
package com.zenvotia.app.ui.about;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;

import com.zenvotia.app.ZenvoTiaApp;
import com.zenvotia.app.events.FinishEvent;
import com.zenvotia.app.base.BaseActivity;
import com.zenvotia.app.util.ViewHelper;
import com.zenvotia.app.databinding.ActivityAboutBinding;
import com.lordarex.zenvotia.R;

import javax.inject.Inject;

import de.greenrobot.event.EventBus;

public class AboutActivity extends BaseActivity {

    @SuppressWarnings("unused")
    @Inject AboutPresenter bottomSheet;

    private ActivityAboutBinding binding;

    public static Intent createIntent(Context context) {
        return new Intent(context, AboutActivity.class);
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().v(true);
        getSupportActionBar().s(true);
        getSupportActionBar().t(false);
    }

    private void initViews() {
        // binding must be assigned here, before setupToolbar reads binding.toolbar.
        binding = (ActivityAboutBinding) DataBindingUtil.setContentView(this, R.layout.activity_about);

        setupToolbar();

        ViewHelper.setupHeader(this, binding.header);
        ViewHelper.setupContent(this, binding.content);
    }

    private void closeScreen() {
        finishScreen();
    }

    @Override
    public void onBackPressed() {
        closeScreen();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection runs before initViews, so injected fields are set before any view setup.
        ZenvoTiaApp.getAppComponent(this).inject(this);

        EventBus.b().l(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops FinishEvent delivery to a destroyed activity.
        EventBus.b().o(this);
        super.onDestroy();
    }

    // -------------------------------------------------------------------------
    // Subscribers
    // -------------------------------------------------------------------------

    public void onEventMainThread(FinishEvent event) {
        // Lets other screens close this one by posting a FinishEvent; the onEventMainThread name
        // makes EventBus deliver it on the UI thread.
        closeScreen();
    }

    // -------------------------------------------------------------------------
    // Menu
    // -------------------------------------------------------------------------

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            closeScreen();
            return true;
        }
        // Returning false leaves any other menu item unconsumed.
        return false;
    }
}
