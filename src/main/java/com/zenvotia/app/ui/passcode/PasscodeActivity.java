/*
 * A lock screen that collects a four-digit code and, depending on the int "MODE" intent extra,
 * checks it to unlock, takes it twice to set it, or checks it before removing it. Digit and delete
 * taps change the passcode string only through setPasscode, which redraws the four dots and the
 * delete panel. At four digits, submitPasscode dispatches on mode. In unlock mode on API 23 and
 * above, onStart also generates an AndroidKeyStore AES key, initialises a cipher with it and
 * starts a fingerprint session whose success finishes the screen like a correct code; onStop
 * cancels that session through the shared signal field. The static create*Intent factories set the
 * mode, and a missing extra makes onCreate call markLogout and skip view setup.
 */
package com.zenvotia.app.ui.passcode;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Keep;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.zenvotia.app.ZenvoTiaApp;
import com.zenvotia.app.base.BaseActivity;
import com.zenvotia.app.databinding.PasscodeActivityBinding;
import com.zenvotia.app.events.FinishEvent;
import com.zenvotia.app.util.AnimatorHelper;
import com.zenvotia.app.util.IconHelper;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lordarex.zenvotia.R;
import com.mikepenz.material_design_iconic_typeface_library.MaterialDesignIconic;
import com.transitionseverywhere.TransitionManager;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.inject.Inject;

import de.greenrobot.event.EventBus;
import easing.interpolator.view.animation.EaseInInterpolator;
import easing.interpolator.view.animation.EaseOutInterpolator;
import logging.core.Logger;

public class PasscodeActivity extends BaseActivity {

    /**
     * Values carried in the "MODE" intent extra. submitPasscode routes a finished code by these,
     * and only MODE_UNLOCK hides the back arrow and offers fingerprint.
     */
    private static final int MODE_UNLOCK = 1;
    private static final int MODE_CREATE = 2;
    private static final int MODE_CONFIRM = 3;
    private static final int MODE_DISABLE = 4;

    /**
     * Result codes passed to finishActivity. ACTION_UNLOCKED follows a correct code, a saved code,
     * a removed code or a fingerprint match. ACTION_CANCELED follows back outside unlock mode.
     */
    private static final int ACTION_UNLOCKED = 1;
    private static final int ACTION_CANCELED = 2;

    @Inject
    PasscodeStore passcodeStore;

    PasscodeActivityBinding binding;

    /**
     * Read from the intent in onCreate. After that, only the create/confirm flow changes it:
     * MODE_CREATE becomes MODE_CONFIRM after the first entry and returns to MODE_CREATE on a
     * mismatch.
     */
    private int mode;

    /**
     * Digits entered so far, 0 to 4 characters. Change it only through setPasscode so the dots and
     * the delete panel stay in step with it.
     */
    private String passcode = "";
    /**
     * The first entry, kept while in MODE_CONFIRM so that confirmPasscode can compare the second
     * entry against it.
     */
    private String firstPasscode;

    //Crashlytics
    @Inject
    FirebaseCrashlytics crashlytics;

     /**
      * Filled by createKey and read by initCipher, so createKey must run before initCipher.
      */
     private KeyStore keyStore;
    private Cipher cipher;
    /**
     * Signal of the current fingerprint session. FingerprintAuthCallback.authenticate sets it, and
     * onStop cancels and clears it.
     */
    private CancellationSignal fingerprintCancellationSignal;


    /**
     * Inner rather than static, so its callbacks can write to the outer binding and finish the
     * outer activity.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public class FingerprintAuthCallback extends FingerprintManager.AuthenticationCallback {
        private Context context;
        /**
         * Kept so that onAuthenticationError can tell a cancel from onStop apart from a real
         * failure.
         */
        private CancellationSignal cancellationSignal;

        // Constructor
        public FingerprintAuthCallback(Context context) {
            this.context = context;
        }

        public void authenticate(FingerprintManager fingerprintManager
                , FingerprintManager.CryptoObject cryptoObject) {
            CancellationSignal cancellationSignal = new CancellationSignal();
            this.cancellationSignal = cancellationSignal;
            // The signal is published to the outer field before the permission check, so onStop
            // has something to cancel even if this method returns without starting a session.
            fingerprintCancellationSignal = cancellationSignal;

            if (ContextCompat
                    .checkSelfPermission(context, Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // Flags 0 and a null handler. Results arrive on the callbacks below.
            fingerprintManager.authenticate(cryptoObject, cancellationSignal, 0, this, null);
        }

        @Override
        public void onAuthenticationFailed() {
            // Reached for a print that was read but not matched. The session keeps listening, so
            // only the message and icon change.
            k();
        }

        private void k() {
            Logger.debug("Fingerprint Authentication failed.");

            binding.messageText.setText(R.string.sign_fingerprint_failed);
            TransitionManager.beginDelayedTransition(binding.fingerprintContainer);
            // Tint the fingerprint icon to show the failed attempt
            VectorDrawableCompat drawable = VectorDrawableCompat.create(getResources(), R.drawable
                    .ic_fingerprint, null);
            // Mutating first keeps the error tint on this drawable instance instead of its shared
            // constant state.
            drawable.mutate();
            drawable.setTintList(ColorStateList.valueOf(ContextCompat.getColor(PasscodeActivity.this, R.color
                    .fingerprint_error)));
            drawable.setTintMode(PorterDuff.Mode.SRC_IN);
            binding.fingerprintIcon.setImageDrawable(drawable);
        }

        @Override
        public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
            Logger.debug("Fingerprint Authentication succeeded.");
            finishActivity(ACTION_UNLOCKED);
        }

        @Override
        public void onAuthenticationError(int errorCode, CharSequence errString) {
            Logger.debug("Fingerprint Authentication error\n" + errString);
            // A cancel made in onStop also arrives here as an error. A cancelled signal means the
            // screen is stopping, so the views are left alone.
            if (cancellationSignal != null && cancellationSignal.isCanceled()) {
                return;
            }
            // After any error of a session not cancelled in onStop the fingerprint UI is hidden,
            // leaving passcode entry as the only way in until the screen starts again.
            if (errorCode == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT) {
                binding.messageText.setText(R.string.sign_fingerprint_lockout);
                binding.fingerprintContainer.setVisibility(View.GONE);
            } else {
                        binding.messageText.setText(R.string.sign_fingerprint_error);
                        binding.fingerprintContainer.setVisibility(View.GONE);
            }

        }

        @Override
        public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
            Logger.debug("Fingerprint Authentication help\n" + helpString);
        }
    }

    /**
     * Fades the delete panel to transparent over 150 ms and only sets it INVISIBLE when the fade
     * ends; fadeInPanel makes it VISIBLE before fading in.
     */
    private void fadeOutPanel() {
        ObjectAnimator alpha = ObjectAnimator.ofFloat(binding.deletePanel, "alpha", 0.0f);
        AnimatorHelper.playWithListener(alpha, 150, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                binding.deletePanel.setVisibility(View.INVISIBLE);
            }
        });
    }

    private void configureTopBar() {
        // In unlock mode there is no back arrow, and a header tap goes to
        // passcodeStore.onHeaderClick. Other modes show the arrow and wire the header to
        // handleBack.
        if (mode == MODE_UNLOCK) {
            binding.backArrow.setVisibility(View.GONE);
            binding.topBarLabel.setVisibility(View.VISIBLE);
            // Resource 0 clears the selectable background used in the other modes.
            binding.topBarButton.setBackgroundResource(0);
            binding.topBarButton.setOnClickListener(v -> passcodeStore.onHeaderClick());
        } else {
            binding.topBarLabel.setVisibility(View.GONE);
            binding.backArrow.setVisibility(View.VISIBLE);
            binding.topBarButton.setBackgroundResource(R.drawable.background_selectable);
            setBackArrow();
        }
    }

    private void setBackArrow() {
        final Drawable drawable = IconHelper.createIcon(this.getApplicationContext(), MaterialDesignIconic.Icon.gmi_arrow_back,
                R.color.sign_back_arrow, 24);
        // setBackground exists from API 16 (JELLY_BEAN); older versions need
        // setBackgroundDrawable.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            binding.backArrow.setBackground(drawable);
        } else {
            binding.backArrow.setBackgroundDrawable(drawable);
        }
        binding.topBarButton.setOnClickListener(v -> handleBack());
    }

    private void setupDeleteButton() {
        binding.deleteButton.setOnClickListener(v -> {
            // Delete on an empty code does nothing; otherwise it drops the last digit, so "42"
            // becomes "4".
            if (passcode.length() > 0) {
                setPasscode(passcode.substring(0, passcode.length() - 1));
            }
        });
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void startFingerprintAuth() {
        final KeyguardManager keyguardManager = (KeyguardManager) this.getSystemService(KEYGUARD_SERVICE);
        final FingerprintManager fingerprintManager = (FingerprintManager)this.getSystemService(FINGERPRINT_SERVICE);

        // Each check below returns with only a log line. The fingerprint container then stays
        // hidden, and passcode entry is the way in.
        if (fingerprintManager == null || keyguardManager == null) {
            Logger.debug("Error getting fingerprint or keyguard service");
            return;
        }
        if (!fingerprintManager.isHardwareDetected()) {
            Logger.debug("Your Device does not have a Fingerprint Sensor");
            return;
        }

        if (ContextCompat
                .checkSelfPermission(this, Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
            Logger.debug("Fingerprint authentication permission not enabled");
            return;
        }

        if (!fingerprintManager.hasEnrolledFingerprints()) {
            // This happens when no fingerprints are registered.
            Logger.debug("Register at least one fingerprint in Settings");
            return;
        }

        // Checks whether the lockscreen security is enabled or not
        if (!keyguardManager.isKeyguardSecure()) {
            Logger.debug("Lock screen security not enabled in Settings");
            return;
        }

        // createKey runs on every call and generates a key under the same alias before initCipher
        // loads it. The fingerprint container is shown only when initCipher returns true.
        createKey();
        if (initCipher()) {

            showFingerprintProgress();

            // The CryptoObject ties the session to the cipher, whose key was built to require user
            // authentication.
            FingerprintManager.CryptoObject cryptoObject = new FingerprintManager.CryptoObject(this.cipher);
            FingerprintAuthCallback fingerprintAuthCallback
                    = new FingerprintAuthCallback(this);
            fingerprintAuthCallback.authenticate(fingerprintManager, cryptoObject);
        }
    }

    private void showFingerprintProgress() {
        binding.fingerprintContainer.setVisibility(View.VISIBLE);
    }

    private boolean handleModeIntent() {
        // -1 marks a missing extra. onCreate then returns before initViews, so binding stays null,
        // and checkFingerprintOnStart does nothing because mode is not MODE_UNLOCK.
        mode = getIntent().getIntExtra("MODE", -1);
        if (mode == -1) {
            markLogout();
            return true;
        }
        return false;
    }

    private void bindDigitButton(FrameLayout button, final String digit) {
        button.setOnClickListener(v -> {
            // The length guard caps entry at four digits. The submit check runs after the append,
            // so the fourth tap both adds its digit and submits, e.g. "123" plus "4" submits
            // "1234".
            if (passcode.length() < 4) {
                setPasscode(passcode + digit);
            }
            if (passcode.length() == 4) submitPasscode();
        });
    }

    private void bindDigitButtons() {
        bindDigitButton(binding.digit0, "0");
        bindDigitButton(binding.digit1, "1");
        bindDigitButton(binding.digit2, "2");
        bindDigitButton(binding.digit3, "3");
        bindDigitButton(binding.digit4, "4");
        bindDigitButton(binding.digit5, "5");
        bindDigitButton(binding.digit6, "6");
        bindDigitButton(binding.digit7, "7");
        bindDigitButton(binding.digit8, "8");
        bindDigitButton(binding.digit9, "9");
    }

    private void initViews() {
        // The binding must exist before the setup calls below, since each of them reads it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_passcode);
        bindDigitButtons();
        setupDeleteButton();
        configureTopBar();
        // Draws the empty state: all four dots faded out and the delete panel fading out.
        updateDots();
    }

    private void submitPasscode() {
        // Chosen by mode; any other value does nothing.
        if (mode == MODE_CREATE) {
            proceedToConfirm();
        } else if (mode == MODE_CONFIRM) {
            confirmPasscode();
        } else if (mode == MODE_DISABLE) {
            verifyPasscodeForDisable();
        } else if (mode == MODE_UNLOCK) {
            verifyPasscode();
        }
    }

    private void verifyPasscode() {
        // On a wrong code the dots shake, a message appears and entry is cleared for another try;
        // no attempt count is kept here.
        if (passcodeStore.checkPasscode(passcode)) {
            finishActivity(ACTION_UNLOCKED);
        } else {
            shakePoints();
            binding.messageText.setText(R.string.passcode_wrong_passcode_text);
            setPasscode("");
        }
    }

    private void confirmPasscode() {
        // A match saves the code and finishes. A mismatch returns to MODE_CREATE, so the user
        // enters a new first code rather than retrying the confirmation. E.g. 1234 followed by
        // 1243 starts over.
        if (passcode.equals(firstPasscode)) {
            passcodeStore.savePasscode(passcode);
            finishActivity(ACTION_UNLOCKED);
        } else {
            mode = MODE_CREATE;
            shakePoints();
            binding.messageText.setText(R.string.passcode_do_not_match_text);
            setPasscode("");
        }
    }

    private void verifyPasscodeForDisable() {
        if (passcodeStore.checkPasscode(passcode)) {
            // The stored code is removed only after the entered one passes checkPasscode.
            passcodeStore.removePasscode();
            finishActivity(ACTION_UNLOCKED);
        } else {
            shakePoints();
            binding.messageText.setText(R.string.passcode_wrong_passcode_text);
            setPasscode("");
        }
    }

    private void proceedToConfirm() {
        mode = MODE_CONFIRM;
        // The first entry must be saved before the code is cleared. animatePointsOut also clears
        // the code again when its first half ends.
        firstPasscode = passcode;
        binding.messageText.setText(R.string.passcode_re_enter_text);
        animatePointsOut();
        setPasscode("");
    }
    private void updateOverlay() {
        // The panel shows while any digit is entered and hides when the code is back to zero
        // length.
        if (passcode.length() > 0) {
            fadeInPanel();
        } else {
            fadeOutPanel();
        }
    }

    private void updateDots() {
        // Dot n shows once n digits are entered. For a length of 2, point1 and point2 fade in and
        // point3 and point4 fade out.
        setDotVisible(binding.point1, passcode.length() >= 1);
        setDotVisible(binding.point2, passcode.length() >= 2);
        setDotVisible(binding.point3, passcode.length() >= 3);
        setDotVisible(binding.point4, passcode.length() >= 4);
        updateOverlay();
    }

    private void setPasscode(String passcode) {
        this.passcode = passcode;
        updateDots();
    }

    private void fadeOutView(View view) {
        AnimatorHelper.play(ObjectAnimator.ofFloat(view, "alpha", 0.0f), 100);
    }

    private void fadeInView(View view) {
        AnimatorHelper.play(ObjectAnimator.ofFloat(view, "alpha", 1.0f), 100);
    }

    private void setDotVisible(View view, boolean visible) {
        if (visible) {
            fadeInView(view);
        } else {
            fadeOutView(view);
        }
    }

    private void fadeInPanel() {
        binding.deletePanel.setVisibility(View.VISIBLE);
        ObjectAnimator animAlpha = ObjectAnimator.ofFloat(binding.deletePanel, "alpha", 1.0f);
        AnimatorHelper.play(animAlpha, 150);
    }

    /**
     * Shakes the dots right to 80, left to -48, right to 24 and back to 0 over 60+96+54+18 = 228
     * ms. Each step starts from the previous step's end listener, so the steps run in order and
     * the row settles at its rest position.
     */
    private void shakePoints() {

        ObjectAnimator anim1 = ObjectAnimator.ofFloat(binding.pointsLayout, "translationX", 80);
        AnimatorHelper.playWithListener(anim1, 60, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ObjectAnimator anim2 = ObjectAnimator.ofFloat(binding.pointsLayout,
                        "translationX", -48f);
                AnimatorHelper.playWithListener(anim2, 96, new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        ObjectAnimator anim3 = ObjectAnimator.ofFloat(binding.pointsLayout,
                                "translationX", 24f);
                        AnimatorHelper.playWithListener(anim3, 54, new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                ObjectAnimator anim4 = ObjectAnimator.ofFloat(binding.pointsLayout,
                                        "translationX", 0f);
                                AnimatorHelper.play(anim4, 18);
                            }
                        });
                    }
                });
            }
        });
    }

    private void animatePointsOut() {
        // ObjectAnimator drives setPointsLayoutState by property name: 0 to 100 slides the dots
        // out to the right, then -100 to 0 brings them back in from the left. The code is cleared
        // between the two halves, so the row comes back empty.
        ObjectAnimator anim = ObjectAnimator.ofInt(this, "pointsLayoutState", new int[]{0, 100});
        AnimatorHelper.playWithInterpolator(anim, 150, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setPasscode("");
                ObjectAnimator anim = ObjectAnimator.ofInt(PasscodeActivity.this, "pointsLayoutState",
                        new int[]{-100, 0});
                AnimatorHelper.playWithInterpolator(anim, 150, null, new EaseOutInterpolator());
            }
        }, new EaseInInterpolator());
    }

    @SuppressWarnings("UnusedDeclaration")
    @Keep
    private void setPointsLayoutState(int value) {
        // Alpha is (100 - 2*|value|)/100, so 0 gives 1.0, 25 gives 0.5 and 50 gives 0.
        binding.pointsLayout.setAlpha((float) ((100.0 - Math.abs(value) * 2.0) / 100.0));
        // maxWidth is the span from the dots' left edge to the container's right edge, so a value
        // of 100 moves the dots one full span right and -100 moves them one span left. E.g. a
        // container right of 600 and a layout left of 200 give a span of 400, and a value of 50
        // translates by 200.
        double maxWidth =
                (double)(binding.pointsContainer.getRight()
                        - binding.pointsLayout.getLeft());
        binding.pointsLayout.setTranslationX((float) (maxWidth / 100.0 * value));
        binding.pointsLayout.requestLayout();
    }

    private void handleBack() {
        // Outside unlock mode, back only cancels. On the lock screen itself it calls
        // onLockScreenExit, posts FinishEvent to subscribers and calls markLogout.
        if (mode != MODE_UNLOCK) {
            finishActivity(ACTION_CANCELED);
        } else {

            ((ZenvoTiaApp) getApplication()).onLockScreenExit();
            EventBus.getDefault().post(new FinishEvent());
            markLogout();
        }
    }

    /**
     * Each factory below differs only in the MODE value it puts in the extra that handleModeIntent
     * reads.
     */
    public static Intent createUnlockIntent(Activity activity) {
        Intent intent = new Intent(activity, PasscodeActivity.class);
        intent.putExtra("MODE", MODE_UNLOCK);
        return intent;
    }

    public static Intent createDisableIntent(Activity activity) {
        Intent intent = new Intent(activity, PasscodeActivity.class);
        intent.putExtra("MODE", MODE_DISABLE);
        return intent;
    }

    public static Intent createSetupIntent(Activity activity) {
        Intent intent = new Intent(activity, PasscodeActivity.class);
        intent.putExtra("MODE", MODE_CREATE);
        return intent;
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ZenvoTiaApp.getComponent(this).inject(this);

        // Registered before the mode check so that onDestroy's unregister always has a matching
        // register, even when onCreate returns early.
        EventBus.getDefault().register(this);
        if (handleModeIntent()) {
            return;
        }
        initViews();

    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * EventBus calls this on the main thread for each FinishEvent, including the one handleBack
     * posts while this activity is registered.
     */
    public void onEventMainThread(FinishEvent event) {
        markLogout();
    }


    @Override
    protected void onStart() {
        super.onStart();
        checkFingerprintOnStart();
    }

    @Override
    protected void onStop() {
        // Cancels the running session when the screen leaves view; onAuthenticationError then sees
        // the cancelled signal and returns. Clearing the field lets the next onStart start a fresh
        // session.
        if (fingerprintCancellationSignal != null) {
            fingerprintCancellationSignal.cancel();
            fingerprintCancellationSignal = null;
        }
        super.onStop();
    }

    private void checkFingerprintOnStart() {
        // Fingerprint is offered only when unlocking and only on API 23 (M) and above, where
        // FingerprintManager exists.
        if (mode == MODE_UNLOCK && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            try {
                // RuntimeExceptions from key or cipher setup, including the ones wrapped in
                // createKey and initCipher, are logged and reported, so passcode entry keeps
                // working.
                startFingerprintAuth();
            } catch (RuntimeException e) {
                Logger.error(e);
                crashlytics.recordException(e);
            }
        }
    }

    /**
     * Initialize the {@link Cipher} instance with the created key in the {@link #createKey()}
     * method.
     *
     * @return {@code true} if initialization is successful, {@code false} if the key
     * can't be used.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public boolean initCipher() {
        try {
            // AES/CBC/PKCS7 must match the block mode and padding that createKey put on the key,
            // or init rejects the key.
            this.cipher = Cipher.getInstance(
                    KeyProperties.KEY_ALGORITHM_AES + "/"
                            + KeyProperties.BLOCK_MODE_CBC + "/"
                            + KeyProperties.ENCRYPTION_PADDING_PKCS7);
        } catch (NoSuchAlgorithmException
                | NoSuchPaddingException e) {
            throw new RuntimeException("Failed to get Cipher", e);
        }

        // Retrieve the key from the keystore
        try {
            // load(null) readies the AndroidKeyStore before the key is read by its alias; no
            // password is used.
            this.keyStore.load(null);
            SecretKey key = (SecretKey) this.keyStore.getKey("Journal", null);
            this.cipher.init(Cipher.ENCRYPT_MODE, key);
            return true;
        } catch (InvalidKeyException e) {
            return false;
        } catch (KeyStoreException | CertificateException | UnrecoverableKeyException | IOException
                | NoSuchAlgorithmException e) {
            throw new RuntimeException("Failed to init Cipher", e);
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    protected void createKey() {
        try {
            // Kept in the field so that initCipher can read the key back from the same store.
            keyStore = KeyStore.getInstance("AndroidKeyStore");
        } catch (Throwable e) {
            throw new RuntimeException("Failed to get AndroidKeyStore instance", e);
        }

        // Set the alias of the entry in Android Key Store where the key will appear
        // and the constrains (purposes) in the constructor of the Builder

        KeyGenerator keyGen;
        try {
            keyGen = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
        } catch (NoSuchAlgorithmException | NoSuchProviderException e) {
            throw new RuntimeException("Failed to get KeyGenerator instance", e);
        }

        try {
            keyStore.load(null);
            // Purposes, block mode and padding set here must match the transformation string in
            // initCipher.
            keyGen.init(new
                    KeyGenParameterSpec.Builder("Journal",
                    KeyProperties.PURPOSE_ENCRYPT |
                            KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    // Require the user to authenticate with a fingerprint to authorize every use
                    // of the key
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(
                            KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .build());
            keyGen.generateKey();
        } catch (NoSuchAlgorithmException
                | InvalidAlgorithmParameterException
                | CertificateException
                | IOException exc) {
            throw new RuntimeException(exc);
        } catch (Throwable exc) {
            throw new RuntimeException(exc);
        }
    }
}
