/*
 * Binds the inspiration-reminder row layout to typed view references. The inflate overloads load
 * R.layout.settings_item_inspiration_reminder and hand the root to bind. bind finds the remove
 * button, summary and title by id, and throws as soon as one is absent. The root must be a
 * LinearLayout and is also exposed as rootLinear, so those two fields hold the same object.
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

public final class SettingsItemInspirationReminderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView removeButton;

  /**
   * Same object as rootView: it is taken by casting the root, not by a lookup.
   */
  @NonNull
  public final LinearLayout rootLinear;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView title;

  private SettingsItemInspirationReminderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView removeButton, @NonNull LinearLayout rootLinear,
      @NonNull TextView summary, @NonNull TextView title) {
    this.rootView = rootView;
    this.removeButton = removeButton;
    this.rootLinear = rootLinear;
    this.summary = summary;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsItemInspirationReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsItemInspirationReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always runs detached, and parent only supplies layout params, so bind sees the
    // same root whether or not it is attached. When attachToParent is true, parent must be
    // non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.settings_item_inspiration_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsItemInspirationReminderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after leaving the block.
    int id;
    missingId: {
      id = R.id.remove_button;
      ImageView removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      // No lookup here, because findChildViewById searches the root's children and this id belongs
      // to the root itself. A root that is not a LinearLayout throws ClassCastException, not the
      // missing-view exception.
      LinearLayout rootLinear = (LinearLayout) rootView;

      id = R.id.summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new SettingsItemInspirationReminderBinding((LinearLayout) rootView, removeButton,
          rootLinear, summary, title);
    }
    // Reached only by a break, so id names the first view that could not be found. For example, if
    // summary is absent, remove_button was already found, id equals R.id.summary, the message ends
    // with that resource name, and title is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
