/*
 * Binds the fragment_photo_grid layout to typed fields: a CoordinatorLayout holding an app bar, a
 * collapsing toolbar, a title, a floating button and an EpoxyAutoplayRecyclerView. inflate creates
 * the tree and hands its root to bind. bind resolves the IDs in order and throws
 * NullPointerException naming the first one not found.
 */
package com.lordarex.zenvotia3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.lordarex.zenvotia3.R;
import com.lordarex.zenvotia3.ui.components.EpoxyAutoplayRecyclerView;

public final class FragmentPhotoGridBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout appbarRoot;

  @NonNull
  public final TextView appbarTitle;

  @NonNull
  public final MaterialButton floatingButton;

  @NonNull
  public final EpoxyAutoplayRecyclerView photosRecycler;

  /**
   * Same object as rootView: bind assigns it by casting the root, not by an ID lookup.
   */
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentPhotoGridBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CollapsingToolbarLayout appbarRoot,
      @NonNull TextView appbarTitle, @NonNull MaterialButton floatingButton,
      @NonNull EpoxyAutoplayRecyclerView photosRecycler, @NonNull CoordinatorLayout root,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.appbarRoot = appbarRoot;
    this.appbarTitle = appbarTitle;
    this.floatingButton = floatingButton;
    this.photosRecycler = photosRecycler;
    this.root = root;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so parent only supplies layout parameters. The root is
    // attached through addView only when attachToParent is true, and that case needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_photo_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoGridBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // Layout IDs use underscores while fields use camel case, so R.id.appbar_root is stored in
      // appbarRoot.
      id = R.id.appbar_root;
      CollapsingToolbarLayout appbarRoot = ViewBindings.findChildViewById(rootView, id);
      if (appbarRoot == null) {
        break missingId;
      }

      id = R.id.appbar_title;
      TextView appbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (appbarTitle == null) {
        break missingId;
      }

      id = R.id.floatingButton;
      MaterialButton floatingButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingButton == null) {
        break missingId;
      }

      id = R.id.photos_recycler;
      // The lookup casts to EpoxyAutoplayRecyclerView, so the view under R.id.photos_recycler must
      // be that class or a subclass.
      EpoxyAutoplayRecyclerView photosRecycler = ViewBindings.findChildViewById(rootView, id);
      if (photosRecycler == null) {
        break missingId;
      }

      // No null check is needed because rootView is the argument itself; the cast throws
      // ClassCastException if the root is not a CoordinatorLayout.
      CoordinatorLayout root = (CoordinatorLayout) rootView;

      // Because toolbar is checked after the root cast, a root of the wrong class fails before a
      // missing toolbar could be reported.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentPhotoGridBinding((CoordinatorLayout) rootView, appBar, appbarRoot,
          appbarTitle, floatingButton, photosRecycler, root, toolbar);
    }
    // id holds the ID of the first failed lookup, for example R.id.toolbar if only the toolbar is
    // absent, and its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
