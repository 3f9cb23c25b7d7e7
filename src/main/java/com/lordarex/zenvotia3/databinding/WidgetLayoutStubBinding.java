/*
 * Binds the widget_layout_stub layout, whose top view must itself be an ImageView. Both the
 * binding's root and its image field refer to that same view. bind performs no id lookups, so it
 * cannot fail on a missing child.
 */
package com.lordarex.zenvotia3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordarex.zenvotia3.R;

public final class WidgetLayoutStubBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView image;

  private WidgetLayoutStubBinding(@NonNull ImageView rootView, @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLayoutStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetLayoutStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the ImageView and not the parent. Passing true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.widget_layout_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLayoutStubBinding bind(@NonNull View rootView) {
    // There is no child lookup, so a null view is the only missing-view case bind reports.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The image is the outer view itself. The cast throws ClassCastException when the view is not
    // an ImageView.
    ImageView image = (ImageView) rootView;

    return new WidgetLayoutStubBinding((ImageView) rootView, image);
  }
}
