/*
 * Binds the fragment_welcome_page layout, a NestedScrollView root holding six required children,
 * to final typed fields. inflate inflates the layout without attaching it, optionally adds it to a
 * parent, and delegates to bind. bind resolves the children by id in the order they are declared
 * and throws a NullPointerException for the first missing one. The scroll field is the root itself
 * rather than a looked-up child.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordarex.zenvotia3.R;

public final class FragmentWelcomePageBinding implements ViewBinding {
  /**
   * Same object as scroll; both are set from the view given to bind.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView belowText;

  @NonNull
  public final ImageView headerBg;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView mainText;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final LinearLayout scrollContainer;

  @NonNull
  public final FrameLayout topImage;

  /**
   * Reached only from bind, once every child has been found.
   */
  private FragmentWelcomePageBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView belowText, @NonNull ImageView headerBg, @NonNull ImageView image,
      @NonNull TextView mainText, @NonNull NestedScrollView scroll,
      @NonNull LinearLayout scrollContainer, @NonNull FrameLayout topImage) {
    this.rootView = rootView;
    this.belowText = belowText;
    this.headerBg = headerBg;
    this.image = image;
    this.mainText = mainText;
    this.scroll = scroll;
    this.scrollContainer = scrollContainer;
    this.topImage = topImage;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given parent-derived
   * LayoutParams.
   */
  @NonNull
  public static FragmentWelcomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelcomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the return value the layout root; the parent only shapes its
    // LayoutParams.
    View root = inflater.inflate(R.layout.fragment_welcome_page, parent, false);
    // parent must be non-null whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelcomePageBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id currently being looked up, so breaking out reports that exact view.
    missingId: {
      id = R.id.below_text;
      TextView belowText = ViewBindings.findChildViewById(rootView, id);
      if (belowText == null) {
        break missingId;
      }

      id = R.id.header_bg;
      ImageView headerBg = ViewBindings.findChildViewById(rootView, id);
      if (headerBg == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.main_text;
      TextView mainText = ViewBindings.findChildViewById(rootView, id);
      if (mainText == null) {
        break missingId;
      }

      // Cast instead of lookup; a root that is not a NestedScrollView fails here with
      // ClassCastException.
      NestedScrollView scroll = (NestedScrollView) rootView;

      id = R.id.scroll_container;
      LinearLayout scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.top_image;
      FrameLayout topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      return new FragmentWelcomePageBinding((NestedScrollView) rootView, belowText, headerBg, image,
          mainText, scroll, scrollContainer, topImage);
    }
    // Turns the numeric id into its resource name for the message, such as one ending in
    // id/scroll_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
