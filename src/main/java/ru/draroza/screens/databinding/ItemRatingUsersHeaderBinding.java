/*
 * Binds the item_rating_users_header layout, a LinearLayout root holding a RecyclerView of periods
 * and a TitleActionView, to two final fields. inflate builds the tree and passes the root to bind.
 * bind requires both children and throws, naming whichever id it failed on first.
 */
package ru.draroza.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.draroza.screens.R;
import ru.draroza.screens.scenes.eventsStories.eventDetails.ui.subviews.TitleActionView;

public final class ItemRatingUsersHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView periods;

  @NonNull
  public final TitleActionView title;

  /**
   * Private, so both fields are always set from bind's non-null lookups.
   */
  private ItemRatingUsersHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView periods, @NonNull TitleActionView title) {
    this.rootView = rootView;
    this.periods = periods;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRatingUsersHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRatingUsersHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the LinearLayout root itself; parent only shapes
    // its layout params and, if attachToParent is true, must be non-null for addView.
    View root = inflater.inflate(R.layout.item_rating_users_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRatingUsersHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // periods is checked before title, so when both are missing the message names periods.
    missingId: {
      id = R.id.periods;
      RecyclerView periods = ViewBindings.findChildViewById(rootView, id);
      if (periods == null) {
        break missingId;
      }

      id = R.id.title;
      TitleActionView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casting requires the root to be a LinearLayout; another type throws ClassCastException.
      return new ItemRatingUsersHeaderBinding((LinearLayout) rootView, periods, title);
    }
    // Maps the id that failed into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
