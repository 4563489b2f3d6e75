/*
 * Binds the related-event card layout to typed fields. inflate builds the tree from
 * item_related_event_card and passes its root to bind. bind looks up six child views by id in a
 * fixed order and constructs the binding only once every one is found. The root returned by
 * getRoot is a CardView, and gradientProgress is a second CardView found under it. Callers read
 * the public final fields to fill the card; these fields do not change after construction.
 */
package ru.draroza.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.draroza.screens.R;

public final class ItemRelatedEventCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView gradientProgress;

  @NonNull
  public final FrameLayout label;

  @NonNull
  public final TextView multiplier;

  @NonNull
  public final ImageView multiplierContainer;

  @NonNull
  public final TextView timePeriod;

  @NonNull
  public final TextView title;

  private ItemRelatedEventCardBinding(@NonNull CardView rootView,
      @NonNull CardView gradientProgress, @NonNull FrameLayout label,
      @NonNull TextView multiplier, @NonNull ImageView multiplierContainer,
      @NonNull TextView timePeriod, @NonNull TextView title) {
    this.rootView = rootView;
    this.gradientProgress = gradientProgress;
    this.label = label;
    this.multiplier = multiplier;
    this.multiplierContainer = multiplierContainer;
    this.timePeriod = timePeriod;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRelatedEventCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRelatedEventCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can build layout params. Attaching is done by hand
    // afterwards, so inflate returns the card root rather than parent, and bind receives the view
    // it expects. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_related_event_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRelatedEventCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still set to that view's id, so the first
    // missing view in this order is the one reported. For example, if label is absent the message
    // names label, even when title is also missing.
    missingId: {
      id = R.id.gradientProgress;
      CardView gradientProgress = ViewBindings.findChildViewById(rootView, id);
      if (gradientProgress == null) {
        break missingId;
      }

      id = R.id.label;
      FrameLayout label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.multiplier;
      TextView multiplier = ViewBindings.findChildViewById(rootView, id);
      if (multiplier == null) {
        break missingId;
      }

      id = R.id.multiplierContainer;
      ImageView multiplierContainer = ViewBindings.findChildViewById(rootView, id);
      if (multiplierContainer == null) {
        break missingId;
      }

      id = R.id.timePeriod;
      TextView timePeriod = ViewBindings.findChildViewById(rootView, id);
      if (timePeriod == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to CardView; a layout whose root is another type throws
      // ClassCastException here.
      return new ItemRelatedEventCardBinding((CardView) rootView, gradientProgress, label,
          multiplier, multiplierContainer, timePeriod, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
