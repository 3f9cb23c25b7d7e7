/*
 * Binds the timeline_record_item_with_attachments layout, which has the same bound views as
 * TimelineRecordItemBinding plus a ViewStub for the attachments carousel. bind looks up the stub
 * and the direct children by ID and binds the record_base view as a nested
 * TimelineRecordItemBaseBinding. This instance is built only after every lookup succeeds. A
 * missing view at either level throws a NullPointerException naming the first ID not found.
 */
package com.lordarex.zenvotia3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordarex.zenvotia3.R;

public final class TimelineRecordItemWithAttachmentsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the stub itself, not what it inflates into. ViewStub.inflate removes the stub from the
   * hierarchy and returns the new view, and this field keeps pointing at the detached stub, so
   * that new view must be kept from the return value.
   */
  @NonNull
  public final ViewStub attachmentsCarousel;

  @NonNull
  public final TextView completeButton;

  @NonNull
  public final TextView completeButtonTablet;

  @NonNull
  public final View gradientView;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final TimelineRecordItemBaseBinding recordBase;

  @NonNull
  public final FrameLayout root;

  @NonNull
  public final View timelineDivider;

  private TimelineRecordItemWithAttachmentsBinding(@NonNull FrameLayout rootView,
      @NonNull ViewStub attachmentsCarousel, @NonNull TextView completeButton,
      @NonNull TextView completeButtonTablet, @NonNull View gradientView,
      @NonNull LinearLayout linear, @NonNull TimelineRecordItemBaseBinding recordBase,
      @NonNull FrameLayout root, @NonNull View timelineDivider) {
    this.rootView = rootView;
    this.attachmentsCarousel = attachmentsCarousel;
    this.completeButton = completeButton;
    this.completeButtonTablet = completeButtonTablet;
    this.gradientView = gradientView;
    this.linear = linear;
    this.recordBase = recordBase;
    this.root = root;
    this.timelineDivider = timelineDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimelineRecordItemWithAttachmentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimelineRecordItemWithAttachmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach to parent; the addView below does that when asked, and it needs
    // parent non-null.
    View root = inflater.inflate(R.layout.timeline_record_item_with_attachments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimelineRecordItemWithAttachmentsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID so the error can name it.
    int id;
    missingId: {
      // The stub is looked up by its own ID, which leaves the tree when the stub is inflated.
      // Binding a root whose carousel was already inflated can therefore fail here.
      id = R.id.attachments_carousel;
      ViewStub attachmentsCarousel = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsCarousel == null) {
        break missingId;
      }

      id = R.id.complete_button;
      TextView completeButton = ViewBindings.findChildViewById(rootView, id);
      if (completeButton == null) {
        break missingId;
      }

      id = R.id.complete_button_tablet;
      TextView completeButtonTablet = ViewBindings.findChildViewById(rootView, id);
      if (completeButtonTablet == null) {
        break missingId;
      }

      id = R.id.gradient_view;
      View gradientView = ViewBindings.findChildViewById(rootView, id);
      if (gradientView == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.record_base;
      View recordBase = ViewBindings.findChildViewById(rootView, id);
      if (recordBase == null) {
        break missingId;
      }
      // The nested bind throws its own NullPointerException outside this block, naming a
      // base-layout ID such as excerpt rather than record_base.
      TimelineRecordItemBaseBinding binding_recordBase = TimelineRecordItemBaseBinding.bind(recordBase);

      FrameLayout root = (FrameLayout) rootView;

      // Checked last, after the nested bind, so a missing base child is reported ahead of a
      // missing timeline_divider.
      id = R.id.timeline_divider;
      View timelineDivider = ViewBindings.findChildViewById(rootView, id);
      if (timelineDivider == null) {
        break missingId;
      }

      return new TimelineRecordItemWithAttachmentsBinding((FrameLayout) rootView, attachmentsCarousel, completeButton, completeButtonTablet, gradientView, linear, binding_recordBase, root, timelineDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
