/*
 * Binds the icon-less preference row layout, whose FrameLayout root holds a chevron, an inner
 * LinearLayout, a title and a summary. The inflate overloads load
 * R.layout.settings_preference_item_no_icon and pass the root to bind. bind resolves four children
 * by id and throws naming the first one absent. The clickable area is the root itself, so click
 * and rootView refer to the same FrameLayout.
 */
package com.lordarex.zenvotia3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordarex.zenvotia3.R;

public final class SettingsPreferenceItemNoIconBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView chevron;

  /**
   * Not a separate child: bind fills it by casting the root, so it is the same object as rootView
   * and getRoot.
   */
  @NonNull
  public final FrameLayout click;

  @NonNull
  public final LinearLayout rootLinear;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView title;

  private SettingsPreferenceItemNoIconBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView chevron, @NonNull FrameLayout click, @NonNull LinearLayout rootLinear,
      @NonNull TextView summary, @NonNull TextView title) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.click = click;
    this.rootLinear = rootLinear;
    this.summary = summary;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsPreferenceItemNoIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsPreferenceItemNoIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, with parent used only for layout params; a null parent combined
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.settings_preference_item_no_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsPreferenceItemNoIconBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after leaving the block.
    int id;
    missingId: {
      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      // The root carries this id, and findChildViewById only looks beneath the root, so the root
      // is cast instead. A non-FrameLayout root throws ClassCastException here rather than the
      // missing-view exception.
      FrameLayout click = (FrameLayout) rootView;

      id = R.id.root_linear;
      LinearLayout rootLinear = ViewBindings.findChildViewById(rootView, id);
      if (rootLinear == null) {
        break missingId;
      }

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

      // All four lookups succeeded, so every field is non-null, matching the @NonNull annotations.
      return new SettingsPreferenceItemNoIconBinding((FrameLayout) rootView, chevron, click,
          rootLinear, summary, title);
    }
    // Reached only by a break, so id is the failed lookup. For example, a missing title after
    // chevron, rootLinear and summary were found gives a message ending in the resource name of
    // R.id.title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
