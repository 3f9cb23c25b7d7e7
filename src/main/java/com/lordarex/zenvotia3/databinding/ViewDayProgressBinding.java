/*
 * Wraps a day progress layout whose ConstraintLayout root holds a bottom indicator view, a
 * CircularProgressBar and a text view. inflate builds the tree and defers to bind, which finds the
 * three children in the order bottom indicator, progress, text. The first one not found stops the
 * search and is reported by name in a NullPointerException, so a returned binding holds non-null
 * references to all three.
 */
package com.lordarex.zenvotia3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordarex.zenvotia3.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public final class ViewDayProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomIndicator;

  @NonNull
  public final CircularProgressBar progress;

  @NonNull
  public final TextView text;

  private ViewDayProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomIndicator, @NonNull CircularProgressBar progress,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.bottomIndicator = bottomIndicator;
    this.progress = progress;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDayProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDayProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_day_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDayProgressBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.bottom_indicator;
      // The indicator is kept as a plain View, so any view type with this id is accepted. The
      // progress and text lookups differ: assigning to a typed local casts the result, and a wrong
      // type throws ClassCastException.
      View bottomIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bottomIndicator == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all lookups succeed. A root of another
      // type throws ClassCastException here.
      return new ViewDayProgressBinding((ConstraintLayout) rootView, bottomIndicator, progress,
          text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
