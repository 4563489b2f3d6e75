/*
 * Gives typed access to the views of the item_competition_card layout: avatar, name, total
 * activity value, diagram, three activity description views and an action button. inflate builds
 * the view tree from the layout and hands its root to bind. bind looks up thirteen child ids in a
 * fixed order and constructs the binding only when every one is found. If a lookup comes back
 * empty, the search stops and that id is reported by resource name in a NullPointerException. All
 * fields are final and set once, so a binding keeps pointing at the views it was built from.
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
import ru.draroza.screens.scenes.profileStories.profile.ui.subviews.UserActivityDescriptionView;
import ru.draroza.screens.scenes.profileStories.profile.ui.subviews.UserActivityDiagramView;

public final class ItemCompetitionCardBinding implements ViewBinding {
  /**
   * The card's root, taken from the view given to bind and cast there. It is private so the root
   * is reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button activityButton;

  @NonNull
  public final TextView allActivityValue;

  @NonNull
  public final CardView avatarContainer;

  @NonNull
  public final FrameLayout avatarLabel;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout descriptionContainer;

  @NonNull
  public final UserActivityDiagramView diagram;

  /**
   * individualEvents, newsDissemination and teamEvents share the UserActivityDescriptionView type,
   * so only their ids in bind tell them apart.
   */
  @NonNull
  public final UserActivityDescriptionView individualEvents;

  @NonNull
  public final ImageView modeIndication;

  @NonNull
  public final TextView name;

  @NonNull
  public final UserActivityDescriptionView newsDissemination;

  @NonNull
  public final UserActivityDescriptionView teamEvents;

  @NonNull
  public final ImageView userAvatar;

  /**
   * Private, so a binding can only come from bind, which has already checked that every argument
   * is non-null.
   */
  private ItemCompetitionCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button activityButton, @NonNull TextView allActivityValue,
      @NonNull CardView avatarContainer, @NonNull FrameLayout avatarLabel,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout descriptionContainer,
      @NonNull UserActivityDiagramView diagram,
      @NonNull UserActivityDescriptionView individualEvents, @NonNull ImageView modeIndication,
      @NonNull TextView name, @NonNull UserActivityDescriptionView newsDissemination,
      @NonNull UserActivityDescriptionView teamEvents, @NonNull ImageView userAvatar) {
    this.rootView = rootView;
    this.activityButton = activityButton;
    this.allActivityValue = allActivityValue;
    this.avatarContainer = avatarContainer;
    this.avatarLabel = avatarLabel;
    this.constraintLayout = constraintLayout;
    this.descriptionContainer = descriptionContainer;
    this.diagram = diagram;
    this.individualEvents = individualEvents;
    this.modeIndication = modeIndication;
    this.name = name;
    this.newsDissemination = newsDissemination;
    this.teamEvents = teamEvents;
    this.userAvatar = userAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompetitionCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached. The
    // caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompetitionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent but
    // leaves the view detached. As a result, bind always receives the layout's own root rather
    // than parent, which inflate would return if it attached.
    View root = inflater.inflate(R.layout.item_competition_card, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompetitionCardBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing child can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block to the error code below it, skipping
    // the constructor. Reaching the return therefore means all thirteen views exist.
    missingId: {
      id = R.id.activityButton;
      // A null result from findChildViewById means the inflated layout has no view with this id
      // under rootView.
      Button activityButton = ViewBindings.findChildViewById(rootView, id);
      if (activityButton == null) {
        break missingId;
      }

      id = R.id.allActivityValue;
      TextView allActivityValue = ViewBindings.findChildViewById(rootView, id);
      if (allActivityValue == null) {
        break missingId;
      }

      id = R.id.avatarContainer;
      CardView avatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (avatarContainer == null) {
        break missingId;
      }

      id = R.id.avatarLabel;
      FrameLayout avatarLabel = ViewBindings.findChildViewById(rootView, id);
      if (avatarLabel == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.descriptionContainer;
      ConstraintLayout descriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (descriptionContainer == null) {
        break missingId;
      }

      id = R.id.diagram;
      UserActivityDiagramView diagram = ViewBindings.findChildViewById(rootView, id);
      if (diagram == null) {
        break missingId;
      }

      id = R.id.individualEvents;
      UserActivityDescriptionView individualEvents = ViewBindings.findChildViewById(rootView, id);
      if (individualEvents == null) {
        break missingId;
      }

      id = R.id.modeIndication;
      ImageView modeIndication = ViewBindings.findChildViewById(rootView, id);
      if (modeIndication == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.newsDissemination;
      UserActivityDescriptionView newsDissemination = ViewBindings.findChildViewById(rootView, id);
      if (newsDissemination == null) {
        break missingId;
      }

      id = R.id.teamEvents;
      UserActivityDescriptionView teamEvents = ViewBindings.findChildViewById(rootView, id);
      if (teamEvents == null) {
        break missingId;
      }

      id = R.id.userAvatar;
      ImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout; any other root type throws ClassCastException
      // at this cast.
      return new ItemCompetitionCardBinding((ConstraintLayout) rootView, activityButton,
          allActivityValue, avatarContainer, avatarLabel, constraintLayout, descriptionContainer,
          diagram, individualEvents, modeIndication, name, newsDissemination, teamEvents,
          userAvatar);
    }
    // Example: if diagram is absent, the loop stops with id equal to R.id.diagram, and the message
    // ends with that resource's full name. Lookups after the failing one never run, so only the
    // first missing view is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
