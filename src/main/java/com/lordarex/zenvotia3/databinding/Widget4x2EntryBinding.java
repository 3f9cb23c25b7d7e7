/*
 * Wraps the 4x2 widget entry layout, a FrameLayout root around a ConstraintLayout named root with
 * content and excerpt text views. inflate builds the tree and passes it to bind, which finds
 * content, excerpt and root in turn. If any of them is not found, the search ends with a
 * NullPointerException naming that id; otherwise the binding is returned with all three set.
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

public final class Widget4x2EntryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final AppCompatTextView excerpt;

  @NonNull
  public final ConstraintLayout root;

  private Widget4x2EntryBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView content,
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
  public static Widget4x2EntryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout parameters derived from a parent are applied to the inflated root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Widget4x2EntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_4x2_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Widget4x2EntryBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.content;
      // Assigning to a typed local casts the found view to AppCompatTextView. A view of another
      // type under this id throws ClassCastException rather than breaking out.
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

      // The inner root is distinct from the FrameLayout passed here, which getRoot later returns.
      return new Widget4x2EntryBinding((FrameLayout) rootView, content, excerpt, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
