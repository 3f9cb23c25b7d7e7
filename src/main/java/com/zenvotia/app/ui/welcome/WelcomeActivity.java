/*
 * Runs the welcome screen's sign-in: the sign-up and sign-in buttons open SignActivity, and the
 * Facebook button starts a Facebook login. The Facebook path goes from startFacebookLogin through
 * the LoginManager callbacks, a Graph request for the email, then loginWithFacebook; a 401 there
 * leads to registerWithFacebook, whose 200 clears the session and logs in again through
 * loadUserProfile. A 200 login saves the login, fetches and saves the profile, then checks
 * records, and the records' success posts a FinishEvent and starts MainActivity. showLoading hides
 * the buttons at the start, and the failure branches call showSignInOptions to bring them back.
 * Every Rx subscription goes into one shared container that onDestroy hands to b().
 */
package com.zenvotia.app.ui.welcome;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.zenvotia.app.ZenvoTiaApp;
import com.zenvotia.app.base.BaseActivity;
import com.zenvotia.app.databinding.WelcomeBinding;
import com.zenvotia.app.errors.ErrorReporter;
import com.zenvotia.app.events.FinishEvent;
import com.zenvotia.app.managers.records.RecordsCallback;
import com.zenvotia.app.managers.records.RecordsManager;
import com.zenvotia.app.service.user.response.LoginResponse;
import com.zenvotia.app.ui.main.MainActivity;
import com.zenvotia.app.ui.sign.SignActivity;
import com.zenvotia.app.utils.DialogHelper;
import com.zenvotia.app.utils.ViewHelper;
import com.lordarex.zenvotia.R;
import com.transitionseverywhere.TransitionManager;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

import retrofit2.Response;

import rx.schedulers.Schedulers;

public class WelcomeActivity extends BaseActivity implements FacebookCallback<LoginResult> {

    @Inject
    AuthService authService;

    @Inject
    RecordsManager recordsManager;

    private WelcomeBinding binding;
    private CallbackManager callbackManager;
    private LoginManager loginManager;

    /**
     * Each request started below is added here through a(); onDestroy calls b() on it.
     */
    private j.t.b_2 subscriptions = new j.t.b_2();

    /**
     * Runs from the Graph request callback. Before calling signInWithFacebook it needs a non-null
     * JSON object, a non-empty email and a non-null Profile; if any is missing it shows a dialog
     * and restores the sign-in buttons.
     */
    private void handleFacebookProfile(AccessToken accessToken, JSONObject parameters) {
        String fbAccessToken = accessToken.y();

        if (parameters == null) {
            showSignInOptions();
            DialogHelper.showErrorDialog(this);
            return;
        }

        // If getString throws, for example because the key is absent, email stays null and the
        // isEmpty check below treats it like an empty address.
        String email = null;
        try {
            email = parameters.getString("email");
        } catch (Exception e) {
            k.a.a.d(e, "Cannot get email from Facebook graph");
        }

        if (TextUtils.isEmpty(email)) {
            showEmailRequiredDialog();
            showSignInOptions();
            return;
        }

        Profile profile = Profile.c();
        if (profile == null) {
            DialogHelper.showErrorDialog(this);
            showSignInOptions();
            return;
        }

        String fbId = profile.d();
        String firstName = profile.f();
        // Asks for a 200 by 200 picture URI and sends it as a string in the avatar parameter.
        String avatarUrl = profile.getProfilePictureUri(200, 200).toString();

        signInWithFacebook(fbAccessToken, email, fbId, firstName, avatarUrl);
    }

    /**
     * Used after a 200 registration. It clears the stored session, then logs in again with the
     * same Facebook token. Unlike signInWithFacebook, a 401 here is not sent to registration; it
     * falls into the generic error branch.
     */
    private void loadUserProfile(final String accessToken) {
        authService.clearSession();
        subscriptions.a(authService.loginWithFacebook(accessToken).T(Schedulers.io()).B(j.m.c.a.b()).R(response -> {
            int status = response.code();
            switch (status) {
                case 200:
                    onLoginSuccess(response);
                    break;
                // Any status other than 200, 401 included, ends with the error dialog and the
                // buttons back.
                default:
                    DialogHelper.showErrorDialog(WelcomeActivity.this);
                    showSignInOptions();
                    break;
            }
        }, error -> {
            ErrorReporter.report(WelcomeActivity.this, error);
            showSignInOptions();
        }));
    }

    /**
     * When the result of the token's t() does not contain "email", no Graph call is made and the
     * user gets the retry dialog instead.
     */
    private void requestFacebookEmail(AccessToken accessToken) {
        boolean hasEmailPermission = accessToken.t().contains("email");
        if (!hasEmailPermission) {
            showEmailRequiredDialog();
            showSignInOptions();
            return;
        }

        // Call Graph API to get the user's email
        GraphRequest request = GraphRequest.newMeRequest(accessToken, (object, response) -> handleFacebookProfile(accessToken, object));
        // Limits the me request to the email field; the id, first name and picture come from the
        // Facebook Profile instead.
        Bundle params = new Bundle();
        params.putString("fields", "email");
        request.setParameters(params);
        request.i();
    }

    /**
     * Runs after a 200 login, once saveLogin has run. The profile is saved before checkRecords
     * starts, and any non-200 status stops the chain there.
     */
    private void fetchProfile() {
        subscriptions.a(authService.getProfile().T(Schedulers.io()).B(j.m.c.a.b()).R(response -> {
            int status = response.code();
            switch (status) {
                case 200:
                    authService.saveProfile(response);

                    // check the records
                    checkRecords();
                    break;
                default:
                    DialogHelper.showErrorDialog(WelcomeActivity.this);
                    showSignInOptions();
                    break;
            }
        }, error -> {
            ErrorReporter.report(WelcomeActivity.this, error);
            showSignInOptions();
        }));
    }

    /**
     * The email, id, first name and avatar are only needed if the server answers 401, in which
     * case they are passed unchanged to registerWithFacebook.
     */
    private void signInWithFacebook(final String accessToken, final String email,
                                    final String fbID, final String firstName, final String avatar) {
        subscriptions.a(authService.loginWithFacebook(accessToken).T(Schedulers.io()).B(j.m.c.a.b()).R(response -> {
            int status = response.code();
            switch (status) {
                case 200:
                    onLoginSuccess(response);
                    break;
                case 401:
                    // make a registration
                    registerWithFacebook(accessToken, email, fbID, firstName, avatar);
                    break;
                default:
                    DialogHelper.showErrorDialog(WelcomeActivity.this);
                    showSignInOptions();
                    break;
            }
        }, error -> {
            ErrorReporter.report(WelcomeActivity.this, error);
            showSignInOptions();
        }));
    }

    private void registerWithFacebook(final String accessToken, final String email,
                                      final String fbID, final String firstName, final String avatar) {
        subscriptions.a(authService.registerWithFacebook(accessToken, email, fbID, firstName, avatar).T(Schedulers.io()).B(j.m.c.a.b()).R(response -> {
            int status = response.code();
            switch (status) {
                case 200:
                    loadUserProfile(accessToken);
                    break;
                // A 409 conflict is shown as an email-already-exists message instead of the
                // generic error dialog.
                case 409:
                    DialogHelper.showMessageDialog(WelcomeActivity.this, R.string.sign_dialog_email_exist_title,
                            R.string.sign_dialog_email_exist_text);
                    showSignInOptions();
                    break;
                default:
                    DialogHelper.showErrorDialog(WelcomeActivity.this);
                    showSignInOptions();
                    break;
            }
        }, error -> {
            ErrorReporter.report(WelcomeActivity.this, error);
            showSignInOptions();
        }));
    }

    /**
     * Reverses showLoading: hides the progress bar and shows both the Facebook button and the sign
     * buttons.
     */
    private void showSignInOptions() {
        TransitionManager.d(binding.actionsPanel);
        binding.progressBar.setVisibility(View.GONE);
        binding.facebookButton.setVisibility(View.VISIBLE);
        binding.signButtonsLayout.setVisibility(View.VISIBLE);
    }

    /**
     * post defers the work until after layout, when getHeight returns measured sizes. Each panel
     * then gets its measured height as a fixed height, and weight -1 keeps LinearLayout from
     * sharing out space by weight, so each panel keeps that height.
     */
    private void matchPanelHeights() {
        binding.actionsPanel.post(() -> {
            // fix the panels' current heights once they are laid out
            int firstHeight = binding.headerPanel.getHeight();
            int secondHeight = binding.actionsPanel.getHeight();

            // fix the header panel height
            LinearLayout.LayoutParams params =
                    (LinearLayout.LayoutParams) binding.headerPanel.getLayoutParams();
            params.height = firstHeight;
            params.weight = -1;
            binding.headerPanel.setLayoutParams(params);

            // fix the actions panel height
            params = (LinearLayout.LayoutParams) binding.actionsPanel.getLayoutParams();
            params.height = secondHeight;
            params.weight = -1;
            binding.actionsPanel.setLayoutParams(params);
        });
    }

    /**
     * The callback passed to v() calls startFacebookLogin again, which shows loading and repeats
     * the token and email checks; the cancel button has no handler here.
     */
    private void showEmailRequiredDialog() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);

        builder.E(R.string.welcome_dialog_facebook_email_required_title);
        builder.e(R.string.welcome_dialog_facebook_email_required_text);

        builder.y(R.string.dialog_retry);
        builder.v((dialog, which) -> startFacebookLogin());
        builder.x(R.color.dialog_color);
        builder.n(R.string.dialog_cancel);
        builder.m(R.color.dialog_color);

        MaterialDialog materialDialog = builder.a();
        materialDialog.show();
    }

    private void showLoading() {
        TransitionManager.d(binding.actionsPanel);
        binding.signButtonsLayout.setVisibility(View.GONE);
        binding.facebookButton.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Loading is shown first. If the token from AccessToken.g() or the Profile is null, a new
     * login asks for the "email" permission, and its result comes back through onActivityResult to
     * onSuccess, onCancel or onError. Otherwise the existing token goes straight to
     * requestFacebookEmail.
     */
    private void startFacebookLogin() {
        showLoading();

        AccessToken accessToken = AccessToken.g();
        Profile profile = Profile.c();
        if (accessToken == null || profile == null) {
            List<String> permissions = Collections.singletonList("email");
            loginManager.j(WelcomeActivity.this, permissions);
        } else {
            WelcomeActivity.this.requestFacebookEmail(accessToken);
        }
    }

    private void launchScreen(final Intent intent) {
        launchIntent(intent);
    }

    /**
     * Each callback wraps its view and dialog work in runOnUiThread, so the UI is changed on the
     * main thread whatever thread the callback uses.
     */
    private void checkRecords() {
        recordsManager.checkRecords(new RecordsCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFailure() {
                WelcomeActivity.this.runOnUiThread(() -> {
                    showSignInOptions();
                    DialogHelper.showFailureDialog(WelcomeActivity.this);
                });
            }

            @Override
            public void onSuccess() {
                WelcomeActivity.this.runOnUiThread(() -> {
                    // The application is told about the sign-in before the FinishEvent and before
                    // MainActivity starts.
                    ZenvoTiaApp app = (ZenvoTiaApp) WelcomeActivity.this.getApplication();
                    app.onUserSignedIn();

                    // close other activities listening for the finish event
                    EventBus.b().h(new FinishEvent());

                    startAndFinish(MainActivity.createIntent(WelcomeActivity.this));
                });
            }

            @Override
            public void onError(Throwable throwable) {
                WelcomeActivity.this.runOnUiThread(() -> {
                    showSignInOptions();
                    ErrorReporter.report(WelcomeActivity.this, throwable);
                });
            }

            @Override
            public void onComplete() {
            }
        }, true);
    }

    /**
     * The login is saved before fetchProfile starts its request.
     */
    private void onLoginSuccess(final Response<LoginResponse> response) {
        authService.saveLogin(response);
        fetchProfile();
    }

    /**
     * Back goes through finishActivity instead of the default back handling.
     */
    @Override
    public void onBackPressed() {
        finishActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen before initViews, which reads authService.isStaging.
        ZenvoTiaApp.getComponent(this).inject(this);

        EventBus.b().l(this);

        Handler handler = new Handler();
        // The token refresh is scheduled 1000 ms after creation on this thread's looper,
        // separately from any login flow.
        handler.postDelayed(() -> authService.refreshToken(), 1000);

        initViews();

        setupFacebook();
    }

    @Override
    protected void onDestroy() {
        // Subscriptions are handed to b() before the EventBus call with o(this), which pairs with
        // the l(this) call in onCreate.
        if (subscriptions != null) {
            subscriptions.b();
        }

        EventBus.b().o(this);
        super.onDestroy();
    }

    /**
     * Intent builder for this activity
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, WelcomeActivity.class);
    }

    private void bindSignButtons() {
        binding.signUpButton.setOnClickListener((v) -> launchScreen(SignActivity.createSignUpIntent(this)));
        binding.signInButton.setOnClickListener((v) -> launchScreen(SignActivity.createSignInIntent(this)));
    }

    /**
     * This activity is the callback for login results; onActivityResult must forward to
     * callbackManager for those callbacks to fire.
     */
    private void setupFacebook() {
        callbackManager = CallbackManager.a.a();
        loginManager = LoginManager.e();

        loginManager.registerCallback(callbackManager, this);

        binding.facebookButton.setOnClickListener(v -> startFacebookLogin());
    }

    private void styleProgress() {
        // SRC mode makes the tint color replace the indeterminate drawable's own color.
        binding.progressBar.setIndeterminateTintMode(PorterDuff.Mode.SRC);
        binding.progressBar.setIndeterminateTintList(ColorStateList.valueOf(ContextCompat.d(this, R.color.facebook_color)));
    }

    private void initViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_welcome);

        bindSignButtons();

        ViewHelper.styleHeading(this, binding.headingText);
        ViewHelper.styleCaption(this, binding.captionText);

        // Only staging sets the environment label; otherwise the layout's text is left as is.
        if (authService.isStaging()) {
            binding.environmentText.setText("staging");
        }

        matchPanelHeights();

        styleProgress();
    }

    /**
     * A Facebook SDK error shows the generic dialog and brings the sign-in buttons back.
     */
    @Override
    public void onError(FacebookException e) {
        k.a.a.d(e, "Facebook login ends with error");
        DialogHelper.showErrorDialog(this);
        showSignInOptions();
    }

    @Override
    public void onCancel() {
        // Cancelling only restores the buttons; no dialog is shown.
        k.a.a.a("Facebook login cancelled");
        showSignInOptions();
    }

    @Override
    public void onSuccess(LoginResult loginResult) {
        k.a.a.a("Successful Facebook login");
        // The token from the login result goes through the same email-permission check as an
        // existing token.
        requestFacebookEmail(loginResult.a());
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the login activity's result to the Facebook SDK so that onSuccess, onCancel or
        // onError gets called.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Handle finish activity event
     */
    public void onEventMainThread(FinishEvent finishEvent) {
        // The same FinishEvent that a successful sign-in here posts to close other screens.
        finishActivity();
    }
}
