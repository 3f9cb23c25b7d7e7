/*
 * Binds the record_detail_root_attachment_section layout, whose root LinearLayout is the only view
 * exposed. bind performs no child lookups: it null-checks, casts, and passes the same object in as
 * both the root and epoxyModelGroupChildContainer.
 */
package com.lordarex.zenvotia3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordarex.zenvotia3.R;

public final class RecordDetailRootAttachmentSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView; it is not a separate child.
   */
  @NonNull
  public final LinearLayout epoxyModelGroupChildContainer;

  private RecordDetailRootAttachmentSectionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout epoxyModelGroupChildContainer) {
    this.rootView = rootView;
    this.epoxyModelGroupChildContainer = epoxyModelGroupChildContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordDetailRootAttachmentSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordDetailRootAttachmentSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than parent because attachToRoot is false; attaching happens
    // afterwards and then needs a non-null parent.
    View root = inflater.inflate(R.layout.record_detail_root_attachment_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordDetailRootAttachmentSectionBinding bind(@NonNull View rootView) {
    // A null view yields a NullPointerException with the message "rootView"; a non-LinearLayout
    // root yields a ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout epoxyModelGroupChildContainer = (LinearLayout) rootView;

    return new RecordDetailRootAttachmentSectionBinding((LinearLayout) rootView,
        epoxyModelGroupChildContainer);
  }
}
