/*
 * Binds the item_friend_card layout, a ConstraintLayout root with ten child views: buttons,
 * images, a text, a nested CardView, a LinearLayout and a RatingDescriptionView. inflate creates
 * the tree and hands the root to bind. bind resolves each of the ten ids in a fixed order and
 * builds the binding only when every one is found. A missing id stops the lookups at that point
 * and throws a NullPointerException carrying its resource name, so a returned binding never holds
 * a null field.
 */
package ru.draroza.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.draroza.screens.R;
import ru.draroza.screens.scenes.ratingStories.usersRating.ui.subviews.RatingDescriptionView;

public final class ItemFriendCardBinding implements ViewBinding {
  /**
   * Root returned by getRoot. Its static type ConstraintLayout comes from the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button acceptButton;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final FrameLayout buttonsContainer;

  @NonNull
  public final ImageView chatButton;

  /**
   * A CardView nested inside the ConstraintLayout root rather than the root itself.
   */
  @NonNull
  public final CardView coverView;

  @NonNull
  public final LinearLayout incomingRequestsButtons;

  @NonNull
  public final TextView name;

  @NonNull
  public final RatingDescriptionView ratingDescription;

  @NonNull
  public final Button rejectButton;

  @NonNull
  public final Button rejectOutgoingRequestButton;

  /**
   * Private constructor, so callers go through bind, which passes the views in the same order as
   * the parameters.
   */
  private ItemFriendCardBinding(@NonNull ConstraintLayout rootView, @NonNull Button acceptButton,
      @NonNull ImageView avatar, @NonNull FrameLayout buttonsContainer,
      @NonNull ImageView chatButton, @NonNull CardView coverView,
      @NonNull LinearLayout incomingRequestsButtons, @NonNull TextView name,
      @NonNull RatingDescriptionView ratingDescription, @NonNull Button rejectButton,
      @NonNull Button rejectOutgoingRequestButton) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.avatar = avatar;
    this.buttonsContainer = buttonsContainer;
    this.chatButton = chatButton;
    this.coverView = coverView;
    this.incomingRequestsButtons = incomingRequestsButtons;
    this.name = name;
    this.ratingDescription = ratingDescription;
    this.rejectButton = rejectButton;
    this.rejectOutgoingRequestButton = rejectOutgoingRequestButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFriendCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root. A given parent
    // still lends its layout params.
    View root = inflater.inflate(R.layout.item_friend_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendCardBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the error path knows which id failed.
    int id;
    missingId: {
      id = R.id.acceptButton;
      Button acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.buttonsContainer;
      FrameLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.chatButton;
      ImageView chatButton = ViewBindings.findChildViewById(rootView, id);
      if (chatButton == null) {
        break missingId;
      }

      id = R.id.coverView;
      CardView coverView = ViewBindings.findChildViewById(rootView, id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.incomingRequestsButtons;
      LinearLayout incomingRequestsButtons = ViewBindings.findChildViewById(rootView, id);
      if (incomingRequestsButtons == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.ratingDescription;
      // The generic lookup casts to RatingDescriptionView on assignment, so a view of a different
      // class under this id fails here with ClassCastException.
      RatingDescriptionView ratingDescription = ViewBindings.findChildViewById(rootView, id);
      if (ratingDescription == null) {
        break missingId;
      }

      id = R.id.rejectButton;
      Button rejectButton = ViewBindings.findChildViewById(rootView, id);
      if (rejectButton == null) {
        break missingId;
      }

      id = R.id.rejectOutgoingRequestButton;
      Button rejectOutgoingRequestButton = ViewBindings.findChildViewById(rootView, id);
      if (rejectOutgoingRequestButton == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. A root of any class other than
      // ConstraintLayout fails this cast.
      return new ItemFriendCardBinding((ConstraintLayout) rootView, acceptButton, avatar,
          buttonsContainer, chatButton, coverView, incomingRequestsButtons, name, ratingDescription,
          rejectButton, rejectOutgoingRequestButton);
    }
    // Example: if chatButton is missing, acceptButton, avatar and buttonsContainer are found, the
    // fourth check breaks out with id equal to R.id.chatButton, and the remaining six ids are
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
