/*
 * Turns the calendar header layout into typed references. Both inflate overloads produce the
 * layout root and pass it to bind, which looks up legend_layout and then month_title and builds
 * the binding only when both are found, so a caller gets a complete binding or an exception.
 */
package com.lordarex.zenvotia3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordarex.zenvotia3.R;

/**
 * Binding for item_calendar_legend: the month header of the insights calendar, with the title and
 * the seven weekday labels.
 */
public final class ItemCalendarLegendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout legendLayout;

  @NonNull
  public final TextView monthTitle;

  private ItemCalendarLegendBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout
      legendLayout, @NonNull TextView monthTitle) {
    this.rootView = rootView;
    this.legendLayout = legendLayout;
    this.monthTitle = monthTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarLegendBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater builds no LayoutParams for the root, so the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarLegendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout root comes back for bind while parent still supplies
    // LayoutParams; attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_calendar_legend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarLegendBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID so the error can name it.
    int id;
    missingId: {
      id = R.id.legend_layout;
      // findChildViewById searches below rootView, so legendLayout is a descendant distinct from
      // the root even though both are LinearLayouts; a view of another class with this ID throws
      // ClassCastException.
      LinearLayout legendLayout = ViewBindings.findChildViewById(rootView, id);
      if (legendLayout == null) {
        break missingId;
      }

      id = R.id.month_title;
      TextView monthTitle = ViewBindings.findChildViewById(rootView, id);
      if (monthTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout root is not a LinearLayout.
      return new ItemCalendarLegendBinding((LinearLayout) rootView, legendLayout, monthTitle);
    }
    // id holds the ID that failed, so with legend_layout absent the message ends in
    // id/legend_layout and month_title is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
