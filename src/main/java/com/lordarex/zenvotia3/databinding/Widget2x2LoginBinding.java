/*
 * Wraps the 2x2 widget login layout: a FrameLayout root around a LinearLayout named root, with a
 * logo image and date and text views. inflate builds the tree and passes its root to bind, which
 * resolves logo, root, widget_date and widget_text in that order. The first view not found ends
 * the search and is named in a NullPointerException, so any returned binding has all four set.
 */
package com.lordarex.zenvotia3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordarex.zenvotia3.R;

public final class Widget2x2LoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final AppCompatTextView widgetDate;

  @NonNull
  public final AppCompatTextView widgetText;

  private Widget2x2LoginBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView logo,
      @NonNull LinearLayout root, @NonNull AppCompatTextView widgetDate,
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
  public static Widget2x2LoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Widget2x2LoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_2x2_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Widget2x2LoginBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.root;
      // The inner root here is a LinearLayout, unlike the ConstraintLayout that the other widget
      // bindings expect under the same id. If the layout carries a view of another type under this
      // id, the assignment throws ClassCastException.
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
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

      // This is reached only after all four lookups succeed. The outer root is cast to
      // FrameLayout, the type that getRoot declares.
      return new Widget2x2LoginBinding((FrameLayout) rootView, logo, root, widgetDate, widgetText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
