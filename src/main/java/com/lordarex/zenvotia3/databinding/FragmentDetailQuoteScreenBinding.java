/*
 * Binds the detail-quote screen: a FrameLayout root holding a ComposeView and an included
 * share-frame layout. bind finds the ComposeView, then finds the included layout's root by id and
 * passes it to QuoteShareFrameBinding.bind. That layout's views are therefore reached through a
 * nested binding rather than through fields here.
 */
package com.lordarex.zenvotia3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordarex.zenvotia3.R;

public final class FragmentDetailQuoteScreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComposeView composeView;

  /**
   * A nested binding, not a view; its root is the view found under quote_render_layout.
   */
  @NonNull
  public final QuoteShareFrameBinding quoteRenderLayout;

  private FragmentDetailQuoteScreenBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView composeView, @NonNull QuoteShareFrameBinding quoteRenderLayout) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.quoteRenderLayout = quoteRenderLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailQuoteScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailQuoteScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_detail_quote_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailQuoteScreenBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.quote_render_layout;
      // Fetched as a plain View, since only its presence is checked here before delegating.
      View quoteRenderLayout = ViewBindings.findChildViewById(rootView, id);
      if (quoteRenderLayout == null) {
        break missingId;
      }
      // Not wrapped in a try, so any exception from the nested bind propagates out of this method
      // unchanged.
      QuoteShareFrameBinding binding_quoteRenderLayout = QuoteShareFrameBinding.bind(quoteRenderLayout);

      return new FragmentDetailQuoteScreenBinding((FrameLayout) rootView, composeView,
          binding_quoteRenderLayout);
    }
    // Only reached by break, so id names compose_view or quote_render_layout, whichever failed
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
