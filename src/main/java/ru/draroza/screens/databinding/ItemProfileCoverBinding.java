/*
 * Wraps the item_profile_cover layout, a ConstraintLayout root, and exposes twenty of its
 * descendants as typed final fields: text views, images, buttons, frame and constraint containers,
 * two card views and one plain view. inflate creates the tree and passes its root to bind. bind
 * looks up all twenty ids one after another, each into a local of the field's type, and only when
 * every one is found does it pass them with the cast root to the private constructor. A missing id
 * ends the lookups at once and surfaces as a NullPointerException naming that id, so a returned
 * binding never holds a null field.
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

public final class ItemProfileCoverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * appInviteButton is typed as a TextView, not a Button, so bind accepts any TextView under that
   * id; Button itself extends TextView.
   */
  @NonNull
  public final TextView appInviteButton;

  @NonNull
  public final ImageView avatar;

  /**
   * Declared as a plain View, so bind accepts a view of any type under the blur id.
   */
  @NonNull
  public final View blur;

  @NonNull
  public final FrameLayout buttonsContainer;

  @NonNull
  public final Button deleteFriendButton;

  @NonNull
  public final TextView information;

  /**
   * messageButton and notificationsButton are containers (a FrameLayout and a ConstraintLayout),
   * so the view under each id must be that layout type or a subclass of it.
   */
  @NonNull
  public final FrameLayout messageButton;

  @NonNull
  public final TextView name;

  @NonNull
  public final CardView newNotificationsIndicator;

  @NonNull
  public final ConstraintLayout notificationsButton;

  @NonNull
  public final ImageView okLink;

  @NonNull
  public final TextView publicId;

  @NonNull
  public final ConstraintLayout publicProfileButtonsContainer;

  @NonNull
  public final CardView ratingContainer;

  @NonNull
  public final FrameLayout ratingLabel;

  @NonNull
  public final TextView ratingValue;

  @NonNull
  public final Button rejectFriendRequestButton;

  @NonNull
  public final Button sendFriendRequestButton;

  @NonNull
  public final TextView surname;

  @NonNull
  public final ImageView vkLink;

  /**
   * Receives every child already resolved and non-null. The argument order must match the order in
   * which bind passes them, and since several parameters share a type, swapping two of the same
   * type would compile but bind the wrong views.
   */
  private ItemProfileCoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView appInviteButton, @NonNull ImageView avatar, @NonNull View blur,
      @NonNull FrameLayout buttonsContainer, @NonNull Button deleteFriendButton,
      @NonNull TextView information, @NonNull FrameLayout messageButton, @NonNull TextView name,
      @NonNull CardView newNotificationsIndicator, @NonNull ConstraintLayout notificationsButton,
      @NonNull ImageView okLink, @NonNull TextView publicId,
      @NonNull ConstraintLayout publicProfileButtonsContainer, @NonNull CardView ratingContainer,
      @NonNull FrameLayout ratingLabel, @NonNull TextView ratingValue,
      @NonNull Button rejectFriendRequestButton, @NonNull Button sendFriendRequestButton,
      @NonNull TextView surname, @NonNull ImageView vkLink) {
    this.rootView = rootView;
    this.appInviteButton = appInviteButton;
    this.avatar = avatar;
    this.blur = blur;
    this.buttonsContainer = buttonsContainer;
    this.deleteFriendButton = deleteFriendButton;
    this.information = information;
    this.messageButton = messageButton;
    this.name = name;
    this.newNotificationsIndicator = newNotificationsIndicator;
    this.notificationsButton = notificationsButton;
    this.okLink = okLink;
    this.publicId = publicId;
    this.publicProfileButtonsContainer = publicProfileButtonsContainer;
    this.ratingContainer = ratingContainer;
    this.ratingLabel = ratingLabel;
    this.ratingValue = ratingValue;
    this.rejectFriendRequestButton = rejectFriendRequestButton;
    this.sendFriendRequestButton = sendFriendRequestButton;
    this.surname = surname;
    this.vkLink = vkLink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with false makes the call return the ConstraintLayout root itself rather than
   * parent, and bind must receive that root; parent still supplies the layout params. When
   * attachToParent is true the root is added afterwards, so parent must then be non-null.
   */
  @NonNull
  public static ItemProfileCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_profile_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores the id about to be searched before calling findChildViewById, so a break
   * leaves id pointing at the failed lookup. Example: if every view through okLink is found but
   * publicId is missing, the message ends in id/publicId and the remaining eight lookups never
   * run.
   */
  @NonNull
  public static ItemProfileCoverBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.appInviteButton;
      // Assigning the generic lookup result to a typed local inserts a cast, so a view of a
      // different type under this id fails with ClassCastException rather than returning null.
      TextView appInviteButton = ViewBindings.findChildViewById(rootView, id);
      if (appInviteButton == null) {
        break missingId;
      }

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

      id = R.id.deleteFriendButton;
      Button deleteFriendButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteFriendButton == null) {
        break missingId;
      }

      id = R.id.information;
      TextView information = ViewBindings.findChildViewById(rootView, id);
      if (information == null) {
        break missingId;
      }

      id = R.id.messageButton;
      FrameLayout messageButton = ViewBindings.findChildViewById(rootView, id);
      if (messageButton == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.newNotificationsIndicator;
      CardView newNotificationsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (newNotificationsIndicator == null) {
        break missingId;
      }

      id = R.id.notificationsButton;
      ConstraintLayout notificationsButton = ViewBindings.findChildViewById(rootView, id);
      if (notificationsButton == null) {
        break missingId;
      }

      id = R.id.okLink;
      ImageView okLink = ViewBindings.findChildViewById(rootView, id);
      if (okLink == null) {
        break missingId;
      }

      id = R.id.publicId;
      TextView publicId = ViewBindings.findChildViewById(rootView, id);
      if (publicId == null) {
        break missingId;
      }

      id = R.id.publicProfileButtonsContainer;
      ConstraintLayout publicProfileButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (publicProfileButtonsContainer == null) {
        break missingId;
      }

      id = R.id.ratingContainer;
      CardView ratingContainer = ViewBindings.findChildViewById(rootView, id);
      if (ratingContainer == null) {
        break missingId;
      }

      id = R.id.ratingLabel;
      FrameLayout ratingLabel = ViewBindings.findChildViewById(rootView, id);
      if (ratingLabel == null) {
        break missingId;
      }

      id = R.id.ratingValue;
      TextView ratingValue = ViewBindings.findChildViewById(rootView, id);
      if (ratingValue == null) {
        break missingId;
      }

      id = R.id.rejectFriendRequestButton;
      Button rejectFriendRequestButton = ViewBindings.findChildViewById(rootView, id);
      if (rejectFriendRequestButton == null) {
        break missingId;
      }

      id = R.id.sendFriendRequestButton;
      Button sendFriendRequestButton = ViewBindings.findChildViewById(rootView, id);
      if (sendFriendRequestButton == null) {
        break missingId;
      }

      id = R.id.surname;
      TextView surname = ViewBindings.findChildViewById(rootView, id);
      if (surname == null) {
        break missingId;
      }

      id = R.id.vkLink;
      ImageView vkLink = ViewBindings.findChildViewById(rootView, id);
      if (vkLink == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed; the cast requires a ConstraintLayout root.
      return new ItemProfileCoverBinding((ConstraintLayout) rootView, appInviteButton, avatar, blur,
          buttonsContainer, deleteFriendButton, information, messageButton, name,
          newNotificationsIndicator, notificationsButton, okLink, publicId,
          publicProfileButtonsContainer, ratingContainer, ratingLabel, ratingValue,
          rejectFriendRequestButton, sendFriendRequestButton, surname, vkLink);
    }
    // getResourceName turns the numeric id back into its full resource name, so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
