/*
 * Binds the item_rating_promotions layout, a ConstraintLayout root with two reward cards, their
 * label frames and two text views, to final fields. inflate builds the tree from resources and
 * passes its root to bind, which finds each of the six children by id in a fixed order. Either all
 * six are found and the private constructor stores them, or bind throws, naming the first id that
 * was absent.
 */
package ru.draroza.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.draroza.screens.R;

public final class ItemRatingPromotionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView firstReward;

  @NonNull
  public final FrameLayout firstRewardLabel;

  @NonNull
  public final CardView secondReward;

  @NonNull
  public final FrameLayout secondRewardLabel;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView title;

  /**
   * Private so every instance goes through bind's checks; the fields are assigned once and exposed
   * directly.
   */
  private ItemRatingPromotionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView firstReward, @NonNull FrameLayout firstRewardLabel,
      @NonNull CardView secondReward, @NonNull FrameLayout secondRewardLabel,
      @NonNull TextView status, @NonNull TextView title) {
    this.rootView = rootView;
    this.firstReward = firstReward;
    this.firstRewardLabel = firstRewardLabel;
    this.secondReward = secondReward;
    this.secondRewardLabel = secondRewardLabel;
    this.status = status;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRatingPromotionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRatingPromotionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false attach flag makes inflate return the ConstraintLayout root instead of parent,
    // which bind needs in order to cast and search it.
    View root = inflater.inflate(R.layout.item_rating_promotions, parent, false);
    if (attachToParent) {
      // Attaches after inflation; a true attachToParent with a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRatingPromotionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Order is firstReward, firstRewardLabel, secondReward, secondRewardLabel, status, title; e.g.
    // with only status missing, four lookups succeed and id is R.id.status when the block is left.
    missingId: {
      id = R.id.firstReward;
      CardView firstReward = ViewBindings.findChildViewById(rootView, id);
      if (firstReward == null) {
        break missingId;
      }

      id = R.id.firstRewardLabel;
      FrameLayout firstRewardLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstRewardLabel == null) {
        break missingId;
      }

      id = R.id.secondReward;
      CardView secondReward = ViewBindings.findChildViewById(rootView, id);
      if (secondReward == null) {
        break missingId;
      }

      id = R.id.secondRewardLabel;
      FrameLayout secondRewardLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondRewardLabel == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ItemRatingPromotionsBinding((ConstraintLayout) rootView, firstReward,
          firstRewardLabel, secondReward, secondRewardLabel, status, title);
    }
    // Converts the id left by the block into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
