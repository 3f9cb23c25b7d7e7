/*
 * Wraps the view tree inflated from R.layout.fragment_composer_quote, rooted at a FrameLayout. One
 * of its children is an included layout that is bound through QuoteShareFrameBinding, giving a
 * binding nested inside this one. bind requires four child ids, nests the included view's binding,
 * and reuses the root itself as quoteRoot.
 */
package com.lordarex.zenvotia3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordarex.zenvotia3.R;

public final class FragmentComposerQuoteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView quoteAuthor;

  /**
   * Holds a nested binding instead of a raw view; the view found under quote_render_layout is
   * passed to QuoteShareFrameBinding.bind.
   */
  @NonNull
  public final QuoteShareFrameBinding quoteRenderLayout;

  /**
   * Refers to the same object as rootView, taken by cast in bind rather than by a lookup.
   */
  @NonNull
  public final FrameLayout quoteRoot;

  @NonNull
  public final LinearLayout quoteRootLinear;

  @NonNull
  public final TextView quoteText;

  private FragmentComposerQuoteBinding(@NonNull FrameLayout rootView,
      @NonNull TextView quoteAuthor, @NonNull QuoteShareFrameBinding quoteRenderLayout,
      @NonNull FrameLayout quoteRoot, @NonNull LinearLayout quoteRootLinear,
      @NonNull TextView quoteText) {
    this.rootView = rootView;
    this.quoteAuthor = quoteAuthor;
    this.quoteRenderLayout = quoteRenderLayout;
    this.quoteRoot = quoteRoot;
    this.quoteRootLinear = quoteRootLinear;
    this.quoteText = quoteText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentComposerQuoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only informs layout params during inflation. When attachToParent is true it must be
   * non-null, since addView is called on it.
   */
  @NonNull
  public static FragmentComposerQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_composer_quote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentComposerQuoteBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.quote_author;
      TextView quoteAuthor = ViewBindings.findChildViewById(rootView, id);
      if (quoteAuthor == null) {
        break missingId;
      }

      // The nested bind runs only after the included view is found, so a missing
      // quote_render_layout is reported by this class under its own id.
      id = R.id.quote_render_layout;
      View quoteRenderLayout = ViewBindings.findChildViewById(rootView, id);
      if (quoteRenderLayout == null) {
        break missingId;
      }
      QuoteShareFrameBinding binding_quoteRenderLayout = QuoteShareFrameBinding.bind(quoteRenderLayout);

      // No lookup is done for the root, since ViewBindings.findChildViewById searches beneath
      // rootView; the root is reached by casting it directly.
      FrameLayout quoteRoot = (FrameLayout) rootView;

      id = R.id.quote_root_linear;
      LinearLayout quoteRootLinear = ViewBindings.findChildViewById(rootView, id);
      if (quoteRootLinear == null) {
        break missingId;
      }

      id = R.id.quote_text;
      TextView quoteText = ViewBindings.findChildViewById(rootView, id);
      if (quoteText == null) {
        break missingId;
      }

      // The same cast root is passed twice, once as rootView and once as quoteRoot.
      return new FragmentComposerQuoteBinding((FrameLayout) rootView, quoteAuthor,
          binding_quoteRenderLayout, quoteRoot, quoteRootLinear, quoteText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
