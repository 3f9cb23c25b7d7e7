/*
 * Wraps the settings toolbar layout, whose root is an AppBarLayout exposed both as the root and as
 * appBar. bind finds the edit child by id and wraps it in a nested ToolbarActionButtonBinding,
 * then finds the toolbar and, if present, a title text view. Required views are checked in the
 * order edit, then toolbar, and the first absent one is named in the thrown exception.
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.lordarex.zenvotia3.R;

public final class ToolbarSettingsBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ToolbarActionButtonBinding edit;

  @NonNull
  public final MaterialToolbar toolbarSettings;

  @Nullable
  public final TextView toolbarTitle;

  private ToolbarSettingsBinding(@NonNull AppBarLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ToolbarActionButtonBinding edit, @NonNull MaterialToolbar toolbarSettings,
      @Nullable TextView toolbarTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.edit = edit;
    this.toolbarSettings = toolbarSettings;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarSettingsBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      // The app bar is the root itself rather than a child, so it is taken by cast instead of
      // being looked up, and no missing-id check applies to it.
      AppBarLayout appBar = (AppBarLayout) rootView;

      id = R.id.edit;
      View edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }
      // The found edit view is handed to the nested binding, which casts it to MaterialButton. If
      // the view with this id has another type, that cast throws.
      ToolbarActionButtonBinding binding_edit = ToolbarActionButtonBinding.bind(edit);

      id = R.id.toolbar_settings;
      MaterialToolbar toolbarSettings = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSettings == null) {
        break missingId;
      }

      // The title is optional and may be absent from the layout.
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, R.id.toolbar_title);

      return new ToolbarSettingsBinding((AppBarLayout) rootView, appBar, binding_edit,
          toolbarSettings, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
