/*
 * Inflates or wraps the rounded-cover layout, a CardView root around one ImageView named cover.
 * Inflation always goes through bind, which needs the cover child to exist and the root to be a
 * CardView.
 */
package ru.draroza.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.draroza.screens.R;

public final class LayoutRoundedCoverBinding implements ViewBinding {
  private final CardView rootView;

  public final ImageView cover;

  private LayoutRoundedCoverBinding(CardView rootView, ImageView cover) {
    this.rootView = rootView;
    this.cover = cover;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static LayoutRoundedCoverBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutRoundedCoverBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here; adding the view is a separate step.
    View root = inflater.inflate(R.layout.layout_rounded_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutRoundedCoverBinding bind(View rootView) {
    // With a single child there is no labeled block: the id is looked up once and, if absent,
    // turned into its resource name for the exception text.
    int id = R.id.cover;
    ImageView cover = ViewBindings.findChildViewById(rootView, id);
    if (cover == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new LayoutRoundedCoverBinding((CardView) rootView, cover);
  }
}
