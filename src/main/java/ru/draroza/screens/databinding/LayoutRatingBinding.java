/*
 * Inflates or wraps the rating layout and holds its root ConstraintLayout and seven named
 * children. These are the label frame, the place-difference card with its icon and value text, the
 * points icon, the rating value and the region type text. Both inflate overloads defer to bind,
 * which looks up all seven before constructing, so every public field of a returned binding is
 * non-null. The fields are final and set once in the private constructor.
 */
package ru.draroza.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.draroza.screens.R;

public final class LayoutRatingBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final FrameLayout label;

  public final ImageView placeDiffIcon;

  public final TextView placeDiffValue;

  public final CardView placeDifferenceContainer;

  public final ImageView pointsIcon;

  public final TextView ratingValue;

  public final TextView regionType;

  private LayoutRatingBinding(ConstraintLayout rootView, FrameLayout label, ImageView placeDiffIcon,
      TextView placeDiffValue, CardView placeDifferenceContainer, ImageView pointsIcon,
      TextView ratingValue, TextView regionType) {
    this.rootView = rootView;
    this.label = label;
    this.placeDiffIcon = placeDiffIcon;
    this.placeDiffValue = placeDiffValue;
    this.placeDifferenceContainer = placeDifferenceContainer;
    this.pointsIcon = pointsIcon;
    this.ratingValue = ratingValue;
    this.regionType = regionType;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutRatingBinding inflate(LayoutInflater inflater) {
    // Without a parent, the inflated root's own layout_ attributes get no container to build
    // params from. Use the three-argument form when the view will go into a known parent.
    return inflate(inflater, null, false);
  }

  public static LayoutRatingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutRatingBinding bind(View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    // Lookups run in field order, so if both ratingValue and regionType are absent, the message
    // names ratingValue, the earlier one. findChildViewById searches only beneath rootView, not
    // rootView itself.
    missingId: {
      id = R.id.label;
      FrameLayout label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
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

      id = R.id.placeDifferenceContainer;
      CardView placeDifferenceContainer = ViewBindings.findChildViewById(rootView, id);
      if (placeDifferenceContainer == null) {
        break missingId;
      }

      id = R.id.pointsIcon;
      ImageView pointsIcon = ViewBindings.findChildViewById(rootView, id);
      if (pointsIcon == null) {
        break missingId;
      }

      id = R.id.ratingValue;
      TextView ratingValue = ViewBindings.findChildViewById(rootView, id);
      if (ratingValue == null) {
        break missingId;
      }

      id = R.id.regionType;
      TextView regionType = ViewBindings.findChildViewById(rootView, id);
      if (regionType == null) {
        break missingId;
      }

      return new LayoutRatingBinding((ConstraintLayout) rootView, label, placeDiffIcon,
          placeDiffValue, placeDifferenceContainer, pointsIcon, ratingValue, regionType);
    }
    // getResourceName turns the int id into a "package:id/name" string for the message. The lookup
    // itself can throw if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
