/*
 * Binds one inflated insight card and exposes the card, its container, its progress view and its
 * three text views. inflate builds the tree and passes the root to bind. bind takes the root
 * itself as the card, then resolves the five children by ID below it. It returns a binding only
 * when every child is found. Otherwise it throws, naming the first missing ID in lookup order.
 */
package com.lordarex.zenvotia3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import com.lordarex.zenvotia3.R;

/**
 * Binding for item_simple_insight. Its MaterialCardView root, also bound as insightCard, holds the
 * progress view and the container with the value, text and title.
 */
public final class ItemSimpleInsightBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same object as the value getRoot() returns, and not looked up among the children.
   */
  @NonNull
  public final MaterialCardView insightCard;

  @NonNull
  public final ConstraintLayout insightContainer;

  @NonNull
  public final View insightProgress;

  @NonNull
  public final TextView insightText;

  @NonNull
  public final TextView insightTitle;

  @NonNull
  public final TextView insightValue;

  private ItemSimpleInsightBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView
      insightCard, @NonNull ConstraintLayout insightContainer, @NonNull View insightProgress,
      @NonNull TextView insightText, @NonNull TextView insightTitle, @NonNull TextView insightValue)
      {
    this.rootView = rootView;
    this.insightCard = insightCard;
    this.insightContainer = insightContainer;
    this.insightProgress = insightProgress;
    this.insightText = insightText;
    this.insightTitle = insightTitle;
    this.insightValue = insightValue;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimpleInsightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimpleInsightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the inflater uses the parent only to create fitting layout
    // params. The card is added by the explicit addView below, so a true flag needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_simple_insight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimpleInsightBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID so the error can name it.
    int id;
    missingId: {
      // The card is the root itself, obtained by cast rather than lookup. A root of another type
      // throws ClassCastException here, before any child is searched.
      MaterialCardView insightCard = (MaterialCardView) rootView;

      // Children are resolved in the order insight_container, insight_progress, insight_text,
      // insight_title, insight_value. If insight_text and insight_value are both absent, only
      // insight_text is reported.
      id = R.id.insight_container;
      ConstraintLayout insightContainer = ViewBindings.findChildViewById(rootView, id);
      if (insightContainer == null) {
        break missingId;
      }

      id = R.id.insight_progress;
      // insightProgress is typed as plain View, so any view class carrying this ID in the layout
      // satisfies the lookup.
      View insightProgress = ViewBindings.findChildViewById(rootView, id);
      if (insightProgress == null) {
        break missingId;
      }

      id = R.id.insight_text;
      TextView insightText = ViewBindings.findChildViewById(rootView, id);
      if (insightText == null) {
        break missingId;
      }

      id = R.id.insight_title;
      TextView insightTitle = ViewBindings.findChildViewById(rootView, id);
      if (insightTitle == null) {
        break missingId;
      }

      id = R.id.insight_value;
      TextView insightValue = ViewBindings.findChildViewById(rootView, id);
      if (insightValue == null) {
        break missingId;
      }

      // The root goes in twice, as rootView and as insightCard, so getRoot and insightCard return
      // the same object.
      return new ItemSimpleInsightBinding((MaterialCardView) rootView, insightCard,
          insightContainer, insightProgress, insightText, insightTitle, insightValue);
    }
    // A missing value view, for example, gives com.lordarex.zenvotia3:id/insight_value, which is
    // appended to the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
