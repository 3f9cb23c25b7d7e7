/*
 * Binds one inflated survey-answer card, exposing the card and its title text. inflate builds the
 * tree and calls bind. bind takes the root as the card and looks up the single title child by ID.
 * It returns a binding when the title is found and throws otherwise.
 */
package com.lordarex.zenvotia3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import com.lordarex.zenvotia3.R;

/**
 * Binding for item_survey_field. Its MaterialCardView root, also bound as fieldItem, holds the
 * answer title.
 */
public final class ItemSurveyFieldBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same object as the value getRoot() returns, and not looked up among the children.
   */
  @NonNull
  public final MaterialCardView fieldItem;

  @NonNull
  public final TextView surveyFieldTitle;

  private ItemSurveyFieldBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView
      fieldItem, @NonNull TextView surveyFieldTitle) {
    this.rootView = rootView;
    this.fieldItem = fieldItem;
    this.surveyFieldTitle = surveyFieldTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSurveyFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSurveyFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at inflation time. The explicit addView below
    // attaches the card and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_survey_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSurveyFieldBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID so the error can name it.
    int id;
    missingId: {
      // The card is the root, taken by cast. A root that is not a MaterialCardView throws
      // ClassCastException before the title is searched.
      MaterialCardView fieldItem = (MaterialCardView) rootView;

      // The title is the only child looked up, so it is the only ID this method can report
      // missing.
      id = R.id.survey_field_title;
      TextView surveyFieldTitle = ViewBindings.findChildViewById(rootView, id);
      if (surveyFieldTitle == null) {
        break missingId;
      }

      // The root is stored twice, as rootView and fieldItem, so both refer to the same card. A
      // missing title yields com.lordarex.zenvotia3:id/survey_field_title in the exception.
      return new ItemSurveyFieldBinding((MaterialCardView) rootView, fieldItem, surveyFieldTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
