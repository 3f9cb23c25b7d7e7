/*
 * Wraps the view tree inflated from R.layout.fragment_composer_finished, whose root is a
 * MaterialCardView, and keeps typed references to eight of its children. inflate builds the tree
 * and then delegates to bind, and bind also works on a tree inflated elsewhere. bind resolves
 * every child before the private constructor runs, so any instance it returns has all public
 * fields non-null.
 */
package com.lordarex.zenvotia3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.lordarex.zenvotia3.R;

import nl.dionsegijn.konfetti.KonfettiView;

public final class FragmentComposerFinishedBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, cast to MaterialCardView; getRoot hands it back.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView dayStreak;

  @NonNull
  public final LinearLayout daysLinear;

  @NonNull
  public final MaterialButton done;

  @NonNull
  public final View gradientView;

  @NonNull
  public final KonfettiView konfetti;

  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final TextView recordComplete;

  @NonNull
  public final TextView recordDate;

  private FragmentComposerFinishedBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView dayStreak, @NonNull LinearLayout daysLinear, @NonNull MaterialButton done,
      @NonNull View gradientView, @NonNull KonfettiView konfetti,
      @NonNull MaterialCardView materialCardView, @NonNull TextView recordComplete,
      @NonNull TextView recordDate) {
    this.rootView = rootView;
    this.dayStreak = dayStreak;
    this.daysLinear = daysLinear;
    this.done = done;
    this.gradientView = gradientView;
    this.konfetti = konfetti;
    this.materialCardView = materialCardView;
    this.recordComplete = recordComplete;
    this.recordDate = recordDate;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater has no container to build layout params from and the root is
   * left unattached.
   */
  @NonNull
  public static FragmentComposerFinishedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so it can build matching layout params, because the third
   * argument is always false. Attaching is done here by addView instead, so attachToParent true
   * needs a non-null parent or addView throws a NullPointerException.
   */
  @NonNull
  public static FragmentComposerFinishedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_composer_finished, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow the alphabetical order of the id names and stop at the first view that is
   * absent. If both done and konfetti were missing, the error names done because it is checked
   * first.
   */
  @NonNull
  public static FragmentComposerFinishedBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    // The labelled block lets a failed lookup jump straight to the error code below while id still
    // holds the id just tried.
    missingId: {
      id = R.id.day_streak;
      TextView dayStreak = ViewBindings.findChildViewById(rootView, id);
      if (dayStreak == null) {
        break missingId;
      }

      id = R.id.days_linear;
      LinearLayout daysLinear = ViewBindings.findChildViewById(rootView, id);
      if (daysLinear == null) {
        break missingId;
      }

      id = R.id.done;
      MaterialButton done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.gradient_view;
      View gradientView = ViewBindings.findChildViewById(rootView, id);
      if (gradientView == null) {
        break missingId;
      }

      id = R.id.konfetti;
      KonfettiView konfetti = ViewBindings.findChildViewById(rootView, id);
      if (konfetti == null) {
        break missingId;
      }

      id = R.id.materialCardView;
      MaterialCardView materialCardView = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView == null) {
        break missingId;
      }

      id = R.id.record_complete;
      TextView recordComplete = ViewBindings.findChildViewById(rootView, id);
      if (recordComplete == null) {
        break missingId;
      }

      id = R.id.record_date;
      TextView recordDate = ViewBindings.findChildViewById(rootView, id);
      if (recordDate == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view. A root that is not a MaterialCardView
      // fails here with ClassCastException, after every lookup has passed.
      return new FragmentComposerFinishedBinding((MaterialCardView) rootView, dayStreak, daysLinear,
          done, gradientView, konfetti, materialCardView, recordComplete, recordDate);
    }
    // getResourceName returns package:type/entry, so a missing done view reports
    // "com.lordarex.zenvotia3:id/done".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
