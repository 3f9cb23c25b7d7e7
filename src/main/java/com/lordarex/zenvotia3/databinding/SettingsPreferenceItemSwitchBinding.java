/*
 * Binds the switch preference row that carries an icon. Its FrameLayout root holds a click view, a
 * divider, an icon, an inner LinearLayout, a SwitchMaterial and a title. The inflate overloads
 * load R.layout.settings_preference_item_switch and pass the root to bind. bind resolves those six
 * children by id in a fixed order and throws naming the first one absent. No field other than
 * rootView aliases the root, so the root needs no id of its own.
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

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.lordarex.zenvotia3.R;

public final class SettingsPreferenceItemSwitchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View clickView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout rootLinear;

  /**
   * Must be a SwitchMaterial in the layout; a plain switch or another view with this id fails at
   * the lookup's assignment.
   */
  @NonNull
  public final SwitchMaterial switchView;

  @NonNull
  public final TextView title;

  private SettingsPreferenceItemSwitchBinding(@NonNull FrameLayout rootView,
      @NonNull View clickView, @NonNull View divider, @NonNull ImageView icon,
      @NonNull LinearLayout rootLinear, @NonNull SwitchMaterial switchView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.clickView = clickView;
    this.divider = divider;
    this.icon = icon;
    this.rootLinear = rootLinear;
    this.switchView = switchView;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsPreferenceItemSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsPreferenceItemSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached, and parent only resolves layout params; attachment, when
    // requested, is done by the addView below. That addView needs a non-null parent.
    View root = inflater.inflate(R.layout.settings_preference_item_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsPreferenceItemSwitchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after leaving the block.
    int id;
    missingId: {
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

      // The ImageView type is enforced by the assignment's implicit cast, because
      // findChildViewById returns an unchecked generic. A mismatched view class throws
      // ClassCastException, not the missing-view message.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.root_linear;
      LinearLayout rootLinear = ViewBindings.findChildViewById(rootView, id);
      if (rootLinear == null) {
        break missingId;
      }

      id = R.id.switch_view;
      SwitchMaterial switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only here, after all six lookups passed, so a root of the wrong class is
      // detected last.
      return new SettingsPreferenceItemSwitchBinding((FrameLayout) rootView, clickView, divider,
          icon, rootLinear, switchView, title);
    }
    // Only reached via a break, with id left at the failed lookup. For example, if the icon is
    // missing, clickView and divider were found and the message names R.id.icon; rootLinear,
    // switchView and title are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
