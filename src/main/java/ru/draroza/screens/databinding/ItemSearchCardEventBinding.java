/*
 * Binds the event result card in search. inflate creates item_search_card_event, and bind looks up
 * five views under a ConstraintLayout root: the cover image, the coverView CardView, the dateStart
 * text, the description LinearLayout and the title. bind either returns a binding with all five
 * views set or throws naming the first one absent, so callers can use every field without null
 * checks.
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

public final class ItemSearchCardEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final CardView coverView;

  @NonNull
  public final TextView dateStart;

  @NonNull
  public final LinearLayout description;

  @NonNull
  public final TextView title;

  private ItemSearchCardEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cover, @NonNull CardView coverView, @NonNull TextView dateStart,
      @NonNull LinearLayout description, @NonNull TextView title) {
    this.rootView = rootView;
    this.cover = cover;
    this.coverView = coverView;
    this.dateStart = dateStart;
    this.description = description;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchCardEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchCardEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to resolve layout params. addView below does the attaching, and it needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.item_search_card_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchCardEventBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The order cover, coverView, dateStart, description, title decides which id is reported. For
    // example, a layout lacking both dateStart and title reports dateStart.
    missingId: {
      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.coverView;
      CardView coverView = ViewBindings.findChildViewById(rootView, id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.dateStart;
      TextView dateStart = ViewBindings.findChildViewById(rootView, id);
      if (dateStart == null) {
        break missingId;
      }

      id = R.id.description;
      LinearLayout description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's top element
      // is another type.
      return new ItemSearchCardEventBinding((ConstraintLayout) rootView, cover, coverView,
          dateStart, description, title);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
