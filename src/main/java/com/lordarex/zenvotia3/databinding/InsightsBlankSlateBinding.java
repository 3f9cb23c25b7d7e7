/*
 * Binds the insights_blank_slate layout, whose root is itself a TextView with no children. inflate
 * inflates that root unattached, optionally adds it to the parent, and calls bind. bind does no id
 * lookup; it casts the root and stores it twice.
 */
package com.lordarex.zenvotia3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordarex.zenvotia3.R;

public final class InsightsBlankSlateBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The same TextView as rootView, since the layout's only view is its root.
   */
  @NonNull
  public final TextView blankSlateText;

  /**
   * Called only from bind, with the same view passed for both arguments.
   */
  private InsightsBlankSlateBinding(@NonNull TextView rootView, @NonNull TextView blankSlateText) {
    this.rootView = rootView;
    this.blankSlateText = blankSlateText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static InsightsBlankSlateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InsightsBlankSlateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the TextView itself, not the parent.
    View root = inflater.inflate(R.layout.insights_blank_slate, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsightsBlankSlateBinding bind(@NonNull View rootView) {
    // An explicit check, since no lookup would otherwise fail first on a null root; the exception
    // message is just rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup: the cast throws ClassCastException if the root is not a TextView.
    TextView blankSlateText = (TextView) rootView;

    return new InsightsBlankSlateBinding((TextView) rootView, blankSlateText);
  }
}
