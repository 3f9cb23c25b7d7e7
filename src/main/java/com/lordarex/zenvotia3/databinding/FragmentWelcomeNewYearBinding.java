/*
 * Holds typed references to the views of the fragment_welcome_new_year layout, whose root is a
 * NestedScrollView. Both inflate overloads inflate that layout without attaching it and then hand
 * the root to bind. bind looks up each required child by id in a fixed order. The first lookup
 * that returns null ends bind with a NullPointerException naming that id, so a binding object
 * exists only with all its references set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lordarex.zenvotia3.R;

public final class FragmentWelcomeNewYearBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; bind passes this same object in as scroll as well.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final ImageView headerBg;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout topContainer;

  @NonNull
  public final ImageView waveImage;

  @NonNull
  public final ImageView whiteBackgroundImage;

  /**
   * Private, so instances come only from bind, and only after every lookup has succeeded.
   */
  private FragmentWelcomeNewYearBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton continueButton, @NonNull ImageView headerBg,
      @NonNull NestedScrollView scroll, @NonNull TextView title,
      @NonNull ConstraintLayout topContainer, @NonNull ImageView waveImage,
      @NonNull ImageView whiteBackgroundImage) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.headerBg = headerBg;
    this.scroll = scroll;
    this.title = title;
    this.topContainer = topContainer;
    this.waveImage = waveImage;
    this.whiteBackgroundImage = whiteBackgroundImage;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: the root gets no LayoutParams from a parent and is left unattached.
   */
  @NonNull
  public static FragmentWelcomeNewYearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelcomeNewYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the returned view is the layout root, not the parent; a
    // given parent still supplies the LayoutParams type for that root.
    View root = inflater.inflate(R.layout.fragment_welcome_new_year, parent, false);
    // A true attachToParent needs a non-null parent, since addView is then called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelcomeNewYearBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the shared error path; id is set
    // before every lookup, so it names the view that was not found.
    missingId: {
      id = R.id.continue_button;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.header_bg;
      ImageView headerBg = ViewBindings.findChildViewById(rootView, id);
      if (headerBg == null) {
        break missingId;
      }

      // Not looked up: the root itself is the scroll view, and the cast throws ClassCastException
      // if the layout's root is some other type.
      NestedScrollView scroll = (NestedScrollView) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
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

      return new FragmentWelcomeNewYearBinding((NestedScrollView) rootView, continueButton,
          headerBg, scroll, title, topContainer, waveImage, whiteBackgroundImage);
    }
    // getResourceName maps the int id back to its full package:type/entry name, so a missing title
    // view gives a message ending in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
