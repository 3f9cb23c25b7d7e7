/*
 * Screen that exports entries in a chosen date range to a PDF. The range starts out ending on the
 * current date, and each pick from the "FROM" and "TO" pickers is kept only if the new pair passes
 * a check in onDateSet. The export button checks the storage permission, then startExport hands
 * the range to the presenter and subscribes to its export stream. Results in states 0 and 1 update
 * a progress dialog, and state 2 shows a dialog that opens or shares the file through a
 * FileProvider URI. Errors are mapped to message dialogs, and a FinishEvent delivered to
 * onEventMainThread closes the screen.
 */
package com.zenvotia.app.ui.export;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.StackingBehavior;
import com.zenvotia.app.ZenvoTiaApp;
import com.zenvotia.app.base.BaseActivity2;
import com.zenvotia.app.databinding.ActivityExportBinding;
import com.zenvotia.app.events.FinishEvent;
import com.zenvotia.app.utils.DateHelper;
import com.zenvotia.app.utils.DialogHelper;
import com.zenvotia.app.utils.PermissionUtils;
import com.lordarex.zenvotia.R;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import de.greenrobot.event.EventBus;
import hirondelle.date4j.DateTime;

import java.io.File;
import java.util.Locale;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ExportActivity extends BaseActivity2 implements DatePickerDialog.OnDateSetListener {

    /**
     * Set by bindLayout in onCreate; every later view access depends on that having run.
     */
    private ActivityExportBinding binding;

    /**
     * The export range. initDates sets it, onDateSet replaces it only with an accepted pair, and
     * startExport passes it to the presenter.
     */
    private DateTime startDate;
    private DateTime endDate;
    /**
     * Null until the export stream is subscribed, which is why the done and error branches check
     * it before dismissing.
     */
    private MaterialDialog progressDialog;
    /**
     * Kept so the progress dialog's cancel action can unsubscribe the running export.
     */
    private Subscription subscription;

    @Inject
    ExportPresenter presenter;

    public static Intent createIntent(Context context){
        return new Intent(context, ExportActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must run before initView, because the listeners it sets up call into
        // presenter.
        ZenvoTiaApp.getAppComponent(this).inject(this);

        // The layout is bound before initView because setupListeners reads binding.
        bindLayout();

        EventBus.b().l(this);

        initView();
    }

    @Override
    protected void onDestroy() {
        EventBus.b().o(this);
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        handleOnStart();
    }

    public void onEventMainThread(FinishEvent event){
        finishScreen();
    }

    @Override
    protected void onContentRefresh() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar's home item is handled; every other item returns false.
        switch (item.getItemId()) {
            case android.R.id.home:
                finishScreen();
                return true;
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {

        // request code 1 is the storage permission request made for the export
        if (requestCode == 1 && grantResults.length > 0) {
            // Only one permission is requested, so the first result is the storage grant.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startExport();
            } else {
                DialogHelper.showMessageDialog(this, R.string.export_perm_not_granted_title, R.string.export_perm_not_granted_text);
            }
        }
    }

    private void checkStoragePermission() {
        // When no runtime check is needed, the export starts at once. Otherwise it starts now if
        // the permission is already held, or later from onRequestPermissionsResult once it is
        // granted.
        if (PermissionUtils.needsRuntimeCheck()) {
            if (!PermissionUtils.hasPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE"))
                ActivityCompat.requestPermissions(this,
                        new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"},
                        1);
            else
                startExport();
        } else {
            startExport();
        }
    }

    private void subscribeExport() {
        // The lambda given to k creates the progress dialog, and that dialog's cancel action
        // unsubscribes the subscription stored here.
        subscription = presenter.exportPdf()
                .T(Schedulers.io())
                .compose(this.bindToLifecycle())
                .k(() -> progressDialog = DialogHelper.showProgressDialog(ExportActivity.this, getString(R.string.export_progress_dialog_title), getString(R.string.export_progress_dialog_text),
                        getString(R.string.dialog_cancel), R.color.color_primary, R.color.color_primary,
                        () -> subscription.unsubscribe()))
                .B(AndroidSchedulers.mainThread())
                .subscribe(exportResult -> {
                    // State 0 and state 1 carry a zero-based progress index and state 2 carries
                    // the finished file; any other state is ignored.
                    switch (exportResult.state){
                        case 0: progressDialog.t(exportResult.progress + 1);
                            break;
                        // With progress 8 and k() returning 10, completeCount is 9 = 10 - 1. The
                        // dialog text switches to the finishing message before u(9) is called.
                        case 1: int completeCount = exportResult.progress + 1;

                            if (completeCount == progressDialog.k()-1)
                                progressDialog.q(R.string.export_finishing_dialog_text);

                            progressDialog.u(completeCount);
                            break;
                        case 2:
                            if (progressDialog != null)
                                progressDialog.dismiss();

                            showExportDoneDialog(exportResult.file);
                            break;
                    }
                }, throwable -> {

                    // The dialog is dismissed first so the error dialog is not shown beneath it.
                    if (progressDialog != null)
                        progressDialog.dismiss();

                    showExportError(throwable);
                });
    }

    private void showExportError(Throwable throwable) {
        // A missing-records error and an image-download error get their own dialogs; any other
        // throwable gets the generic export error.
        if (throwable instanceof ExportPresenter.NoRecordsException)
            DialogHelper.showMessageDialog(this, R.string.export_dialog_no_entries_title, R.string.export_dialog_no_entries_text);
        else if (throwable instanceof ExportPresenter.CantDownloadImageException){
            DialogHelper.showImageDownloadErrorDialog(this);
        }
        else
            DialogHelper.showMessageDialog(this, R.string.export_error_dialog_title, R.string.export_error_dialog_text);
    }

    private void showExportDoneDialog(File exportFile) {

        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);

        builder.E(R.string.export_done_dialog_title);

        // The message is text_1, a space, the file's absolute path and a period, then a blank line
        // and text_2.
        String dialogMessage = String.format("%s %s.\n\n%s",
                this.getString(R.string.export_done_dialog_text_1), exportFile.getAbsolutePath(),
                this.getString(R.string.export_done_dialog_text_2));

        builder.g(dialogMessage);

        builder.stackingBehavior(StackingBehavior.ALWAYS);

        builder.y(R.string.export_done_dialog_view_action);
        builder.x(R.color.dialog_color);
        // Both the view action and the send action go through openFile, differing only in the
        // intent action.
        builder.v((dialog, which) -> openFile(exportFile, Intent.ACTION_VIEW));

        builder.n(R.string.export_done_dialog_send_action);
        builder.m(R.color.dialog_color);
        builder.t((dialog, which) -> openFile(exportFile, Intent.ACTION_SEND));

        builder.r(R.string.dialog_cancel);
        builder.q(R.color.dialog_color);

        builder.C();
    }

    private void initView() {
        setupListeners();
    }

    private void initDates() {
        // The current date is taken in DateHelper's time zone, so the default range follows that
        // zone rather than the device default.
        DateTime currentDate = DateTime.S(DateHelper.getTimeZone()).F();
        endDate = currentDate;
        startDate = currentDate.R(7);
    }

    private void setupListeners() {
        // The dates must exist before updateDateTexts formats them.
        initDates();
        binding.startDateButton.setOnClickListener((view) -> showStartDatePicker());
        binding.endDateButton.setOnClickListener((view) -> showEndDatePicker());
        updateDateTexts();
        binding.exportButton.setOnClickListener((view) -> checkStoragePermission());
    }

    private void updateDateTexts() {
        // The date4j pattern gives the day without padding, the abbreviated month name and the
        // four-digit year, in the device locale.
        binding.startDateText.setText((startDate.format("D MMM YYYY", Locale.getDefault())));
        binding.endDateText.setText((endDate.format("D MMM YYYY", Locale.getDefault())));
    }

    private void startExport(){
        // Each export re-initializes the presenter and then sets the range before subscribing, so
        // a repeated export starts from the presenter's initial state.
        presenter.initialize();
        presenter.setDateRange(startDate, endDate);
        subscribeExport();
    }

    private void bindLayout() {
        // setContentView returns the binding that setupToolbar reads the toolbar from.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_export);
        setupToolbar();
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().v(true);
        getSupportActionBar().s(true);
        getSupportActionBar().t(false);
    }

    private void openFile(File file, String action) {

        // getUriForFile throws IllegalArgumentException if no FileProvider matches this authority
        // or the file lies outside its configured paths.
        Uri uri = FileProvider.getUriForFile(this, "com.lordarex.zenvotia.fileprovider", file);

        Intent intent = new Intent();
        intent.setAction(action);
        // The read grant lets the receiving app open the content URI.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // For ACTION_SEND the URI also goes in EXTRA_STREAM, where sharing targets look for the
        // attachment.
        if (action.equals(Intent.ACTION_SEND))
            intent.putExtra(Intent.EXTRA_STREAM, uri);

        intent.setDataAndType(uri, "application/pdf");
        // A null result means no installed app handles the intent, so a message dialog matching
        // the action is shown instead of starting it.
        if (intent.resolveActivity(getPackageManager()) != null) {
            ((ZenvoTiaApp) getApplication()).requestSkipVisibilityReset();
            startActivity(intent);
        } else {
            if (action.equals(Intent.ACTION_SEND)) {
                DialogHelper.showMessageDialog(this, R.string.export_share_app_not_found_dialog_title,
                        R.string.export_share_app_not_found_dialog_text);
            } else if (action.equals(Intent.ACTION_VIEW)) {
                DialogHelper.showMessageDialog(this, R.string.export_view_app_not_found_dialog_title,
                        R.string.export_view_app_not_found_dialog_text);
            }
        }
    }

    private void showEndDatePicker() {
        DatePickerDialog dialog = presenter.createDatePicker(this, endDate);

        // The tag "TO" is compared in onDateSet with view.i0() to decide which end of the range
        // the chosen date replaces.
        dialog.f2(getSupportFragmentManager(), "TO");
    }

    private void showStartDatePicker() {
        DatePickerDialog dialog = presenter.createDatePicker(this, startDate);

        dialog.f2(getSupportFragmentManager(), "FROM");
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {

        // Working on copies means a rejected pick leaves the stored range and texts unchanged.
        DateTime tempStartDate = startDate;
        DateTime tempEndDate = endDate;

        if (view.i0().equals("FROM")) {
            // The picker reports months zero-based while date4j counts from 1, so March arrives as
            // 2 and is stored as 3.
            tempStartDate = DateTime.forDateOnly(year, monthOfYear + 1, dayOfMonth);
        } else if (view.i0().equals("TO")) {
            tempEndDate = DateTime.forDateOnly(year, monthOfYear + 1, dayOfMonth);
        }

        // Only when the check passes are both ends stored and the texts refreshed; otherwise an
        // error dialog is shown and the old range stays.
        if (tempStartDate.P(tempEndDate)) {
            startDate = tempStartDate;
            endDate = tempEndDate;
            updateDateTexts();
        } else {
            DialogHelper.showMessageDialog(this, R.string.export_wrong_date_dialog_title, R.string.export_wrong_date_dialog_text);
        }
    }
}
