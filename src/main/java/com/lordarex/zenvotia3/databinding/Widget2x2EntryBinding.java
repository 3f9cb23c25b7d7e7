/*
 * Wraps the 2x2 widget entry layout, a FrameLayout root around a ConstraintLayout named root with
 * content and excerpt text views. inflate builds the tree and passes it to bind, which resolves
 * content, excerpt and root in that order. bind stops at the first view not found and throws a
 * NullPointerException naming its id, so a returned binding holds all three views.
 */
package com.lordarex.zenvotia3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordarex.zenvotia3.R;

public final class Widget2x2EntryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final AppCompatTextView excerpt;

  /**
   * Holds the inner layout found by id, which is a different view from the frame that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout root;

  private Widget2x2EntryBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView content,
      @NonNull AppCompatTextView excerpt, @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.content = content;
    this.excerpt = excerpt;
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Widget2x2EntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Widget2x2EntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching yields the layout's own root, with layout
    // parameters derived from the parent. addView then attaches it separately when asked.
    View root = inflater.inflate(R.layout.widget_2x2_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Widget2x2EntryBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.excerpt;
      AppCompatTextView excerpt = ViewBindings.findChildViewById(rootView, id);
      if (excerpt == null) {
        break missingId;
      }

      id = R.id.root;
      ConstraintLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      return new Widget2x2EntryBinding((FrameLayout) rootView, content, excerpt, root);
    }
    // This is reached only through a break, with id naming the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
