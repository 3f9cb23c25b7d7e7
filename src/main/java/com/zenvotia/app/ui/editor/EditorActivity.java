/*
 * Hosts the record editor: a ViewPager of RecordEditorFragment pages, one per record date, with a
 * toolbar save button, a date title that opens a date picker, and a bottom sheet offering camera,
 * gallery or cancel. onCreate reads the DATE and LAYOUT extras that createIntent writes, builds
 * the views, then refreshRecord loads the stored record dates, inserts the requested date in order
 * and shows its page. currentPageEditor, looked up through the adapter by the pager's current
 * item, receives save, camera, gallery, back handling and keyboard notices. A global layout
 * listener infers keyboard visibility and forwards it, and onStop saves a draft whenever the page
 * has unsaved changes.
 */
package com.zenvotia.app.ui.editor;

import android.animation.ArgbEvaluator;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.core.app.TaskStackBuilder;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zenvotia.app.ZenvoTiaApp;
import com.zenvotia.app.events.FinishEvent;
import com.zenvotia.app.databinding.ActivityEditorBinding;
import com.zenvotia.app.databinding.LayoutBottomSheetChooserBinding;
import com.zenvotia.app.databinding.LayoutBottomSheetRowBinding;
import com.zenvotia.app.base.BaseImmersiveActivity;
import com.zenvotia.app.ui.editor.pager.EditorPagerAdapter;
import com.zenvotia.app.util.DialogHelper;
import com.zenvotia.app.util.IconHelper;
import com.zenvotia.app.util.DateHelper;
import com.zenvotia.app.util.DeviceUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.lordarex.zenvotia.R;
import com.mikepenz.material_design_iconic_typeface_library.MaterialDesignIconic;
import com.transitionseverywhere.TransitionManager;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import javax.inject.Inject;

import de.greenrobot.event.EventBus;

public class EditorActivity extends BaseImmersiveActivity
        implements DatePickerDialog.OnDateSetListener {

    /**
     * The picker is shown under this tag, and onDateSet ignores any dialog whose tag differs.
     */
    private static final String DATE_PICKER_TAG = "different";

    @SuppressWarnings("unused")
    @Inject EditorDataSource dataSource;

    private ActivityEditorBinding binding;

    private EditorPagerAdapter pagerAdapter;

    private BottomSheetBehavior bottomSheetBehavior;

    /**
     * Date key of the page shown, as written by createIntent and compared against
     * dataSource.getRecordDates(); it changes on page selection and on a confirmed date pick.
     */
    private long recordDate;

    /**
     * Layout from the intent, used by the first setupPager; refreshRecord then sets it to -1,
     * which makes later rebuilds take the layout from the current page instead.
     */
    private int layoutType;

    /**
     * True when recordDate is already among the stored record dates.
     */
    private boolean isLocked;

    private boolean isMorningLayout;

    private View contentView;

    private KeyboardLayoutListener keyboardListener;

    /**
     * Kept so setupPager and onDestroy can hand the previous listener back to the pager before a
     * new one exists.
     */
    private ViewPager.n pageChangeListener;

    /**
     * Holds the last argument of the listener's b(int) callback, not the pager's item index;
     * getCurrentPage returns it.
     */
    private int currentPage;

    /**
     * Each layout gets its own action because the system compares actions, not extras, when
     * matching PendingIntents, so morning and evening intents stay distinct.
     */
    public static Intent createIntent(Context context, long recordDate, int layoutType) {
        Intent intent = new Intent(context, EditorActivity.class);

        intent.setAction(buildLayoutAction(layoutType));
        intent.putExtra("DATE", recordDate);
        intent.putExtra("LAYOUT", layoutType);

        return intent;
    }

    public static Intent createIntentForToday(Context context, int layoutType) {
        g.a.a utc = g.a.a.S(DateHelper.getCurrentTimeZone()).F();
        g.a.a today = g.a.a.p(utc.w(DateHelper.getRecordTimeZone()), DateHelper.getRecordTimeZone()).F();

        long recordDate;
        if (utc.O(today)) {
            recordDate = utc.w(DateHelper.getRecordTimeZone());
        } else {
            if (utc.I(today)) {
                recordDate = today.V(1).w(DateHelper.getRecordTimeZone());
            } else {
                recordDate = today.R(1).w(DateHelper.getRecordTimeZone());
            }
        }

        // Routing through createIntent sets DATE, LAYOUT and the action the same way as for any
        // other date.
        return EditorActivity.createIntent(context, recordDate, layoutType);
    }

    /**
     * Builds the notification intent with a back stack of the parent activities declared for
     * EditorActivity in the manifest, so leaving the editor lands inside the app.
     */
    public static PendingIntent createPendingIntent(Context context, int layoutType) {
        Intent intent = EditorActivity.createIntentForToday(context, layoutType);

        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context);
        taskStackBuilder.addParentStack(EditorActivity.class);
        taskStackBuilder.c(intent);

        // FLAG_CANCEL_CURRENT drops an existing matching PendingIntent, so the freshly computed
        // date replaces a stale one; the request code keeps the two layouts apart.
        int flags = PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_UPDATE_CURRENT;
        return taskStackBuilder.getPendingIntent(getNotificationId(layoutType), flags);
    }

    // request codes for the morning (2) and evening (3) layouts
    private static int getNotificationId(int layoutType) {
        if (layoutType == 2) {
            return 21;
        } else if (layoutType == 3) {
            return 22;
        }
        // Every other layout shares request code -1.
        return -1;
    }

    private static String buildLayoutAction(int layoutType) {
        String action = "com.lordarex.zenvotia." + EditorActivity.class.getName() + ".";
        if (layoutType == 2) {
            return action + "layout_morning";
        } else if (layoutType == 3) {
            return action + "layout_evening";
        }
        // Any other layout gets only the prefix, which ends with a dot.
        return action;
    }

    private void populateBottomSheet() {
        // Clearing first keeps repeated calls from stacking duplicate rows.
        binding.bottomSheet.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(this);
        LayoutBottomSheetChooserBinding x = (LayoutBottomSheetChooserBinding) DataBindingUtil
                .inflate(inflater, R.layout.layout_bottom_sheet_chooser,
                        binding.bottomSheet, true);

        x.header.setText(R.string.image_bottom_sheet_chooser_header);

        // Without a camera, the sheet offers only the gallery and cancel rows.
        if (DeviceUtils.hasCamera(this)) {
            addCameraRow(inflater, x);
        }

        addGalleryRow(inflater, x);

        inflater.inflate(R.layout.layout_bottom_sheet_divider, x.rowContainer, true);

        addCancelRow(inflater, x);
    }

    private void addCameraRow(LayoutInflater inflater, LayoutBottomSheetChooserBinding x) {
        LayoutBottomSheetRowBinding rowBinding = (LayoutBottomSheetRowBinding) DataBindingUtil
                .inflate(inflater, R.layout.layout_bottom_sheet_row,
                        x.rowContainer, true);

        rowBinding.row.setClickable(true);
        // The sheet is hidden first, and the editor is looked up at click time, so the action goes
        // to whichever page is showing then.
        rowBinding.row.setOnClickListener(v -> {
            collapseBottomSheet();
            currentPageEditor().openCamera();
        });

        rowBinding.icon
                .setImageDrawable(IconHelper.createIcon(this,
                        MaterialDesignIconic.Icon.gmi_camera_add,
                        R.color.bottom_sheet_dialog_icon,
                        24));

        rowBinding.label.setText(R.string.image_bottom_sheet_chooser_camera);
    }

    private void addGalleryRow(LayoutInflater inflater, LayoutBottomSheetChooserBinding x) {
        LayoutBottomSheetRowBinding rowBinding = (LayoutBottomSheetRowBinding) DataBindingUtil
                .inflate(inflater, R.layout.layout_bottom_sheet_row,
                        x.rowContainer, true);

        rowBinding.row.setClickable(true);
        rowBinding.row.setOnClickListener(v -> {
            collapseBottomSheet();
            currentPageEditor().openGallery();
        });

        rowBinding.icon
                .setImageDrawable(IconHelper
                        .createIcon(this,
                                MaterialDesignIconic.Icon.gmi_collection_folder_image,
                                R.color.bottom_sheet_dialog_icon,
                                24));

        rowBinding.label.setText(R.string.image_bottom_sheet_chooser_gallery);
    }

    private void addCancelRow(LayoutInflater inflater, LayoutBottomSheetChooserBinding x) {
        LayoutBottomSheetRowBinding rowBinding = (LayoutBottomSheetRowBinding) DataBindingUtil
                .inflate(inflater, R.layout.layout_bottom_sheet_row, x
                        .rowContainer, true);

        rowBinding.row.setClickable(true);
        // Cancel only hides the sheet; onStateChanged then restores paging and refreshes the page
        // layout.
        rowBinding.row.setOnClickListener(v -> collapseBottomSheet());

        rowBinding.icon.setImageDrawable(
                IconHelper.createIcon(this,
                        MaterialDesignIconic.Icon.gmi_close,
                        R.color.bottom_sheet_dialog_icon,
                        24));

        rowBinding.label.setText(R.string.image_bottom_sheet_chooser_cancel);
    }

    /**
     * Casts the adapter's fragment for the current item; onStop and the keyboard listener check
     * the result for null, the other callers do not.
     */
    private RecordEditorFragment currentPageEditor() {
        int currentPage = binding.viewPager.getCurrentItem();
        return (RecordEditorFragment) pagerAdapter.getRegisteredFragment(currentPage);
    }

    private void setupBottomSheet() {
        // Tapping the dimmed overlay behind the sheet hides it.
        binding.bottomSheetOverlay.setOnClickListener(view -> collapseBottomSheet());

        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet);

        bottomSheetBehavior.N(new BottomSheetStateListener());
        bottomSheetBehavior.S(BottomSheetBehavior.STATE_HIDDEN);

        populateBottomSheet();
    }

    private void setupKeyboardListener() {
        // The first child of the content frame is the inflated layout root; it is kept so
        // onDestroy can remove the listener from the same view.
        contentView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        keyboardListener = new KeyboardLayoutListener(contentView);

        contentView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener);
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().v(true);
        getSupportActionBar().t(false);
        getSupportActionBar().s(true);
        getSupportActionBar().u(R.drawable.ic_arrow_back);

        // Top padding equal to the status bar height pushes the toolbar content below the status
        // bar.
        binding.toolbar.setPadding(0, dataSource.getStatusBarHeight(), 0, 0);

        binding.saveIcon
                .setImageDrawable(IconHelper.createIcon(this, MaterialDesignIconic.Icon.gmi_check, R.color.white, 24));

        binding.saveButton.setOnClickListener(v -> currentPageEditor().saveRecord());
    }

    private void initViews() {
        // Order matters: setupToolbar and setupBottomSheet read binding, and setupKeyboardListener
        // needs the content view that setContentView attaches.
        binding = (ActivityEditorBinding) DataBindingUtil.setContentView(this, R.layout.activity_editor);

        setupToolbar();
        setupBottomSheet();
        setupKeyboardListener();
    }

    public void setToolbarVisible(boolean visible) {
        TransitionManager.d(binding.toolbar);
        // Only the save button is shown or hidden; the toolbar itself stays.
        binding.saveButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setLocked(boolean locked) {
        isLocked = locked;

        binding.viewPager.setLocked(!locked);

        // A date that already has a record cannot be changed, so the title stops reacting to
        // clicks; otherwise a click opens the picker.
        if (isLocked) {
            binding.dateTitle.setClickable(false);
        } else {
            binding.dateTitle.setOnClickListener(v -> showDatePicker());
        }
    }

    public boolean isBottomSheetExpanded() {
        // Unlike collapseBottomSheet and expandBottomSheet, this tolerates a null behavior.
        return bottomSheetBehavior != null && bottomSheetBehavior
                .K() == BottomSheetBehavior.STATE_EXPANDED;
    }

    public void collapseBottomSheet() {
        if (bottomSheetBehavior.K() != BottomSheetBehavior.STATE_HIDDEN) {
            bottomSheetBehavior.S(BottomSheetBehavior.STATE_HIDDEN);
        }
    }

    public void expandBottomSheet() {
        if (bottomSheetBehavior.K() != BottomSheetBehavior.STATE_EXPANDED) {
            // The overlay is shown and, where setStatusBarColor exists (Lollipop and above), the
            // status bar takes the overlay color; the pager then gets setLocked(true), which
            // onStateChanged undoes with setLocked(!isLocked) once the sheet hides.
            binding.bottomSheetOverlay.setVisibility(View.VISIBLE);

            if (DeviceUtils.isLollipopOrAbove()) {
                getWindow().setStatusBarColor(ContextCompat.d(this, R.color.main_overlay));
            }

            bottomSheetBehavior.S(BottomSheetBehavior.STATE_EXPANDED);
            binding.viewPager.setLocked(true);
        }
    }

    private void handleBack(boolean systemBack) {
        // Back is resolved in priority order: an open sheet is closed; a system back on a page
        // whose layout type is not 0 refreshes that layout instead of leaving; otherwise leaving
        // asks to discard if there are unsaved changes. The home button passes false and skips the
        // layout step, so home on a layout-2 page with no changes exits directly.
        if (isBottomSheetExpanded()) {
            collapseBottomSheet();
        } else {
            if (systemBack && currentPageEditor().getLayoutType() != 0) {
                currentPageEditor().refreshLayout(true);
            } else {
                if (currentPageEditor().hasUnsavedChanges()) {
                    showDiscardDialog(() -> discardAndExit());
                } else {
                    super.onBackPressed();
                }
            }
        }
    }

    private void discardAndExit() {
        // The draft is cleared too, so discarded work does not linger as a draft.
        currentPageEditor().discardChanges();
        currentPageEditor().clearDraft();

        // super.onBackPressed is called, not onBackPressed, because this class's override would
        // loop back into handleBack.
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        handleBack(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ZenvoTiaApp.getAppComponent(this).inject(this);

        EventBus.b().l(this);

        Intent intent = getIntent();
        // -1 is the default when no DATE extra was supplied.
        recordDate = intent.getLongExtra("DATE", -1);
        if (recordDate == -1) {
            finishScreen();
        }

        // 0 when no LAYOUT extra was supplied; only 1 sets the morning flag.
        layoutType = intent.getIntExtra("LAYOUT", 0);
        if (layoutType == 1) {
            isMorningLayout = true;
        }

        initViews();

        refreshRecord();
    }

    @Override
    protected void onDestroy() {
        EventBus.b().o(this);

        if (keyboardListener != null && contentView != null) {
            contentView.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardListener);
        }

        if (pageChangeListener != null && binding != null && binding.viewPager != null) {
            binding.viewPager.J(pageChangeListener);
        }

        super.onDestroy();
    }

    private void refreshRecord() {
        // -1 means the intent's layout was already used, so the current page's layout carries over
        // into the rebuilt pager. In onCreate it still holds the intent's value, so no page is
        // read before one exists.
        if (layoutType == -1) {
            layoutType = currentPageEditor().getLayoutType();
        }

        ArrayList<Long> itemRecordDates = dataSource.getRecordDates();

        binding.viewPager.setPageMargin(DeviceUtils.dpToPx(this, 2.0F));

        // A date already among the stored dates is locked.
        setLocked(itemRecordDates.contains(recordDate));

        setupPager(itemRecordDates);
        updateDateTitle();

        // Both values are reset after the pager is built, so later rebuilds do not reapply the
        // intent's layout.
        layoutType = -1;
        isMorningLayout = false;
    }

    private void showDiscardDialog(j.n.a onSuccess) {
        // onSuccess runs only from the callback attached right after the discard action's label
        // and color; cancelling runs nothing.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this)
                .E(R.string.record_editor_discard_dialog_title)
                .e(R.string.record_editor_discard_dialog_text)
                .y(R.string.record_editor_discard_dialog_discard_action)
                .x(R.color.record_editor_discard_dialog_discard)
                .v((dialog, which) -> onSuccess.call())
                .n(R.string.dialog_cancel)
                .m(R.color.dialog_color)
                .c(false);

        builder.a().show();
    }

    private void addPageChangeListener() {
        // When a page is selected (the c callback), recordDate and the title follow that page's
        // fragment; a page with no registered fragment yet is ignored.
        ViewPager.n listener = pageChangeListener = new ViewPager.n() {

            @Override
            public void c(int position) {
                RecordEditorFragment pageEditor = (RecordEditorFragment) pagerAdapter.getRegisteredFragment(position);
                if (pageEditor != null) {
                    recordDate = pageEditor.getRecordDate();
                    updateDateTitle();
                }
            }

            @Override
            public void b(int state) {
                currentPage = state;
            }
        };

        binding.viewPager.c(listener);
    }

    private void setupPager(ArrayList<Long> itemRecordDates) {
        // The scan relies on the dates being in descending order: nextRow counts entries after
        // recordDate, and the loop stops at the first entry that is not. If it equals recordDate,
        // that index is shown; otherwise recordDate is inserted at nextRow. Example: [30, 20, 10]
        // with recordDate 25 gives nextRow 1, so the list becomes [30, 25, 20, 10] and page 1
        // opens; recordDate 20 opens page 1 with no insertion.
        int currentItem = 0;
        int nextRow = 0;

        boolean dateAdded = false;

        for (int i = 0; i < itemRecordDates.size(); i++) {
            Long itemRecordDate = itemRecordDates.get(i);
            if (itemRecordDate > recordDate) {
                nextRow++;
                continue;
            }

            if (itemRecordDate == recordDate) {
                dateAdded = true;
                currentItem = i;
            }
            break;
        }

        if (!dateAdded) {
            // The list is changed in place and then passed to the adapter, so the new date gets
            // its own page although no record exists yet.
            itemRecordDates.add(nextRow, recordDate);
            currentItem = nextRow;
        }

        pagerAdapter = new EditorPagerAdapter(getSupportFragmentManager(),
                itemRecordDates, layoutType, isMorningLayout);
        // One page on each side is kept alive, bounding how many editor fragments exist at once.
        binding.viewPager.setOffscreenPageLimit(1);
        binding.viewPager.setAdapter(pagerAdapter);

        // A listener from an earlier build goes to J first, and the new listener is added only
        // after setCurrentItem, so the jump does not run this class's callback.
        if (pageChangeListener != null) {
            binding.viewPager.J(pageChangeListener);
        }

        binding.viewPager.setCurrentItem(currentItem, false);

        addPageChangeListener();
    }

    private void updateDateTitle() {
        // The date is formatted in the record time zone with an English locale, so the title does
        // not follow the device language.
        g.a.a date = g.a.a.p(recordDate, DateHelper.getRecordTimeZone());
        String formattedDate = date.s("D MMMM YYYY", Locale.ENGLISH);
        binding.dateTitle.setText(formattedDate);
    }

    private void showDatePicker() {
        g.a.a date = g.a.a.p(recordDate, DateHelper.getRecordTimeZone());
        // The month argument is one less than date.z(), and onDateSet adds 1 back before building
        // the date, so these two steps must stay paired.
        DatePickerDialog datepickerDialog = DatePickerDialog
                .newInstance(this, date.H(), date.z() - 1, date
                        .u());
        datepickerDialog.l2(ContextCompat.d(this, R.color.date_time_picker_color));
        datepickerDialog.s2(false);
        datepickerDialog.o2(Calendar.getInstance());
        datepickerDialog.f2(getSupportFragmentManager(), DATE_PICKER_TAG);
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // Any picker not shown under DATE_PICKER_TAG is ignored.
        if (view.i0().equals(DATE_PICKER_TAG)) {
            g.a.a date = g.a.a.n(year, monthOfYear + 1, dayOfMonth);
            long recordDate = date.w(DateHelper.getRecordTimeZone());

            // Three outcomes: the first two checks show a message whose callback reopens the
            // picker so the user can pick again; only when both pass does the discard dialog
            // appear, and confirming it switches recordDate and rebuilds the pager.
            if (date.I(g.a.a.S(DateHelper.getCurrentTimeZone()))) {
                DialogHelper
                        .showMessageDialog(this, R.string.main_fab_future_dialog_title, R.string.main_fab_future_dialog_text,
                                this::showDatePicker);
            } else if (dataSource.hasRecord(recordDate)) {
                DialogHelper
                        .showMessageDialog(this, R.string.main_fab_record_exists_dialog_title,
                                R.string.main_fab_record_exists_dialog_text, this::showDatePicker);
            } else {
                showDiscardDialog(() -> {
                    // The local recordDate shadows the field inside this method, so this. is
                    // needed to assign the field.
                    this.recordDate = recordDate;
                    refreshRecord();
                });
            }
        }
    }

    // -------------------------------------------------------------------------
    // Subscribers
    // -------------------------------------------------------------------------

    public void onEventMainThread(FinishEvent event) {
        // A FinishEvent closes the editor without the discard prompt; onStop still saves a draft
        // if there are unsaved changes.
        finishScreen();
    }

    // -------------------------------------------------------------------------
    // Menu
    // -------------------------------------------------------------------------

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // false keeps the home button from taking the layout-refresh step that system back
            // takes.
            handleBack(false);
            return true;
        }
        return false;
    }

    @Override
    protected void onStart() {
        super.onStart();
        handleStart();
    }

    @Override
    protected void onStop() {
        // Saving on every stop keeps unsaved edits when the app goes to the background as well as
        // when the editor closes.
        RecordEditorFragment editorView = currentPageEditor();
        if (editorView != null && editorView.hasUnsavedChanges()) {
            editorView.saveDraft();
        }

        super.onStop();
    }

    @Override
    protected void applyWindowStyle() {
        // no-op
    }

    public int getCurrentPage() {
        return currentPage;
    }

    /**
     * Ties the overlay alpha and status bar color to how far the sheet has slid, and restores
     * paging and the page layout once it hides.
     */
    public class BottomSheetStateListener extends BottomSheetBehavior.BottomSheetCallback {

        private int statusBarStartColor;
        private int statusBarEndColor;

        BottomSheetStateListener() {
            statusBarStartColor = ContextCompat.d(EditorActivity.this, R.color.status_bar_background);
            statusBarEndColor = ContextCompat.d(EditorActivity.this, R.color.main_overlay);
        }

        @Override
        public void onSlide(View view, float slideOffset) {
            // NaN offsets are skipped, so neither alpha nor color receives an invalid value.
            if (!Float.valueOf(slideOffset).isNaN()) {
                // Adding 1 maps -1 to 0 (transparent overlay, start color) and 0 to 1 (opaque
                // overlay, end color); for example, -0.5 gives alpha 0.5 and a color halfway
                // between the two.
                float normalizedOffset = slideOffset + 1.0f;

                binding.bottomSheetOverlay.setAlpha(normalizedOffset);

                if (DeviceUtils.isLollipopOrAbove()) {
                    Integer evaluatedColor = (Integer) new ArgbEvaluator()
                            .evaluate(normalizedOffset, statusBarStartColor, statusBarEndColor);
                    getWindow().setStatusBarColor(evaluatedColor);
                }
            }
        }

        @Override
        public void onStateChanged(View view, int newState) {
            // Only the hidden state acts: the overlay is removed, paging is restored from isLocked
            // and the current page refreshes its layout.
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                binding.bottomSheetOverlay.setVisibility(View.GONE);
                binding.viewPager.setLocked(!isLocked);

                currentPageEditor().refreshLayout(true);
            }
        }
    }

    /**
     * Infers keyboard visibility by comparing the visible display frame with the screen height
     * minus the system bars, and tells the current page only when that inference flips.
     */
    public class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

        private final Rect visibleFrame = new Rect();

        private final int keyboardThreshold;

        private final int statusBarHeight;

        private final int navigationBarHeight;

        private View rootView;

        private boolean isKeyboardVisible = false;

        public KeyboardLayoutListener(View rootView) {
            keyboardThreshold = EditorActivity.this.getResources()
                    .getDimensionPixelSize(R.dimen.editor_keyboard_threshold);
            statusBarHeight = dataSource.getStatusBarHeight();
            navigationBarHeight = dataSource.getNavigationBarHeight();

            this.rootView = rootView;
        }

        @Override
        public void onGlobalLayout() {
            // Root view height minus the status and navigation bar heights approximates the height
            // the window has without a keyboard.
            final int availableFrameHeight = rootView.getRootView().getHeight();

            int screenHeight = availableFrameHeight - statusBarHeight - navigationBarHeight;

            rootView.getWindowVisibleDisplayFrame(visibleFrame);
            // Example: root 2000, bars 80 and 120, giving 1800; a visible frame of 1100 leaves a
            // difference of 700, which counts as a keyboard when it exceeds
            // editor_keyboard_threshold.
            int heightDifference = screenHeight - visibleFrame.height();

            boolean isDifferenceSignificant = heightDifference > keyboardThreshold;

            // do nothing, if keyboard visibility is the same
            if (isDifferenceSignificant == isKeyboardVisible) {
                return;
            }

            // update keyboard visibility flag
            isKeyboardVisible = isDifferenceSignificant;

            // notify current page editor view
            RecordEditorFragment editorView = currentPageEditor();
            if (editorView != null) {
                // The second argument is the visible frame height plus the status bar height.
                editorView.onKeyboardVisibilityChanged(isKeyboardVisible, statusBarHeight + visibleFrame
                        .height());
            }
        }
    }
}
