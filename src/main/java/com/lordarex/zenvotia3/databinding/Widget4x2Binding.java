/*
 * Wraps the 4x2 widget layout, which has the same view set as the 2x2 widget: a FrameLayout root
 * containing a ConstraintLayout named root, a button, a lock image, and date and text views.
 * inflate creates the tree from its own layout and passes the root to bind. bind looks up the five
 * required children one by one and throws a NullPointerException naming the first missing id, so
 * every returned binding holds them all.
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

public final class Widget4x2Binding implements ViewBinding {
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

  private Widget4x2Binding(@NonNull FrameLayout rootView, @NonNull MaterialButton button,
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
  public static Widget4x2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Widget4x2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so that the call returns the widget layout's root, which bind expects,
    // while the parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.widget_4x2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Widget4x2Binding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    // Each lookup sets id before searching. If, say, button, lock and root are found but
    // widget_date is not, the break leaves id at R.id.widget_date and that name goes into the
    // message.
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

      return new Widget4x2Binding((FrameLayout) rootView, button, lock, root, widgetDate,
          widgetText);
    }
    // getResourceName expands the numeric id into its package, type and entry name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
