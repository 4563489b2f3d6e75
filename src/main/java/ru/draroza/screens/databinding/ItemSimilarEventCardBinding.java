/*
 * Binds the similar-event card layout. inflate creates item_similar_event_card, and bind resolves
 * ten child views under a FrameLayout root, mixing platform widgets with EventDateView,
 * EventItemHeaderView, TagsContainerView and ProgressButton. The binding is constructed only once
 * all ten lookups succeed, so every field is non-null afterwards. This class sets no visibility,
 * text or listeners on any view; it only hands the views to its holder.
 */
package ru.draroza.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.draroza.screens.R;
import ru.draroza.screens.base.widgets.ProgressButton;
import ru.draroza.screens.scenes.home.ui.subviews.EventDateView;
import ru.draroza.screens.scenes.home.ui.subviews.EventItemHeaderView;
import ru.draroza.screens.scenes.home.ui.subviews.TagsContainerView;

public final class ItemSimilarEventCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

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
  public final FrameLayout passedButtonContainer;

  @NonNull
  public final FrameLayout passedView;

  @NonNull
  public final TagsContainerView tagsContainer;

  private ItemSimilarEventCardBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout buttonContainer, @NonNull TextView coins,
      @NonNull LinearLayout container, @NonNull EventDateView dateView,
      @NonNull EventItemHeaderView header, @NonNull ProgressButton joinButton,
      @NonNull TextView mainTitle, @NonNull FrameLayout passedButtonContainer,
      @NonNull FrameLayout passedView, @NonNull TagsContainerView tagsContainer) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.coins = coins;
    this.container = container;
    this.dateView = dateView;
    this.header = header;
    this.joinButton = joinButton;
    this.mainTitle = mainTitle;
    this.passedButtonContainer = passedButtonContainer;
    this.passedView = passedView;
    this.tagsContainer = tagsContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimilarEventCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimilarEventCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate against parent without attaching: the inflater then returns the FrameLayout root
    // itself while still using parent to build its layout params. addView follows only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_similar_event_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimilarEventCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Ten lookups run in a fixed order, each breaking out on null. For example, a layout missing
    // joinButton stops there with id set to joinButton, so mainTitle, passedButtonContainer,
    // passedView and tagsContainer are not searched and the error names joinButton.
    missingId: {
      id = R.id.buttonContainer;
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
      // The lookup returns the view typed to the variable. A view with this id that is not an
      // EventDateView therefore fails with ClassCastException rather than being treated as
      // missing.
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

      // The root must be a FrameLayout; another root type throws ClassCastException at this cast.
      return new ItemSimilarEventCardBinding((FrameLayout) rootView, buttonContainer, coins,
          container, dateView, header, joinButton, mainTitle, passedButtonContainer, passedView,
          tagsContainer);
    }
    // This is reached only through a break. getResourceName converts the stored id into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
