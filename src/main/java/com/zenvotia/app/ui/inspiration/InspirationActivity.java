/*
 * Shows either a challenge or a quote from the injected presenter and lets the user share a
 * rendered image of the content area. onCreate injects the presenter, registers for FinishEvent
 * and builds the layout; loadContent then fills the shared header, share and body views, with a
 * challenge taking precedence over a quote. The share button renders binding.contentView to a
 * bitmap and asks the presenter for a share intent, showing one of two failure dialogs when either
 * step fails. The close button, back, and a FinishEvent posted on EventBus all close the screen.
 */
package com.zenvotia.app.ui.inspiration;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.zenvotia.app.ZenvoTiaApp;
import com.zenvotia.app.events.FinishEvent;
import com.zenvotia.app.databinding.InspirationBinding;
import com.zenvotia.app.base.BaseActivity2;
import com.zenvotia.app.utils.DialogHelper;
import com.zenvotia.app.utils.IconHelper;
import com.lordarex.zenvotia.R;
import com.mikepenz.material_design_iconic_typeface_library.MaterialDesignIconic;

import javax.inject.Inject;

import de.greenrobot.event.EventBus;

public class InspirationActivity extends BaseActivity2 {

    /**
     * Null until the injection in onCreate, so nothing may touch it before super.onCreate returns.
     */
    @Inject
    InspirationPresenter presenter;

    /**
     * Assigned in initLayout; every show and share method reads views through it.
     */
    InspirationBinding binding;

    private void closeScreen() {
        finishActivity();
    }

    public static Intent createIntent(Activity context) {
        return new Intent(context, InspirationActivity.class);
    }

    private void setupShareButton() {
        binding.shareButtonIcon.setImageDrawable(IconHelper.createIcon(this, MaterialDesignIconic.Icon.gmi_share, R.color.inspiration_share_text_icon, 24));
        binding.shareButton.setOnClickListener(view -> {
            // Render the visible content into a bitmap before sharing it
            Bitmap quoteBitmap = presenter.captureBitmap(getApplicationContext(), binding.contentView);
            // An invalid bitmap gives the general failure dialog, and no share intent is built.
            if (presenter.isBitmapValid(quoteBitmap)) {
                Intent intent = presenter.createShareIntent(InspirationActivity.this);
                // A null intent gives the no-app dialog instead.
                if (intent != null) {
                    ((ZenvoTiaApp) getApplication()).requestSkipVisibilityReset();
                    startShareIntent(intent);
                } else {
                    DialogHelper.showDialog(InspirationActivity.this,
                            R.string.inspiration_dialog_share_failed_title,
                            R.string.inspiration_dialog_share_failed_no_app_text,
                            R.string.dialog_ok);
                }
            } else {
                DialogHelper.showDialog(InspirationActivity.this,
                        R.string.inspiration_dialog_share_failed_title,
                        R.string.inspiration_dialog_share_failed_general_text,
                        R.string.dialog_ok);
            }
        });
    }

    private void initLayout() {
        // Must come before the listeners below, since the binding fields exist only after the
        // layout is inflated.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_inspiration);
        binding.closeButton.setOnClickListener(v -> closeScreen());
        setupShareButton();
    }

    private void showQuote() {
        Quote quote = presenter.getQuote();
        // A null quote leaves whatever the views already show.
        if (quote != null) {
            binding.headerText.setText(R.string.inspiration_quote_header);
            binding.shareText.setText(R.string.inspiration_quote_share);
            binding.bodyText.setText(quote.text);
            binding.authorText.setText(quote.author);
            // Makes the author row visible again if an earlier challenge had hidden it.
            binding.authorLayout.setVisibility(View.VISIBLE);
        }
    }

    private void updateContent() {
        // A challenge wins even when a quote is also available.
        if (presenter.hasChallenge()) {
            showChallenge();
        } else {
            showQuote();
        }
    }

    private void showChallenge() {
        String challengeText = presenter.getChallengeText();
        // Null challenge text leaves the views unchanged, with no fallback to the quote.
        if (challengeText != null) {
            binding.headerText.setText(R.string.inspiration_challenge_header);
            binding.shareText.setText(R.string.inspiration_challenge_share);
            binding.bodyText.setText(challengeText);
            binding.authorText.setVisibility(View.GONE);
            binding.authorLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void loadContent() {
        updateContent();
    }

    @Override
    public void onBackPressed() {
        closeScreen();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before initLayout and before any content is loaded, so the presenter is
        // set when the views ask for it.
        ZenvoTiaApp.getAppComponent(this).inject(this);
        // EventBus finds onEventMainThread by name and delivers FinishEvent on the main thread;
        // this is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        initLayout();
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops a FinishEvent from reaching a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void onEventMainThread(FinishEvent event) {
        closeScreen();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including the return from the share screen.
        refreshScreen();
    }
}
