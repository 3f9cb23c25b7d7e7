/*
 * Binds the icon-less switch preference row: a FrameLayout root holding a click view, an inner
 * LinearLayout, a SwitchMaterial and a title. The inflate overloads load
 * R.layout.settings_preference_item_no_icon_switch and hand the root to bind. bind performs four
 * lookups in a fixed order and throws a NullPointerException naming the first missing view. No
 * field besides rootView refers to the root.
 */
package com.lordarex.zenvotia3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.lordarex.zenvotia3.R;

public final class SettingsPreferenceItemNoIconSwitchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View clickView;

  @NonNull
  public final LinearLayout rootLinear;

  /**
   * Typed as the Material switch class, so the layout's view with this id must be a SwitchMaterial
   * or a subclass of it.
   */
  @NonNull
  public final SwitchMaterial switchView;

  @NonNull
  public final TextView title;

  private SettingsPreferenceItemNoIconSwitchBinding(@NonNull FrameLayout rootView,
      @NonNull View clickView, @NonNull LinearLayout rootLinear,
      @NonNull SwitchMaterial switchView, @NonNull TextView title) {
    this.rootView = rootView;
    this.clickView = clickView;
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
  public static SettingsPreferenceItemNoIconSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsPreferenceItemNoIconSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached every time, with parent only shaping layout params. When attachToParent is
    // true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.settings_preference_item_no_icon_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsPreferenceItemNoIconSwitchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after leaving the block.
    int id;
    missingId: {
      id = R.id.click_view;
      View clickView = ViewBindings.findChildViewById(rootView, id);
      if (clickView == null) {
        break missingId;
      }

      id = R.id.root_linear;
      LinearLayout rootLinear = ViewBindings.findChildViewById(rootView, id);
      if (rootLinear == null) {
        break missingId;
      }

      id = R.id.switch_view;
      // Because the generic return is unchecked, a view with this id of another class throws
      // ClassCastException here instead of taking the missing-view path.
      SwitchMaterial switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only at this point, after every lookup succeeded, so a root that is not a
      // FrameLayout fails here.
      return new SettingsPreferenceItemNoIconSwitchBinding((FrameLayout) rootView, clickView,
          rootLinear, switchView, title);
    }
    // The break leaves id at the lookup that returned null. For example, a missing switch means
    // clickView and rootLinear were found, and the message names R.id.switch_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
