/*
 * Holds typed references to the fragment_migration_progress layout's two text views and its
 * animated spinner. inflate builds the tree and forwards it to bind. bind resolves each id in
 * turn, throws a NullPointerException naming the first absent view, and otherwise builds an
 * instance that never changes. getRoot returns the top FrameLayout.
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
import com.lordarex.zenvotia3.ui.components.AnimatedSpinnerView;

public final class FragmentMigrationProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView belowText;

  @NonNull
  public final TextView mainText;

  @NonNull
  public final AnimatedSpinnerView progress;

  private FragmentMigrationProgressBinding(@NonNull FrameLayout rootView,
      @NonNull TextView belowText, @NonNull TextView mainText,
      @NonNull AnimatedSpinnerView progress) {
    this.rootView = rootView;
    this.belowText = belowText;
    this.mainText = mainText;
    this.progress = progress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMigrationProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMigrationProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as this layout's root; the parent only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_migration_progress, parent, false);
    // attachToParent = true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMigrationProgressBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each null lookup breaks to the throw below, with id holding the view that was not found;
    // earlier ids win when several are missing.
    missingId: {
      id = R.id.below_text;
      TextView belowText = ViewBindings.findChildViewById(rootView, id);
      if (belowText == null) {
        break missingId;
      }

      id = R.id.main_text;
      TextView mainText = ViewBindings.findChildViewById(rootView, id);
      if (mainText == null) {
        break missingId;
      }

      id = R.id.progress;
      AnimatedSpinnerView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw ClassCastException.
      return new FragmentMigrationProgressBinding((FrameLayout) rootView, belowText, mainText,
          progress);
    }
    // If the spinner is missing, for example, the message ends with ":id/progress".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
