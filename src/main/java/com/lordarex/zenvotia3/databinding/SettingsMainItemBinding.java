/*
 * Binds the main settings row layout. Its FrameLayout root holds an alert card with its own icon,
 * a chevron, a click view, a divider, an icon, an inner LinearLayout and title and summary texts.
 * inflate loads R.layout.settings_main_item and delegates to bind. bind resolves nine child views
 * in a fixed order and throws a NullPointerException naming the first one it cannot find. The root
 * also fills the root field, so rootView and root refer to the same FrameLayout.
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

import com.google.android.material.card.MaterialCardView;
import com.lordarex.zenvotia3.R;

public final class SettingsMainItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView alert;

  @NonNull
  public final ImageView alertIcon;

  @NonNull
  public final ImageView chevron;

  /**
   * Typed as plain View, so any view class carrying this id in the layout satisfies the binding.
   */
  @NonNull
  public final View clickView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon;

  /**
   * Identical to rootView: bind casts the root into this field rather than searching for it.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final LinearLayout rootLinear;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView title;

  private SettingsMainItemBinding(@NonNull FrameLayout rootView, @NonNull MaterialCardView alert,
      @NonNull ImageView alertIcon, @NonNull ImageView chevron, @NonNull View clickView,
      @NonNull View divider, @NonNull ImageView icon, @NonNull FrameLayout root,
      @NonNull LinearLayout rootLinear, @NonNull TextView summary, @NonNull TextView title) {
    this.rootView = rootView;
    this.alert = alert;
    this.alertIcon = alertIcon;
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
  public static SettingsMainItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsMainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always runs detached, and parent contributes only layout params; attaching, if
    // asked, is done by hand afterwards. When attachToParent is true, parent must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.settings_main_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsMainItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after leaving the block.
    int id;
    missingId: {
      id = R.id.alert;
      // findChildViewById returns an unchecked generic type, so a view with this id that is not a
      // MaterialCardView fails at this assignment with ClassCastException. It never reaches the
      // missing-id path.
      MaterialCardView alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.alert_icon;
      ImageView alertIcon = ViewBindings.findChildViewById(rootView, id);
      if (alertIcon == null) {
        break missingId;
      }

      id = R.id.chevron;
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

      // The root itself carries this id, and findChildViewById only searches below the root, so it
      // is cast instead. id still holds R.id.icon here, but a wrong root class raises
      // ClassCastException, not the missing-view message.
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

      return new SettingsMainItemBinding((FrameLayout) rootView, alert, alertIcon, chevron,
          clickView, divider, icon, root, rootLinear, summary, title);
    }
    // Example: if the chevron is absent, alert and alertIcon were already found and id equals
    // R.id.chevron. The message reports that resource name, and the six later views are not
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
