/*
 * Binds the search_field layout, whose root is a single EditText. bind null-checks and casts it
 * and stores it as both the root and searchField, so callers read input from the root view itself.
 */
package com.lordarex.zenvotia3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordarex.zenvotia3.R;

public final class SearchFieldBinding implements ViewBinding {
  @NonNull
  private final EditText rootView;

  /**
   * Holds the same EditText as rootView.
   */
  @NonNull
  public final EditText searchField;

  private SearchFieldBinding(@NonNull EditText rootView, @NonNull EditText searchField) {
    this.rootView = rootView;
    this.searchField = searchField;
  }

  @Override
  @NonNull
  public EditText getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFieldBinding bind(@NonNull View rootView) {
    // Null input throws with the message "rootView"; a root that is not an EditText fails at the
    // cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    EditText searchField = (EditText) rootView;

    return new SearchFieldBinding((EditText) rootView, searchField);
  }
}
