/*
 * Gives typed access to the month picker sheet layout, whose LinearLayout root holds a
 * NumberPicker and a MaterialButton. Both inflate overloads build the view tree and pass it to
 * bind. bind looks up each required child by id and throws a NullPointerException naming the first
 * one it cannot find. Because the constructor is private, every instance has passed that check.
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

import com.google.android.material.button.MaterialButton;
import com.lordarex.zenvotia3.R;
import com.shawnlin.numberpicker.NumberPicker;

public final class FragmentMonthPickerSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberPicker picker;

  @NonNull
  public final MaterialButton submitButton;

  private FragmentMonthPickerSheetBinding(@NonNull LinearLayout rootView,
      @NonNull NumberPicker picker, @NonNull MaterialButton submitButton) {
    this.rootView = rootView;
    this.picker = picker;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMonthPickerSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMonthPickerSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a given parent only supplies layout params for the
    // root; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_month_picker_sheet, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMonthPickerSheetBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error message.
    int id;
    missingId: {
      // The lookups run in field order, so if both views are missing only picker's id is reported.
      id = R.id.picker;
      NumberPicker picker = ViewBindings.findChildViewById(rootView, id);
      if (picker == null) {
        break missingId;
      }

      id = R.id.submit_button;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The root is cast without a check, so bind throws a ClassCastException when given a view
      // that is not a LinearLayout.
      return new FragmentMonthPickerSheetBinding((LinearLayout) rootView, picker, submitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
