/*
 * Binds the record detail layout under a CoordinatorLayout root and exposes its required views as
 * typed fields. bind looks up each view in a fixed order and stops at the first absent one,
 * throwing an exception that names its id. Two ids point at included layouts; these are found as
 * plain Views and then wrapped in their own binding classes, so their children are reached through
 * the quote and toolbar fields. The root is also stored as root, so getRoot and that field return
 * the same object.
 */
package com.lordarex.zenvotia3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lordarex.zenvotia3.R;
import com.lordarex.zenvotia3.ui.components.EpoxyAutoplayRecyclerView;

public final class FragmentRecordDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout appbarRoot;

  @NonNull
  public final FloatingActionButton deleteFab;

  @NonNull
  public final LinearLayout menuBar;

  @NonNull
  public final MaterialButton menuEdit;

  /**
   * Binding of the included quote layout, built by passing the found include root to
   * QuoteShareFrameBinding.bind.
   */
  @NonNull
  public final QuoteShareFrameBinding quote;

  @NonNull
  public final EpoxyAutoplayRecyclerView recycler;

  /**
   * Same instance as rootView; filled by casting the root, not by an id lookup.
   */
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final RecordDetailToolbarBinding toolbar;

  private FragmentRecordDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull FrameLayout appbarRoot,
      @NonNull FloatingActionButton deleteFab, @NonNull LinearLayout menuBar,
      @NonNull MaterialButton menuEdit, @NonNull QuoteShareFrameBinding quote,
      @NonNull EpoxyAutoplayRecyclerView recycler, @NonNull CoordinatorLayout root,
      @NonNull RecordDetailToolbarBinding toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.appbarRoot = appbarRoot;
    this.deleteFab = deleteFab;
    this.menuBar = menuBar;
    this.menuEdit = menuEdit;
    this.quote = quote;
    this.recycler = recycler;
    this.root = root;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToRoot is false so the call returns the
    // inflated root, and attaching is done below.
    View root = inflater.inflate(R.layout.fragment_record_detail, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecordDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step sets id before its lookup, so a break carries the id of the first absent view in
    // this order out of the block.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.appbar_root;
      FrameLayout appbarRoot = ViewBindings.findChildViewById(rootView, id);
      if (appbarRoot == null) {
        break missingId;
      }

      id = R.id.delete_fab;
      FloatingActionButton deleteFab = ViewBindings.findChildViewById(rootView, id);
      if (deleteFab == null) {
        break missingId;
      }

      id = R.id.menu_bar;
      LinearLayout menuBar = ViewBindings.findChildViewById(rootView, id);
      if (menuBar == null) {
        break missingId;
      }

      id = R.id.menu_edit;
      MaterialButton menuEdit = ViewBindings.findChildViewById(rootView, id);
      if (menuEdit == null) {
        break missingId;
      }

      id = R.id.quote;
      // Located as a plain View because only the include's root is needed here. Its own binding is
      // built from it once the null check has passed.
      View quote = ViewBindings.findChildViewById(rootView, id);
      if (quote == null) {
        break missingId;
      }
      // Built as soon as the include is found, before the recycler and toolbar lookups run.
      QuoteShareFrameBinding binding_quote = QuoteShareFrameBinding.bind(quote);

      id = R.id.recycler;
      EpoxyAutoplayRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // Cast of the root itself. A root of another type throws ClassCastException here, before the
      // toolbar lookup.
      CoordinatorLayout root = (CoordinatorLayout) rootView;

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      RecordDetailToolbarBinding binding_toolbar = RecordDetailToolbarBinding.bind(toolbar);

      // The cast root is passed twice, as rootView and as root.
      return new FragmentRecordDetailBinding((CoordinatorLayout) rootView, appBar, appbarRoot,
          deleteFab, menuBar, menuEdit, binding_quote, recycler, root, binding_toolbar);
    }
    // id still names the failed lookup, resolved to its package:type/entry resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
