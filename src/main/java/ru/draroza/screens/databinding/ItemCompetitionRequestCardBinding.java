/*
 * Gives typed access to the views of the item_competition_request_card layout: avatar, name,
 * status badge and text, rating description, accept and reject buttons, and an optional container.
 * inflate creates the view tree and passes its root to bind. bind resolves eleven child ids in
 * order and builds the binding only if all are present. Otherwise it throws a NullPointerException
 * naming the first id it could not find.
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

public final class ItemCompetitionRequestCardBinding implements ViewBinding {
  /**
   * Root of the request card; getRoot returns it, and bind casts the incoming view to
   * ConstraintLayout to fill it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button acceptButton;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final FrameLayout avatarLabel;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final CardView coverView;

  @NonNull
  public final TextView name;

  @NonNull
  public final FrameLayout optionalContainer;

  @NonNull
  public final RatingDescriptionView ratingDescription;

  @NonNull
  public final Button rejectButton;

  @NonNull
  public final CardView statusContainer;

  @NonNull
  public final TextView statusValue;

  /**
   * Only bind calls this constructor, after confirming that each child view exists.
   */
  private ItemCompetitionRequestCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button acceptButton, @NonNull ImageView avatar, @NonNull FrameLayout avatarLabel,
      @NonNull LinearLayout buttonsContainer, @NonNull CardView coverView, @NonNull TextView name,
      @NonNull FrameLayout optionalContainer, @NonNull RatingDescriptionView ratingDescription,
      @NonNull Button rejectButton, @NonNull CardView statusContainer,
      @NonNull TextView statusValue) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.avatar = avatar;
    this.avatarLabel = avatarLabel;
    this.buttonsContainer = buttonsContainer;
    this.coverView = coverView;
    this.name = name;
    this.optionalContainer = optionalContainer;
    this.ratingDescription = ratingDescription;
    this.rejectButton = rejectButton;
    this.statusContainer = statusContainer;
    this.statusValue = statusValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompetitionRequestCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent container, so the caller is responsible for attaching the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompetitionRequestCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachment is deferred to the next step. This keeps
    // the value passed to bind equal to the card's own root.
    View root = inflater.inflate(R.layout.item_competition_request_card, parent, false);
    // A true attachToParent requires a non-null parent, since addView is invoked on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompetitionRequestCardBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing child can be reported by name.
    int id;
    // Lookups run in the listed order; the first null breaks out past the return, so later ids are
    // not searched.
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

      id = R.id.avatarLabel;
      FrameLayout avatarLabel = ViewBindings.findChildViewById(rootView, id);
      if (avatarLabel == null) {
        break missingId;
      }

      id = R.id.buttonsContainer;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.coverView;
      CardView coverView = ViewBindings.findChildViewById(rootView, id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.optionalContainer;
      FrameLayout optionalContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionalContainer == null) {
        break missingId;
      }

      id = R.id.ratingDescription;
      RatingDescriptionView ratingDescription = ViewBindings.findChildViewById(rootView, id);
      if (ratingDescription == null) {
        break missingId;
      }

      id = R.id.rejectButton;
      Button rejectButton = ViewBindings.findChildViewById(rootView, id);
      if (rejectButton == null) {
        break missingId;
      }

      id = R.id.statusContainer;
      CardView statusContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusContainer == null) {
        break missingId;
      }

      id = R.id.statusValue;
      TextView statusValue = ViewBindings.findChildViewById(rootView, id);
      if (statusValue == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root view is not a ConstraintLayout.
      return new ItemCompetitionRequestCardBinding((ConstraintLayout) rootView, acceptButton,
          avatar, avatarLabel, buttonsContainer, coverView, name, optionalContainer,
          ratingDescription, rejectButton, statusContainer, statusValue);
    }
    // id still holds the failed lookup's id. For example, a missing rejectButton produces a
    // message naming rejectButton's resource, not statusValue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
