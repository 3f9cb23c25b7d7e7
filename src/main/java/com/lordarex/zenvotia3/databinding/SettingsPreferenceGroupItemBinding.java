/*
 * Binds the preference-group layout: a LinearLayout root holding a header text, a container
 * LinearLayout and a footer text. The inflate overloads load
 * R.layout.settings_preference_group_item and pass the root to bind. bind looks up the three
 * children in order and throws a NullPointerException naming the first one missing. Unlike the row
 * bindings, no field here aliases the root.
 */
package com.lordarex.zenvotia3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordarex.zenvotia3.R;

public final class SettingsPreferenceGroupItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child found under the root by id, distinct from rootView even though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView footer;

  @NonNull
  public final TextView headerText;

  private SettingsPreferenceGroupItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView footer, @NonNull TextView headerText) {
    this.rootView = rootView;
    this.container = container;
    this.footer = footer;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsPreferenceGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsPreferenceGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, with parent used only for layout params; attachment happens below.
    // A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.settings_preference_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsPreferenceGroupItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after leaving the block.
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.footer;
      TextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // The cast of the root happens only here, after all three lookups succeed, so a
      // non-LinearLayout root fails with ClassCastException at this point.
      return new SettingsPreferenceGroupItemBinding((LinearLayout) rootView, container, footer,
          headerText);
    }
    // Only reachable through a break, so id is the lookup that returned null. For example, a
    // missing footer yields a message ending in the resource name of R.id.footer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
