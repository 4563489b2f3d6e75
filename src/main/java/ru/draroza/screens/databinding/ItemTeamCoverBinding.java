/*
 * Binds the item_team_cover layout to typed references for its root ConstraintLayout and fifteen
 * child views, so callers reach them as final fields instead of repeated id lookups. Both inflate
 * overloads end in bind, which searches rootView for each child in a fixed order and constructs
 * the binding only when every one is found; otherwise it throws a NullPointerException naming the
 * first missing id. The constructor is private and called only from bind, so each field is set
 * once and is never null.
 */
package ru.draroza.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.draroza.screens.R;
import ru.draroza.screens.scenes.home.ui.subviews.MembersView;

public final class ItemTeamCoverBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to that class; a layout whose root is
   * some other view fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final View blur;

  @NonNull
  public final FrameLayout buttonsContainer;

  @NonNull
  public final Button chatButton;

  @NonNull
  public final TextView information;

  @NonNull
  public final TextView inviteButton;

  @NonNull
  public final Button joinButton;

  @NonNull
  public final MembersView members;

  @NonNull
  public final ConstraintLayout ownerButtonsContainer;

  @NonNull
  public final CardView ownerChatButton;

  @NonNull
  public final FrameLayout ownerChatButtonLabel;

  @NonNull
  public final CardView ratingContainer;

  @NonNull
  public final TextView ratingValue;

  @NonNull
  public final Button requestsButton;

  @NonNull
  public final TextView title;

  private ItemTeamCoverBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull View blur, @NonNull FrameLayout buttonsContainer, @NonNull Button chatButton,
      @NonNull TextView information, @NonNull TextView inviteButton, @NonNull Button joinButton,
      @NonNull MembersView members, @NonNull ConstraintLayout ownerButtonsContainer,
      @NonNull CardView ownerChatButton, @NonNull FrameLayout ownerChatButtonLabel,
      @NonNull CardView ratingContainer, @NonNull TextView ratingValue,
      @NonNull Button requestsButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.blur = blur;
    this.buttonsContainer = buttonsContainer;
    this.chatButton = chatButton;
    this.information = information;
    this.inviteButton = inviteButton;
    this.joinButton = joinButton;
    this.members = members;
    this.ownerButtonsContainer = ownerButtonsContainer;
    this.ownerChatButton = ownerChatButton;
    this.ownerChatButtonLabel = ownerChatButtonLabel;
    this.ratingContainer = ratingContainer;
    this.ratingValue = ratingValue;
    this.requestsButton = requestsButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout params from, so the root's
   * layout_ attributes in the XML are not applied until the view is added to a parent later.
   */
  @NonNull
  public static ItemTeamCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout's own root; with true the inflater would
    // return parent instead, and bind would then search and cast the wrong view. attachToParent
    // true requires a non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_team_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only when all fifteen children are present under rootView. For example, if
   * avatar is found but blur is not, id holds R.id.blur when the block is left, and the message
   * reads "Missing required view with ID: " plus a name of the form package:id/blur; lookups after
   * the first failure never run, so one call reports one missing id.
   */
  @NonNull
  public static ItemTeamCoverBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The block's normal exit is the return inside it, so the code after it runs only after a
    // break, with id already assigned.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.blur;
      View blur = ViewBindings.findChildViewById(rootView, id);
      if (blur == null) {
        break missingId;
      }

      id = R.id.buttonsContainer;
      FrameLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.chatButton;
      Button chatButton = ViewBindings.findChildViewById(rootView, id);
      if (chatButton == null) {
        break missingId;
      }

      id = R.id.information;
      TextView information = ViewBindings.findChildViewById(rootView, id);
      if (information == null) {
        break missingId;
      }

      id = R.id.inviteButton;
      TextView inviteButton = ViewBindings.findChildViewById(rootView, id);
      if (inviteButton == null) {
        break missingId;
      }

      id = R.id.joinButton;
      Button joinButton = ViewBindings.findChildViewById(rootView, id);
      if (joinButton == null) {
        break missingId;
      }

      id = R.id.members;
      MembersView members = ViewBindings.findChildViewById(rootView, id);
      if (members == null) {
        break missingId;
      }

      id = R.id.ownerButtonsContainer;
      ConstraintLayout ownerButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (ownerButtonsContainer == null) {
        break missingId;
      }

      id = R.id.ownerChatButton;
      CardView ownerChatButton = ViewBindings.findChildViewById(rootView, id);
      if (ownerChatButton == null) {
        break missingId;
      }

      id = R.id.ownerChatButtonLabel;
      FrameLayout ownerChatButtonLabel = ViewBindings.findChildViewById(rootView, id);
      if (ownerChatButtonLabel == null) {
        break missingId;
      }

      id = R.id.ratingContainer;
      CardView ratingContainer = ViewBindings.findChildViewById(rootView, id);
      if (ratingContainer == null) {
        break missingId;
      }

      id = R.id.ratingValue;
      TextView ratingValue = ViewBindings.findChildViewById(rootView, id);
      if (ratingValue == null) {
        break missingId;
      }

      id = R.id.requestsButton;
      Button requestsButton = ViewBindings.findChildViewById(rootView, id);
      if (requestsButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeded, so a root of the wrong class throws
      // ClassCastException here rather than the missing-id exception.
      return new ItemTeamCoverBinding((ConstraintLayout) rootView, avatar, blur, buttonsContainer,
          chatButton, information, inviteButton, joinButton, members, ownerButtonsContainer,
          ownerChatButton, ownerChatButtonLabel, ratingContainer, ratingValue, requestsButton,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
