/*
 * Holds typed references to the three child views of one inflated day-cell layout. You get an
 * instance in one of two ways: inflate builds the view tree and hands it to bind, or bind is
 * called on a tree that already exists. bind finds each child by its ID and throws if any child is
 * absent. The constructor is private and is called only from bind, so every instance has all three
 * views.
 */
package com.lordarex.zenvotia3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordarex.zenvotia3.R;

/**
 * Binding for item_custom_calendar_day: one day cell of the insights calendar, with its streak
 * background, mood circle and day number.
 */
public final class ItemCustomCalendarDayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View circle;

  @NonNull
  public final View streakBg;

  @NonNull
  public final TextView text;

  private ItemCustomCalendarDayBinding(@NonNull FrameLayout rootView, @NonNull View circle, @NonNull
      View streakBg, @NonNull TextView text) {
    this.rootView = rootView;
    this.circle = circle;
    this.streakBg = streakBg;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomCalendarDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomCalendarDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToParent set to false, so the inflater can build layout
    // params from it without adding the view. Attaching, when asked for, is done by hand on the
    // next lines, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_custom_calendar_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomCalendarDayBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID so the error can name it.
    int id;
    missingId: {
      id = R.id.circle;
      // findChildViewById searches the views below rootView, so the root itself is not matched.
      // The IDs are checked in the order circle, streak_bg, text. If both streak_bg and text are
      // missing, only streak_bg is named.
      View circle = ViewBindings.findChildViewById(rootView, id);
      if (circle == null) {
        break missingId;
      }

      id = R.id.streak_bg;
      View streakBg = ViewBindings.findChildViewById(rootView, id);
      if (streakBg == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root of the given tree is not a FrameLayout.
      // The lookups above can all succeed first.
      return new ItemCustomCalendarDayBinding((FrameLayout) rootView, circle, streakBg, text);
    }
    // getResourceName returns the full name, for example com.lordarex.zenvotia3:id/text when text
    // is the first missing view. The exception is a NullPointerException carrying that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
