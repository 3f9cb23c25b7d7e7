/*
 * Binds the user-section question row. Its LinearLayout root holds a change-text button, a click
 * view, a question title inside its own LinearLayout, an inner LinearLayout, a SwitchMaterial and
 * a title. The inflate overloads load R.layout.settings_preference_item_user_section_question and
 * pass the root to bind. bind looks up seven children in a fixed order and throws naming the first
 * one missing. The root also fills the root field, so root and rootView hold the same
 * LinearLayout.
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

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.lordarex.zenvotia3.R;

public final class SettingsPreferenceItemUserSectionQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView changeTextButton;

  @NonNull
  public final View clickView;

  @NonNull
  public final TextView questionTitle;

  @NonNull
  public final LinearLayout questionTitleLayout;

  /**
   * Same object as rootView: bind casts the root into this field rather than searching for it.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout rootLinear;

  @NonNull
  public final SwitchMaterial switchView;

  @NonNull
  public final TextView title;

  private SettingsPreferenceItemUserSectionQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView changeTextButton, @NonNull View clickView, @NonNull TextView questionTitle,
      @NonNull LinearLayout questionTitleLayout, @NonNull LinearLayout root,
      @NonNull LinearLayout rootLinear, @NonNull SwitchMaterial switchView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.changeTextButton = changeTextButton;
    this.clickView = clickView;
    this.questionTitle = questionTitle;
    this.questionTitleLayout = questionTitleLayout;
    this.root = root;
    this.rootLinear = rootLinear;
    this.switchView = switchView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsPreferenceItemUserSectionQuestionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsPreferenceItemUserSectionQuestionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, with parent giving only layout params; the addView below
    // attaches it on request and needs a non-null parent to do so.
    View root = inflater.inflate(R.layout.settings_preference_item_user_section_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsPreferenceItemUserSectionQuestionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after leaving the block.
    int id;
    missingId: {
      id = R.id.change_text_button;
      TextView changeTextButton = ViewBindings.findChildViewById(rootView, id);
      if (changeTextButton == null) {
        break missingId;
      }

      id = R.id.click_view;
      View clickView = ViewBindings.findChildViewById(rootView, id);
      if (clickView == null) {
        break missingId;
      }

      id = R.id.question_title;
      TextView questionTitle = ViewBindings.findChildViewById(rootView, id);
      if (questionTitle == null) {
        break missingId;
      }

      id = R.id.question_title_layout;
      // questionTitleLayout is a separate child found by id, distinct from both the root and
      // rootLinear, although all three are LinearLayouts.
      LinearLayout questionTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionTitleLayout == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants, so the id on the root itself is
      // bound by this cast. A root that is not a LinearLayout throws ClassCastException here while
      // id still holds R.id.question_title_layout.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.root_linear;
      LinearLayout rootLinear = ViewBindings.findChildViewById(rootView, id);
      if (rootLinear == null) {
        break missingId;
      }

      id = R.id.switch_view;
      SwitchMaterial switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Every lookup succeeded by this point, so all eight fields are non-null, and root and
      // rootView are the same object.
      return new SettingsPreferenceItemUserSectionQuestionBinding((LinearLayout) rootView,
          changeTextButton, clickView, questionTitle, questionTitleLayout, root, rootLinear,
          switchView, title);
    }
    // Reached only through a break, so id is the lookup that returned null. For example, a missing
    // question title after change_text_button and click_view were found gives a message naming
    // R.id.question_title; the later views are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
