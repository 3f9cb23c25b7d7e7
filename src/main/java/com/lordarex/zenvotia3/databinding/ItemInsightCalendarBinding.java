/*
 * Wraps the ConstraintLayout root of the item_insight_calendar layout with final fields for its
 * header card, the two navigation image views, the calendar view and the background and scrim
 * views. inflate loads the layout and passes the root to bind, which finds each child by id in a
 * fixed order and only then calls the private constructor. The first id not found ends binding
 * with an exception, and nothing changes after construction.
 */
package com.lordarex.zenvotia3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.kizitonwose.calendarview.CalendarView;

public final class ItemInsightCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonNext;

  @NonNull
  public final ImageView buttonPrev;

  /**
   * bind takes this view from a generic lookup, so the layout must declare this calendar class
   * under calendar_view or the assignment throws ClassCastException.
   */
  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final View cardBg;

  @NonNull
  public final View cardBg2;

  @NonNull
  public final TextView fakeTitle;

  @NonNull
  public final MaterialCardView header;

  /**
   * A ConstraintLayout found by id beneath the root and distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout headerCardRoot;

  @NonNull
  public final LinearLayout headerLinear;

  @NonNull
  public final View scrimViewLeft;

  @NonNull
  public final LinearLayout scrimViewLeftTop;

  @NonNull
  public final View scrimViewRight;

  @NonNull
  public final LinearLayout scrimViewRightTop;

  private ItemInsightCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buttonNext, @NonNull ImageView buttonPrev,
      @NonNull CalendarView calendarView, @NonNull View cardBg, @NonNull View cardBg2,
      @NonNull TextView fakeTitle, @NonNull MaterialCardView header,
      @NonNull ConstraintLayout headerCardRoot, @NonNull LinearLayout headerLinear,
      @NonNull View scrimViewLeft, @NonNull LinearLayout scrimViewLeftTop,
      @NonNull View scrimViewRight, @NonNull LinearLayout scrimViewRightTop) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.buttonPrev = buttonPrev;
    this.calendarView = calendarView;
    this.cardBg = cardBg;
    this.cardBg2 = cardBg2;
    this.fakeTitle = fakeTitle;
    this.header = header;
    this.headerCardRoot = headerCardRoot;
    this.headerLinear = headerLinear;
    this.scrimViewLeft = scrimViewLeft;
    this.scrimViewLeftTop = scrimViewLeftTop;
    this.scrimViewRight = scrimViewRight;
    this.scrimViewRightTop = scrimViewRightTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInsightCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params come from one before the root is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * The parent, if given, only supplies layout params during inflation; attaching happens through
   * addView when attachToParent is true, and then parent must not be null.
   */
  @NonNull
  public static ItemInsightCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_insight_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every field here comes from a lookup, so the root's type is checked only by the cast at the
   * end, after all thirteen children are found.
   */
  @NonNull
  public static ItemInsightCalendarBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      // The lookups run in this order and each one sets id first, so if both card_bg and header
      // are absent, the break happens at card_bg and only that name is reported.
      id = R.id.button_next;
      ImageView buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.button_prev;
      ImageView buttonPrev = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrev == null) {
        break missingId;
      }

      id = R.id.calendar_view;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.card_bg;
      View cardBg = ViewBindings.findChildViewById(rootView, id);
      if (cardBg == null) {
        break missingId;
      }

      id = R.id.card_bg_2;
      View cardBg2 = ViewBindings.findChildViewById(rootView, id);
      if (cardBg2 == null) {
        break missingId;
      }

      id = R.id.fake_title;
      TextView fakeTitle = ViewBindings.findChildViewById(rootView, id);
      if (fakeTitle == null) {
        break missingId;
      }

      id = R.id.header;
      MaterialCardView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_card_root;
      ConstraintLayout headerCardRoot = ViewBindings.findChildViewById(rootView, id);
      if (headerCardRoot == null) {
        break missingId;
      }

      id = R.id.header_linear;
      LinearLayout headerLinear = ViewBindings.findChildViewById(rootView, id);
      if (headerLinear == null) {
        break missingId;
      }

      id = R.id.scrim_view_left;
      View scrimViewLeft = ViewBindings.findChildViewById(rootView, id);
      if (scrimViewLeft == null) {
        break missingId;
      }

      id = R.id.scrim_view_left_top;
      LinearLayout scrimViewLeftTop = ViewBindings.findChildViewById(rootView, id);
      if (scrimViewLeftTop == null) {
        break missingId;
      }

      id = R.id.scrim_view_right;
      View scrimViewRight = ViewBindings.findChildViewById(rootView, id);
      if (scrimViewRight == null) {
        break missingId;
      }

      id = R.id.scrim_view_right_top;
      LinearLayout scrimViewRightTop = ViewBindings.findChildViewById(rootView, id);
      if (scrimViewRightTop == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the layout root is another type,
      // even though all children were found.
      return new ItemInsightCalendarBinding((ConstraintLayout) rootView, buttonNext, buttonPrev,
          calendarView, cardBg, cardBg2, fakeTitle, header, headerCardRoot, headerLinear,
          scrimViewLeft, scrimViewLeftTop, scrimViewRight, scrimViewRightTop);
    }
    // The resource name of the last id assigned becomes part of the exception message, which tells
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
