/*
 * Inflates or wraps the rating-description layout, a LinearLayout root holding two text views for
 * the place value and the points value. Both inflate overloads end in bind, which fails fast with
 * a NullPointerException naming the first absent child id. A returned binding therefore always has
 * both text fields set.
 */
package ru.draroza.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.draroza.screens.R;

public final class LayoutRatingDescriptionBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView placeValue;

  public final TextView pointsValue;

  private LayoutRatingDescriptionBinding(LinearLayout rootView, TextView placeValue,
      TextView pointsValue) {
    this.rootView = rootView;
    this.placeValue = placeValue;
    this.pointsValue = pointsValue;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutRatingDescriptionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutRatingDescriptionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_rating_description, parent, false);
    // An attachToParent of true needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutRatingDescriptionBinding bind(View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    // placeValue is checked first, so if both children are missing, only placeValue is named in
    // the error.
    missingId: {
      id = R.id.placeValue;
      TextView placeValue = ViewBindings.findChildViewById(rootView, id);
      if (placeValue == null) {
        break missingId;
      }

      id = R.id.pointsValue;
      TextView pointsValue = ViewBindings.findChildViewById(rootView, id);
      if (pointsValue == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutRatingDescriptionBinding((LinearLayout) rootView, placeValue, pointsValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
