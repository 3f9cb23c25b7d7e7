/*
 * Builds a PDF of the journal entries in a chosen date range and saves it in a "Journal" folder
 * under the public Documents directory. exportPdf loads the entries and one optional image per
 * entry, reporting progress through the emitter. It then turns the entries into a flat list of
 * fragments: a date with its image, up to five record sections, and a spacer. Finally it lays them
 * out on 595x842 pages, A4 in PDF points. Layout measures each fragment with needDraw false before
 * drawing it, so every fragment's draw must return the same height in both modes. initialize and
 * setDateRange must be called before export, because fragments use the paints, icons and header
 * strings, and records are queried by the stored dates.
 */
package com.zenvotia.app.ui.export;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.pdf.PdfDocument;
import android.os.Build;
import android.os.Environment;
import android.text.TextPaint;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.h_2;
import com.bumptech.glide.load.engine.i_2;
import com.bumptech.glide.load.p.c.g_2;
import com.zenvotia.app.data.entry.EntryRepository;
import com.zenvotia.app.data.file.FileStorage;
import com.zenvotia.app.model.JournalEntry;
import com.zenvotia.app.network.image.ImageUrlBuilder;
import com.zenvotia.app.util.DateHelper;
import com.lordarex.zenvotia.R;

import g.a.a;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ExportPresenter {
    private EntryRepository entryRepository;
    private Context context;
    private FileStorage fileStorage;
    private TextPaint dateTextPaint;
    /**
     * Full line height, from font-metrics top to bottom; it advances the layout and is added to y
     * when drawing.
     */
    private float dateTextHeight;
    private String gratitudeHeader;
    private String greatnessHeader;
    private String amazingnessHeader;
    private String affirmationHeader;
    private String improvementHeader;
    /**
     * Set by setDateRange; used for the record query and the output file name.
     */
    private a fromDate, toDate;
    private Paint linePaint;
    private Bitmap morningIcon;
    private Bitmap eveningIcon;
    private TextPaint headerTextPaint;
    private float headerTextHeight;
    private TextPaint recordTextPaint;
    private float recordTextHeight;
    private Paint imagePaint;
    private ImageUrlBuilder imageUrlBuilder;
    /**
     * Reset by each exportPdf, then set by unsubscribing or by an image failure; it is read only
     * once, after all images have been processed.
     */
    private boolean cancelled = false;

    public ExportPresenter(EntryRepository entryRepository, FileStorage fileStorage, Context context, ImageUrlBuilder imageUrlBuilder) {
        this.entryRepository = entryRepository;
        this.fileStorage = fileStorage;
        this.context = context;
        this.imageUrlBuilder = imageUrlBuilder;
    }

    /**
     * The typeface comes from the asset path in a string resource. Top is negative, so -top +
     * bottom is the full height: top -16.5 and bottom 4.3 give 20.8.
     */
    private void initHeaderPaint() {
        headerTextPaint = new TextPaint();
        Typeface type = Typeface.createFromAsset(context.getAssets(), context.getString(R.string.secondaryRegularFont));
        headerTextPaint.setTypeface(type);
        headerTextPaint.setTextSize(18);
        headerTextPaint.setAntiAlias(true);
        headerTextPaint.setDither(true);
        headerTextPaint.setColor(ContextCompat.getColor(context, R.color.export_header_text));
        Paint.FontMetrics fontMetrics = headerTextPaint.getFontMetrics();
        headerTextHeight = -fontMetrics.top + fontMetrics.bottom;
    }

    /**
     * Rasterised once so section headers can draw the group icons as bitmaps.
     */
    private void loadIconBitmaps() {
        morningIcon = drawableToBitmap(context, R.drawable.ic_export_morning);
        eveningIcon = drawableToBitmap(context, R.drawable.ic_export_evening);
    }

    private void initImagePaint() {
        imagePaint = new Paint();
    }

    /**
     * A 2-unit stroke shared by record underlines and spacer dividers.
     */
    private void initLinePaint() {
        linePaint = new Paint();
        linePaint.setStrokeWidth(2);
        linePaint.setColor(ContextCompat.getColor(context, R.color.export_line));
    }

    /**
     * Each init sets only its own fields, so their order does not matter.
     */
    private void initPaints() {
        initDatePaint();
        initHeaderPaint();
        initRecordPaint();
        initLinePaint();
        initImagePaint();
    }

    private void initRecordPaint() {
        recordTextPaint = new TextPaint();
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), context.getString(R.string.primaryRegularFont));
        recordTextPaint.setTypeface(typeface);
        recordTextPaint.setTextSize(16);
        recordTextPaint.setAntiAlias(true);
        recordTextPaint.setDither(true);
        recordTextPaint.setColor(ContextCompat.getColor(context, R.color.export_record_text));
        Paint.FontMetrics fontMetrics = recordTextPaint.getFontMetrics();
        recordTextHeight = -fontMetrics.top + fontMetrics.bottom;
    }

    /**
     * Indexed by getHeaderTitle through the section types 1 to 5 that buildSections assigns.
     */
    private void loadHeaderStrings() {
        gratitudeHeader = context.getString(R.string.export_gratitude_header);
        greatnessHeader = context.getString(R.string.export_greatness_header);
        affirmationHeader = context.getString(R.string.export_affirmation_header);
        amazingnessHeader = context.getString(R.string.export_amazingness_header);
        improvementHeader = context.getString(R.string.export_improvement_header);
    }

    /**
     * Stored as given; the order of the two dates is not checked here.
     */
    public void setDateRange(a fromDate, a toDate) {
        this.fromDate = fromDate;
        this.toDate = toDate;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public j.e_2<ExportEvent> exportPdf() {
        // Cleared here so a cancel from an earlier export cannot suppress this one.
        cancelled = false;
        // The whole export runs inside this lambda: started, progress and finished go through
        // onNext, then onCompleted; any exception thrown in the try reaches onError.
        return j.e_2.j(emitter -> {
            // Registered before the work, so an unsubscribe while images load skips writing the
            // document
            emitter.c(() -> {
                k.a.a.a("Cancelled");
                cancelled = true;
            });
            // Declared outside the try so finally can close it. writeDocument already closes it on
            // success, and a second close of a FileOutputStream has no effect.
            FileOutputStream outputStream = null;
            try {
                File outputFile = createOutputFile();
                outputStream = new FileOutputStream(outputFile);

                PdfDocument pdfDocument = new PdfDocument();
                List<JournalEntry> entries = loadRecords();
                // Thrown into the catch below, which logs it and passes it to onError, so an empty
                // range produces no document.
                if (entries.size() == 0) {
                    throw new NoRecordsException();
                }
                // The count lets the receiver scale the zero-based indexes that loadBitmaps
                // reports as progress.
                emitter.onNext(ExportEvent.started(entries.size()));

                // An image failure sends CantDownloadImageException and sets cancelled, so the
                // document is skipped once loading ends.
                c.b.d_2<Bitmap> bitmaps = loadBitmaps(
                        entries,
                        progress -> {
                            emitter.onNext(ExportEvent.progress(progress));
                        },
                        () -> {
                            emitter.onError(new CantDownloadImageException());
                            cancelled = true;
                        }
                );

                // Cancelling does not stop image loading early; it only stops layout and writing
                // after the loop.
                if (!cancelled) {
                    ArrayList<Fragment> fragments = buildFragments(entries, bitmaps);

                    writeDocument(outputStream, pdfDocument, fragments);
                    emitter.onNext(ExportEvent.finished(outputFile));
                }
                // Reached whether or not the document was written, as long as nothing threw.
                emitter.onCompleted();
            } catch (Exception e) {
                k.a.a.d(e, "Can't export Journal");
                emitter.onError(e);
            } finally {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (Exception e) {
                        k.a.a.d(e, "Can't close stream");
                    }
                }
            }
        }, j.d_2.a.BUFFER);
    }

    public com.wdullaer.materialdatetimepicker.date.b_2 createDatePicker(ExportActivity activity, a date) {
        com.wdullaer.materialdatetimepicker.date.b_2 datePicker = com.wdullaer.materialdatetimepicker.date.b_2.j2(activity,
                date.H(), date.z() - 1, date.u());
        datePicker.l2(ContextCompat.getColor(activity, R.color.date_time_picker_color));
        datePicker.s2(false);
        return datePicker;
    }

    /**
     * Walks the entries in order. Status 1 loads the local image file; status 0 with a non-empty
     * remote path loads by URL; any other entry gets no image. Each bitmap is stored under the
     * entry's local id, so buildFragments can find it again.
     */
    public c.b.d_2<Bitmap> loadBitmaps(List<JournalEntry> entries, j.n.b_2<Integer> onLoadProgress, j.n.a onError) {
        c.b.d_2<Bitmap> bitmaps = new c.b.d_2<>();

        for (int i = 0; i < entries.size(); i++) {
            JournalEntry entry = entries.get(i);
            Bitmap bitmap = null;
            k.a.a.a("Record ID: " + entry.getId());
            try {
                if (entry.getImageStatus() == 1) {
                    bitmap = loadPendingImage(entry);
                } else if (entry.getImageStatus() == 0
                        && entry.getRemoteImage() != null
                        && !TextUtils.isEmpty(entry.getRemoteImage().getPath())) {
                    bitmap = loadRemoteImage(entry);
                }

                if (bitmap != null) {
                    bitmaps.l(entry.getLocalId(), bitmap);
                }
                // Reports the zero-based index, e.g. 0, 1, 2 for three entries. It is skipped for
                // an entry whose processing threw.
                onLoadProgress.call(i);
            } catch (Exception e) {
                k.a.a.d(e, "Can't download image");
                onError.call();
            }
        }

        return bitmaps;
    }

    /**
     * Both ends use DateHelper's time zone. The order of the entries and whether the bounds are
     * inclusive are up to the repository.
     */
    public List<JournalEntry> loadRecords() {
        long from = fromDate.w(DateHelper.getTimeZone());
        long to = toDate.w(DateHelper.getTimeZone());
        List<JournalEntry> entries = entryRepository.getEntries(from, to);
        return entries;
    }

    /**
     * Reads the file named by getLocalImageName from fileStorage. The request setup matches
     * loadRemoteImage except for the second argument of the last transformation. Any failure is
     * logged and yields null, so the entry is exported without an image.
     */
    private Bitmap loadPendingImage(JournalEntry entry) {
        Bitmap fullBitmap = null;
        try {
            File fullSizeFile = fileStorage.getImageFile(entry.getLocalImageName());
            h_2<Bitmap> request = com.bumptech.glide.c_2.t(context)
                    .m();
            request.u(fullSizeFile);
            request.b(new com.bumptech.glide.p.g_2()
                    .k()
                    .k0(true)
                    .i(i_2.b)
                    .b0(R.drawable.background_timeline_item_placeholder)
                    .p0(new g_2(), new jp.wasabeef.glide.transformations.b_2(10, 10)));

            fullBitmap = request
                    .l(300, 160)
                    .get();
        } catch (Exception e) {
            k.a.a.d(e, "Can't get pending image for export");
        }
        return fullBitmap;
    }

    /**
     * The remote path becomes a URL through imageUrlBuilder. Failures are logged and give null
     * instead of propagating.
     */
    private Bitmap loadRemoteImage(JournalEntry entry) {
        Bitmap fullBitmap = null;
        try {
            k.a.a.a("Loading image: %s", entry.getRemoteImage().getPath());
            h_2<Bitmap> request = com.bumptech.glide.c_2.t(context)
                    .m();
            request.w(imageUrlBuilder.getImageUrl(entry.getRemoteImage().getPath()));
            request.b(new com.bumptech.glide.p.g_2()
                    .k()
                    .k0(true)
                    .i(i_2.b)
                    .b0(R.drawable.background_timeline_item_placeholder)
                    .p0(new g_2(), new jp.wasabeef.glide.transformations.b_2(10, 0))
            );

            fullBitmap = request
                    .l(300, 160)
                    .get();
        } catch (Exception e) {
            k.a.a.d(e, "Can't download image for export");
        }
        return fullBitmap;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private PdfDocument.Page startPage(PdfDocument pdfDocument, int pageNumber) {
        // Page numbers come from writeDocument and start at 1.
        return pdfDocument.startPage(new PdfDocument.PageInfo.Builder(595, 842, pageNumber).create());
    }

    /**
     * Types 1 to 3 form the morning group and 4 to 5 the night group, and only non-empty lists
     * become sections. The first section of each group gets showDivider, which makes its header
     * draw the group icon. For example, an entry with only affirmations and improvements gives
     * [type 3 with icon, type 5 with icon].
     */
    private ArrayList<SectionFragment> buildSections(JournalEntry entry) {
        ArrayList<SectionFragment> morningFragments = new ArrayList<>();
        ArrayList<String> gratitudes = entry.getGratitudes();
        if (gratitudes.size() > 0) {
            morningFragments.add(new SectionFragment(1,
                    gratitudes));
        }
        ArrayList<String> greatness = entry.getGreatness();
        if (greatness.size() > 0) {
            morningFragments.add(new SectionFragment(2,
                    greatness));
        }
        ArrayList<String> affirmation = entry.getAffirmations();
        if (affirmation.size() > 0) {
            morningFragments.add(new SectionFragment(3,
                    affirmation));
        }
        // Read here, but it joins the night group below.
        ArrayList<String> amazingness = entry.getAmazingness();
        if (morningFragments.size() > 0) {
            morningFragments.get(0).setShowDivider(true);
        }

        ArrayList<SectionFragment> nightFragments = new ArrayList<>();
        if (amazingness.size() > 0) {
            nightFragments.add(new SectionFragment(4,
                    amazingness));
        }
        ArrayList<String> improvement = entry.getImprovements();
        if (improvement.size() > 0) {
            nightFragments.add(new SectionFragment(5,
                    improvement));
        }

        if (nightFragments.size() > 0) {
            nightFragments.get(0).setShowDivider(true);
        }
        ArrayList<SectionFragment> sections = new ArrayList<>();
        sections.addAll(morningFragments);
        sections.addAll(nightFragments);
        return sections;
    }

    /**
     * Content runs from y 60 to 782, leaving 60 units at the top and bottom of the 842-high page.
     * Each fragment is measured first; if it overflows a page that already has content, the page
     * is finished and the same fragment is retried at y 60. For example, startY 700 plus a
     * 120-high fragment gives 820 > 782, so a new page starts. The document and the stream are
     * closed here after writing.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void writeDocument(FileOutputStream outputStream, PdfDocument pdfDocument, ArrayList<Fragment> fragments)
            throws Exception {
        int currentPage = 1;
        PdfDocument.Page page = startPage(pdfDocument, currentPage);
        k.a.a.a("Constructing document from %d fragments", fragments.size());
        int i = 0;
        float startY = 60;
        boolean pageHasContent = false;
        while (i < fragments.size()) {
            k.a.a.a("Processing fragment #%d", i);
            Fragment fragment = fragments.get(i);
            // The measuring pass draws nothing but returns the same height as the drawing pass
            // below.
            float fragmentHeight = fragment.draw(page.getCanvas(), startY, false);
            if ((fragmentHeight + startY) > 782) {
                if (pageHasContent) {
                    // Fragment doesn't fit: continue it on a new page; a spacer is dropped there
                    pdfDocument.finishPage(page);
                    currentPage++;
                    page = startPage(pdfDocument, currentPage);
                    // A spacer that falls at a page break is skipped rather than drawn at the top
                    // of the next page.
                    if (fragment instanceof SpacerFragment) {
                        i++;
                    }
                    startY = 60;
                    pageHasContent = false;
                    continue;
                }
                // On an empty page nothing better is possible, so the fragment is drawn anyway and
                // runs past the bottom limit.
                k.a.a.b("There is not enough space to draw fragment on whole page");
            }
            startY += fragment.draw(page.getCanvas(), startY, true);
            i++;
            pageHasContent = true;
        }
        pdfDocument.finishPage(page);
        pdfDocument.writeTo(outputStream);
        pdfDocument.close();
        outputStream.close();
    }

    /**
     * startX is used as the vertical position. The date is centred on x 297.5, half the page
     * width: text 100 wide starts at 247.5. The return is the text height truncated to int, plus a
     * 20-unit gap.
     */
    private int drawDateHeader(Canvas canvas, float startX, String date, boolean needDraw) {
        int dateOffset = 0;
        String uppercaseDate = date.toUpperCase();
        float textX = (float) (297.5 -
                dateTextPaint.measureText(uppercaseDate) / 2.0);
        if (needDraw) {
            drawStyledText(canvas, uppercaseDate, textX, startX, 1);
        }
        dateOffset += (int) dateTextHeight;
        return dateOffset + 20;
    }

    /**
     * The icon is drawn only for a group's first section, 5 units below the header top. The return
     * is just the header height; drawRecordList adds the gap after it.
     */
    private float drawSectionHeader(Canvas canvas, float startX, int sectionType,
                                    boolean needDivider, boolean needDraw) {
        float headerOffset = 0;
        if (needDraw && needDivider) {
            drawIcon(canvas, getIconForType(sectionType), startX + 5);
        }
        String headerText = getHeaderTitle(sectionType);
        float textX = (float) (297.5 -
                headerTextPaint.measureText(headerText) / 2.0);
        if (needDraw) {
            drawStyledText(canvas, headerText, textX, startX, 2);
        }
        headerOffset += headerTextHeight;
        return headerOffset;
    }

    /**
     * startX is the top edge of the icon; its left edge is fixed at x 110.
     */
    private void drawIcon(Canvas canvas, Bitmap icon, float startX) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        canvas.drawBitmap(icon, 110, startX, paint);
    }

    /**
     * Centres the bitmap horizontally, like the text headers, and returns its height plus a
     * 20-unit gap.
     */
    private float drawCenteredBitmap(Canvas canvas, float startX, Bitmap bitmap, boolean needDraw) {
        float bitmapOffset = 0;
        float bitmapX = (float) (297.5 - bitmap.getWidth() / 2.0);
        if (needDraw) {
            canvas.drawBitmap(bitmap, bitmapX, startX + bitmapOffset, imagePaint);
        }
        bitmapOffset += bitmap.getHeight();
        return bitmapOffset + 20;
    }

    /**
     * Returns null for types other than 1 to 5; buildSections creates only those.
     */
    private Bitmap getIconForType(int type) {
        switch (type) {
            case 1:
            case 2:
            case 3:
                return morningIcon;
            case 4:
            case 5:
                return eveningIcon;
        }

        return null;
    }

    /**
     * Returns an empty title for types other than 1 to 5.
     */
    private String getHeaderTitle(int type) {
        switch (type) {
            case 1:
                return gratitudeHeader;
            case 2:
                return greatnessHeader;
            case 3:
                return affirmationHeader;
            case 4:
                return amazingnessHeader;
            case 5:
                return improvementHeader;
        }
        return "";
    }

    // Style: 1 - date, 2 - section header, 3 - record text
    private void drawStyledText(Canvas canvas, String text, float x, float y, int type) {
        float textOffset = 0;
        TextPaint textPaint = null;
        switch (type) {
            case 1:
                textPaint = dateTextPaint;
                textOffset = dateTextHeight;
                break;
            case 2:
                textPaint = headerTextPaint;
                textOffset = headerTextHeight;
                break;
            case 3:
                textPaint = recordTextPaint;
                textOffset = recordTextHeight;
                break;
        }
        // Callers pass the top of the line; the style's line height is added to reach the drawing
        // y.
        canvas.drawText(text, x, y + textOffset, textPaint);
    }

    /**
     * Layout: header, 30, then for each item the wrapped text, 15, an underline from x 130 to 485,
     * and 15, and finally 30. With a 21-high header and two one-line items of height 19: 21 + 30 +
     * 2 × (19 + 15 + 15) + 30 = 179.
     */
    private float drawRecordList(Canvas canvas,
                                 int sectionType,
                                 ArrayList<String> items,
                                 boolean isShowDivider,
                                 float startY, boolean needDraw) {
        float currentOffset = 0;
        currentOffset += drawSectionHeader(canvas, startY, sectionType, isShowDivider, needDraw);
        currentOffset += 30;
        for (int i = 0; i < items.size(); i++) {
            String record = items.get(i);
            // Types 1, 2 and 4 number their items; affirmations and improvements do not.
            if (sectionType == 1
                    || sectionType == 2
                    || sectionType == 4) {
                String recordNumber = i + 1 + ".";
                if (needDraw) {
                    // drawStyledText adds recordTextHeight to this y, so the number lands on the
                    // same y as the first line that drawWrappedText draws.
                    drawStyledText(canvas, recordNumber, 110,
                            startY + currentOffset, 3);
                }
            }
            currentOffset += drawWrappedText(canvas, record, startY + currentOffset, needDraw);
            currentOffset += 15;
            if (needDraw) {
                canvas.drawLine(130, startY + currentOffset,
                        485, startY + currentOffset, linePaint);
            }
            currentOffset += 15;
        }
        currentOffset += 30;
        return currentOffset;
    }

    /**
     * Wraps to a width of 355, from x 130 to 485. The lines drawn while linesCount is 0 to 10 make
     * eleven; the twelfth pass draws "..." and stops. currentOffset is an int, so each += drops
     * the fraction: a height of 18.75 gives 18, then 36. A blank record returns 0.
     */
    private int drawWrappedText(Canvas canvas, String record, float startY, boolean needDraw) {
        int currentOffset = 0;
        String trimmedRecord = record.trim();
        int linesCount = 0;
        while (trimmedRecord.length() > 0) {
            currentOffset += recordTextHeight;
            if (linesCount > 10) {
                k.a.a.a("Long long record, exitting. Better safe than sorry");
                if (needDraw) {
                    canvas.drawText("...", 130, startY + currentOffset, recordTextPaint);
                }
                break;
            }
            // Counts how many leading characters fit in 355 units of width.
            int charsToDraw = recordTextPaint.breakText(trimmedRecord, 0, trimmedRecord.length(), true, 355, null);
            if (charsToDraw == trimmedRecord.length()) {
                if (needDraw) {
                    drawRecordText(canvas, trimmedRecord, charsToDraw, startY + currentOffset);
                }
                trimmedRecord = trimmedRecord.substring(charsToDraw).trim();
            } else {
                // Breaks at the last space at or before the last fitting character. For "one two
                // three" with 9 characters fitting, the space is at 7, "one two" is drawn and
                // "three" remains.
                int lastSpaceIndex = trimmedRecord.lastIndexOf(" ", charsToDraw - 1);
                if (lastSpaceIndex >= 0) {
                    if (needDraw) {
                        drawRecordText(canvas, trimmedRecord, lastSpaceIndex, startY + currentOffset);
                    }
                    trimmedRecord = trimmedRecord.substring(lastSpaceIndex).trim();
                } else {
                    if (needDraw) {
                        drawRecordText(canvas, trimmedRecord, charsToDraw, startY + currentOffset);
                    }
                    trimmedRecord = trimmedRecord.substring(charsToDraw).trim();
                }
            }
            linesCount++;
        }

        return currentOffset;
    }

    private void drawRecordText(Canvas canvas, String record, int charsToDraw, float startY) {
        // Draws the first charsToDraw characters with startY as the text baseline.
        canvas.drawText(record, 0, charsToDraw, 130, startY, recordTextPaint);
    }

    /**
     * The line is drawn 40 below startY, and the spacer always takes 80, whether or not it is
     * drawn.
     */
    private float drawDivider(Canvas canvas, float startY, boolean needDraw) {
        if (needDraw) {
            canvas.drawLine(20, startY + 40,
                    575, startY + 40, linePaint);
        }
        return 80;
    }

    /**
     * The result of mkdirs is not checked, and an existing folder is reused. The name fills the
     * {from} and {to} placeholders from the two stored dates, so exporting the same range again
     * reuses the path, and FileOutputStream truncates the existing file.
     */
    private File createOutputFile() {
        File documentsPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
        File internalDocumentsDir = new File(documentsPath, "Journal");
        internalDocumentsDir.mkdirs();
        d.f.a.a template = d.f.a.a.c("journal-from-{from}-to-{to}.pdf");
        template.g("from", fromDate.q("MM-DD-YYYY"));
        template.g("to", toDate.q("MM-DD-YYYY"));
        String name = template.b().toString();
        return new File(internalDocumentsDir, name);
    }

    /**
     * Each entry yields a DateFragment, its sections and a SpacerFragment, in the order
     * loadRecords returned them. An entry with no stored bitmap gets a DateFragment without an
     * image.
     */
    private ArrayList<Fragment> buildFragments(List<JournalEntry> entries, c.b.d_2<Bitmap> bitmaps) {
        ArrayList<Fragment> fragments = new ArrayList<>();
        for (JournalEntry entry : entries) {
            String date = entry.getDate().s("D MMM YYYY", Locale.getDefault());
            Bitmap bitmap = bitmaps.g(entry.getLocalId());
            fragments.add(new DateFragment(date, bitmap));
            fragments.addAll(buildSections(entry));
            fragments.add(new SpacerFragment());
        }
        return fragments;
    }

    /**
     * Dates use the medium font at size 14; the height is derived as in initHeaderPaint.
     */
    private void initDatePaint() {
        dateTextPaint = new TextPaint();
        Typeface font = Typeface.createFromAsset(context.getAssets(),
                context.getString(R.string.primaryMediumFont));

        dateTextPaint.setTypeface(font);
        dateTextPaint.setTextSize(14);
        dateTextPaint.setAntiAlias(true);
        dateTextPaint.setDither(true);
        dateTextPaint.setColor(ContextCompat.getColor(context, R.color.export_date_text));
        Paint.FontMetrics fontMetrics = dateTextPaint.getFontMetrics();
        dateTextHeight = -fontMetrics.top + fontMetrics.bottom;
    }

    /**
     * Must run before exportPdf, because drawing uses these paints, icons and strings without null
     * checks.
     */
    public void initialize() {
        loadIconBitmaps();
        loadHeaderStrings();
        initPaints();
    }

    /**
     * The bitmap is ARGB_8888 at the drawable's intrinsic size, and the drawable's bounds cover
     * all of it. Before Lollipop, the drawable also goes through r() and mutate() before drawing.
     */
    private Bitmap drawableToBitmap(Context context, int drawableId) {
        Drawable drawable = androidx.vectordrawable.a.a.h_2.b(context.getResources(), drawableId, null);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            drawable = androidx.core.graphics.drawable.a.r(drawable).mutate();
        }

        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);

        return bitmap;
    }

    /**
     * showDivider stays false unless buildSections marks the section first in its group; it only
     * controls the header icon.
     */
    private class SectionFragment extends Fragment {
        private ArrayList<String> items;
        private boolean showDivider;
        private int sectionType;

        public SectionFragment(int sectionType, ArrayList<String> items) {
            this.sectionType = sectionType;
            this.items = items;
        }

        @Override
        public float draw(Canvas canvas, float startY, boolean needDraw) {
            return drawRecordList(canvas, sectionType, items, showDivider, startY, needDraw);
        }

        public void setShowDivider(boolean showDivider) {
            this.showDivider = showDivider;
        }
    }

    /**
     * Always 80 high. writeDocument drops it when it lands on a page break.
     */
    private class SpacerFragment extends Fragment {
        @Override
        public float draw(Canvas canvas, float startY, boolean needDraw) {
            return drawDivider(canvas, startY, needDraw);
        }
    }

    /**
     * The image may be null, in which case only the date is laid out.
     */
    private class DateFragment extends Fragment {
        private Bitmap image;
        private String date;

        public DateFragment(String date, Bitmap image) {
            this.date = date;
            this.image = image;
        }

        @Override
        public float draw(Canvas canvas, float startY, boolean needDraw) {
            float offset = drawDateHeader(canvas, startY, date, needDraw);
            if (image != null) {
                offset += drawCenteredBitmap(canvas, startY + offset, image, needDraw);
            }
            return offset;
        }
    }

    /**
     * writeDocument requires draw to return the same height whether needDraw is true or false.
     */
    private abstract class Fragment {
        // Returns the fragment's height; draws only when needDraw is set
        public abstract float draw(Canvas canvas, float startY, boolean needDraw);
    }

    /**
     * Unchecked, like NoRecordsException, so receivers of onError can tell the two failures apart
     * by type.
     */
    public class CantDownloadImageException extends IllegalArgumentException {
        public CantDownloadImageException() {
            super("Cant download image");
        }
    }

    /**
     * Thrown by exportPdf when loadRecords returns no entries for the range.
     */
    public class NoRecordsException extends IllegalArgumentException {
        public NoRecordsException() {
            super("No records found");
        }
    }
}
