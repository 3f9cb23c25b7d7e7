/*
 * Binds the generic settings preference row, a FrameLayout root containing a chevron, a click
 * view, a divider, an icon, an inner LinearLayout, a title and a summary. Both inflate overloads
 * end in bind on R.layout.settings_preference_item. bind performs seven id lookups in a fixed
 * order and stops at the first missing one, reporting it by resource name. The root field is the
 * root itself, cast rather than searched for, so it and rootView are one object.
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

public final class SettingsPreferenceItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final View clickView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon;

  /**
   * Same object as rootView; bind fills it by casting the root.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final LinearLayout rootLinear;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView title;

  private SettingsPreferenceItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView chevron,
      @NonNull View clickView, @NonNull View divider, @NonNull ImageView icon,
      @NonNull FrameLayout root, @NonNull LinearLayout rootLinear, @NonNull TextView summary,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.clickView = clickView;
    this.divider = divider;
    this.icon = icon;
    this.root = root;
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
  public static SettingsPreferenceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsPreferenceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, so parent only shapes the layout params. The manual addView below
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.settings_preference_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsPreferenceItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after leaving the block.
    int id;
    missingId: {
      id = R.id.chevron;
      // The generic return of findChildViewById is unchecked, so a view with this id that is not
      // an ImageView throws ClassCastException at this assignment instead of breaking out.
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.click_view;
      View clickView = ViewBindings.findChildViewById(rootView, id);
      if (clickView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // findChildViewById does not match the root, so the id carried by the root is bound by this
      // cast. A root that is not a FrameLayout throws ClassCastException here, while id still
      // holds R.id.icon.
      FrameLayout root = (FrameLayout) rootView;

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

      // rootView is cast again to fill the private field; this always succeeds once the cast above
      // passed.
      return new SettingsPreferenceItemBinding((FrameLayout) rootView, chevron, clickView, divider,
          icon, root, rootLinear, summary, title);
    }
    // id keeps the last value assigned before the failing lookup. For example, if the divider is
    // missing, chevron and clickView succeeded and the message names R.id.divider; icon and the
    // later views go unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
