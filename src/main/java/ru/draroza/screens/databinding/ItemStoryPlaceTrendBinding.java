/*
 * Wraps item_story_place_trend, a ConstraintLayout root holding an ImageView picture, a TextView
 * place, a CardView placeContainer, an ImageView placeDiffIcon, a TextView placeDiffValue and a
 * TextView title. bind resolves the six views in declaration order and builds the holder only when
 * every one is found, so a returned binding has no null field. The inflate overloads inflate the
 * layout, optionally add it to a parent, then call bind.
 */
package ru.draroza.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.draroza.screens.R;

public final class ItemStoryPlaceTrendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final TextView place;

  @NonNull
  public final CardView placeContainer;

  @NonNull
  public final ImageView placeDiffIcon;

  @NonNull
  public final TextView placeDiffValue;

  @NonNull
  public final TextView title;

  private ItemStoryPlaceTrendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView picture, @NonNull TextView place, @NonNull CardView placeContainer,
      @NonNull ImageView placeDiffIcon, @NonNull TextView placeDiffValue,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.picture = picture;
    this.place = place;
    this.placeContainer = placeContainer;
    this.placeDiffIcon = placeDiffIcon;
    this.placeDiffValue = placeDiffValue;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoryPlaceTrendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoryPlaceTrendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached with parent gives the root layout params from parent and leaves
    // attachment to the check below.
    View root = inflater.inflate(R.layout.item_story_place_trend, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoryPlaceTrendBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives all six lookups one exit to the error path; id always holds the
    // lookup attempted last.
    missingId: {
      id = R.id.picture;
      ImageView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.place;
      TextView place = ViewBindings.findChildViewById(rootView, id);
      if (place == null) {
        break missingId;
      }

      id = R.id.placeContainer;
      // findChildViewById takes its type from the variable, so a view with this id that is not a
      // CardView throws ClassCastException here.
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Argument order matches the constructor parameters. Swapping two arguments of the same
      // type, such as place and placeDiffValue, would still compile but bind the wrong views.
      return new ItemStoryPlaceTrendBinding((ConstraintLayout) rootView, picture, place,
          placeContainer, placeDiffIcon, placeDiffValue, title);
    }
    // For example, if picture and place resolve but placeContainer does not, id is
    // R.id.placeContainer and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
