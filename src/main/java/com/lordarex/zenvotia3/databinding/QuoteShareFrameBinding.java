/*
 * Binds the quote_share_frame layout: a LinearLayout root with three required TextViews for
 * domain, author and quote text. Inflating and binding both end in bind, which looks up each child
 * under the root in turn. It fails fast with a NullPointerException naming the first child it
 * cannot find, so a caller never gets a binding with a missing view.
 */
package com.lordarex.zenvotia3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordarex.zenvotia3.R;

public final class QuoteShareFrameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appDomain;

  @NonNull
  public final TextView quoteRenderAuthor;

  @NonNull
  public final TextView quoteRenderText;

  /**
   * Holds the same LinearLayout as rootView, assigned from the cast in bind rather than from a
   * lookup.
   */
  @NonNull
  public final LinearLayout quoteRenderView;

  private QuoteShareFrameBinding(@NonNull LinearLayout rootView, @NonNull TextView appDomain,
      @NonNull TextView quoteRenderAuthor, @NonNull TextView quoteRenderText,
      @NonNull LinearLayout quoteRenderView) {
    this.rootView = rootView;
    this.appDomain = appDomain;
    this.quoteRenderAuthor = quoteRenderAuthor;
    this.quoteRenderText = quoteRenderText;
    this.quoteRenderView = quoteRenderView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuoteShareFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuoteShareFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the layout root as the result, so bind sees the right
    // view; attachToParent true then adds it to parent, which must not be null.
    View root = inflater.inflate(R.layout.quote_share_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuoteShareFrameBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the first id not found.
    // For example, with app_domain present but quote_render_author absent, the message names
    // quote_render_author.
    missingId: {
      id = R.id.app_domain;
      TextView appDomain = ViewBindings.findChildViewById(rootView, id);
      if (appDomain == null) {
        break missingId;
      }

      id = R.id.quote_render_author;
      TextView quoteRenderAuthor = ViewBindings.findChildViewById(rootView, id);
      if (quoteRenderAuthor == null) {
        break missingId;
      }

      id = R.id.quote_render_text;
      TextView quoteRenderText = ViewBindings.findChildViewById(rootView, id);
      if (quoteRenderText == null) {
        break missingId;
      }

      // The root doubles as the render view, so no lookup is needed; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout quoteRenderView = (LinearLayout) rootView;

      return new QuoteShareFrameBinding((LinearLayout) rootView, appDomain, quoteRenderAuthor,
          quoteRenderText, quoteRenderView);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
