/*
 * Wraps the item_profile_competitions_title layout, a FrameLayout whose single exposed child is a
 * TitleActionView under the id title. inflate builds the tree and hands the root to bind. bind
 * finds the title view and builds the binding around it and the root, or throws a
 * NullPointerException naming the id if the title is absent.
 */
package ru.draroza.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.draroza.screens.R;
import ru.draroza.screens.scenes.eventsStories.eventDetails.ui.subviews.TitleActionView;

public final class ItemProfileCompetitionsTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TitleActionView title;

  private ItemProfileCompetitionsTitleBinding(@NonNull FrameLayout rootView,
      @NonNull TitleActionView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileCompetitionsTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileCompetitionsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout root itself. Attaching happens afterwards
    // only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_profile_competitions_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileCompetitionsTitleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.title;
      TitleActionView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Needs a FrameLayout root; any other root type fails in this cast.
      return new ItemProfileCompetitionsTitleBinding((FrameLayout) rootView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
