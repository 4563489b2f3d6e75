/*
 * Wraps item_story_multiplier, a FrameLayout root holding TextViews multiplier, multiplierTitle
 * and period, a CardView placeContainer and a TextView title. inflate passes the inflated root to
 * bind, which looks the five views up one by one and builds the holder only when all are present.
 * The first absent view, in the order multiplier, multiplierTitle, period, placeContainer, title,
 * ends the search and is the id named in the thrown NullPointerException. The binding holds
 * nothing beyond these final view fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.draroza.screens.R;

public final class ItemStoryMultiplierBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView multiplier;

  @NonNull
  public final TextView multiplierTitle;

  @NonNull
  public final TextView period;

  @NonNull
  public final CardView placeContainer;

  @NonNull
  public final TextView title;

  private ItemStoryMultiplierBinding(@NonNull FrameLayout rootView, @NonNull TextView multiplier,
      @NonNull TextView multiplierTitle, @NonNull TextView period,
      @NonNull CardView placeContainer, @NonNull TextView title) {
    this.rootView = rootView;
    this.multiplier = multiplier;
    this.multiplierTitle = multiplierTitle;
    this.period = period;
    this.placeContainer = placeContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoryMultiplierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoryMultiplierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root its layout params without attaching it; attachment follows only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_story_multiplier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoryMultiplierBinding bind(@NonNull View rootView) {
    int id;
    // One labeled block covers all five lookups; any break jumps past the constructor call to the
    // shared error path.
    missingId: {
      id = R.id.multiplier;
      TextView multiplier = ViewBindings.findChildViewById(rootView, id);
      if (multiplier == null) {
        break missingId;
      }

      id = R.id.multiplierTitle;
      TextView multiplierTitle = ViewBindings.findChildViewById(rootView, id);
      if (multiplierTitle == null) {
        break missingId;
      }

      id = R.id.period;
      TextView period = ViewBindings.findChildViewById(rootView, id);
      if (period == null) {
        break missingId;
      }

      id = R.id.placeContainer;
      // The local is typed as CardView, so a view with this id of another class throws
      // ClassCastException here instead of breaking out.
      CardView placeContainer = ViewBindings.findChildViewById(rootView, id);
      if (placeContainer == null) {
        break missingId;
      }

      id = R.id.title;
      // title is looked up last, so if several views are missing the error names an earlier one,
      // for example multiplier before title.
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemStoryMultiplierBinding((FrameLayout) rootView, multiplier, multiplierTitle,
          period, placeContainer, title);
    }
    // This is reached only after a break, when id holds the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
