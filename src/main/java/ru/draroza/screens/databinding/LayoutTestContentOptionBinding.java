/*
 * Inflates or wraps the test-content-option layout, a LinearLayout root holding a blur frame, a
 * button, a container card, a cover image and a gallery icon. Both inflate overloads pass the new
 * tree to bind, which resolves the five ids in that order. It constructs the binding only when
 * every child is present. The binding stores these references in final public fields for callers
 * to read.
 */
package ru.draroza.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.draroza.screens.R;

public final class LayoutTestContentOptionBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FrameLayout blur;

  public final Button button;

  public final CardView container;

  public final ImageView cover;

  public final ImageView galleryIcon;

  private LayoutTestContentOptionBinding(LinearLayout rootView, FrameLayout blur, Button button,
      CardView container, ImageView cover, ImageView galleryIcon) {
    this.rootView = rootView;
    this.blur = blur;
    this.button = button;
    this.container = container;
    this.cover = cover;
    this.galleryIcon = galleryIcon;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutTestContentOptionBinding inflate(LayoutInflater inflater) {
    // Two-argument shortcut with a null parent and no attach, so the view comes back detached with
    // its root layout attributes ignored.
    return inflate(inflater, null, false);
  }

  public static LayoutTestContentOptionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_test_content_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutTestContentOptionBinding bind(View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    // The block is exited early on the first missing child, so reaching the return means all five
    // lookups succeeded.
    missingId: {
      id = R.id.blur;
      FrameLayout blur = ViewBindings.findChildViewById(rootView, id);
      if (blur == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.container;
      CardView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.galleryIcon;
      ImageView galleryIcon = ViewBindings.findChildViewById(rootView, id);
      if (galleryIcon == null) {
        break missingId;
      }

      return new LayoutTestContentOptionBinding((LinearLayout) rootView, blur, button, container,
          cover, galleryIcon);
    }
    // For example, a layout lacking only galleryIcon passes four checks and breaks with id equal
    // to R.id.galleryIcon. The thrown message then names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
