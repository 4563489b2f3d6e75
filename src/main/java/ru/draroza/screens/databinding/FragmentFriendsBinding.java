/*
 * Binds the friends screen layout to typed fields. inflate expands R.layout.fragment_friends and
 * passes its root to bind. bind looks up eight required child views by id in a fixed order and
 * hands them, with the root, to the private constructor. The first absent view stops the lookups
 * and raises an error. Otherwise callers reach the views through public final fields and the root
 * through getRoot.
 */
package ru.draroza.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.draroza.screens.R;
import ru.draroza.screens.base.widgets.ToolBar;
import ru.draroza.screens.scenes.home.ui.subviews.MembersView;

public final class FragmentFriendsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final RecyclerView friendItems;

  @NonNull
  public final CardView friendRequests;

  @NonNull
  public final FrameLayout loader;

  @NonNull
  public final FrameLayout requestsLabel;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ToolBar toolBar;

  @NonNull
  public final MembersView users;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so no field of a
   * built binding is null.
   */
  private FragmentFriendsBinding(@NonNull ConstraintLayout rootView, @NonNull Button backButton,
      @NonNull RecyclerView friendItems, @NonNull CardView friendRequests,
      @NonNull FrameLayout loader, @NonNull FrameLayout requestsLabel, @NonNull TextView textView,
      @NonNull ToolBar toolBar, @NonNull MembersView users) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.friendItems = friendItems;
    this.friendRequests = friendRequests;
    this.loader = loader;
    this.requestsLabel = requestsLabel;
    this.textView = textView;
    this.toolBar = toolBar;
    this.users = users;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent to build its layout params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches by hand below. Parent is still passed so the
    // root's layout params are built for that container. When attachToParent is true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFriendsBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id on the first missing view in this
    // order. For example, if friendItems is absent, id is R.id.friendItems and no later view is
    // searched.
    missingId: {
      id = R.id.backButton;
      // The assignment casts the result to the declared type, so a view with this id but of
      // another class throws ClassCastException.
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.friendItems;
      RecyclerView friendItems = ViewBindings.findChildViewById(rootView, id);
      if (friendItems == null) {
        break missingId;
      }

      id = R.id.friendRequests;
      CardView friendRequests = ViewBindings.findChildViewById(rootView, id);
      if (friendRequests == null) {
        break missingId;
      }

      id = R.id.loader;
      FrameLayout loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.requestsLabel;
      FrameLayout requestsLabel = ViewBindings.findChildViewById(rootView, id);
      if (requestsLabel == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.toolBar;
      ToolBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.users;
      MembersView users = ViewBindings.findChildViewById(rootView, id);
      if (users == null) {
        break missingId;
      }

      // The root cast runs only after all eight lookups succeed; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new FragmentFriendsBinding((ConstraintLayout) rootView, backButton, friendItems,
          friendRequests, loader, requestsLabel, textView, toolBar, users);
    }
    // Example message: "Missing required view with ID: ru.draroza.screens:id/backButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
