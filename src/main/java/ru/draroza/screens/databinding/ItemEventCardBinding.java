/*
 * Holds typed references to the views of the item_event_card layout, whose root is a CardView. The
 * inflate overloads build the view tree from that layout and pass its root to bind. bind looks up
 * eleven child views by id and hands them to the private constructor, so every instance comes from
 * bind. If any of the eleven ids is not found, bind throws before a binding exists, so every
 * public field is non-null once an instance is returned.
 */
package ru.draroza.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.draroza.screens.R;
import ru.draroza.screens.base.widgets.ProgressButton;
import ru.draroza.screens.scenes.home.ui.subviews.EventDateView;
import ru.draroza.screens.scenes.home.ui.subviews.EventItemHeaderView;
import ru.draroza.screens.scenes.home.ui.subviews.TagsContainerView;

public final class ItemEventCardBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as CardView rather than as a
   * plain View.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout buttonContainer;

  @NonNull
  public final TextView coins;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final EventDateView dateView;

  @NonNull
  public final EventItemHeaderView header;

  @NonNull
  public final ProgressButton joinButton;

  @NonNull
  public final TextView mainTitle;

  @NonNull
  public final Button passedButton;

  @NonNull
  public final FrameLayout passedButtonContainer;

  @NonNull
  public final FrameLayout passedView;

  @NonNull
  public final TagsContainerView tagsContainer;

  /**
   * Private, so bind is the only way to create a binding. It stores the views it is given without
   * checking them and relies on bind having found each one.
   */
  private ItemEventCardBinding(@NonNull CardView rootView, @NonNull FrameLayout buttonContainer,
      @NonNull TextView coins, @NonNull LinearLayout container, @NonNull EventDateView dateView,
      @NonNull EventItemHeaderView header, @NonNull ProgressButton joinButton,
      @NonNull TextView mainTitle, @NonNull Button passedButton,
      @NonNull FrameLayout passedButtonContainer, @NonNull FrameLayout passedView,
      @NonNull TagsContainerView tagsContainer) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.coins = coins;
    this.container = container;
    this.dateView = dateView;
    this.header = header;
    this.joinButton = joinButton;
    this.mainTitle = mainTitle;
    this.passedButton = passedButton;
    this.passedButtonContainer = passedButtonContainer;
    this.passedView = passedView;
    this.tagsContainer = tagsContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching. With a null parent the inflater has no parent to
   * build layout params for the root from.
   */
  @NonNull
  public static ItemEventCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that inflate returns the card root itself. A
    // given parent still supplies the layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_event_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing id throws even though the root has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static ItemEventCardBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a lookup breaks out of the labelled block the variable still
    // holds the id that was not found.
    int id;
    // Labelled block: any null result breaks out to the error path below. The block ends in a
    // return, so the code after it runs only after a break.
    missingId: {
      id = R.id.buttonContainer;
      // findChildViewById returns null when no view with this id is found under rootView, and that
      // null is what each check below tests.
      FrameLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.coins;
      TextView coins = ViewBindings.findChildViewById(rootView, id);
      if (coins == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.dateView;
      EventDateView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.header;
      EventItemHeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.joinButton;
      ProgressButton joinButton = ViewBindings.findChildViewById(rootView, id);
      if (joinButton == null) {
        break missingId;
      }

      id = R.id.mainTitle;
      TextView mainTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainTitle == null) {
        break missingId;
      }

      id = R.id.passedButton;
      Button passedButton = ViewBindings.findChildViewById(rootView, id);
      if (passedButton == null) {
        break missingId;
      }

      id = R.id.passedButtonContainer;
      FrameLayout passedButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (passedButtonContainer == null) {
        break missingId;
      }

      id = R.id.passedView;
      FrameLayout passedView = ViewBindings.findChildViewById(rootView, id);
      if (passedView == null) {
        break missingId;
      }

      id = R.id.tagsContainer;
      TagsContainerView tagsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagsContainer == null) {
        break missingId;
      }

      // The cast needs the root to be a CardView. A root of another type fails here with
      // ClassCastException, even after every id was found.
      return new ItemEventCardBinding((CardView) rootView, buttonContainer, coins, container,
          dateView, header, joinButton, mainTitle, passedButton, passedButtonContainer, passedView,
          tagsContainer);
    }
    // Only the first missing id in lookup order is reported. For example, if coins is absent, id
    // still holds R.id.coins and the message ends with its full resource name in package:id/coins
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
