/*
 * Wraps the view tree inflated from R.layout.fragment_custom_share_sheet, rooted at a FrameLayout,
 * with references to an AppBarLayout, a RecyclerView and a title TextView. inflate creates the
 * tree and passes it to bind, which requires those three children. bind also exposes the root a
 * second time as the public field root.
 */
package com.lordarex.zenvotia3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.lordarex.zenvotia3.R;

public final class FragmentCustomShareSheetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Same object as the private rootView, obtained by casting in bind; it lets callers reach the
   * root without calling getRoot.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView title;

  private FragmentCustomShareSheetBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull RecyclerView recycler, @NonNull FrameLayout root,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.recycler = recycler;
    this.root = root;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomShareSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; addView does, and it needs a non-null parent when attachToParent
   * is true.
   */
  @NonNull
  public static FragmentCustomShareSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_custom_share_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomShareSheetBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    // Checks run app_bar, recycler, title, alphabetical by id name. With app_bar and title both
    // missing, only app_bar is reported.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The root is cast here rather than looked up, and this cast runs before the title check. A
      // non-FrameLayout root therefore throws ClassCastException even if title is also missing.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentCustomShareSheetBinding((FrameLayout) rootView, appBar, recycler, root,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
