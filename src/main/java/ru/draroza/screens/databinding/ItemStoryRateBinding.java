/*
 * Wraps item_story_rate, a ConstraintLayout root with thirteen views. These are category, period
 * and title TextViews plus two parallel groups, place and points. Each group is a TextView value,
 * a CardView container, an ImageView diff icon, a TextView diff value and a LinearLayout item.
 * bind looks all thirteen up in declaration order and throws a NullPointerException naming the
 * first missing id, so every field on a returned binding is non-null. The inflate overloads
 * inflate item_story_rate, optionally attach it and always end in bind.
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

public final class ItemStoryRateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView category;

  @NonNull
  public final TextView period;

  @NonNull
  public final TextView place;

  @NonNull
  public final CardView placeContainer;

  @NonNull
  public final ImageView placeDiffIcon;

  @NonNull
  public final TextView placeDiffValue;

  @NonNull
  public final LinearLayout placeItem;

  @NonNull
  public final TextView points;

  @NonNull
  public final CardView pointsContainer;

  @NonNull
  public final ImageView pointsDiffIcon;

  @NonNull
  public final TextView pointsDiffValue;

  @NonNull
  public final LinearLayout pointsItem;

  @NonNull
  public final TextView title;

  /**
   * The constructor takes the fourteen views as positional arguments, and several share a type.
   * Swapping, say, placeDiffValue and pointsDiffValue would compile and bind the wrong view
   * without any error.
   */
  private ItemStoryRateBinding(@NonNull ConstraintLayout rootView, @NonNull TextView category,
      @NonNull TextView period, @NonNull TextView place, @NonNull CardView placeContainer,
      @NonNull ImageView placeDiffIcon, @NonNull TextView placeDiffValue,
      @NonNull LinearLayout placeItem, @NonNull TextView points,
      @NonNull CardView pointsContainer, @NonNull ImageView pointsDiffIcon,
      @NonNull TextView pointsDiffValue, @NonNull LinearLayout pointsItem,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.category = category;
    this.period = period;
    this.place = place;
    this.placeContainer = placeContainer;
    this.placeDiffIcon = placeDiffIcon;
    this.placeDiffValue = placeDiffValue;
    this.placeItem = placeItem;
    this.points = points;
    this.pointsContainer = pointsContainer;
    this.pointsDiffIcon = pointsDiffIcon;
    this.pointsDiffValue = pointsDiffValue;
    this.pointsItem = pointsItem;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoryRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoryRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to compute the root's layout params; attachment happens in the next step
    // when requested.
    View root = inflater.inflate(R.layout.item_story_rate, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoryRateBinding bind(@NonNull View rootView) {
    int id;
    // A single labeled block serves all thirteen lookups; a break skips the constructor and lands
    // on the error path with id set to the view that failed.
    missingId: {
      id = R.id.category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.period;
      TextView period = ViewBindings.findChildViewById(rootView, id);
      if (period == null) {
        break missingId;
      }

      id = R.id.place;
      TextView place = ViewBindings.findChildViewById(rootView, id);
      if (place == null) {
        break missingId;
      }

      id = R.id.placeContainer;
      // The local's type drives the cast from findChildViewById, so a view with this id of another
      // class throws ClassCastException rather than breaking out.
      CardView placeContainer = ViewBindings.findChildViewById(rootView, id);
      if (placeContainer == null) {
        break missingId;
      }

      id = R.id.placeDiffIcon;
      ImageView placeDiffIcon = ViewBindings.findChildViewById(rootView, id);
      if (placeDiffIcon == null) {
        break missingId;
      }

      id = R.id.placeDiffValue;
      TextView placeDiffValue = ViewBindings.findChildViewById(rootView, id);
      if (placeDiffValue == null) {
        break missingId;
      }

      id = R.id.placeItem;
      // placeItem and pointsItem are typed as LinearLayout; if their class changes in the layout,
      // these types must change too.
      LinearLayout placeItem = ViewBindings.findChildViewById(rootView, id);
      if (placeItem == null) {
        break missingId;
      }

      id = R.id.points;
      TextView points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      id = R.id.pointsContainer;
      CardView pointsContainer = ViewBindings.findChildViewById(rootView, id);
      if (pointsContainer == null) {
        break missingId;
      }

      id = R.id.pointsDiffIcon;
      ImageView pointsDiffIcon = ViewBindings.findChildViewById(rootView, id);
      if (pointsDiffIcon == null) {
        break missingId;
      }

      id = R.id.pointsDiffValue;
      TextView pointsDiffValue = ViewBindings.findChildViewById(rootView, id);
      if (pointsDiffValue == null) {
        break missingId;
      }

      id = R.id.pointsItem;
      LinearLayout pointsItem = ViewBindings.findChildViewById(rootView, id);
      if (pointsItem == null) {
        break missingId;
      }

      id = R.id.title;
      // title is checked last, so when several ids are absent the message names the earliest in
      // declaration order, for example category before title.
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemStoryRateBinding((ConstraintLayout) rootView, category, period, place,
          placeContainer, placeDiffIcon, placeDiffValue, placeItem, points, pointsContainer,
          pointsDiffIcon, pointsDiffValue, pointsItem, title);
    }
    // id here is the last id assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
