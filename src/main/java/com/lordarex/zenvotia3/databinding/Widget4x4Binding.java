/*
 * Wraps the seven required views of the widget_4x4 layout, among them a button, its bar and a lock
 * image, in typed fields. Both inflate methods end in bind, which can also take an existing view.
 * bind checks each id in a fixed order and creates the instance only when none is missing. When
 * several views are absent, that order decides which id the exception reports; for example, with
 * both lock and logo missing, it names lock.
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

public final class Widget4x4Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final FrameLayout buttonBar;

  @NonNull
  public final AppCompatImageView lock;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView widgetDate;

  @NonNull
  public final AppCompatTextView widgetText;

  private Widget4x4Binding(@NonNull FrameLayout rootView, @NonNull MaterialButton button,
      @NonNull FrameLayout buttonBar, @NonNull AppCompatImageView lock,
      @NonNull AppCompatImageView logo, @NonNull ConstraintLayout root,
      @NonNull AppCompatTextView widgetDate, @NonNull AppCompatTextView widgetText) {
    this.rootView = rootView;
    this.button = button;
    this.buttonBar = buttonBar;
    this.lock = lock;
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
  public static Widget4x4Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the top view gets no layout params from a parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Widget4x4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's top view instead of the
    // parent. The parent is used only for layout params.
    View root = inflater.inflate(R.layout.widget_4x4, parent, false);
    // Attaching by hand keeps bind working on the inflated view. A true flag with a null parent
    // fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Widget4x4Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.button;
      // Each lookup searches beneath rootView only, so a view with a matching id on the outer view
      // itself is never found.
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.button_bar;
      FrameLayout buttonBar = ViewBindings.findChildViewById(rootView, id);
      if (buttonBar == null) {
        break missingId;
      }

      id = R.id.lock;
      AppCompatImageView lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.root;
      // The root id has to name a ConstraintLayout here, while the outer view must be a
      // FrameLayout; the two are separate views.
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

      // Built only after every lookup passed. The FrameLayout cast throws ClassCastException when
      // bind is handed some other kind of outer view.
      return new Widget4x4Binding((FrameLayout) rootView, button, buttonBar, lock, logo, root,
          widgetDate, widgetText);
    }
    // Control reaches this point only through a break, because the block ends in a return. The id
    // is turned into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
