/*
 * Wraps the views of the widget_4x4_entry layout: a badge card with its inner linear layout, four
 * text views and a ConstraintLayout child. Both inflate methods finish in bind, which can also
 * take an existing view. bind resolves the seven ids one after another and returns a binding only
 * when every view is present. Otherwise it throws a NullPointerException naming the first missing
 * id in lookup order; for example, if content and excerpt are both absent, content is reported
 * because it is checked earlier.
 */
package com.lordarex.zenvotia3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.lordarex.zenvotia3.R;

public final class Widget4x4EntryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView badgeContainer;

  @NonNull
  public final LinearLayout badgeContent;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final AppCompatTextView dateDay;

  @NonNull
  public final AppCompatTextView dateMonth;

  @NonNull
  public final AppCompatTextView excerpt;

  @NonNull
  public final ConstraintLayout root;

  private Widget4x4EntryBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView badgeContainer, @NonNull LinearLayout badgeContent,
      @NonNull AppCompatTextView content, @NonNull AppCompatTextView dateDay,
      @NonNull AppCompatTextView dateMonth, @NonNull AppCompatTextView excerpt,
      @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.badgeContainer = badgeContainer;
    this.badgeContent = badgeContent;
    this.content = content;
    this.dateDay = dateDay;
    this.dateMonth = dateMonth;
    this.excerpt = excerpt;
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Widget4x4EntryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the top view gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Widget4x4EntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the entry layout's own top view and not the
    // parent. The parent only lends layout params.
    View root = inflater.inflate(R.layout.widget_4x4_entry, parent, false);
    // Attaching afterwards keeps bind receiving the inflated view. Passing true with a null parent
    // fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Widget4x4EntryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.badgeContainer;
      // findChildViewById searches under rootView only, so the outer view cannot match any of
      // these ids itself.
      MaterialCardView badgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (badgeContainer == null) {
        break missingId;
      }

      id = R.id.badgeContent;
      LinearLayout badgeContent = ViewBindings.findChildViewById(rootView, id);
      if (badgeContent == null) {
        break missingId;
      }

      id = R.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.dateDay;
      AppCompatTextView dateDay = ViewBindings.findChildViewById(rootView, id);
      if (dateDay == null) {
        break missingId;
      }

      id = R.id.dateMonth;
      AppCompatTextView dateMonth = ViewBindings.findChildViewById(rootView, id);
      if (dateMonth == null) {
        break missingId;
      }

      id = R.id.excerpt;
      AppCompatTextView excerpt = ViewBindings.findChildViewById(rootView, id);
      if (excerpt == null) {
        break missingId;
      }

      id = R.id.root;
      // The root id is looked up last, so a missing root is reported only when all six earlier
      // views exist.
      ConstraintLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast throws ClassCastException if the
      // outer view is not a FrameLayout.
      return new Widget4x4EntryBinding((FrameLayout) rootView, badgeContainer, badgeContent,
          content, dateDay, dateMonth, excerpt, root);
    }
    // Only a break leads here, since the block ends in a return. The id becomes its resource name
    // for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
