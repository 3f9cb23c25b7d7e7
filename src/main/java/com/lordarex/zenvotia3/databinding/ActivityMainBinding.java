/*
 * Wraps the root of R.layout.activity_main and binds no child views. Both inflate overloads
 * inflate that layout and pass the root to bind, which keeps only the root.
 */
package com.lordarex.zenvotia3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordarex.zenvotia3.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ActivityMainBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // With no children to resolve, this null check is the only validation, and any View type is
    // accepted as root since nothing is cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityMainBinding(rootView);
  }
}
