/*
 * Binds the settings_footer_item layout: a LinearLayout root with one required version TextView.
 * Inflating and binding both end in bind, which looks up that TextView. If it is absent, bind
 * throws a NullPointerException with its resource name; otherwise it returns the root and the
 * TextView together.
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

public final class SettingsFooterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView version;

  private SettingsFooterItemBinding(@NonNull LinearLayout rootView, @NonNull TextView version) {
    this.rootView = rootView;
    this.version = version;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsFooterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsFooterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps the footer root as the inflated result by not attaching, then adds it to parent only
    // on request; a null parent with attachToParent true cannot be attached.
    View root = inflater.inflate(R.layout.settings_footer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsFooterItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single required view, a break always leaves id at R.id.version.
      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new SettingsFooterItemBinding((LinearLayout) rootView, version);
    }
    // getResourceName supplies the package:id/entry name so the exception identifies the missing
    // version view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
