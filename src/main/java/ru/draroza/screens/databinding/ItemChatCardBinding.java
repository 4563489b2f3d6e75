/*
 * Binds the item_chat_card layout: a FrameLayout root with ten child views, namely four TextViews,
 * two ImageViews, a MaterialCardView, a CardView, a ConstraintLayout and a plain View. Both
 * inflate overloads build the tree and route it through bind. bind searches for each child by id
 * in declaration order and throws a NullPointerException naming the first id it cannot find. Every
 * public field is final and non-null once construction succeeds, so callers can use them without
 * null checks.
 */
package ru.draroza.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.draroza.screens.R;

public final class ItemChatCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView authorName;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final MaterialCardView avatarCard;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView lastMessage;

  @NonNull
  public final ImageView messageStatus;

  @NonNull
  public final View separator;

  @NonNull
  public final ConstraintLayout surface;

  @NonNull
  public final TextView unreadMessageCount;

  @NonNull
  public final CardView unreadMessageCountContainer;

  /**
   * Takes all ten children in the same order as the field list; several share a type (four
   * TextViews, two ImageViews), so a swapped argument would still compile.
   */
  private ItemChatCardBinding(@NonNull FrameLayout rootView, @NonNull TextView authorName,
      @NonNull ImageView avatar, @NonNull MaterialCardView avatarCard, @NonNull TextView date,
      @NonNull TextView lastMessage, @NonNull ImageView messageStatus, @NonNull View separator,
      @NonNull ConstraintLayout surface, @NonNull TextView unreadMessageCount,
      @NonNull CardView unreadMessageCountContainer) {
    this.rootView = rootView;
    this.authorName = authorName;
    this.avatar = avatar;
    this.avatarCard = avatarCard;
    this.date = date;
    this.lastMessage = lastMessage;
    this.messageStatus = messageStatus;
    this.separator = separator;
    this.surface = surface;
    this.unreadMessageCount = unreadMessageCount;
    this.unreadMessageCountContainer = unreadMessageCountContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout attributes on the card's root are not turned into layout params, so
    // the returned root has none until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here means inflate returns the card's FrameLayout rather than parent; a caller
    // passing attachToParent as true must also pass a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatCardBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups run one after another; a break at any of them jumps past the constructor,
    // carrying the id of the view just searched.
    missingId: {
      id = R.id.authorName;
      TextView authorName = ViewBindings.findChildViewById(rootView, id);
      if (authorName == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatarCard;
      MaterialCardView avatarCard = ViewBindings.findChildViewById(rootView, id);
      if (avatarCard == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.lastMessage;
      TextView lastMessage = ViewBindings.findChildViewById(rootView, id);
      if (lastMessage == null) {
        break missingId;
      }

      id = R.id.messageStatus;
      ImageView messageStatus = ViewBindings.findChildViewById(rootView, id);
      if (messageStatus == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.surface;
      ConstraintLayout surface = ViewBindings.findChildViewById(rootView, id);
      if (surface == null) {
        break missingId;
      }

      id = R.id.unreadMessageCount;
      TextView unreadMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (unreadMessageCount == null) {
        break missingId;
      }

      // Searched last, so if this view and authorName are both missing, the error names
      // authorName.
      id = R.id.unreadMessageCountContainer;
      CardView unreadMessageCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (unreadMessageCountContainer == null) {
        break missingId;
      }

      // The cast comes after all children are found, so a wrong root type surfaces as
      // ClassCastException only when every id resolved.
      return new ItemChatCardBinding((FrameLayout) rootView, authorName, avatar, avatarCard, date,
          lastMessage, messageStatus, separator, surface, unreadMessageCount,
          unreadMessageCountContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
