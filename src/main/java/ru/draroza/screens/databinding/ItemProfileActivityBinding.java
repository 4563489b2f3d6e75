/*
 * Wraps the item_profile_activity layout, a LinearLayout holding one diagram view and three
 * description views, and exposes those children as typed final fields. inflate builds the view
 * tree and hands its root to bind, and bind can also be called on a root inflated elsewhere. bind
 * resolves every child by id in a fixed order and either returns a fully populated binding or
 * throws, so a returned instance never has a null field.
 */
package ru.draroza.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.draroza.screens.R;
import ru.draroza.screens.scenes.profileStories.profile.ui.subviews.UserActivityDescriptionView;
import ru.draroza.screens.scenes.profileStories.profile.ui.subviews.UserActivityDiagramView;

public final class ItemProfileActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UserActivityDiagramView activity;

  @NonNull
  public final UserActivityDescriptionView individualEvents;

  @NonNull
  public final UserActivityDescriptionView newsDissemination;

  @NonNull
  public final UserActivityDescriptionView teamEvents;

  private ItemProfileActivityBinding(@NonNull LinearLayout rootView,
      @NonNull UserActivityDiagramView activity,
      @NonNull UserActivityDescriptionView individualEvents,
      @NonNull UserActivityDescriptionView newsDissemination,
      @NonNull UserActivityDescriptionView teamEvents) {
    this.rootView = rootView;
    this.activity = activity;
    this.individualEvents = individualEvents;
    this.newsDissemination = newsDissemination;
    this.teamEvents = teamEvents;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater makes it return the layout's own root instead of parent, and
   * bind must receive that root; parent still supplies the layout params. When attachToParent is
   * true the root is then added explicitly, so parent must be non-null in that case.
   */
  @NonNull
  public static ItemProfileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_profile_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Example: if activity is found but individualEvents is absent, id still holds
    // R.id.individualEvents when the break runs, so the message ends in id/individualEvents and
    // the later children are not checked.
    missingId: {
      id = R.id.activity;
      UserActivityDiagramView activity = ViewBindings.findChildViewById(rootView, id);
      if (activity == null) {
        break missingId;
      }

      id = R.id.individualEvents;
      UserActivityDescriptionView individualEvents = ViewBindings.findChildViewById(rootView, id);
      if (individualEvents == null) {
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

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemProfileActivityBinding((LinearLayout) rootView, activity, individualEvents,
          newsDissemination, teamEvents);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
