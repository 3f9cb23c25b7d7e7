/*
 * Wraps one inflated share-target row and keeps typed references to its label, icon and name
 * views. inflate creates the view tree and passes it to bind. bind can also be used alone on a
 * tree inflated elsewhere. bind checks each required child by ID and either returns a fully filled
 * binding or throws, so no instance has a missing field.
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

/**
 * Binding for item_custom_share_sheet: one share target with its icon, app name and activity label.
 */
public final class ItemCustomShareSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityLabel;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView appName;

  private ItemCustomShareSheetBinding(@NonNull LinearLayout rootView, @NonNull TextView
      activityLabel, @NonNull ImageView appIcon, @NonNull TextView appName) {
    this.rootView = rootView;
    this.activityLabel = activityLabel;
    this.appIcon = appIcon;
    this.appName = appName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomShareSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomShareSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to size the layout params, and attachToParent is forced to
    // false. The manual addView below then attaches the row, and it requires the parent to be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_custom_share_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomShareSheetBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID so the error can name it.
    int id;
    missingId: {
      id = R.id.activity_label;
      // Lookups run in the order activity_label, app_icon, app_name. The first that returns null
      // ends the block, so a row missing both app_icon and app_name reports only app_icon.
      TextView activityLabel = ViewBindings.findChildViewById(rootView, id);
      if (activityLabel == null) {
        break missingId;
      }

      id = R.id.app_icon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      // Casting to LinearLayout fails with ClassCastException if the root of the passed tree is
      // some other type.
      return new ItemCustomShareSheetBinding((LinearLayout) rootView, activityLabel, appIcon,
          appName);
    }
    // The resource name is the package-qualified form, such as com.lordarex.zenvotia3:id/app_name.
    // It is appended to the message of the NullPointerException thrown to the caller.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
