/*
 * Holds typed references to the views of the timeline_gratitude_snippet_item layout: a
 * MaterialCardView root with an ImageView, two TextViews and a LinearLayout under it. Both inflate
 * overloads create the view tree and then pass its root to bind, and bind can also be called
 * directly on a root inflated elsewhere. bind finds each child by ID and only then calls the
 * private constructor, so every public field of a returned instance is non-null.
 */
package com.lordarex.zenvotia3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.lordarex.zenvotia3.R;

public final class TimelineGratitudeSnippetItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView snippetAuthor;

  @NonNull
  public final LinearLayout snippetContent;

  @NonNull
  public final TextView snippetText;

  private TimelineGratitudeSnippetItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView close, @NonNull TextView snippetAuthor,
      @NonNull LinearLayout snippetContent, @NonNull TextView snippetText) {
    this.rootView = rootView;
    this.close = close;
    this.snippetAuthor = snippetAuthor;
    this.snippetContent = snippetContent;
    this.snippetText = snippetText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TimelineGratitudeSnippetItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams from, so the root's
    // layout_ attributes are dropped and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimelineGratitudeSnippetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so parent only supplies the root's LayoutParams
    // here. Attaching, when asked for, is the separate addView below, which keeps the returned
    // root the card itself rather than the parent.
    View root = inflater.inflate(R.layout.timeline_gratitude_snippet_item, parent, false);
    // A true flag needs a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimelineGratitudeSnippetItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID so the error can name it.
    int id;
    missingId: {
      // The lookups run in this fixed order, so when several children are missing the exception
      // names the first one, here close.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.snippet_author;
      TextView snippetAuthor = ViewBindings.findChildViewById(rootView, id);
      if (snippetAuthor == null) {
        break missingId;
      }

      id = R.id.snippet_content;
      LinearLayout snippetContent = ViewBindings.findChildViewById(rootView, id);
      if (snippetContent == null) {
        break missingId;
      }

      id = R.id.snippet_text;
      TextView snippetText = ViewBindings.findChildViewById(rootView, id);
      if (snippetText == null) {
        break missingId;
      }

      return new TimelineGratitudeSnippetItemBinding((MaterialCardView) rootView, close,
          snippetAuthor, snippetContent, snippetText);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message names
    // the view, ending in id/snippet_text when that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
