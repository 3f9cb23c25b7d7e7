/*
 * Holds typed references to the fragment_migration_finished layout's main text, the text below it
 * and the finishing button. inflate builds the view tree and passes its root to bind. bind
 * resolves the three ids in order, throws a NullPointerException naming the first missing one, and
 * otherwise stores them in an unchanging instance. getRoot returns the top FrameLayout.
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

import com.google.android.material.button.MaterialButton;
import com.lordarex.zenvotia3.R;

public final class FragmentMigrationFinishedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView belowText;

  @NonNull
  public final MaterialButton buttonMigrationFinished;

  @NonNull
  public final TextView mainText;

  private FragmentMigrationFinishedBinding(@NonNull FrameLayout rootView,
      @NonNull TextView belowText, @NonNull MaterialButton buttonMigrationFinished,
      @NonNull TextView mainText) {
    this.rootView = rootView;
    this.belowText = belowText;
    this.buttonMigrationFinished = buttonMigrationFinished;
    this.mainText = mainText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMigrationFinishedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMigrationFinishedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false always returns this layout's own root; attaching, if requested, is done
    // below.
    View root = inflater.inflate(R.layout.fragment_migration_finished, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMigrationFinishedBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run below_text, button_migration_finished, main_text; the first one that returns
    // null ends the block, and id then holds that view's id for the message.
    missingId: {
      id = R.id.below_text;
      TextView belowText = ViewBindings.findChildViewById(rootView, id);
      if (belowText == null) {
        break missingId;
      }

      id = R.id.button_migration_finished;
      MaterialButton buttonMigrationFinished = ViewBindings.findChildViewById(rootView, id);
      if (buttonMigrationFinished == null) {
        break missingId;
      }

      id = R.id.main_text;
      TextView mainText = ViewBindings.findChildViewById(rootView, id);
      if (mainText == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentMigrationFinishedBinding((FrameLayout) rootView, belowText,
          buttonMigrationFinished, mainText);
    }
    // A missing button, for example, is reported by its full resource name ending in
    // ":id/button_migration_finished".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
