/*
 * Inflates or wraps the toolbar layout and exposes its ConstraintLayout root and seven children.
 * These are three FrameLayout fields (action, back, change), three matching ImageView fields and a
 * title text. Both inflate overloads end in bind, which must find every child before the
 * constructor runs, so no field of a returned binding is null.
 */
package ru.draroza.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.draroza.screens.R;

public final class LayoutToolbarBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final FrameLayout vActionIcon;

  public final ImageView vActionIconImage;

  public final FrameLayout vBackIcon;

  public final ImageView vBackIconImage;

  public final FrameLayout vChangeIcon;

  public final ImageView vChangeIconImage;

  public final TextView vTitle;

  private LayoutToolbarBinding(ConstraintLayout rootView, FrameLayout vActionIcon,
      ImageView vActionIconImage, FrameLayout vBackIcon, ImageView vBackIconImage,
      FrameLayout vChangeIcon, ImageView vChangeIconImage, TextView vTitle) {
    this.rootView = rootView;
    this.vActionIcon = vActionIcon;
    this.vActionIconImage = vActionIconImage;
    this.vBackIcon = vBackIcon;
    this.vBackIconImage = vBackIconImage;
    this.vChangeIcon = vChangeIcon;
    this.vChangeIconImage = vChangeIconImage;
    this.vTitle = vTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutToolbarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so inflate returns the toolbar root, not the parent. addView then
    // attaches it when asked, and a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.layout_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutToolbarBinding bind(View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    // The seven lookups run in field order. The first null leaves id at that child and jumps past
    // the constructor to the throw below.
    missingId: {
      id = R.id.vActionIcon;
      FrameLayout vActionIcon = ViewBindings.findChildViewById(rootView, id);
      if (vActionIcon == null) {
        break missingId;
      }

      id = R.id.vActionIconImage;
      ImageView vActionIconImage = ViewBindings.findChildViewById(rootView, id);
      if (vActionIconImage == null) {
        break missingId;
      }

      id = R.id.vBackIcon;
      FrameLayout vBackIcon = ViewBindings.findChildViewById(rootView, id);
      if (vBackIcon == null) {
        break missingId;
      }

      id = R.id.vBackIconImage;
      ImageView vBackIconImage = ViewBindings.findChildViewById(rootView, id);
      if (vBackIconImage == null) {
        break missingId;
      }

      id = R.id.vChangeIcon;
      FrameLayout vChangeIcon = ViewBindings.findChildViewById(rootView, id);
      if (vChangeIcon == null) {
        break missingId;
      }

      id = R.id.vChangeIconImage;
      ImageView vChangeIconImage = ViewBindings.findChildViewById(rootView, id);
      if (vChangeIconImage == null) {
        break missingId;
      }

      id = R.id.vTitle;
      TextView vTitle = ViewBindings.findChildViewById(rootView, id);
      if (vTitle == null) {
        break missingId;
      }

      return new LayoutToolbarBinding((ConstraintLayout) rootView, vActionIcon, vActionIconImage,
          vBackIcon, vBackIconImage, vChangeIcon, vChangeIconImage, vTitle);
    }
    // For example, if only vBackIconImage is absent, the first three checks pass and id stays
    // R.id.vBackIconImage. The message then names that id's resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
