/*
 * Binds the record_detail_subsection_item layout: a FrameLayout root holding a MaterialCardView
 * and a child container LinearLayout. bind looks up the card and then the container, failing with
 * a NullPointerException named after the first one it cannot find. cardRoot is the root view
 * itself, not a looked-up child.
 */
package com.lordarex.zenvotia3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.lordarex.zenvotia3.R;

public final class RecordDetailSubsectionItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView card;

  /**
   * Holds the same FrameLayout as rootView.
   */
  @NonNull
  public final FrameLayout cardRoot;

  @NonNull
  public final LinearLayout epoxyModelGroupChildContainer;

  private RecordDetailSubsectionItemBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView card, @NonNull FrameLayout cardRoot,
      @NonNull LinearLayout epoxyModelGroupChildContainer) {
    this.rootView = rootView;
    this.card = card;
    this.cardRoot = cardRoot;
    this.epoxyModelGroupChildContainer = epoxyModelGroupChildContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordDetailSubsectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordDetailSubsectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root because nothing is attached during inflation; a true attachToParent
    // then adds it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.record_detail_subsection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordDetailSubsectionItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // The cast comes between the two lookups, so a root that is not a FrameLayout throws
      // ClassCastException before epoxy_model_group_child_container is checked.
      FrameLayout cardRoot = (FrameLayout) rootView;

      // id is updated before this lookup so a break reports this container, not the card, when the
      // container is the one absent.
      id = R.id.epoxy_model_group_child_container;
      LinearLayout epoxyModelGroupChildContainer = ViewBindings.findChildViewById(rootView, id);
      if (epoxyModelGroupChildContainer == null) {
        break missingId;
      }

      return new RecordDetailSubsectionItemBinding((FrameLayout) rootView, card, cardRoot,
          epoxyModelGroupChildContainer);
    }
    // Only reached by a break; the message carries the package:id/entry name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
