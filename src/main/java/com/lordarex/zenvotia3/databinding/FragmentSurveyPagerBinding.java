/*
 * Holds typed references to the views of the fragment_survey_pager layout so callers do not look
 * them up by ID each time. Callers either inflate the layout through one of the two inflate
 * methods, both of which end in bind, or pass an already inflated view straight to bind. bind
 * resolves nine child views by ID and hands them, with the root, to the private constructor. As a
 * result every public field is set once and is non-null after construction. A layout lacking any
 * of these IDs makes bind throw before an instance exists.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lordarex.zenvotia3.R;

public final class FragmentSurveyPagerBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so the binding's root is always typed as a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final NestedScrollView fieldsContainer;

  @NonNull
  public final ImageView headerBg;

  @NonNull
  public final RecyclerView rvSurveyFields;

  @NonNull
  public final TextView surveySubtitle;

  @NonNull
  public final TextView surveyTitle;

  @NonNull
  public final ConstraintLayout topContainer;

  @NonNull
  public final ImageView waveImage;

  @NonNull
  public final ImageView whiteBackgroundImage;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against the layout.
   */
  private FragmentSurveyPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton continueButton, @NonNull NestedScrollView fieldsContainer,
      @NonNull ImageView headerBg, @NonNull RecyclerView rvSurveyFields,
      @NonNull TextView surveySubtitle, @NonNull TextView surveyTitle,
      @NonNull ConstraintLayout topContainer, @NonNull ImageView waveImage,
      @NonNull ImageView whiteBackgroundImage) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.fieldsContainer = fieldsContainer;
    this.headerBg = headerBg;
    this.rvSurveyFields = rvSurveyFields;
    this.surveySubtitle = surveySubtitle;
    this.surveyTitle = surveyTitle;
    this.topContainer = topContainer;
    this.waveImage = waveImage;
    this.whiteBackgroundImage = whiteBackgroundImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSurveyPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSurveyPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout parameters from the
    // parent without adding the view. The add happens just below, and only when requested. With
    // attachToParent true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_survey_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSurveyPagerBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Each lookup first stores its resource ID in id, so any break out of this labeled block
    // leaves id naming the view that was not found. The checks run in the order listed, so only
    // the first missing view is reported.
    missingId: {
      id = R.id.continue_button;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.fields_container;
      NestedScrollView fieldsContainer = ViewBindings.findChildViewById(rootView, id);
      if (fieldsContainer == null) {
        break missingId;
      }

      id = R.id.header_bg;
      ImageView headerBg = ViewBindings.findChildViewById(rootView, id);
      if (headerBg == null) {
        break missingId;
      }

      id = R.id.rv_survey_fields;
      RecyclerView rvSurveyFields = ViewBindings.findChildViewById(rootView, id);
      if (rvSurveyFields == null) {
        break missingId;
      }

      id = R.id.survey_subtitle;
      TextView surveySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (surveySubtitle == null) {
        break missingId;
      }

      id = R.id.survey_title;
      TextView surveyTitle = ViewBindings.findChildViewById(rootView, id);
      if (surveyTitle == null) {
        break missingId;
      }

      id = R.id.top_container;
      ConstraintLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.wave_image;
      ImageView waveImage = ViewBindings.findChildViewById(rootView, id);
      if (waveImage == null) {
        break missingId;
      }

      id = R.id.white_background_image;
      ImageView whiteBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (whiteBackgroundImage == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout. A different root type
      // fails here with ClassCastException instead of the missing-view error.
      return new FragmentSurveyPagerBinding((ConstraintLayout) rootView, continueButton,
          fieldsContainer, headerBg, rvSurveyFields, surveySubtitle, surveyTitle, topContainer,
          waveImage, whiteBackgroundImage);
    }
    // getResourceName turns the numeric ID left in id into its readable package:type/entry name.
    // For example, a layout without wave_image produces a message ending in id/wave_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
