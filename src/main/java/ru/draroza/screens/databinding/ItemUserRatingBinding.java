/*
 * Holds typed references to the views of the item_user_rating layout, under a ConstraintLayout
 * root: a cover image inside a card, a name, a status and a RatingDescriptionView. inflate builds
 * the tree from R.layout.item_user_rating and passes it to bind. bind resolves six children by ID
 * in a fixed order, then either returns the holder or throws for the first one missing.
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

public final class ItemUserRatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final CardView coverView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView name;

  @NonNull
  public final RatingDescriptionView ratingDescription;

  @NonNull
  public final TextView status;

  private ItemUserRatingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cover,
      @NonNull CardView coverView, @NonNull LinearLayout linearLayout, @NonNull TextView name,
      @NonNull RatingDescriptionView ratingDescription, @NonNull TextView status) {
    this.rootView = rootView;
    this.cover = cover;
    this.coverView = coverView;
    this.linearLayout = linearLayout;
    this.name = name;
    this.ratingDescription = ratingDescription;
    this.status = status;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater, only given the parent's layout params. The
    // addView below does any attaching, and it fails on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_user_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserRatingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // id is overwritten before each lookup, so at a break it still holds the ID that failed. For
    // example, if cover, coverView and linearLayout are found but name is not, the exception names
    // R.id.name and ratingDescription and status are never searched.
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

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.ratingDescription;
      RatingDescriptionView ratingDescription = ViewBindings.findChildViewById(rootView, id);
      if (ratingDescription == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast requires the root to be a
      // ConstraintLayout, otherwise it throws ClassCastException.
      return new ItemUserRatingBinding((ConstraintLayout) rootView, cover, coverView, linearLayout,
          name, ratingDescription, status);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // says which view is missing instead of giving a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
