/*
 * Binds the image gallery layout, which has a pager with a circle page indicator and close,
 * download and share buttons on a FrameLayout root. inflate expands
 * R.layout.activity_image_gallery and hands the view to bind. bind looks up each child id in turn
 * and throws on the first one that is absent.
 */
package com.lordarex.zenvotia3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lordarex.zenvotia3.R;

import me.relex.circleindicator.CircleIndicator3;

public final class ActivityImageGalleryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton close;

  @NonNull
  public final FloatingActionButton download;

  @NonNull
  public final CircleIndicator3 pageIndicatorView;

  @NonNull
  public final ViewPager2 pager;

  /**
   * Same object as rootView, exposed publicly under the layout's own id; bind fills both from the
   * single cast root view.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final FloatingActionButton share;

  private ActivityImageGalleryBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton close, @NonNull FloatingActionButton download,
      @NonNull CircleIndicator3 pageIndicatorView, @NonNull ViewPager2 pager,
      @NonNull FrameLayout root, @NonNull FloatingActionButton share) {
    this.rootView = rootView;
    this.close = close;
    this.download = download;
    this.pageIndicatorView = pageIndicatorView;
    this.pager = pager;
    this.root = root;
    this.share = share;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_image_gallery, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageGalleryBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.close;
      FloatingActionButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.download;
      FloatingActionButton download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.pageIndicatorView;
      CircleIndicator3 pageIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicatorView == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The root is the view carrying this id, so no lookup is needed. The cast runs only after
      // close, download, pageIndicatorView and pager are found. A missing one of those therefore
      // raises NullPointerException before a wrong root type can raise ClassCastException.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.share;
      FloatingActionButton share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      return new ActivityImageGalleryBinding((FrameLayout) rootView, close, download,
          pageIndicatorView, pager, root, share);
    }
    // Example: if share is absent, id equals R.id.share here, and the thrown message ends with
    // that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
