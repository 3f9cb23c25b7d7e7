/*
 * Wraps a layout whose root is itself a single MaterialButton and exposes it both as the root and
 * as actionEdit. inflate builds the view and passes it to bind, which needs no child lookup.
 */
package com.lordarex.zenvotia3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.lordarex.zenvotia3.R;

public final class ToolbarActionButtonBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  @NonNull
  public final MaterialButton actionEdit;

  private ToolbarActionButtonBinding(@NonNull MaterialButton rootView,
      @NonNull MaterialButton actionEdit) {
    this.rootView = rootView;
    this.actionEdit = actionEdit;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarActionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarActionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_action_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarActionButtonBinding bind(@NonNull View rootView) {
    // This guards direct callers of bind, because the annotation alone does not stop a null from
    // arriving.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The button is the root view itself, so actionEdit and getRoot return the same object. A root
    // of any other type fails this cast with a ClassCastException.
    MaterialButton actionEdit = (MaterialButton) rootView;

    return new ToolbarActionButtonBinding((MaterialButton) rootView, actionEdit);
  }
}
