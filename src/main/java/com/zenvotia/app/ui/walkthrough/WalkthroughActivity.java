/*
 * Builds a walkthrough of six pages, each pairing a heading and a text string with a top icon
 * resource and an image resource, and passes them one by one to the inherited addPage. onCreate
 * sets up the close image and the next and back button backgrounds before adding the pages. The
 * activity ends through finishActivity, either from a tap on the close image or when a FinishEvent
 * reaches onEventMainThread.
 */
package com.zenvotia.app.ui.walkthrough;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.zenvotia.app.events.FinishEvent;
import com.lordarex.zenvotia.R;

import de.greenrobot.event.EventBus;

/**
 * A walkthrough activity
 */
public class WalkthroughActivity extends WalkthroughBaseActivity {

    /**
     * Intent builder for this activity
     */
    public static Intent createIntent(Context context) {
        // Plain explicit intent with no extras; every page's content is fixed by the addPageN
        // methods, not by the caller.
        return new Intent(context, WalkthroughActivity.class);
    }

    private void addPage1() {
        String heading = getString(R.string.walkthrough_1_heading);
        String content = getString(R.string.walkthrough_1_text);
        // The first page alone passes 0 instead of an icon resource id; pages 2 to 6 each pass
        // their own icon.
        int topIconDrawable = 0;
        int imageDrawable = R.drawable.img_walkthrough_1;
        addPage(WalkthroughPageFragment.newInstance(heading, content, topIconDrawable, imageDrawable));
    }

    private void addPage2() {
        String heading = getString(R.string.walkthrough_2_heading);
        String content = getString(R.string.walkthrough_2_text);
        int topIconDrawable = R.drawable.ic_walkthrough_2;
        int imageDrawable = R.drawable.img_walkthrough_2;
        addPage(WalkthroughPageFragment.newInstance(heading, content, topIconDrawable, imageDrawable));
    }

    private void addPage3() {
        String heading = getString(R.string.walkthrough_3_heading);
        String content = getString(R.string.walkthrough_3_text);
        int topIconDrawable = R.drawable.ic_walkthrough_3;
        int imageDrawable = R.drawable.img_walkthrough_3;
        addPage(WalkthroughPageFragment.newInstance(heading, content, topIconDrawable, imageDrawable));
    }

    private void addPage4() {
        String heading = getString(R.string.walkthrough_4_heading);
        String content = getString(R.string.walkthrough_4_text);
        int topIconDrawable = R.drawable.ic_walkthrough_4;
        int imageDrawable = R.drawable.img_walkthrough_4;
        addPage(WalkthroughPageFragment.newInstance(heading, content, topIconDrawable, imageDrawable));
    }

    private void addPage5() {
        String heading = getString(R.string.walkthrough_5_heading);
        String content = getString(R.string.walkthrough_5_text);
        int topIconDrawable = R.drawable.ic_walkthrough_5;
        int imageDrawable = R.drawable.img_walkthrough_5;
        addPage(WalkthroughPageFragment.newInstance(heading, content, topIconDrawable, imageDrawable));
    }

    private void addPage6() {
        String heading = getString(R.string.walkthrough_6_heading);
        String content = getString(R.string.walkthrough_6_text);
        int topIconDrawable = R.drawable.ic_walkthrough_6;
        int imageDrawable = R.drawable.img_walkthrough_6;
        addPage(WalkthroughPageFragment.newInstance(heading, content, topIconDrawable, imageDrawable));
    }

    /**
     * Only the close image gets a click listener here; next and back only have their background
     * set to the same drawable.
     */
    private void setupNavigationButtons() {
        // setup close button
        ImageView closeImageView = (ImageView) findViewById(R.id.close_image);
        closeImageView.setOnClickListener((v) -> finishActivity());

        // setup navigation buttons
        ImageButton nextButton = (ImageButton) findViewById(R.id.button_next);
        nextButton.setBackgroundResource(R.drawable.background_intro_button);

        ImageButton backButton = (ImageButton) findViewById(R.id.button_back);
        backButton.setBackgroundResource(R.drawable.background_intro_button);
    }

    /**
     * The call order is the order in which pages go to addPage, from page 1 to page 6.
     */
    private void addAllPages() {
        addPage1();
        addPage2();
        addPage3();
        addPage4();
        addPage5();
        addPage6();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Paired with EventBus.b().o(this) in onDestroy on the same instance; change or remove
        // both together.
        EventBus.b().l(this);

        // The views looked up by findViewById must already be in the content view when this runs,
        // so it stays after super.onCreate.
        setupNavigationButtons();
        addAllPages();
    }

    @Override
    protected void onDestroy() {
        EventBus.b().o(this);
        super.onDestroy();
    }

    /**
     * Handle finish activity event
     */
    public void onEventMainThread(FinishEvent finishEvent) {
        // FinishEvent is posted when a sign-in completes, so the walkthrough closes alongside the
        // other screens.
        finishActivity();
    }
}
