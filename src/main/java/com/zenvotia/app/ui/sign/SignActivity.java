/*
 * Runs one screen that handles both signing in and creating an account, plus a password-reset
 * dialog. The screen moves between the two forms by changing which fields and buttons are visible,
 * tracked in layoutType. A submit first validates the input locally, then shows progress and
 * starts a chain of requests: register, then login, then fetchProfile, then syncAndOpenMain. Each
 * step starts the next only on code 200. Any other code or error calls resetLayout, which restores
 * the current form, and shows a dialog or passes the error to ErrorReporter. The binding is
 * created in onCreate, so onStart can attach listeners to it.
 */
package com.zenvotia.app.ui.sign;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;

import androidx.annotation.IntDef;
import androidx.databinding.DataBindingUtil;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zenvotia.app.ZenvoTiaApp;
import com.zenvotia.app.base.BaseActivity;
import com.zenvotia.app.databinding.ActivitySignBinding;
import com.zenvotia.app.errors.ErrorReporter;
import com.zenvotia.app.events.FinishEvent;
import com.zenvotia.app.managers.records.RecordsCallback;
import com.zenvotia.app.managers.records.RecordsManager;
import com.zenvotia.app.ui.main.MainActivity;
import com.zenvotia.app.utils.DeviceUtils;
import com.zenvotia.app.utils.DialogHelper;
import com.zenvotia.app.utils.IconHelper;
import com.lordarex.zenvotia.R;
import com.mikepenz.material_design_iconic_typeface_library.MaterialDesignIconic;
import com.transitionseverywhere.Transition;
import com.transitionseverywhere.TransitionManager;
import com.transitionseverywhere.TransitionSet;
import com.transitionseverywhere.d_2;
import com.transitionseverywhere.e_2;

import javax.inject.Inject;

import rx.schedulers.Schedulers;

public class SignActivity extends BaseActivity {
    @Inject
    RecordsManager syncManager;
    @Inject
    UserService userService;

    /**
     * Every request chain from register, login, fetchProfile and sendPasswordReset is added here
     * with a(...), and onDestroy calls b() on it before super.onDestroy().
     */
    private j.t.b_2 subscriptions = new j.t.b_2();
    private ActivitySignBinding binding;
    /**
     * Holds a LoginType value. It is read from the intent, changed by the two switch buttons, and
     * read by resetLayout and showProgress to pick which form to restore or hide.
     */
    private int layoutType;

    /**
     * Both factories put an int LoginType under "layout_type", the key readLayoutType looks up.
     */
    public static Intent createSignInIntent(Activity caller) {
        Intent signup = new Intent(caller, SignActivity.class);
        signup.putExtra("layout_type", LoginType.SIGN_IN);

        return signup;
    }

    public static Intent createSignUpIntent(Activity caller) {
        Intent signup = new Intent(caller, SignActivity.class);
        signup.putExtra("layout_type", LoginType.SIGN_UP);

        return signup;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection runs before initViews and before onStart attaches listeners, because those
        // listeners call userService.
        ZenvoTiaApp.getAppComponent(this).inject(this);

        readLayoutType();
        initViews();
    }

    @Override
    public void onBackPressed() {
        closeActivity();
    }

    @Override
    protected void onDestroy() {
        if (subscriptions != null) {
            subscriptions.b();
        }

        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();

        setupModeButtons();
        setupForgotPassword();

        // Listeners are attached again on every onStart; setOnClickListener replaces the previous
        // listener, so repeated starts do not stack them.
        binding.signUpButton.setOnClickListener(view -> attemptSignUp());
        binding.signInButton.setOnClickListener(view -> attemptLogin());
    }

    /**
     * Used after a failed request to undo showProgress. For SIGN_UP it hides the progress view and
     * shows the sign-up and switch-to-sign-in buttons again; otherwise it restores the sign-in
     * buttons and forgot-password.
     */
    private void resetLayout() {
        if (layoutType == LoginType.SIGN_UP) {
            showSignUpLayout();
        } else {
            resetSignInFormLayout();
        }
    }

    /**
     * Despite its name, this sets up the sign-up form: the confirm field, sign-up button and
     * switch-to-sign-in are shown. The sign-in controls are made INVISIBLE rather than GONE, so
     * they still keep their space in the layout.
     */
    private void resetSignInLayout() {
        binding.confirmPasswordLayout.setVisibility(View.VISIBLE);
        binding.signInButton.setVisibility(View.INVISIBLE);
        binding.signUpButton.setVisibility(View.VISIBLE);
        binding.forgotPasswordButton.setVisibility(View.INVISIBLE);
        binding.switchToSignUpButton.setVisibility(View.INVISIBLE);
        binding.switchToSignInButton.setVisibility(View.VISIBLE);
    }

    /**
     * Called before each mode switch so that errors from the form being left do not show on the
     * new one.
     */
    private void clearErrors() {
        binding.emailLayout.setError(null);
        binding.emailLayout.setErrorEnabled(false);
        binding.emailLayout.clearFocus();

        binding.passwordLayout.setError(null);
        binding.passwordLayout.setErrorEnabled(false);
        binding.passwordLayout.clearFocus();

        binding.confirmPasswordLayout.setError(null);
        binding.confirmPasswordLayout.setErrorEnabled(false);
        binding.confirmPasswordLayout.clearFocus();
    }

    /**
     * The two branches are crossed by name: in SIGN_UP mode hideSignInLayout removes the sign-up
     * controls, and in SIGN_IN mode hideSignUpLayout removes the sign-in controls. Both then show
     * progressView.
     */
    private void showProgress() {
        if (layoutType == LoginType.SIGN_UP) {
            hideSignInLayout();
        } else {
            hideSignUpLayout();
        }
    }

    private void hideSignInLayout() {
        TransitionManager.d(binding.formContainer);

        binding.switchToSignInButton.setVisibility(View.GONE);
        binding.signUpButton.setVisibility(View.GONE);

        binding.progressView.setVisibility(View.VISIBLE);
    }

    private void hideSignUpLayout() {
        TransitionManager.d(binding.formContainer);

        binding.switchToSignUpButton.setVisibility(View.GONE);
        binding.signInButton.setVisibility(View.GONE);
        binding.forgotPasswordButton.setVisibility(View.GONE);

        binding.progressView.setVisibility(View.VISIBLE);
    }

    private void setupModeButtons() {
        setupSignInButton();
        setupSignUpButton();
    }

    private void readLayoutType() {
        Intent intent = getIntent();
        // If the extra is missing, the default is SIGN_UP, so an intent built without the
        // factories opens the sign-up form.
        layoutType = intent.getIntExtra("layout_type", LoginType.SIGN_UP);
    }

    private void setupForgotPassword() {
        // The current text of emailEdit is passed to the dialog builder. Only the callback below
        // is this class's logic: it checks the entered address and either requests a reset or
        // shows the wrong-mail dialog without sending anything.
        binding.forgotPasswordButton.setOnClickListener(v -> new MaterialDialog.Builder(this)
                .E(R.string.sign_dialog_forgot_password_input_title)
                .e(R.string.sign_dialog_forgot_password_input_text)
                .k(InputType.TYPE_CLASS_TEXT)
                .j("", binding.emailEdit.getText().toString(), false, (dialog, input) -> {
                    String email = input.toString();

                    if (userService.isValidEmail(email)) {
                        sendPasswordReset(email);
                    } else {
                        DialogHelper.showMessage(this,
                                R.string.sign_dialog_wrong_mail_title,
                                R.string.sign_dialog_wrong_mail_text);
                    }
                }).C());
    }

    private void setupSignInButton() {
        binding.switchToSignInButton.setOnClickListener(v -> {
            // layoutType is changed before anything else so that a later showProgress or
            // resetLayout takes the sign-in branch.
            layoutType = LoginType.SIGN_IN;

            clearErrors();
            animateToSignIn();
            setupSignInFields();
        });
    }

    private void resetSignInFormLayout() {
        TransitionManager.d(binding.formContainer);

        binding.progressView.setVisibility(View.GONE);
        binding.forgotPasswordButton.setVisibility(View.VISIBLE);
        binding.signInButton.setVisibility(View.VISIBLE);
        binding.switchToSignUpButton.setVisibility(View.VISIBLE);
    }

    private void setupSignUpButton() {
        binding.switchToSignUpButton.setOnClickListener(v -> {
            // As with sign-in, the mode is stored first so that later progress and reset calls use
            // the sign-up branch.
            layoutType = LoginType.SIGN_UP;

            clearErrors();
            animateToSignUp();
            setupSignUpFields();
        });
    }

    private void animateToSignIn() {
        TransitionSet transition = new TransitionSet();

        TransitionSet fadeIn = new com.transitionseverywhere.a();
        fadeIn.v(binding.signInButton, true);
        fadeIn.v(binding.signUpButton, true);

        transition.c0(fadeIn);

        Transition fadeOut = new e_2();
        fadeOut.d(binding.signInButton);
        fadeOut.d(binding.signUpButton);
        transition.c0(fadeOut);

        // The visibility changes that follow are what the transition passed here applies to; they
        // have to come after this call.
        TransitionManager.e(binding.formContainer, transition);

        binding.confirmPasswordLayout.setVisibility(View.GONE);
        binding.forgotPasswordButton.setVisibility(View.VISIBLE);
        binding.signUpButton.setVisibility(View.GONE);
        binding.signInButton.setVisibility(View.VISIBLE);

        // The mode-switch buttons are changed under a separate call on their own container.
        TransitionManager.e(binding.modeSwitchContainer, new e_2());

        binding.switchToSignInButton.setVisibility(View.GONE);
        binding.switchToSignUpButton.setVisibility(View.VISIBLE);
    }

    private void animateToSignUp() {
        TransitionSet transition = new TransitionSet();

        TransitionSet fadeIn = new com.transitionseverywhere.a();
        fadeIn.v(binding.signInButton, true);
        fadeIn.v(binding.signUpButton, true);

        transition.c0(fadeIn);

        Transition fadeOut = new e_2();
        fadeOut.d(binding.signInButton);
        fadeOut.d(binding.signUpButton);

        transition.c0(fadeOut);

        TransitionManager.e(binding.formContainer, transition);

        // These are the sign-up visibilities. They mirror animateToSignIn, with confirmPassword
        // shown and forgotPassword removed.
        binding.confirmPasswordLayout.setVisibility(View.VISIBLE);
        binding.forgotPasswordButton.setVisibility(View.GONE);
        binding.signInButton.setVisibility(View.GONE);
        binding.signUpButton.setVisibility(View.VISIBLE);

        TransitionManager.e(binding.modeSwitchContainer, new d_2());

        binding.switchToSignUpButton.setVisibility(View.GONE);
        binding.switchToSignInButton.setVisibility(View.VISIBLE);
    }

    /**
     * Sets the focus order email to password to confirm. The listener set on passwordEdit by
     * setupSignInFields stays in place, but only DONE triggers it, and password is set to NEXT
     * here, so it cannot start a login in sign-up mode.
     */
    private void setupSignUpFields() {
        binding.emailEdit.setNextFocusForwardId(R.id.password_edit);
        binding.emailEdit.setNextFocusDownId(R.id.password_edit);
        binding.emailEdit.setImeOptions(EditorInfo.IME_ACTION_NEXT);

        binding.passwordEdit.setNextFocusForwardId(R.id.confirm_password_edit);
        binding.passwordEdit.setNextFocusDownId(R.id.confirm_password_edit);
        binding.passwordEdit.setImeOptions(EditorInfo.IME_ACTION_NEXT);

        binding.confirmPasswordEdit.setImeOptions(EditorInfo.IME_ACTION_DONE);

        binding.confirmPasswordEdit.setOnEditorActionListener((textView, id, keyEvent) -> {
            if (id == EditorInfo.IME_ACTION_DONE) {
                attemptSignUp();
            }

            // Returning false leaves the editor action unconsumed, so the keyboard's default
            // handling still runs after attemptSignUp.
            return false;
        });
    }

    private void setupSignInFields() {
        binding.emailEdit.setNextFocusForwardId(R.id.password_edit);
        binding.emailEdit.setNextFocusDownId(R.id.password_edit);
        binding.emailEdit.setImeOptions(EditorInfo.IME_ACTION_NEXT);

        // In sign-in mode the password is the last field, so DONE submits from there. The confirm
        // field is hidden by then, so its own listener is not reached.
        binding.passwordEdit.setImeOptions(EditorInfo.IME_ACTION_DONE);

        binding.passwordEdit.setOnEditorActionListener((textView, id, keyEvent) -> {
            if (id == EditorInfo.IME_ACTION_DONE) {
                attemptLogin();
            }

            return false;
        });
    }

    private void initViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sign);
        setupBackButton();

        // Runs before the first layout pass, so the first frame already shows the right form
        // without any animation.
        applyLayoutType();

        // Pin the form at its laid-out position so later visibility changes don't re-center it.
        binding.rootLayout.post(() -> {
            // The post puts this read after the first layout pass, when getTop returns the real
            // position and not 0. Clearing gravity is needed so that topMargin alone sets where
            // the form sits.
            int expectedPosition = binding.formContainer.getTop();

            FrameLayout.LayoutParams l = (FrameLayout.LayoutParams) binding.formContainer.getLayoutParams();
            l.topMargin = expectedPosition;
            l.gravity = 0;
            binding.formContainer.setLayoutParams(l);
        });

        binding.passwordEdit.setTypeface(ZenvoTiaApp.getRegularTypeface());
        binding.passwordLayout.setTypeface(ZenvoTiaApp.getRegularTypeface());

        binding.confirmPasswordEdit.setTypeface(ZenvoTiaApp.getRegularTypeface());
        binding.confirmPasswordLayout.setTypeface(ZenvoTiaApp.getRegularTypeface());
    }

    private void applyLayoutType() {
        // Any value other than SIGN_IN or SIGN_UP, such as 3, falls to default. No form setup is
        // applied then, and the layout stays as the XML defines it.
        switch (layoutType) {
            case LoginType.SIGN_IN:
                showSignInLayout();
                setupSignInFields();
                break;
            case LoginType.SIGN_UP:
                resetSignInLayout();
                setupSignUpFields();
                break;
            default:
                break;
        }
    }

    private void setupBackButton() {
        d.e.a.a backIcon = IconHelper.createIcon(
                getApplicationContext(),
                MaterialDesignIconic.a.gmi_arrow_back,
                R.color.sign_back_arrow,
                24);

        // View.setBackground exists from API 16; older devices use the deprecated
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= 16) {
            binding.backArrowView.setBackground(backIcon);
        } else {
            binding.backArrowView.setBackgroundDrawable(backIcon);
        }

        // The back button and onBackPressed both go through closeActivity, so they close the
        // screen the same way.
        binding.backButton.setOnClickListener(view -> closeActivity());
    }

    private void closeActivity() {
        androidx.core.app.a.n(this);
    }

    private void showSignInLayout() {
        binding.confirmPasswordLayout.setVisibility(View.GONE);
        binding.signInButton.setVisibility(View.VISIBLE);
        binding.signUpButton.setVisibility(View.INVISIBLE);
        binding.forgotPasswordButton.setVisibility(View.VISIBLE);
        binding.switchToSignUpButton.setVisibility(View.VISIBLE);
        binding.switchToSignInButton.setVisibility(View.INVISIBLE);
    }

    /**
     * Restores only the controls that hideSignInLayout removed, and hides the progress view.
     */
    private void showSignUpLayout() {
        TransitionManager.d(binding.formContainer);

        binding.progressView.setVisibility(View.GONE);

        binding.signUpButton.setVisibility(View.VISIBLE);
        binding.switchToSignInButton.setVisibility(View.VISIBLE);
    }

    private void attemptSignUp() {
        DeviceUtils.hideKeyboard(this);

        String email = binding.emailEdit.getText().toString();

        // The checks are nested, so only the first invalid field gets an error. Each field that
        // passes has its error cleared. For example, a valid email with a password that fails
        // isValidPassword clears the email error and sets the short-password error, and the
        // confirm field is not looked at.
        if (userService.isValidEmail(email)) {
            binding.emailLayout.setError(null);
            binding.emailLayout.setErrorEnabled(false);

            String password = binding.passwordEdit.getText().toString();

            if (userService.isValidPassword(password)) {
                binding.passwordLayout.setError(null);
                binding.passwordLayout.setErrorEnabled(false);

                String confirmPass = binding.confirmPasswordEdit.getText().toString();

                if (userService.passwordsMatch(password, confirmPass)) {
                    binding.confirmPasswordLayout.setError(null);
                    binding.confirmPasswordLayout.setErrorEnabled(false);

                    // Progress is shown before the request starts. Every failure path in register
                    // and the steps after it calls resetLayout to undo this.
                    showProgress();
                    register(email, password);
                } else {
                    binding.confirmPasswordLayout.setError(getString(R.string.sign_dialog_password_not_match_text));
                }
            } else {
                binding.passwordLayout.setError(getString(R.string.sign_dialog_short_password_text));
            }
        } else {
            binding.emailLayout.setError(getString(R.string.sign_dialog_wrong_mail_text));
        }
    }

    /**
     * Only the email is checked here; the password is sent without any local check, and a wrong
     * one is reported by the 401 branch of login.
     */
    private void attemptLogin() {
        DeviceUtils.hideKeyboard(this);
        boolean isValid = true;

        String email = binding.emailEdit.getText().toString();

        if (!userService.isValidEmail(email)) {
            binding.emailLayout.setError(getString(R.string.sign_dialog_wrong_mail_text));
            isValid = false;
        } else {
            binding.emailLayout.setError(null);
            binding.emailLayout.setErrorEnabled(false);
        }

        String password = binding.passwordEdit.getText().toString();

        if (isValid) {
            showProgress();
            login(email, password);
        }
    }

    private void register(String email, String password) {
        // The request is scheduled on Schedulers.io(), and the response is handled in the lambda
        // below by HTTP status code.
        subscriptions.a(userService.register(email, password)
                .T(Schedulers.io())
                .e(bindToLifecycle())
                .B(j.m.c.a.b())
                .R(response -> {
                    switch (response.code()) {
                        case 200:
                            userService.onRegistered();
                            // After a successful registration the same credentials are passed
                            // straight to login. The progress view stays visible, and login's
                            // failure branches reset the layout.
                            login(email, password);
                            break;
                        // 409 is read as the address already having an account; the form is
                        // restored so the user can change it.
                        case 409:
                            resetLayout();
                            DialogHelper.showMessage(this, R.string.sign_dialog_email_exist_title,
                                    R.string.sign_dialog_email_exist_text);
                            break;
                        default:
                            resetLayout();
                            DialogHelper.showUnknownError(this);
                            break;
                    }
                }, throwable -> {
                    resetLayout();
                    ErrorReporter.handleError(this, throwable);
                }));
    }

    private void login(String email, String password) {
        subscriptions.a(userService.login(email, password)
                .T(Schedulers.io())
                .e(bindToLifecycle())
                .B(j.m.c.a.b())
                .R(response -> {
                    switch (response.code()) {
                        case 200:
                            // The session from the response is saved before fetchProfile, because
                            // fetchProfile is the next request in the chain.
                            userService.saveSession(response);
                            fetchProfile();
                            break;
                        // 401 means the credentials were rejected. It gets its own dialog, while
                        // any other status code shows the generic error.
                        case 401:
                            resetLayout();
                            DialogHelper.showMessage(this, R.string.sign_dialog_wrong_credentials_title,
                                    R.string.sign_dialog_wrong_credentials_text);
                            break;
                        default:
                            resetLayout();

                            DialogHelper.showUnknownError(this);
                            break;
                    }
                }, throwable -> {
                    k.a.a.d(throwable, "Can't login");
                    resetLayout();

                    ErrorReporter.handleError(this, throwable);
                }));
    }

    private void fetchProfile() {
        subscriptions.a(userService.getProfile()
                .T(Schedulers.io())
                .B(j.m.c.a.b())
                .R(response -> {
                    int code = response.code();

                    // Any code other than 200, including other 2xx codes, restores the form and
                    // shows the generic error.
                    if (code == 200) {
                        userService.saveProfile(response);
                        syncAndOpenMain();
                    } else {
                        resetLayout();
                        DialogHelper.showUnknownError(this);
                    }
                }, throwable -> {
                    resetLayout();
                    ErrorReporter.handleError(this, throwable);
                }));
    }

    private void syncAndOpenMain() {
        // The sync callbacks that touch views wrap their work in runOnUiThread, so view and dialog
        // updates run on the main thread whatever thread the sync reports from. onStarted and
        // onFinished do nothing.
        syncManager.sync(new RecordsCallback() {
            @Override
            public void onStarted() {

            }

            @Override
            public void onFailed() {
                // A failed sync puts the user back on the form even though login and profile
                // loading have already succeeded.
                runOnUiThread(() -> {
                    resetLayout();
                    DialogHelper.showSyncError(SignActivity.this);
                });
            }

            @Override
            public void onError(Throwable throwable) {
                runOnUiThread(() -> {
                    resetLayout();
                    ErrorReporter.handleError(SignActivity.this, throwable);
                });
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess() {
                runOnUiThread(() -> {
                    ZenvoTiaApp application =
                            (ZenvoTiaApp) getApplication();
                    // The application is told about the sign-in and a FinishEvent is created
                    // before MainActivity is opened.
                    application.onSignedIn();
                    de.greenrobot.event.c_2.b().h(new FinishEvent());
                    navigateTo(MainActivity.getStartIntent(SignActivity.this));
                });
            }
        }, true);
    }

    /**
     * This request never calls showProgress, so its failure branches do not need resetLayout; they
     * only show a dialog.
     */
    private void sendPasswordReset(String email) {
        subscriptions.a(userService.resetPassword(email)
                .T(Schedulers.io())
                .B(j.m.c.a.b())
                .R(response -> {
                    switch (response.code()) {
                        case 200:
                            DialogHelper.showMessage(this, R.string.sign_dialog_forgot_password_success_title,
                                    R.string.sign_dialog_forgot_password_success_text);
                            break;
                        // 422 is shown as the address not being found.
                        case 422:
                            DialogHelper.showMessage(this, R.string.sign_dialog_forgot_password_not_found_title,
                                    R.string.sign_dialog_forgot_password_not_found_text);
                            break;
                        default:
                            DialogHelper.showUnknownError(this);
                            break;
                    }
                }, throwable -> {
                    ErrorReporter.handleError(this, throwable);
                }));
    }

    @IntDef({LoginType.SIGN_IN, LoginType.SIGN_UP})
    public @interface LoginType {
        int SIGN_IN = 1;
        int SIGN_UP = 2;
    }
}
