/*
 * Binds the item_rating_team_card layout to final fields: a ConstraintLayout root holding a cover
 * image, a CardView, a LinearLayout, a RatingDescriptionView and a title. inflate creates the tree
 * and hands its root to bind. bind looks up the five ids in order and constructs the holder only
 * when every one is present; otherwise it throws, naming the first missing id.
 */
package ru.draroza.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.draroza.screens.R;
import ru.draroza.screens.scenes.ratingStories.usersRating.ui.subviews.RatingDescriptionView;

public final class ItemRatingTeamCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final CardView coverView;

  @NonNull
  public final LinearLayout description;

  @NonNull
  public final RatingDescriptionView ratingDescription;

  @NonNull
  public final TextView title;

  /**
   * Called only from bind with children already checked for null, so each field is non-null for
   * the binding's lifetime.
   */
  private ItemRatingTeamCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cover,
      @NonNull CardView coverView, @NonNull LinearLayout description,
      @NonNull RatingDescriptionView ratingDescription, @NonNull TextView title) {
    this.rootView = rootView;
    this.cover = cover;
    this.coverView = coverView;
    this.description = description;
    this.ratingDescription = ratingDescription;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRatingTeamCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays unattached and keeps no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRatingTeamCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params only; attachToRoot is false so the returned view is the
    // layout root that bind casts.
    View root = inflater.inflate(R.layout.item_rating_team_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRatingTeamCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookup order is cover, coverView, description, ratingDescription, title; if coverView is
    // missing, the break leaves id at R.id.coverView and the later ids are never looked up.
    missingId: {
      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.coverView;
      CardView coverView = ViewBindings.findChildViewById(rootView, id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.description;
      LinearLayout description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.ratingDescription;
      RatingDescriptionView ratingDescription = ViewBindings.findChildViewById(rootView, id);
      if (ratingDescription == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; otherwise ClassCastException is thrown.
      return new ItemRatingTeamCardBinding((ConstraintLayout) rootView, cover, coverView,
          description, ratingDescription, title);
    }
    // Turns the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
