/*
 * Binds the record_detail_section_item layout: a FrameLayout root containing a section icon, a
 * ConstraintLayout section body, a mood card with face image, face container and title, and a
 * child container LinearLayout. Inflating and binding both go through bind, which looks up six
 * required children in a fixed order. bind stops at the first one absent and throws a
 * NullPointerException naming it. The root field is not looked up but is the root view itself.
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

public final class RecordDetailSectionItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout epoxyModelGroupChildContainer;

  @NonNull
  public final MaterialCardView moodContainer;

  @NonNull
  public final ImageView moodFace;

  @NonNull
  public final FrameLayout moodFaceContainer;

  @NonNull
  public final TextView moodTitle;

  /**
   * Holds the same FrameLayout as rootView, exposed under its own name.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView sectionIcon;

  @NonNull
  public final ConstraintLayout sectionRoot;

  private RecordDetailSectionItemBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout epoxyModelGroupChildContainer,
      @NonNull MaterialCardView moodContainer, @NonNull ImageView moodFace,
      @NonNull FrameLayout moodFaceContainer, @NonNull TextView moodTitle,
      @NonNull FrameLayout root, @NonNull ImageView sectionIcon,
      @NonNull ConstraintLayout sectionRoot) {
    this.rootView = rootView;
    this.epoxyModelGroupChildContainer = epoxyModelGroupChildContainer;
    this.moodContainer = moodContainer;
    this.moodFace = moodFace;
    this.moodFaceContainer = moodFaceContainer;
    this.moodTitle = moodTitle;
    this.root = root;
    this.sectionIcon = sectionIcon;
    this.sectionRoot = sectionRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordDetailSectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordDetailSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the item root; a true attachToParent adds it to parent
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.record_detail_section_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordDetailSectionItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order: child container, mood card, face, face container, title, icon,
    // section root. id always holds the id being looked up, so a break carries it out. For
    // example, if mood_face is missing, the message names mood_face and later ids such as
    // section_icon are never checked.
    missingId: {
      id = R.id.epoxy_model_group_child_container;
      LinearLayout epoxyModelGroupChildContainer = ViewBindings.findChildViewById(rootView, id);
      if (epoxyModelGroupChildContainer == null) {
        break missingId;
      }

      id = R.id.mood_container;
      MaterialCardView moodContainer = ViewBindings.findChildViewById(rootView, id);
      if (moodContainer == null) {
        break missingId;
      }

      id = R.id.mood_face;
      ImageView moodFace = ViewBindings.findChildViewById(rootView, id);
      if (moodFace == null) {
        break missingId;
      }

      id = R.id.mood_face_container;
      FrameLayout moodFaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (moodFaceContainer == null) {
        break missingId;
      }

      id = R.id.mood_title;
      TextView moodTitle = ViewBindings.findChildViewById(rootView, id);
      if (moodTitle == null) {
        break missingId;
      }

      // The root cast sits between lookups, so a root that is not a FrameLayout throws
      // ClassCastException even when section_icon or section_root is also missing.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.section_icon;
      ImageView sectionIcon = ViewBindings.findChildViewById(rootView, id);
      if (sectionIcon == null) {
        break missingId;
      }

      id = R.id.section_root;
      ConstraintLayout sectionRoot = ViewBindings.findChildViewById(rootView, id);
      if (sectionRoot == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded; root and rootView are passed as the same
      // object.
      return new RecordDetailSectionItemBinding((FrameLayout) rootView, epoxyModelGroupChildContainer,
          moodContainer, moodFace, moodFaceContainer, moodTitle, root, sectionIcon, sectionRoot);
    }
    // getResourceName gives the package:id/entry form of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
