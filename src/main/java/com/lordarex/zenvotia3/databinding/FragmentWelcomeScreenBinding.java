/*
 * Binds the fragment_welcome_screen layout, a FrameLayout root with one ComposeView child, to
 * typed fields. inflate produces the root unattached, adds it to the parent only on request, and
 * passes it to bind. bind throws a NullPointerException naming compose_view if that child is
 * absent.
 */
package com.lordarex.zenvotia3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordarex.zenvotia3.R;

public final class FragmentWelcomeScreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComposeView composeView;

  /**
   * Only bind constructs this, after the ComposeView has been found.
   */
  private FragmentWelcomeScreenBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelcomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelcomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the FrameLayout root, not the parent.
    View root = inflater.inflate(R.layout.fragment_welcome_screen, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelcomeScreenBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the error path can only ever report compose_view.
    missingId: {
      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // Cast throws ClassCastException if the layout root is not a FrameLayout.
      return new FragmentWelcomeScreenBinding((FrameLayout) rootView, composeView);
    }
    // Resolves the id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
