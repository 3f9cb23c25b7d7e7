/*
 * Binds the date-picker bottom sheet: a date picker view and two MaterialButtons under a
 * LinearLayout root. inflate builds the tree and passes its root to bind. bind resolves picker,
 * primary_button and secondary_button in that order and throws a NullPointerException naming the
 * first one absent; otherwise it returns the filled holder.
 */
package com.lordarex.zenvotia3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.afollestad.date.DatePicker;
import com.google.android.material.button.MaterialButton;
import com.lordarex.zenvotia3.R;

public final class FragmentDatePickerBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DatePicker picker;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  /**
   * Private, so instances come only from bind, which has checked every argument for null.
   */
  private FragmentDatePickerBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull DatePicker picker, @NonNull MaterialButton primaryButton,
      @NonNull MaterialButton secondaryButton) {
    this.rootView = rootView;
    this.picker = picker;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDatePickerBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDatePickerBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams; attaching happens by hand and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_date_picker_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDatePickerBottomSheetBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.picker;
      DatePicker picker = ViewBindings.findChildViewById(rootView, id);
      if (picker == null) {
        break missingId;
      }

      id = R.id.primary_button;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all three lookups, so a wrong root type surfaces only
      // when every child exists.
      return new FragmentDatePickerBottomSheetBinding((LinearLayout) rootView, picker,
          primaryButton, secondaryButton);
    }
    // Example: with primary_button absent, id still holds R.id.primary_button here, so the message
    // names it and secondary_button is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
