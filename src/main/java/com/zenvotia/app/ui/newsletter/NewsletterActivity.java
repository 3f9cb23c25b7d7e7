/*
 * Offers sharing through Facebook, Twitter or email buttons, each handing the activity to the
 * injected presenter. The screen closes on back or when a FinishEvent is posted on EventBus. The
 * presenter is refreshed on every start.
 */
package com.zenvotia.app.ui.newsletter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.zenvotia.app.ZenvoTiaApp;
import com.zenvotia.app.events.FinishEvent;
import com.zenvotia.app.databinding.NewsletterBinding;
import com.zenvotia.app.base.BaseActivity;
import com.lordarex.zenvotia.R;

import javax.inject.Inject;

import de.greenrobot.event.EventBus;

public class NewsletterActivity extends BaseActivity {

    /**
     * Set by the injection in onCreate, which runs before initViews wires the buttons that use it.
     */
    @Inject
    NewsletterPresenter presenter;
    private NewsletterBinding binding;

    public static Intent createIntent(Activity context) {
        return new Intent(context, NewsletterActivity.class);
    }

    private void initViews() {
        // Inflating first is required because the button fields exist only afterwards.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_newsletter);
        binding.facebookButton.setOnClickListener(v -> presenter.shareFacebook(NewsletterActivity.this));
        binding.twitterButton.setOnClickListener(v -> presenter.shareTwitter(NewsletterActivity.this));
        binding.emailButton.setOnClickListener(v -> presenter.shareEmail(NewsletterActivity.this));
    }

    @Override
    public void onBackPressed() {
        finishActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ZenvoTiaApp.getAppComponent(this).inject(this);
        // EventBus delivers FinishEvent to onEventMainThread on the main thread until the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy keeps events away from the destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void onEventMainThread(FinishEvent event) {
        finishActivity();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on each start, including the return from a share app.
        presenter.refresh();
    }
}
