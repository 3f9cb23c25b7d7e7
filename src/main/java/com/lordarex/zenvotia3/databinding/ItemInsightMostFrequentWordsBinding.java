/*
 * Binds the views of the most-frequent-words insight layout to typed fields so callers do not
 * repeat id lookups. Callers either inflate the layout with one of the inflate methods, which both
 * end in bind, or call bind on a root they have already inflated. bind looks up each required
 * child by id in a fixed order and wraps the blank-slate child in its own nested binding. On the
 * first id it cannot find, it throws NullPointerException naming that id. The resulting object
 * only holds view references and keeps no other state.
 */
package com.lordarex.zenvotia3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.lordarex.zenvotia3.R;

public final class ItemInsightMostFrequentWordsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same view here and to frequentWordsRoot, so both fields
   * point to one object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding over the blank_slate child, so the views inside it are reached through this
   * object rather than through fields of this class.
   */
  @NonNull
  public final InsightsBlankSlateBinding blankSlate;

  @NonNull
  public final TextView firstWord;

  @NonNull
  public final ConstraintLayout frequentWordsRoot;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final ImageView imageBg;

  @NonNull
  public final TextView secondWord;

  @NonNull
  public final TextView thirdWord;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialCardView words;

  @NonNull
  public final ConstraintLayout wordsContentLinear;

  private ItemInsightMostFrequentWordsBinding(@NonNull ConstraintLayout rootView,
      @NonNull InsightsBlankSlateBinding blankSlate, @NonNull TextView firstWord,
      @NonNull ConstraintLayout frequentWordsRoot, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull ImageView imageBg, @NonNull TextView secondWord, @NonNull TextView thirdWord,
      @NonNull TextView title, @NonNull MaterialCardView words,
      @NonNull ConstraintLayout wordsContentLinear) {
    this.rootView = rootView;
    this.blankSlate = blankSlate;
    this.firstWord = firstWord;
    this.frequentWordsRoot = frequentWordsRoot;
    this.guidelineEnd = guidelineEnd;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.imageBg = imageBg;
    this.secondWord = secondWord;
    this.thirdWord = thirdWord;
    this.title = title;
    this.words = words;
    this.wordsContentLinear = wordsContentLinear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container until it is added
   * somewhere.
   */
  @NonNull
  public static ItemInsightMostFrequentWordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInsightMostFrequentWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams suited to parent
    // without attaching. Attaching separately below keeps the returned view the inflated root and
    // not the parent.
    View root = inflater.inflate(R.layout.item_insight_most_frequent_words, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInsightMostFrequentWordsBinding bind(@NonNull View rootView) {
    // id always holds the id most recently looked up, so after a break it names the view that was
    // missing.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path at its end. Reaching
    // the return inside the block means every required view was found.
    missingId: {
      id = R.id.blank_slate;
      View blankSlate = ViewBindings.findChildViewById(rootView, id);
      if (blankSlate == null) {
        break missingId;
      }
      // The nested binding resolves the children of the blank_slate view itself.
      InsightsBlankSlateBinding binding_blankSlate = InsightsBlankSlateBinding.bind(blankSlate);

      id = R.id.first_word;
      TextView firstWord = ViewBindings.findChildViewById(rootView, id);
      if (firstWord == null) {
        break missingId;
      }

      // There is no lookup here because the root itself fills this field. A root that is not a
      // ConstraintLayout fails with ClassCastException instead of the missing-view error.
      ConstraintLayout frequentWordsRoot = (ConstraintLayout) rootView;

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_left;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.image_bg;
      ImageView imageBg = ViewBindings.findChildViewById(rootView, id);
      if (imageBg == null) {
        break missingId;
      }

      id = R.id.second_word;
      TextView secondWord = ViewBindings.findChildViewById(rootView, id);
      if (secondWord == null) {
        break missingId;
      }

      id = R.id.third_word;
      TextView thirdWord = ViewBindings.findChildViewById(rootView, id);
      if (thirdWord == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.words;
      MaterialCardView words = ViewBindings.findChildViewById(rootView, id);
      if (words == null) {
        break missingId;
      }

      id = R.id.words_content_linear;
      ConstraintLayout wordsContentLinear = ViewBindings.findChildViewById(rootView, id);
      if (wordsContentLinear == null) {
        break missingId;
      }

      // Example: if first_word is absent, blank_slate succeeds and the break happens with id set
      // to R.id.first_word, so the thrown message names that resource.
      return new ItemInsightMostFrequentWordsBinding((ConstraintLayout) rootView, binding_blankSlate,
          firstWord, frequentWordsRoot, guidelineEnd, guidelineLeft, guidelineRight, imageBg,
          secondWord, thirdWord, title, words, wordsContentLinear);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
