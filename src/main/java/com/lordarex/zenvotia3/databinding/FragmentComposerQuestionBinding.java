/*
 * Wraps the view tree inflated from R.layout.fragment_composer_question, rooted at a
 * ConstraintLayout, with typed references to fourteen children, including four Guideline views.
 * inflate creates the tree and hands it to bind. bind requires every one of the fourteen, so any
 * instance has no null fields, and a tree missing any of them makes bind throw rather than return
 * a partial binding. Unlike the mood binding, leftGuidelineQuestion and rightGuidelineQuestion are
 * required here.
 */
package com.lordarex.zenvotia3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.card.MaterialCardView;
import com.lordarex.zenvotia3.R;
import com.lordarex.zenvotia3.ui.components.LineNumberedEditText;

public final class FragmentComposerQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All four guidelines are required here, so a layout variant without one fails in bind instead
   * of leaving a null field.
   */
  @NonNull
  public final Guideline bottomGuidelineQuestion;

  @NonNull
  public final View bubble;

  /**
   * The card named description is distinct from questionDescription, which is the TextView; the
   * two ids are looked up separately.
   */
  @NonNull
  public final MaterialCardView description;

  @NonNull
  public final View indicatorBg;

  @NonNull
  public final Guideline leftGuidelineQuestion;

  @NonNull
  public final EpoxyRecyclerView mediaRecycler;

  @NonNull
  public final View obscureView;

  @NonNull
  public final LinearLayout questionContainer;

  @NonNull
  public final TextView questionDescription;

  /**
   * Declared with the project's LineNumberedEditText type, so the tree must hold that exact class
   * or a subclass under question_edit for the assignment to compile against the lookup result.
   */
  @NonNull
  public final LineNumberedEditText questionEdit;

  @NonNull
  public final TextView questionTitle;

  @NonNull
  public final Guideline rightGuidelineQuestion;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final Guideline topGuidelineQuestion;

  private FragmentComposerQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuidelineQuestion, @NonNull View bubble,
      @NonNull MaterialCardView description, @NonNull View indicatorBg,
      @NonNull Guideline leftGuidelineQuestion, @NonNull EpoxyRecyclerView mediaRecycler,
      @NonNull View obscureView, @NonNull LinearLayout questionContainer,
      @NonNull TextView questionDescription, @NonNull LineNumberedEditText questionEdit,
      @NonNull TextView questionTitle, @NonNull Guideline rightGuidelineQuestion,
      @NonNull NestedScrollView scroll, @NonNull Guideline topGuidelineQuestion) {
    this.rootView = rootView;
    this.bottomGuidelineQuestion = bottomGuidelineQuestion;
    this.bubble = bubble;
    this.description = description;
    this.indicatorBg = indicatorBg;
    this.leftGuidelineQuestion = leftGuidelineQuestion;
    this.mediaRecycler = mediaRecycler;
    this.obscureView = obscureView;
    this.questionContainer = questionContainer;
    this.questionDescription = questionDescription;
    this.questionEdit = questionEdit;
    this.questionTitle = questionTitle;
    this.rightGuidelineQuestion = rightGuidelineQuestion;
    this.scroll = scroll;
    this.topGuidelineQuestion = topGuidelineQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentComposerQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then attaches through addView when asked. attachToParent true with
   * a null parent throws a NullPointerException at addView.
   */
  @NonNull
  public static FragmentComposerQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_composer_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in alphabetical order of the id names, from bottom_guideline_question to
   * top_guideline_question, and stop at the first absent view. That first miss is the only one
   * reported.
   */
  @NonNull
  public static FragmentComposerQuestionBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    // Breaking out of the labelled block skips the constructor call and keeps the id of the failed
    // lookup for the message.
    missingId: {
      id = R.id.bottom_guideline_question;
      Guideline bottomGuidelineQuestion = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuidelineQuestion == null) {
        break missingId;
      }

      id = R.id.bubble;
      View bubble = ViewBindings.findChildViewById(rootView, id);
      if (bubble == null) {
        break missingId;
      }

      id = R.id.description;
      MaterialCardView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.indicator_bg;
      View indicatorBg = ViewBindings.findChildViewById(rootView, id);
      if (indicatorBg == null) {
        break missingId;
      }

      id = R.id.left_guideline_question;
      Guideline leftGuidelineQuestion = ViewBindings.findChildViewById(rootView, id);
      if (leftGuidelineQuestion == null) {
        break missingId;
      }

      id = R.id.media_recycler;
      EpoxyRecyclerView mediaRecycler = ViewBindings.findChildViewById(rootView, id);
      if (mediaRecycler == null) {
        break missingId;
      }

      id = R.id.obscure_view;
      View obscureView = ViewBindings.findChildViewById(rootView, id);
      if (obscureView == null) {
        break missingId;
      }

      id = R.id.question_container;
      LinearLayout questionContainer = ViewBindings.findChildViewById(rootView, id);
      if (questionContainer == null) {
        break missingId;
      }

      id = R.id.question_description;
      TextView questionDescription = ViewBindings.findChildViewById(rootView, id);
      if (questionDescription == null) {
        break missingId;
      }

      id = R.id.question_edit;
      LineNumberedEditText questionEdit = ViewBindings.findChildViewById(rootView, id);
      if (questionEdit == null) {
        break missingId;
      }

      id = R.id.question_title;
      TextView questionTitle = ViewBindings.findChildViewById(rootView, id);
      if (questionTitle == null) {
        break missingId;
      }

      id = R.id.right_guideline_question;
      Guideline rightGuidelineQuestion = ViewBindings.findChildViewById(rootView, id);
      if (rightGuidelineQuestion == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.top_guideline_question;
      Guideline topGuidelineQuestion = ViewBindings.findChildViewById(rootView, id);
      if (topGuidelineQuestion == null) {
        break missingId;
      }

      // Runs only when all fourteen lookups found views; a root that is not a ConstraintLayout
      // fails at this cast.
      return new FragmentComposerQuestionBinding((ConstraintLayout) rootView,
          bottomGuidelineQuestion, bubble, description, indicatorBg, leftGuidelineQuestion,
          mediaRecycler, obscureView, questionContainer, questionDescription, questionEdit,
          questionTitle, rightGuidelineQuestion, scroll, topGuidelineQuestion);
    }
    // For example, a tree without the scroll view yields "Missing required view with ID:
    // com.lordarex.zenvotia3:id/scroll".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
