/*
 * Binds the record_detail_toolbar layout, whose root is a MaterialToolbar that holds a required
 * title TextView. bind casts the root, looks up only the title, and throws a NullPointerException
 * naming toolbar_title if it is absent. Because only one lookup exists, no labeled block is
 * needed.
 */
package com.lordarex.zenvotia3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.lordarex.zenvotia3.R;

public final class RecordDetailToolbarBinding implements ViewBinding {
  @NonNull
  private final MaterialToolbar rootView;

  /**
   * Holds the same MaterialToolbar as rootView.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  private RecordDetailToolbarBinding(@NonNull MaterialToolbar rootView,
      @NonNull MaterialToolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public MaterialToolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordDetailToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordDetailToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.record_detail_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordDetailToolbarBinding bind(@NonNull View rootView) {
    // The cast runs before the title lookup, so a root that is not a MaterialToolbar throws
    // ClassCastException first.
    MaterialToolbar toolbar = (MaterialToolbar) rootView;

    // The title is searched for among the toolbar's descendants, not matched against the toolbar
    // itself.
    int id = R.id.toolbar_title;
    TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
    if (toolbarTitle == null) {
      // Builds the message from the package:id/entry name of toolbar_title, the single required
      // child.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new RecordDetailToolbarBinding((MaterialToolbar) rootView, toolbar, toolbarTitle);
  }
}
