/*
 * Binds the record_detail_section_header layout, whose root is a single TextView. bind null-checks
 * and casts it, then stores that one view as both the root and excerpt, so the two always refer to
 * the same TextView.
 */
package com.lordarex.zenvotia3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordarex.zenvotia3.R;

public final class RecordDetailSectionHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Holds the same TextView as rootView, so text set here is the header itself.
   */
  @NonNull
  public final TextView excerpt;

  private RecordDetailSectionHeaderBinding(@NonNull TextView rootView, @NonNull TextView excerpt) {
    this.rootView = rootView;
    this.excerpt = excerpt;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordDetailSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordDetailSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.record_detail_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordDetailSectionHeaderBinding bind(@NonNull View rootView) {
    // Null input throws with the message "rootView"; any root that is not a TextView fails at the
    // cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView excerpt = (TextView) rootView;

    return new RecordDetailSectionHeaderBinding((TextView) rootView, excerpt);
  }
}
