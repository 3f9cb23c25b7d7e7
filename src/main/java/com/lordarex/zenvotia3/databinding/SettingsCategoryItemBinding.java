/*
 * Binds the settings_category_item layout, whose root is one TextView. bind checks for null and
 * casts, then passes that view in as both the root and text. No child lookup takes place, so the
 * only failures are a null view or a root of another type.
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

public final class SettingsCategoryItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Holds the same TextView as rootView, so setting its text changes the whole item.
   */
  @NonNull
  public final TextView text;

  private SettingsCategoryItemBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.settings_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsCategoryItemBinding bind(@NonNull View rootView) {
    // Gives a NullPointerException with the message "rootView" for null input, before the TextView
    // cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView text = (TextView) rootView;

    return new SettingsCategoryItemBinding((TextView) rootView, text);
  }
}
