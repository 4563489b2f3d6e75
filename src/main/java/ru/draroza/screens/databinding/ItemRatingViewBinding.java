/*
 * Exposes item_rating_view, whose root is itself a RatingView, so getRoot returns that custom view
 * and there are no child fields; inflate creates it, and bind null-checks and casts it.
 */
package ru.draroza.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.draroza.screens.R;
import ru.draroza.screens.scenes.teamStories.teamMy.ui.subviews.RatingView;

public final class ItemRatingViewBinding implements ViewBinding {
  @NonNull
  private final RatingView rootView;

  private ItemRatingViewBinding(@NonNull RatingView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RatingView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRatingViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the RatingView is returned unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRatingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the RatingView root is what gets bound; a requested attach happens
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_rating_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRatingViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Only a RatingView root passes this cast; any other type throws ClassCastException.
    return new ItemRatingViewBinding((RatingView) rootView);
  }
}
