/*
 * Wraps the small video attachment controller layout, a frame that holds one required text view,
 * myExoPosition. inflate creates the tree and passes its root to bind, which looks up that text
 * view and returns the binding. If the layout lacks the view, bind throws a NullPointerException
 * that names the id.
 */
package com.lordarex.zenvotia3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordarex.zenvotia3.R;

public final class VideoAttachmentSmallControllerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView myExoPosition;

  private VideoAttachmentSmallControllerBinding(@NonNull FrameLayout rootView,
      @NonNull TextView myExoPosition) {
    this.rootView = rootView;
    this.myExoPosition = myExoPosition;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoAttachmentSmallControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoAttachmentSmallControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.video_attachment_small_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoAttachmentSmallControllerBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.my_exo_position;
      // findChildViewById searches below the root, so a root that itself carried this id would not
      // match and would count as missing.
      TextView myExoPosition = ViewBindings.findChildViewById(rootView, id);
      if (myExoPosition == null) {
        break missingId;
      }

      return new VideoAttachmentSmallControllerBinding((FrameLayout) rootView, myExoPosition);
    }
    // id still holds the value set before the failed lookup, which here is the text view's id.
    // getResourceName turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
