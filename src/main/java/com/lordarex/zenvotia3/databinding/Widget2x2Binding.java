/*
 * Wraps the 2x2 widget layout: a FrameLayout root around a ConstraintLayout named root that holds
 * a button, a lock image, and date and text views. inflate builds the tree and passes it to bind,
 * which looks up five required children in a fixed order and throws on the first one that is
 * absent. The outer frame and the inner root are distinct views, so getRoot and the root field
 * return different objects.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lordarex.zenvotia3.R;

public final class Widget2x2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final AppCompatImageView lock;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView widgetDate;

  @NonNull
  public final AppCompatTextView widgetText;

  private Widget2x2Binding(@NonNull FrameLayout rootView, @NonNull MaterialButton button,
      @NonNull AppCompatImageView lock, @NonNull ConstraintLayout root,
      @NonNull AppCompatTextView widgetDate, @NonNull AppCompatTextView widgetText) {
    this.rootView = rootView;
    this.button = button;
    this.lock = lock;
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
  public static Widget2x2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Widget2x2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_2x2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Widget2x2Binding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    // The checks run button, lock, root, widget_date, widget_text. For example, if the button and
    // lock are found but root is absent, id is left at R.id.root and the exception names that
    // resource, even if later views are also absent.
    missingId: {
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.lock;
      AppCompatImageView lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.root;
      ConstraintLayout root = ViewBindings.findChildViewById(rootView, id);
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

      // This line is reached only when all five lookups return a view. The frame cast throws if
      // the layout root is not a FrameLayout.
      return new Widget2x2Binding((FrameLayout) rootView, button, lock, root, widgetDate,
          widgetText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
