/*
 * Binds the record_detail_section_item_text layout: a LinearLayout root with a content TextView
 * and an index TextView. bind finds content first and then index. It throws a NullPointerException
 * naming whichever one is first found absent, and otherwise returns a binding holding both.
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

public final class RecordDetailSectionItemTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView index;

  private RecordDetailSectionItemTextBinding(@NonNull LinearLayout rootView,
      @NonNull TextView content, @NonNull TextView index) {
    this.rootView = rootView;
    this.content = content;
    this.index = index;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordDetailSectionItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordDetailSectionItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the item root is what gets bound; attaching afterwards
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.record_detail_section_item_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordDetailSectionItemTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id tracks the view being searched for. If content is present but index is not, the break
      // leaves id at R.id.index and the message names index.
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.index;
      TextView index = ViewBindings.findChildViewById(rootView, id);
      if (index == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout root is not a LinearLayout.
      return new RecordDetailSectionItemTextBinding((LinearLayout) rootView, content, index);
    }
    // Converts the failing numeric id into its package:id/entry resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
