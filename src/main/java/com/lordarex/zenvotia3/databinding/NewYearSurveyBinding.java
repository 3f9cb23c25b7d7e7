/*
 * Wraps the root ConstraintLayout of the new_year_survey layout, either by inflating it or by
 * binding a view that already exists. Both inflate overloads end in bind, which checks only for
 * null and casts, because no child views are looked up.
 */
package com.lordarex.zenvotia3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lordarex.zenvotia3.R;

public final class NewYearSurveyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private NewYearSurveyBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewYearSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewYearSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than parent, and parent only
    // supplies layout params. The view is then attached by hand, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.new_year_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewYearSurveyBinding bind(@NonNull View rootView) {
    // Throws a NullPointerException with the message "rootView" when given null; otherwise the
    // cast fails with ClassCastException unless the root is a ConstraintLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new NewYearSurveyBinding((ConstraintLayout) rootView);
  }
}
