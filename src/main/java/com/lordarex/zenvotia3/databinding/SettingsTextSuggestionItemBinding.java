/*
 * Gives typed access to the views of the settings_text_suggestion_item layout: a LinearLayout root
 * holding a title, a reorder handle and a remove button. Both inflate methods build the view tree
 * and pass it to bind. bind finds each required child by ID and throws as soon as one is absent,
 * so a binding that is returned has every field set.
 */
package com.lordarex.zenvotia3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordarex.zenvotia3.R;

public final class SettingsTextSuggestionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView removeButton;

  @NonNull
  public final ImageView reorderHandle;

  @NonNull
  public final LinearLayout rootLinear;

  @NonNull
  public final TextView title;

  private SettingsTextSuggestionItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView removeButton, @NonNull ImageView reorderHandle,
      @NonNull LinearLayout rootLinear, @NonNull TextView title) {
    this.rootView = rootView;
    this.removeButton = removeButton;
    this.reorderHandle = reorderHandle;
    this.rootLinear = rootLinear;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsTextSuggestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsTextSuggestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here so the parent only supplies layout params; attaching happens in
    // the next step, which means parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.settings_text_suggestion_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsTextSuggestionItemBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the ID being looked up when a break leaves this block, so the exception names the
    // first missing view; e.g. with remove_button present but reorder_handle absent, the message
    // ends with the resource name of reorder_handle.
    missingId: {
      id = R.id.remove_button;
      ImageView removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      id = R.id.reorder_handle;
      ImageView reorderHandle = ViewBindings.findChildViewById(rootView, id);
      if (reorderHandle == null) {
        break missingId;
      }

      // This cast needs the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here rather than the missing-view error.
      LinearLayout rootLinear = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new SettingsTextSuggestionItemBinding((LinearLayout) rootView, removeButton,
          reorderHandle, rootLinear, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
