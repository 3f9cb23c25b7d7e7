/*
 * Wraps the view tree inflated from R.layout.fragment_composer_mood, rooted at a ConstraintLayout,
 * with typed references to seventeen of its children. inflate creates the tree and passes it to
 * bind, which requires fourteen children and looks up three guideline views that may be absent.
 * The three optional fields, guideline50, leftGuidelineQuestion and rightGuidelineQuestion, are
 * the only ones that can be null on an instance, so callers must null-check them. Every other
 * field is non-null once bind returns.
 */
package com.lordarex.zenvotia3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.lordarex.zenvotia3.R;
import com.lordarex.zenvotia3.ui.components.mood_slider.MoodSlider;
import com.richpath.RichPathView;

public final class FragmentComposerMoodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final LinearLayout faces;

  @NonNull
  public final View gradientView;

  /**
   * Null when guideline_50 is not in the inflated tree. It is typed as a plain View, unlike the
   * other two optional guidelines, so treating it as a Guideline needs a cast.
   */
  @Nullable
  public final View guideline50;

  /**
   * Nullable here, while the question layout's binding requires a field of the same name. Code
   * shared between the two must not assume it is present.
   */
  @Nullable
  public final Guideline leftGuidelineQuestion;

  @NonNull
  public final View moodCircle;

  @NonNull
  public final RichPathView moodFace;

  @NonNull
  public final ImageView moodNone;

  @NonNull
  public final TextView moodScreenTitle;

  @NonNull
  public final MaterialCardView moodSelectedIndicator;

  @NonNull
  public final MoodSlider moodSlider;

  @NonNull
  public final FrameLayout moodSliderContainer;

  @NonNull
  public final TextView moodTitle;

  @Nullable
  public final Guideline rightGuidelineQuestion;

  private FragmentComposerMoodBinding(@NonNull ConstraintLayout rootView, @NonNull View divider1,
      @NonNull View divider2, @NonNull View divider3, @NonNull View divider4,
      @NonNull LinearLayout faces, @NonNull View gradientView, @Nullable View guideline50,
      @Nullable Guideline leftGuidelineQuestion, @NonNull View moodCircle,
      @NonNull RichPathView moodFace, @NonNull ImageView moodNone,
      @NonNull TextView moodScreenTitle, @NonNull MaterialCardView moodSelectedIndicator,
      @NonNull MoodSlider moodSlider, @NonNull FrameLayout moodSliderContainer,
      @NonNull TextView moodTitle, @Nullable Guideline rightGuidelineQuestion) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.faces = faces;
    this.gradientView = gradientView;
    this.guideline50 = guideline50;
    this.leftGuidelineQuestion = leftGuidelineQuestion;
    this.moodCircle = moodCircle;
    this.moodFace = moodFace;
    this.moodNone = moodNone;
    this.moodScreenTitle = moodScreenTitle;
    this.moodSelectedIndicator = moodSelectedIndicator;
    this.moodSlider = moodSlider;
    this.moodSliderContainer = moodSliderContainer;
    this.moodTitle = moodTitle;
    this.rightGuidelineQuestion = rightGuidelineQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentComposerMoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used by the inflater only for layout params, since attaching happens through
   * addView. A true attachToParent with a null parent throws at addView.
   */
  @NonNull
  public static FragmentComposerMoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_composer_mood, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Required lookups follow the alphabetical order of the id names, so with several views missing,
   * the reported one is the earliest in that order. For example, a missing divider_2 is reported
   * ahead of a missing mood_title.
   */
  @NonNull
  public static FragmentComposerMoodBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider_3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider_4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.faces;
      LinearLayout faces = ViewBindings.findChildViewById(rootView, id);
      if (faces == null) {
        break missingId;
      }

      id = R.id.gradient_view;
      View gradientView = ViewBindings.findChildViewById(rootView, id);
      if (gradientView == null) {
        break missingId;
      }

      // Optional views: may be absent in some layout variants.
      View guideline50 = ViewBindings.findChildViewById(rootView, R.id.guideline_50);

      // Optional lookups neither set id nor break out, so a missing guideline leaves its field
      // null instead of raising the error. The error message can therefore never name one of these
      // ids.
      Guideline leftGuidelineQuestion = ViewBindings.findChildViewById(rootView,
          R.id.left_guideline_question);

      id = R.id.mood_circle;
      View moodCircle = ViewBindings.findChildViewById(rootView, id);
      if (moodCircle == null) {
        break missingId;
      }

      id = R.id.mood_face;
      RichPathView moodFace = ViewBindings.findChildViewById(rootView, id);
      if (moodFace == null) {
        break missingId;
      }

      id = R.id.mood_none;
      ImageView moodNone = ViewBindings.findChildViewById(rootView, id);
      if (moodNone == null) {
        break missingId;
      }

      id = R.id.mood_screen_title;
      TextView moodScreenTitle = ViewBindings.findChildViewById(rootView, id);
      if (moodScreenTitle == null) {
        break missingId;
      }

      id = R.id.mood_selected_indicator;
      MaterialCardView moodSelectedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (moodSelectedIndicator == null) {
        break missingId;
      }

      id = R.id.mood_slider;
      MoodSlider moodSlider = ViewBindings.findChildViewById(rootView, id);
      if (moodSlider == null) {
        break missingId;
      }

      id = R.id.mood_slider_container;
      FrameLayout moodSliderContainer = ViewBindings.findChildViewById(rootView, id);
      if (moodSliderContainer == null) {
        break missingId;
      }

      id = R.id.mood_title;
      TextView moodTitle = ViewBindings.findChildViewById(rootView, id);
      if (moodTitle == null) {
        break missingId;
      }

      // Placed after mood_title only to keep the alphabetical order. It cannot fail, so its
      // position does not change which id an error names.
      Guideline rightGuidelineQuestion = ViewBindings.findChildViewById(rootView,
          R.id.right_guideline_question);

      // Reached only after all fourteen required lookups succeed; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new FragmentComposerMoodBinding((ConstraintLayout) rootView, divider1, divider2,
          divider3, divider4, faces, gradientView, guideline50, leftGuidelineQuestion, moodCircle,
          moodFace, moodNone, moodScreenTitle, moodSelectedIndicator, moodSlider, moodSliderContainer,
          moodTitle, rightGuidelineQuestion);
    }
    // The message carries the full resource name of the first missing id, for example
    // "com.lordarex.zenvotia3:id/mood_slider" when the slider is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
