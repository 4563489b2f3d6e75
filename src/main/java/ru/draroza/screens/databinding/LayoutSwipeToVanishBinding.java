/*
 * Inflates or wraps the swipe-to-vanish layout, a FrameLayout root with a description text and a
 * swipeAnchor FrameLayout inside it. Both inflate overloads call bind. bind throws a
 * NullPointerException naming the first absent child, and otherwise wraps the root and both
 * children.
 */
package ru.draroza.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.draroza.screens.R;

public final class LayoutSwipeToVanishBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final TextView description;

  public final FrameLayout swipeAnchor;

  private LayoutSwipeToVanishBinding(FrameLayout rootView, TextView description,
      FrameLayout swipeAnchor) {
    this.rootView = rootView;
    this.description = description;
    this.swipeAnchor = swipeAnchor;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static LayoutSwipeToVanishBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutSwipeToVanishBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is fixed to false and attaching is done by addView below. This way inflate
    // returns the inflated root itself rather than the parent, and bind receives that root.
    View root = inflater.inflate(R.layout.layout_swipe_to_vanish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutSwipeToVanishBinding bind(View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.swipeAnchor;
      FrameLayout swipeAnchor = ViewBindings.findChildViewById(rootView, id);
      if (swipeAnchor == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout whose top view is another type fails here
      // with ClassCastException.
      return new LayoutSwipeToVanishBinding((FrameLayout) rootView, description, swipeAnchor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
