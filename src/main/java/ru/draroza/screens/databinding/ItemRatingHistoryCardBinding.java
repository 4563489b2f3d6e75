/*
 * Binds one rating history card: a LinearLayout root with description, rating value and time
 * TextViews. The inflate overloads create the view and defer to bind, which also accepts a view
 * inflated elsewhere. bind looks up description, ratingValue and time in that order and throws a
 * NullPointerException naming the first one that is absent.
 */
package ru.draroza.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.draroza.screens.R;

/**
 * Holds a LinearLayout root with the description, ratingValue and time TextViews of a rating history entry.
 */
public final class ItemRatingHistoryCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView ratingValue;

  @NonNull
  public final TextView time;

  /**
   * Private: every instance comes from bind, after all three views were found.
   */
  private ItemRatingHistoryCardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView description,
      @NonNull TextView ratingValue,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.description = description;
    this.ratingValue = ratingValue;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRatingHistoryCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is created without a parent and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRatingHistoryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rating_history_card, parent, false);
    // Requires a non-null parent. The inflate call above used parent only for layout params, so
    // this addView is what actually attaches the root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRatingHistoryCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.ratingValue;
      TextView ratingValue = ViewBindings.findChildViewById(rootView, id);
      if (ratingValue == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new ItemRatingHistoryCardBinding((LinearLayout) rootView, description, ratingValue, time);
    }
    // For a root lacking both ratingValue and time, id is R.id.ratingValue here, because the time
    // lookup never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
