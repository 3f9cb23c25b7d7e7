/*
 * Warning screen whose icon, header, title, description and close icon depend on an int warning
 * type carried as an intent extra. The three static create*Intent factories set that extra.
 * setupViews builds the layout, wires the close, link and promo buttons, then reads the type and
 * lets applyWarningType restyle the views. Two of the three types put the session's sunset date,
 * formatted by formatSunsetDate, into their text. Like PromoActivity, it stays registered on the
 * default EventBus from onCreate to onDestroy, so a FinishEvent closes it.
 */
package com.zenvotia.app.ui.promo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.zenvotia.app.ZenvoTiaApp;
import com.zenvotia.app.base.BaseActivity;
import com.zenvotia.app.data.session.UserSession;
import com.zenvotia.app.databinding.ActivityWarningBinding;
import com.zenvotia.app.events.FinishEvent;
import com.zenvotia.app.utils.AppUtils;
import com.zenvotia.app.utils.DateUtils;
import com.lordarex.zenvotia.R;

import de.greenrobot.event.EventBus;

public class WarningActivity extends BaseActivity {

    private ActivityWarningBinding binding;

    public static String EXTRA_WARNING_TYPE = "warning_type";
    public static int TYPE_PRE_API_SUNSET = 1;
    public static int TYPE_API_SHUTDOWN = 2;
    /**
     * TYPE_MIGRATED is 0, the same value as the default passed to getIntExtra in setupViews, so an
     * intent without the extra shows the migrated layout.
     */
    public static int TYPE_MIGRATED = 0;

    UserSession userSession;

    /**
     * Wraps the session's sunset date in g.a.a and formats it with DateUtils. Any Throwable along
     * the way yields an empty string, so the title or description is still formatted, just without
     * a date.
     */
    private String formatSunsetDate() {
        try {
            return DateUtils.formatDate(new g.a.a(userSession.getSunsetDate()));
        } catch (Throwable e) {
            return "";
        }
    }

    /**
     * Every factory starts from this bare explicit intent and adds only the type extra.
     */
    private static Intent createBaseIntent(Context context) {
        return new Intent(context, WarningActivity.class);
    }

    public static Intent createApiShutdownIntent(Context context) {
        Intent intent = createBaseIntent(context);
        intent.putExtra(EXTRA_WARNING_TYPE, WarningActivity.TYPE_API_SHUTDOWN);
        return intent;
    }

    public static Intent createPreSunsetIntent(Context context) {
        Intent intent = createBaseIntent(context);
        intent.putExtra(EXTRA_WARNING_TYPE, WarningActivity.TYPE_PRE_API_SUNSET);
        return intent;
    }

    public static Intent createMigratedIntent(Context context) {
        Intent intent = createBaseIntent(context);
        intent.putExtra(EXTRA_WARNING_TYPE, WarningActivity.TYPE_MIGRATED);
        return intent;
    }

    private void setupViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_warning);
        Glide.with(binding.promoImage)
                .load(R.drawable.promo_devices)
                .into(binding.promoImage);

        binding.closeButton.setOnClickListener(view -> finish());

        binding.linkButton.setOnClickListener(view -> AppUtils.openWarningLink(WarningActivity.this));

        // Starts PromoActivity on top instead of finishing, so closing the promo screen returns
        // here.
        binding.promoButton.setOnClickListener(view -> startActivity(PromoActivity.createIntent(WarningActivity.this)));

        Intent intent = getIntent();
        // With no intent, applyWarningType is never called and the views keep their layout
        // defaults.
        if (intent != null) {
            int warningType = intent.getIntExtra(EXTRA_WARNING_TYPE, 0);
            applyWarningType(warningType);
        }
    }

    /**
     * Example: createPreSunsetIntent stores 1, so the second branch runs and puts the formatted
     * date into the title. A value that matches none of the three constants, such as 3, changes
     * nothing.
     */
    private void applyWarningType(int warningType) {
        if (warningType == WarningActivity.TYPE_MIGRATED) {
            binding.warningIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_account_migrated));
            binding.headerLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.promo_gradient_top));
            binding.titleText.setText(R.string.warning_learn_more_user_migrated_title);
            binding.descriptionText.setText(R.string.warning_learn_more_user_migrated_desc);
            binding.titleText.setTextColor(Color.BLACK);
            binding.closeButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_close_promo));
        } else if (warningType == WarningActivity.TYPE_PRE_API_SUNSET) {
            binding.warningIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_cloud_off));
            // Both cloud-off types share this parsed header color, a white title and the regular
            // close icon. The migrated type uses a gradient drawable, a black title and the promo
            // close icon instead.
            binding.headerLayout.setBackgroundColor(Color.parseColor("#484942"));
            // The pre-sunset type puts the date in the title, while the shutdown type puts it in
            // the description.
            binding.titleText.setText(getString(R.string.warning_learn_more_pre_api_sunset_title, formatSunsetDate()));
            binding.descriptionText.setText(R.string.warning_learn_more_pre_api_sunset_desc);
            binding.titleText.setTextColor(Color.WHITE);
            binding.closeButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_close));
        } else if (warningType == WarningActivity.TYPE_API_SHUTDOWN) {
            binding.warningIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_cloud_off));
            binding.headerLayout.setBackgroundColor(Color.parseColor("#484942"));
            binding.titleText.setText(R.string.warning_learn_more_api_shutdown_title);
            binding.descriptionText.setText(getString(R.string.warning_learn_more_api_shutdown_desc, formatSunsetDate()));
            binding.titleText.setTextColor(Color.WHITE);
            binding.closeButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_close));
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // inject runs before setupViews, which reads userSession through formatSunsetDate.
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
