/*
 * Binds the record_detail_quote_item layout: a LinearLayout root holding author and quote
 * TextViews plus a share ImageView. Both inflate overloads delegate to bind, which finds the three
 * children in a fixed order. bind throws a NullPointerException naming the first absent one
 * instead of returning a partial binding.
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

import com.lordarex.zenvotia3.R;

public final class RecordDetailQuoteItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView quoteAuthor;

  @NonNull
  public final ImageView quoteShare;

  @NonNull
  public final TextView quoteText;

  private RecordDetailQuoteItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView quoteAuthor, @NonNull ImageView quoteShare, @NonNull TextView quoteText) {
    this.rootView = rootView;
    this.quoteAuthor = quoteAuthor;
    this.quoteShare = quoteShare;
    this.quoteText = quoteText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordDetailQuoteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordDetailQuoteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that the returned object is the item root itself. It is
    // then added to parent only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.record_detail_quote_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordDetailQuoteItemBinding bind(@NonNull View rootView) {
    int id;
    // Each required id is stored in id just before its lookup, so breaking out carries the missing
    // id to the error below. If quote_share is absent, for example, the message names quote_share
    // even though quote_author was found.
    missingId: {
      id = R.id.quote_author;
      TextView quoteAuthor = ViewBindings.findChildViewById(rootView, id);
      if (quoteAuthor == null) {
        break missingId;
      }

      id = R.id.quote_share;
      ImageView quoteShare = ViewBindings.findChildViewById(rootView, id);
      if (quoteShare == null) {
        break missingId;
      }

      id = R.id.quote_text;
      TextView quoteText = ViewBindings.findChildViewById(rootView, id);
      if (quoteText == null) {
        break missingId;
      }

      // Only reached once all three lookups succeed; the root cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new RecordDetailQuoteItemBinding((LinearLayout) rootView, quoteAuthor, quoteShare,
          quoteText);
    }
    // The numeric id becomes a package:id/entry name here so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
