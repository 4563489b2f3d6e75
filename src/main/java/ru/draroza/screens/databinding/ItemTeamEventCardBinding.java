/*
 * Binds the item_team_event_card layout to its CardView root and seven children, among them
 * EventDateView, EventItemHeaderView and TagsContainerView instances. Both inflate overloads end
 * in bind, which resolves the children in declaration order and builds the binding only when all
 * are found, otherwise throwing a NullPointerException that names the first missing id. The
 * private constructor is reached only through bind, so every field is non-null and set once.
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
import ru.draroza.screens.scenes.home.ui.subviews.EventDateView;
import ru.draroza.screens.scenes.home.ui.subviews.EventItemHeaderView;
import ru.draroza.screens.scenes.home.ui.subviews.TagsContainerView;

public final class ItemTeamEventCardBinding implements ViewBinding {
  /**
   * bind casts the root to CardView, so the layout's root element has to be a CardView or a
   * ClassCastException follows once all children are found.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final EventDateView dateView;

  @NonNull
  public final EventItemHeaderView header;

  @NonNull
  public final TextView mainTitle;

  @NonNull
  public final FrameLayout passedView;

  @NonNull
  public final Button sendPushButton;

  @NonNull
  public final TagsContainerView tagsContainer;

  private ItemTeamEventCardBinding(@NonNull CardView rootView, @NonNull LinearLayout container,
      @NonNull EventDateView dateView, @NonNull EventItemHeaderView header,
      @NonNull TextView mainTitle, @NonNull FrameLayout passedView, @NonNull Button sendPushButton,
      @NonNull TagsContainerView tagsContainer) {
    this.rootView = rootView;
    this.container = container;
    this.dateView = dateView;
    this.header = header;
    this.mainTitle = mainTitle;
    this.passedView = passedView;
    this.sendPushButton = sendPushButton;
    this.tagsContainer = tagsContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamEventCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamEventCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view the card itself, which bind needs; when
    // attachToParent is true the card is added to parent afterwards, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.item_team_event_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, with container, dateView and header present but mainTitle absent, the break
   * leaves id equal to R.id.mainTitle, so the message ends in a name of the form
   * package:id/mainTitle and passedView, sendPushButton and tagsContainer are never searched.
   */
  @NonNull
  public static ItemTeamEventCardBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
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

      id = R.id.mainTitle;
      TextView mainTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainTitle == null) {
        break missingId;
      }

      id = R.id.passedView;
      FrameLayout passedView = ViewBindings.findChildViewById(rootView, id);
      if (passedView == null) {
        break missingId;
      }

      id = R.id.sendPushButton;
      Button sendPushButton = ViewBindings.findChildViewById(rootView, id);
      if (sendPushButton == null) {
        break missingId;
      }

      id = R.id.tagsContainer;
      TagsContainerView tagsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagsContainer == null) {
        break missingId;
      }

      return new ItemTeamEventCardBinding((CardView) rootView, container, dateView, header,
          mainTitle, passedView, sendPushButton, tagsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
