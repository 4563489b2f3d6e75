/*
 * Wraps the item_rating_multiplier_card layout, a CardView root with nine required children, so
 * callers reach each child through a final field instead of repeated lookups. A caller either
 * calls inflate, which builds the layout from resources and hands the root to bind, or calls bind
 * directly on a view it already inflated. bind looks up every child id in a fixed order. It either
 * builds the holder with all of them or throws, naming the first id it could not find, so a
 * constructed binding never has a missing child.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.draroza.screens.R;

public final class ItemRatingMultiplierCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView defaultMultiplierIndicator;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final View indicator;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView unusualMultiplier;

  @NonNull
  public final ImageView unusualMultiplierContainerMedium;

  @NonNull
  public final ImageView unusualMultiplierContainerSmall;

  @NonNull
  public final ImageView unusualMultiplierIndicator;

  /**
   * Private, so instances come only from bind after every child lookup has succeeded; each
   * argument is stored as is in its matching field.
   */
  private ItemRatingMultiplierCardBinding(@NonNull CardView rootView,
      @NonNull ImageView defaultMultiplierIndicator, @NonNull TextView description,
      @NonNull ImageView imageView5, @NonNull View indicator, @NonNull TextView title,
      @NonNull TextView unusualMultiplier, @NonNull ImageView unusualMultiplierContainerMedium,
      @NonNull ImageView unusualMultiplierContainerSmall,
      @NonNull ImageView unusualMultiplierIndicator) {
    this.rootView = rootView;
    this.defaultMultiplierIndicator = defaultMultiplierIndicator;
    this.description = description;
    this.imageView5 = imageView5;
    this.indicator = indicator;
    this.title = title;
    this.unusualMultiplier = unusualMultiplier;
    this.unusualMultiplierContainerMedium = unusualMultiplierContainerMedium;
    this.unusualMultiplierContainerSmall = unusualMultiplierContainerSmall;
    this.unusualMultiplierIndicator = unusualMultiplierIndicator;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRatingMultiplierCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no layout params from a
    // container; the caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRatingMultiplierCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than
    // parent; parent is still passed so its LayoutParams type is applied to the root's layout_
    // attributes.
    View root = inflater.inflate(R.layout.item_rating_multiplier_card, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps the bound view the card itself; with attachToParent true, a null
      // parent throws NullPointerException here before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRatingMultiplierCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Checks run in declaration order and stop at the first null, so when several children are
    // missing only the earliest one checked is reported; e.g. with description and title both
    // absent, id is R.id.description at the break.
    missingId: {
      id = R.id.defaultMultiplierIndicator;
      ImageView defaultMultiplierIndicator = ViewBindings.findChildViewById(rootView, id);
      if (defaultMultiplierIndicator == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.indicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.unusualMultiplier;
      TextView unusualMultiplier = ViewBindings.findChildViewById(rootView, id);
      if (unusualMultiplier == null) {
        break missingId;
      }

      id = R.id.unusualMultiplierContainerMedium;
      ImageView unusualMultiplierContainerMedium = ViewBindings.findChildViewById(rootView, id);
      if (unusualMultiplierContainerMedium == null) {
        break missingId;
      }

      id = R.id.unusualMultiplierContainerSmall;
      ImageView unusualMultiplierContainerSmall = ViewBindings.findChildViewById(rootView, id);
      if (unusualMultiplierContainerSmall == null) {
        break missingId;
      }

      id = R.id.unusualMultiplierIndicator;
      ImageView unusualMultiplierIndicator = ViewBindings.findChildViewById(rootView, id);
      if (unusualMultiplierIndicator == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast requires the layout root to be a
      // CardView, otherwise ClassCastException is thrown instead of the missing-view error.
      return new ItemRatingMultiplierCardBinding((CardView) rootView, defaultMultiplierIndicator,
          description, imageView5, indicator, title, unusualMultiplier,
          unusualMultiplierContainerMedium, unusualMultiplierContainerSmall,
          unusualMultiplierIndicator);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message
    // identifies the view, for example ending in id/description.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking a required child fails here at bind time, rather than leaving a null field
    // to fail wherever it is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
