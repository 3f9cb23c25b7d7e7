/*
 * Binds the journal-export screen: a CoordinatorLayout root with a scroll view, three option
 * containers, date-range and export buttons, two pairs of radio buttons, a description, an overlay
 * view and an included settings toolbar. bind resolves fifteen ids in a fixed order and throws a
 * NullPointerException naming the first that is absent. It delegates the toolbar's own views to
 * ToolbarSettingsBinding.bind, and only then casts the root and builds the holder.
 */
package com.lordarex.zenvotia3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.lordarex.zenvotia3.R;

public final class FragmentExportJournalBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout buttonsRoot;

  @NonNull
  public final LinearLayout containerFormat;

  @NonNull
  public final LinearLayout containerOrder;

  @NonNull
  public final LinearLayout containerRange;

  @NonNull
  public final MaterialButton exportButton;

  /**
   * The two date buttons are MaterialButtons; a view of another type under these ids fails with
   * ClassCastException when findChildViewById's result is assigned.
   */
  @NonNull
  public final MaterialButton exportDateFrom;

  @NonNull
  public final MaterialButton exportDateTo;

  @NonNull
  public final TextView exportDesc;

  /**
   * Nothing here links the pdf and zip buttons or the asc and desc buttons; keeping one of each
   * pair checked is left to their owner.
   */
  @NonNull
  public final MaterialRadioButton exportFormatPdf;

  @NonNull
  public final MaterialRadioButton exportFormatZip;

  @NonNull
  public final MaterialRadioButton exportOrderAsc;

  @NonNull
  public final MaterialRadioButton exportOrderDesc;

  /**
   * Declared as a bare View, so any view type carrying this id satisfies bind.
   */
  @NonNull
  public final View inputOverlay;

  /**
   * Typed as NestedScrollView; bind's assignment casts the found view to that type.
   */
  @NonNull
  public final NestedScrollView settingsRecycler;

  /**
   * A nested binding built from the view under the toolbar id, not the view itself.
   */
  @NonNull
  public final ToolbarSettingsBinding toolbar;

  /**
   * Private: instances come only from bind, which passes every argument already checked for null.
   */
  private FragmentExportJournalBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout buttonsRoot, @NonNull LinearLayout containerFormat,
      @NonNull LinearLayout containerOrder, @NonNull LinearLayout containerRange,
      @NonNull MaterialButton exportButton, @NonNull MaterialButton exportDateFrom,
      @NonNull MaterialButton exportDateTo, @NonNull TextView exportDesc,
      @NonNull MaterialRadioButton exportFormatPdf, @NonNull MaterialRadioButton exportFormatZip,
      @NonNull MaterialRadioButton exportOrderAsc, @NonNull MaterialRadioButton exportOrderDesc,
      @NonNull View inputOverlay, @NonNull NestedScrollView settingsRecycler,
      @NonNull ToolbarSettingsBinding toolbar) {
    this.rootView = rootView;
    this.buttonsRoot = buttonsRoot;
    this.containerFormat = containerFormat;
    this.containerOrder = containerOrder;
    this.containerRange = containerRange;
    this.exportButton = exportButton;
    this.exportDateFrom = exportDateFrom;
    this.exportDateTo = exportDateTo;
    this.exportDesc = exportDesc;
    this.exportFormatPdf = exportFormatPdf;
    this.exportFormatZip = exportFormatZip;
    this.exportOrderAsc = exportOrderAsc;
    this.exportOrderDesc = exportOrderDesc;
    this.inputOverlay = inputOverlay;
    this.settingsRecycler = settingsRecycler;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExportJournalBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes without LayoutParams for the caller to
    // supply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExportJournalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so attaching is done by addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_export_journal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExportJournalBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // If rootView is not a ViewGroup, every lookup returns null and buttons_root, the first id, is
    // reported.
    missingId: {
      id = R.id.buttons_root;
      LinearLayout buttonsRoot = ViewBindings.findChildViewById(rootView, id);
      if (buttonsRoot == null) {
        break missingId;
      }

      id = R.id.container_format;
      LinearLayout containerFormat = ViewBindings.findChildViewById(rootView, id);
      if (containerFormat == null) {
        break missingId;
      }

      id = R.id.container_order;
      LinearLayout containerOrder = ViewBindings.findChildViewById(rootView, id);
      if (containerOrder == null) {
        break missingId;
      }

      id = R.id.container_range;
      LinearLayout containerRange = ViewBindings.findChildViewById(rootView, id);
      if (containerRange == null) {
        break missingId;
      }

      id = R.id.export_button;
      MaterialButton exportButton = ViewBindings.findChildViewById(rootView, id);
      if (exportButton == null) {
        break missingId;
      }

      id = R.id.export_date_from;
      MaterialButton exportDateFrom = ViewBindings.findChildViewById(rootView, id);
      if (exportDateFrom == null) {
        break missingId;
      }

      id = R.id.export_date_to;
      MaterialButton exportDateTo = ViewBindings.findChildViewById(rootView, id);
      if (exportDateTo == null) {
        break missingId;
      }

      id = R.id.export_desc;
      TextView exportDesc = ViewBindings.findChildViewById(rootView, id);
      if (exportDesc == null) {
        break missingId;
      }

      id = R.id.export_format_pdf;
      MaterialRadioButton exportFormatPdf = ViewBindings.findChildViewById(rootView, id);
      if (exportFormatPdf == null) {
        break missingId;
      }

      id = R.id.export_format_zip;
      MaterialRadioButton exportFormatZip = ViewBindings.findChildViewById(rootView, id);
      if (exportFormatZip == null) {
        break missingId;
      }

      id = R.id.export_order_asc;
      MaterialRadioButton exportOrderAsc = ViewBindings.findChildViewById(rootView, id);
      if (exportOrderAsc == null) {
        break missingId;
      }

      id = R.id.export_order_desc;
      MaterialRadioButton exportOrderDesc = ViewBindings.findChildViewById(rootView, id);
      if (exportOrderDesc == null) {
        break missingId;
      }

      id = R.id.input_overlay;
      View inputOverlay = ViewBindings.findChildViewById(rootView, id);
      if (inputOverlay == null) {
        break missingId;
      }

      id = R.id.settings_recycler;
      NestedScrollView settingsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (settingsRecycler == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Only presence is checked here; the toolbar's inner views are resolved by the nested bind.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // No try around this call, so an exception from the nested bind propagates unchanged.
      ToolbarSettingsBinding binding_toolbar = ToolbarSettingsBinding.bind(toolbar);

      // The CoordinatorLayout cast runs only after all fifteen lookups and the nested bind
      // succeed.
      return new FragmentExportJournalBinding((CoordinatorLayout) rootView, buttonsRoot,
          containerFormat, containerOrder, containerRange, exportButton, exportDateFrom,
          exportDateTo, exportDesc, exportFormatPdf, exportFormatZip, exportOrderAsc,
          exportOrderDesc, inputOverlay, settingsRecycler, binding_toolbar);
    }
    // Example: with only export_order_desc absent, the eleven earlier lookups succeed, id holds
    // R.id.export_order_desc, and input_overlay, settings_recycler and toolbar are never looked
    // up; getResourceName gives the package:id/entry name that ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
