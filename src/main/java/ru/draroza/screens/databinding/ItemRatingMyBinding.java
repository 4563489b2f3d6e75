/*
 * Binds the item_rating_my layout, a LinearLayout root holding four RatingView children and a
 * CustomTabLayout, to final fields. inflate creates the view tree and delegates to bind. bind
 * resolves the five ids in order and builds the holder only when all of them exist; otherwise it
 * throws with the name of the first absent id.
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

public final class ItemRatingMyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RatingView cityRating;

  @NonNull
  public final RatingView points;

  @NonNull
  public final RatingView regionalRating;

  @NonNull
  public final RatingView russiaRating;

  @NonNull
  public final CustomTabLayout tabs;

  /**
   * Reachable only through bind, which passes non-null children, so every public field is set once
   * and is never null.
   */
  private ItemRatingMyBinding(@NonNull LinearLayout rootView, @NonNull RatingView cityRating,
      @NonNull RatingView points, @NonNull RatingView regionalRating,
      @NonNull RatingView russiaRating, @NonNull CustomTabLayout tabs) {
    this.rootView = rootView;
    this.cityRating = cityRating;
    this.points = points;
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
  public static ItemRatingMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRatingMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent-specific layout params while
    // keeping the returned view the LinearLayout that bind expects.
    View root = inflater.inflate(R.layout.item_rating_my, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRatingMyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups run cityRating, points, regionalRating, russiaRating, tabs; if points and tabs are
    // both missing, the break leaves id equal to R.id.points and only that name is reported.
    missingId: {
      id = R.id.cityRating;
      RatingView cityRating = ViewBindings.findChildViewById(rootView, id);
      if (cityRating == null) {
        break missingId;
      }

      id = R.id.points;
      RatingView points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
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

      // A root that is not a LinearLayout fails this cast with ClassCastException even when all
      // five children were found.
      return new ItemRatingMyBinding((LinearLayout) rootView, cityRating, points, regionalRating,
          russiaRating, tabs);
    }
    // Resolves the failing id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
