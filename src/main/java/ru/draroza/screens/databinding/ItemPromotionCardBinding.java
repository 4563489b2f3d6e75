/*
 * Inflates or wraps the promotion card layout and exposes its place and description TextViews as
 * fields. Both inflate overloads end in bind. bind looks up each required child by id and either
 * builds the binding or throws an exception naming the first missing view.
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
 * Binding for R.layout.item_promotion_card: a LinearLayout root with the place and description texts.
 */
public final class ItemPromotionCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView place;

  @NonNull
  public final TextView description;

  private ItemPromotionCardBinding(@NonNull LinearLayout rootView, @NonNull TextView place, @NonNull TextView description) {
    this.rootView = rootView;
    this.place = place;
    this.description = description;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromotionCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater only so the root gets layout params suited to it. Attaching
   * is a separate addView, and attachToParent true with a null parent fails there with a
   * NullPointerException.
   */
  @NonNull
  public static ItemPromotionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_promotion_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromotionCardBinding bind(@NonNull View rootView) {
    int id;
    // If place is missing, the block is left with id still set to R.id.place, so the exception
    // names place even when description is missing too. description is reported only when place
    // was found.
    missingId: {
      id = R.id.place;
      TextView place = ViewBindings.findChildViewById(rootView, id);
      if (place == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      return new ItemPromotionCardBinding((LinearLayout) rootView, place, description);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
