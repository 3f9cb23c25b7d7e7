/*
 * Binds the notification layout's cards, content container, icon and texts to typed fields. Unlike
 * a standalone root, this layout is inflated straight into a caller-supplied parent. The parent
 * itself then becomes the binding's root and the view searched by bind. bind resolves each
 * required child by id in a fixed order and throws NullPointerException naming the first one it
 * cannot find. After that the object only exposes the references.
 */
package com.lordarex.zenvotia3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.lordarex.zenvotia3.R;

public final class ItemNotificationLayoutBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever view bind received; through inflate that is the
   * parent container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialCardView notificationCard2;

  @NonNull
  public final MaterialCardView notificationCard3;

  @NonNull
  public final MaterialCardView notificationCardMain;

  @NonNull
  public final ConstraintLayout notificationContent;

  @NonNull
  public final MaterialCardView notificationIcon;

  @NonNull
  public final TextView notificationMessage;

  @NonNull
  public final TextView notificationTitle;

  private ItemNotificationLayoutBinding(@NonNull View rootView,
      @NonNull MaterialCardView notificationCard2, @NonNull MaterialCardView notificationCard3,
      @NonNull MaterialCardView notificationCardMain,
      @NonNull ConstraintLayout notificationContent, @NonNull MaterialCardView notificationIcon,
      @NonNull TextView notificationMessage, @NonNull TextView notificationTitle) {
    this.rootView = rootView;
    this.notificationCard2 = notificationCard2;
    this.notificationCard3 = notificationCard3;
    this.notificationCardMain = notificationCardMain;
    this.notificationContent = notificationContent;
    this.notificationIcon = notificationIcon;
    this.notificationMessage = notificationMessage;
    this.notificationTitle = notificationTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check runs even though parent is annotated @NonNull, so a null parent fails here with a
    // clear message before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attachToRoot argument, the inflater adds the inflated views to
    // parent directly.
    inflater.inflate(R.layout.item_notification_layout, parent);
    // Binds parent, so the lookups search everything under parent, including any children it
    // already had.
    return bind(parent);
  }

  @NonNull
  public static ItemNotificationLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress, so the error path can name the missing view.
    int id;
    // A failed lookup breaks to the error path after this labeled block; all seven must succeed to
    // reach the constructor call.
    missingId: {
      id = R.id.notification_card_2;
      MaterialCardView notificationCard2 = ViewBindings.findChildViewById(rootView, id);
      if (notificationCard2 == null) {
        break missingId;
      }

      id = R.id.notification_card_3;
      MaterialCardView notificationCard3 = ViewBindings.findChildViewById(rootView, id);
      if (notificationCard3 == null) {
        break missingId;
      }

      id = R.id.notification_card_main;
      MaterialCardView notificationCardMain = ViewBindings.findChildViewById(rootView, id);
      if (notificationCardMain == null) {
        break missingId;
      }

      id = R.id.notification_content;
      ConstraintLayout notificationContent = ViewBindings.findChildViewById(rootView, id);
      if (notificationContent == null) {
        break missingId;
      }

      id = R.id.notification_icon;
      MaterialCardView notificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationIcon == null) {
        break missingId;
      }

      id = R.id.notification_message;
      TextView notificationMessage = ViewBindings.findChildViewById(rootView, id);
      if (notificationMessage == null) {
        break missingId;
      }

      id = R.id.notification_title;
      TextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitle == null) {
        break missingId;
      }

      // rootView is passed through unchanged, with no cast, so any View that contains the required
      // children can be bound.
      return new ItemNotificationLayoutBinding(rootView, notificationCard2, notificationCard3,
          notificationCardMain, notificationContent, notificationIcon, notificationMessage,
          notificationTitle);
    }
    // Example: if notification_icon is absent, the first four lookups succeed, and the message
    // names R.id.notification_icon in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
