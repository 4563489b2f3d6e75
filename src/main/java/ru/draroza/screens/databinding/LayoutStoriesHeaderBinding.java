/*
 * Inflates or wraps the stories-header layout, which has a ConstraintLayout root and six children.
 * These are an avatar card, caption and description texts, close and image icons, and an inner
 * LinearLayout. Both inflate overloads hand the inflated tree to bind, which resolves all six ids
 * in turn and builds the binding only when every one is found. The instance only keeps references;
 * it sets no listeners and changes no view state.
 */
package ru.draroza.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.draroza.screens.R;

public final class LayoutStoriesHeaderBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final CardView avatarView;

  public final TextView caption;

  public final ImageView close;

  public final TextView description;

  public final ImageView image;

  public final LinearLayout linearLayout;

  private LayoutStoriesHeaderBinding(ConstraintLayout rootView, CardView avatarView, TextView caption,
      ImageView close, TextView description, ImageView image, LinearLayout linearLayout) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.caption = caption;
    this.close = close;
    this.description = description;
    this.image = image;
    this.linearLayout = linearLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutStoriesHeaderBinding inflate(LayoutInflater inflater) {
    // Shortcut form with no parent, so the root's own layout_ attributes are dropped and the
    // caller gets a detached view.
    return inflate(inflater, null, false);
  }

  public static LayoutStoriesHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_stories_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutStoriesHeaderBinding bind(View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    // Lookups run in the order avatarView, caption, close, description, image, linearLayout. The
    // first null breaks out of the block with id still holding that child's id, which skips the
    // constructor.
    missingId: {
      id = R.id.avatarView;
      CardView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      return new LayoutStoriesHeaderBinding((ConstraintLayout) rootView, avatarView, caption, close,
          description, image, linearLayout);
    }
    // For example, if close and image are both absent, id is R.id.close when the break happens, so
    // the message ends with the "package:id/close" name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
