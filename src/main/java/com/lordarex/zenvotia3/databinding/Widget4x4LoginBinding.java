/*
 * Wraps the views of the widget_4x4_login layout in typed fields so callers need no lookups of
 * their own. Both inflate methods end in bind, which can also take an already inflated view. bind
 * looks up the logo, root, date and text views by id in that order and builds the instance only
 * when all are found. Otherwise it throws, naming the first missing id.
 */
package com.lordarex.zenvotia3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordarex.zenvotia3.R;

public final class Widget4x4LoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final FrameLayout root;

  @NonNull
  public final AppCompatTextView widgetDate;

  @NonNull
  public final AppCompatTextView widgetText;

  private Widget4x4LoginBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView logo,
      @NonNull FrameLayout root, @NonNull AppCompatTextView widgetDate,
      @NonNull AppCompatTextView widgetText) {
    this.rootView = rootView;
    this.logo = logo;
    this.root = root;
    this.widgetDate = widgetDate;
    this.widgetText = widgetText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Widget4x4LoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the top view gets no layout params from a parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Widget4x4LoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because attaching here would make inflate return the parent instead
    // of the layout's top view. The parent only supplies layout params.
    View root = inflater.inflate(R.layout.widget_4x4_login, parent, false);
    // Attaching by hand keeps bind working on the inflated view. A true flag requires a non-null
    // parent, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Widget4x4LoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.logo;
      // The lookup searches only beneath rootView, so the outer view can never match its own id.
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.root;
      FrameLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.widget_date;
      AppCompatTextView widgetDate = ViewBindings.findChildViewById(rootView, id);
      if (widgetDate == null) {
        break missingId;
      }

      id = R.id.widget_text;
      AppCompatTextView widgetText = ViewBindings.findChildViewById(rootView, id);
      if (widgetText == null) {
        break missingId;
      }

      // Reached only when all four views were found. The cast throws ClassCastException for an
      // outer view that is not a FrameLayout.
      return new Widget4x4LoginBinding((FrameLayout) rootView, logo, root, widgetDate, widgetText);
    }
    // Control reaches this point only by a break. The numeric id is turned into its resource name
    // so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
