/*
 * Full-screen promotional screen that shows a fixed device image, a close button and a button that
 * hands off to AppUtils.openPromoLink. It stays registered on the default EventBus from onCreate
 * until onDestroy, so a posted FinishEvent closes it through closeScreen.
 */
package com.zenvotia.app.ui.promo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.zenvotia.app.ZenvoTiaApp;
import com.zenvotia.app.base.BaseActivity;
import com.zenvotia.app.databinding.ActivityPromoBinding;
import com.zenvotia.app.events.FinishEvent;
import com.zenvotia.app.utils.AppUtils;
import com.lordarex.zenvotia.R;

import de.greenrobot.event.EventBus;

public class PromoActivity extends BaseActivity {

    private ActivityPromoBinding binding;

    /**
     * Carries no extras; WarningActivity passes the result straight to startActivity.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, PromoActivity.class);
    }

    private void setupViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_promo);
        Glide.with(binding.promoImage)
                .load(R.drawable.promo_devices)
                .into(binding.promoImage);

        binding.closeButton.setOnClickListener(view -> finish());

        binding.promoButton.setOnClickListener(view -> AppUtils.openPromoLink(PromoActivity.this));
    }

    /**
     * Super is not called, so any back handling in BaseActivity is skipped and the screen only
     * finishes.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ZenvoTiaApp.getComponent(this).inject(this);

        EventBus.getDefault().register(this);

        setupViews();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    public void onEventMainThread(FinishEvent event) {
        closeScreen();
    }

    @Override
    protected void onNoOp() {
    }

    @Override
    protected void onStart() {
        super.onStart();
        handleOnStart();
    }
}
