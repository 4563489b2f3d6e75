/*
 * Wraps the item_profile_rating layout, a LinearLayout holding three RatingView children
 * (cityRating, regionalRating, russiaRating) and a CustomTabLayout, and exposes them as final
 * fields. inflate creates the tree and passes its root to bind. bind resolves the three ratings
 * and then tabs, in that order, and either returns a complete binding or throws a
 * NullPointerException naming the first id not found.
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
import ru.draroza.screens.scenes.teamStories.teamEmpty.ui.subviews.CustomTabLayout;
import ru.draroza.screens.scenes.teamStories.teamMy.ui.subviews.RatingView;

public final class ItemProfileRatingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RatingView cityRating;

  @NonNull
  public final RatingView regionalRating;

  @NonNull
  public final RatingView russiaRating;

  @NonNull
  public final CustomTabLayout tabs;

  /**
   * The three RatingView parameters share a type, so their order must match the call in bind;
   * swapped arguments would compile but attach views to the wrong fields.
   */
  private ItemProfileRatingBinding(@NonNull LinearLayout rootView, @NonNull RatingView cityRating,
      @NonNull RatingView regionalRating, @NonNull RatingView russiaRating,
      @NonNull CustomTabLayout tabs) {
    this.rootView = rootView;
    this.cityRating = cityRating;
    this.regionalRating = regionalRating;
    this.russiaRating = russiaRating;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return this layout's root, not parent. Attachment follows
    // only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_profile_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileRatingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Example: if all three ratings are found but tabs is missing, id holds R.id.tabs at the break
    // and the message ends in id/tabs.
    missingId: {
      id = R.id.cityRating;
      RatingView cityRating = ViewBindings.findChildViewById(rootView, id);
      if (cityRating == null) {
        break missingId;
      }

      id = R.id.regionalRating;
      RatingView regionalRating = ViewBindings.findChildViewById(rootView, id);
      if (regionalRating == null) {
        break missingId;
      }

      id = R.id.russiaRating;
      RatingView russiaRating = ViewBindings.findChildViewById(rootView, id);
      if (russiaRating == null) {
        break missingId;
      }

      id = R.id.tabs;
      CustomTabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      return new ItemProfileRatingBinding((LinearLayout) rootView, cityRating, regionalRating,
          russiaRating, tabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
