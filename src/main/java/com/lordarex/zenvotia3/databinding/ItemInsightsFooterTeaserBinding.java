/*
 * Binds the footer-teaser layout, a FrameLayout root holding one LineChartView child, to typed
 * fields. The inflate methods create the root and pass it to bind. bind looks up the chart by id
 * and throws NullPointerException naming the id if it is not found.
 */
package com.lordarex.zenvotia3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.db.williamchart.view.LineChartView;
import com.lordarex.zenvotia3.R;

public final class ItemInsightsFooterTeaserBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LineChartView chart;

  private ItemInsightsFooterTeaserBinding(@NonNull FrameLayout rootView,
      @NonNull LineChartView chart) {
    this.rootView = rootView;
    this.chart = chart;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInsightsFooterTeaserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInsightsFooterTeaserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides LayoutParams here, because attachToRoot is false. The root is attached
    // below only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_insights_footer_teaser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInsightsFooterTeaserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chart;
      LineChartView chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ItemInsightsFooterTeaserBinding((FrameLayout) rootView, chart);
    }
    // Reached only when the chart lookup broke out of the block, so id is R.id.chart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
