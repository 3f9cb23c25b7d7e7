/*
 * Binds the timeline_record_item_base layout, a ConstraintLayout root with eight required
 * children: a MaterialCardView, two LinearLayouts, a plain View and four TextViews. It is used on
 * its own through inflate or bind. It is also nested: the record item bindings in this package
 * find their record_base view and call bind here on it. bind resolves the eight IDs in a fixed
 * order and throws a NullPointerException naming the first one absent, so a nested failure reports
 * an ID from this layout rather than record_base.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.lordarex.zenvotia3.R;

public final class TimelineRecordItemBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView badgeContainer;

  @NonNull
  public final LinearLayout badgeContent;

  /**
   * A plain View, so only the ID has to exist under the root, whatever widget carries it.
   */
  @NonNull
  public final View clickView;

  @NonNull
  public final TextView dateDay;

  @NonNull
  public final TextView dateMonth;

  @NonNull
  public final TextView excerpt;

  @NonNull
  public final LinearLayout rootLinear;

  @NonNull
  public final TextView text;

  private TimelineRecordItemBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView badgeContainer, @NonNull LinearLayout badgeContent,
      @NonNull View clickView, @NonNull TextView dateDay, @NonNull TextView dateMonth,
      @NonNull TextView excerpt, @NonNull LinearLayout rootLinear, @NonNull TextView text) {
    this.rootView = rootView;
    this.badgeContainer = badgeContainer;
    this.badgeContent = badgeContent;
    this.clickView = clickView;
    this.dateDay = dateDay;
    this.dateMonth = dateMonth;
    this.excerpt = excerpt;
    this.rootLinear = rootLinear;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimelineRecordItemBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimelineRecordItemBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the root's LayoutParams. Attaching is the separate addView
    // below, which needs parent non-null.
    View root = inflater.inflate(R.layout.timeline_record_item_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimelineRecordItemBaseBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID so the error can name it.
    int id;
    missingId: {
      // The checks run in this order: badgeContainer, badgeContent, click_view, dateDay,
      // dateMonth, excerpt, root_linear, text. With badgeContent and text both missing, the error
      // names badgeContent.
      id = R.id.badgeContainer;
      MaterialCardView badgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (badgeContainer == null) {
        break missingId;
      }

      id = R.id.badgeContent;
      LinearLayout badgeContent = ViewBindings.findChildViewById(rootView, id);
      if (badgeContent == null) {
        break missingId;
      }

      id = R.id.click_view;
      View clickView = ViewBindings.findChildViewById(rootView, id);
      if (clickView == null) {
        break missingId;
      }

      id = R.id.dateDay;
      TextView dateDay = ViewBindings.findChildViewById(rootView, id);
      if (dateDay == null) {
        break missingId;
      }

      id = R.id.dateMonth;
      TextView dateMonth = ViewBindings.findChildViewById(rootView, id);
      if (dateMonth == null) {
        break missingId;
      }

      id = R.id.excerpt;
      TextView excerpt = ViewBindings.findChildViewById(rootView, id);
      if (excerpt == null) {
        break missingId;
      }

      id = R.id.root_linear;
      LinearLayout rootLinear = ViewBindings.findChildViewById(rootView, id);
      if (rootLinear == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, so when this is bound through record_base, the
      // included view must be a ConstraintLayout too.
      return new TimelineRecordItemBaseBinding((ConstraintLayout) rootView, badgeContainer,
          badgeContent, clickView, dateDay, dateMonth, excerpt, rootLinear, text);
    }
    // id still holds the last ID tried, which is the one whose lookup returned null, so the
    // message names exactly that child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
