/*
 * Binds the item_team_rating layout to its ConstraintLayout root and two RatingView children,
 * federalRating and regionalRating. Both inflate overloads end in bind, which looks up
 * federalRating first and then regionalRating, returning the binding only when both are found;
 * otherwise it throws a NullPointerException naming the first missing id, so federalRating is
 * reported when both are absent.
 */
package ru.draroza.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.draroza.screens.R;
import ru.draroza.screens.scenes.teamStories.teamMy.ui.subviews.RatingView;

public final class ItemTeamRatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RatingView federalRating;

  @NonNull
  public final RatingView regionalRating;

  private ItemTeamRatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RatingView federalRating, @NonNull RatingView regionalRating) {
    this.rootView = rootView;
    this.federalRating = federalRating;
    this.regionalRating = regionalRating;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the layout root that bind expects; attachToParent
    // true adds it to parent afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_team_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamRatingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.federalRating;
      RatingView federalRating = ViewBindings.findChildViewById(rootView, id);
      if (federalRating == null) {
        break missingId;
      }

      id = R.id.regionalRating;
      RatingView regionalRating = ViewBindings.findChildViewById(rootView, id);
      if (regionalRating == null) {
        break missingId;
      }

      // Both children were found by this point; the cast still fails with ClassCastException if
      // the root is not a ConstraintLayout.
      return new ItemTeamRatingBinding((ConstraintLayout) rootView, federalRating, regionalRating);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
