/*
 * Gives typed access to the timeline_cta layout: a ConstraintLayout root holding a content card, a
 * greeting, a prompt title, five mood images, a mood prompt row, a question prompt card with its
 * text and button, and a lineNumber text view. inflate builds the tree and passes it to bind. bind
 * looks up all fifteen children in a fixed order and throws on the first absent one. A binding
 * that is returned therefore has every field set, and callers can act on any of them without null
 * checks.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.lordarex.zenvotia3.R;

public final class TimelineCtaBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so bind casts the layout root to that type and getRoot() returns it
   * without a further cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout cardLinear;

  @NonNull
  public final MaterialCardView ctaContentCard;

  @NonNull
  public final TextView ctaGreeting;

  /**
   * Five separate fields, one per image, matching IDs cta_mood_1 to cta_mood_5; there is no array,
   * so code that handles all of them must refer to each field by name.
   */
  @NonNull
  public final ImageView ctaMood1;

  @NonNull
  public final ImageView ctaMood2;

  @NonNull
  public final ImageView ctaMood3;

  @NonNull
  public final ImageView ctaMood4;

  @NonNull
  public final ImageView ctaMood5;

  @NonNull
  public final LinearLayout ctaMoodPrompt;

  @NonNull
  public final FrameLayout ctaPromptLayout;

  @NonNull
  public final TextView ctaPromptTitle;

  @NonNull
  public final LinearLayout ctaQuestionButton;

  @NonNull
  public final MaterialCardView ctaQuestionPrompt;

  @NonNull
  public final TextView ctaQuestionPromptText;

  @NonNull
  public final TextView lineNumber;

  /**
   * Stores the already-checked views as given; only bind calls this constructor, so every argument
   * has passed a null check there.
   */
  private TimelineCtaBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout cardLinear, @NonNull MaterialCardView ctaContentCard,
      @NonNull TextView ctaGreeting, @NonNull ImageView ctaMood1, @NonNull ImageView ctaMood2,
      @NonNull ImageView ctaMood3, @NonNull ImageView ctaMood4, @NonNull ImageView ctaMood5,
      @NonNull LinearLayout ctaMoodPrompt, @NonNull FrameLayout ctaPromptLayout,
      @NonNull TextView ctaPromptTitle, @NonNull LinearLayout ctaQuestionButton,
      @NonNull MaterialCardView ctaQuestionPrompt, @NonNull TextView ctaQuestionPromptText,
      @NonNull TextView lineNumber) {
    this.rootView = rootView;
    this.cardLinear = cardLinear;
    this.ctaContentCard = ctaContentCard;
    this.ctaGreeting = ctaGreeting;
    this.ctaMood1 = ctaMood1;
    this.ctaMood2 = ctaMood2;
    this.ctaMood3 = ctaMood3;
    this.ctaMood4 = ctaMood4;
    this.ctaMood5 = ctaMood5;
    this.ctaMoodPrompt = ctaMoodPrompt;
    this.ctaPromptLayout = ctaPromptLayout;
    this.ctaPromptTitle = ctaPromptTitle;
    this.ctaQuestionButton = ctaQuestionButton;
    this.ctaQuestionPrompt = ctaQuestionPrompt;
    this.ctaQuestionPromptText = ctaQuestionPromptText;
    this.lineNumber = lineNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimelineCtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimelineCtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching is left to the addView call below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.timeline_cta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimelineCtaBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, so when a break leaves this block the
    // exception reports exactly that view. The checks run in the order written; e.g. if
    // card_linear and cta_content_card are found but cta_greeting is absent, the message ends with
    // cta_greeting's resource name and none of the mood images are searched for.
    missingId: {
      id = R.id.card_linear;
      LinearLayout cardLinear = ViewBindings.findChildViewById(rootView, id);
      if (cardLinear == null) {
        break missingId;
      }

      id = R.id.cta_content_card;
      MaterialCardView ctaContentCard = ViewBindings.findChildViewById(rootView, id);
      if (ctaContentCard == null) {
        break missingId;
      }

      id = R.id.cta_greeting;
      TextView ctaGreeting = ViewBindings.findChildViewById(rootView, id);
      if (ctaGreeting == null) {
        break missingId;
      }

      // The mood images are checked one after another, from 1 to 5, so a missing lower-numbered
      // image is reported even when a higher-numbered one is also absent.
      id = R.id.cta_mood_1;
      ImageView ctaMood1 = ViewBindings.findChildViewById(rootView, id);
      if (ctaMood1 == null) {
        break missingId;
      }

      id = R.id.cta_mood_2;
      ImageView ctaMood2 = ViewBindings.findChildViewById(rootView, id);
      if (ctaMood2 == null) {
        break missingId;
      }

      id = R.id.cta_mood_3;
      ImageView ctaMood3 = ViewBindings.findChildViewById(rootView, id);
      if (ctaMood3 == null) {
        break missingId;
      }

      id = R.id.cta_mood_4;
      ImageView ctaMood4 = ViewBindings.findChildViewById(rootView, id);
      if (ctaMood4 == null) {
        break missingId;
      }

      id = R.id.cta_mood_5;
      ImageView ctaMood5 = ViewBindings.findChildViewById(rootView, id);
      if (ctaMood5 == null) {
        break missingId;
      }

      id = R.id.cta_mood_prompt;
      LinearLayout ctaMoodPrompt = ViewBindings.findChildViewById(rootView, id);
      if (ctaMoodPrompt == null) {
        break missingId;
      }

      id = R.id.cta_prompt_layout;
      FrameLayout ctaPromptLayout = ViewBindings.findChildViewById(rootView, id);
      if (ctaPromptLayout == null) {
        break missingId;
      }

      id = R.id.cta_prompt_title;
      TextView ctaPromptTitle = ViewBindings.findChildViewById(rootView, id);
      if (ctaPromptTitle == null) {
        break missingId;
      }

      id = R.id.cta_question_button;
      LinearLayout ctaQuestionButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaQuestionButton == null) {
        break missingId;
      }

      id = R.id.cta_question_prompt;
      MaterialCardView ctaQuestionPrompt = ViewBindings.findChildViewById(rootView, id);
      if (ctaQuestionPrompt == null) {
        break missingId;
      }

      id = R.id.cta_question_prompt_text;
      TextView ctaQuestionPromptText = ViewBindings.findChildViewById(rootView, id);
      if (ctaQuestionPromptText == null) {
        break missingId;
      }

      // Last lookup in the chain; it only runs after all fourteen earlier children have been
      // found.
      id = R.id.line_number;
      TextView lineNumber = ViewBindings.findChildViewById(rootView, id);
      if (lineNumber == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every child is found, so a root of
      // the wrong type surfaces as ClassCastException only when no child is missing.
      return new TimelineCtaBinding((ConstraintLayout) rootView, cardLinear, ctaContentCard,
          ctaGreeting, ctaMood1, ctaMood2, ctaMood3, ctaMood4, ctaMood5, ctaMoodPrompt,
          ctaPromptLayout, ctaPromptTitle, ctaQuestionButton, ctaQuestionPrompt,
          ctaQuestionPromptText, lineNumber);
    }
    // getResourceName turns the failing ID into its package:type/entry name, so the message names
    // the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
