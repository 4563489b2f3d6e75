/*
 * Binds the item_friend_requests layout: a CardView root with a label frame, a text view and a
 * MembersView. bind looks these up by id in that order and constructs the binding when all three
 * exist. Otherwise it throws with the resource name of the first missing id.
 */
package ru.draroza.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.draroza.screens.R;
import ru.draroza.screens.scenes.home.ui.subviews.MembersView;

public final class ItemFriendRequestsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout label;

  @NonNull
  public final TextView textView;

  @NonNull
  public final MembersView users;

  private ItemFriendRequestsBinding(@NonNull CardView rootView, @NonNull FrameLayout label,
      @NonNull TextView textView, @NonNull MembersView users) {
    this.rootView = rootView;
    this.label = label;
    this.textView = textView;
    this.users = users;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFriendRequestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the card root rather than the parent. addView
    // attaches it only when asked.
    View root = inflater.inflate(R.layout.item_friend_requests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendRequestsBinding bind(@NonNull View rootView) {
    // Last id tried; read by the error path after a break.
    int id;
    missingId: {
      id = R.id.label;
      FrameLayout label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.users;
      // The generic lookup casts to MembersView on assignment, so another class under this id
      // throws ClassCastException here.
      MembersView users = ViewBindings.findChildViewById(rootView, id);
      if (users == null) {
        break missingId;
      }

      // Runs only when all three views were found. The root must be a CardView for the cast to
      // succeed.
      return new ItemFriendRequestsBinding((CardView) rootView, label, textView, users);
    }
    // Example: with label and textView present but users absent, id holds R.id.users when this
    // runs, so the message names the users id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
