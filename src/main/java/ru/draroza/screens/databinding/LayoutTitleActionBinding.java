/*
 * Inflates or wraps the title-action layout: a ConstraintLayout root with count and title text
 * views and an icon image. Both inflate overloads funnel into bind, which checks the three ids in
 * the order count, icon, title. It throws a NullPointerException naming the first one that is
 * absent.
 */
package ru.draroza.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.draroza.screens.R;

public final class LayoutTitleActionBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView count;

  public final ImageView icon;

  public final TextView title;

  private LayoutTitleActionBinding(ConstraintLayout rootView, TextView count, ImageView icon,
      TextView title) {
    this.rootView = rootView;
    this.count = count;
    this.icon = icon;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutTitleActionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutTitleActionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params. The view is added in the next
    // step only if attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.layout_title_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutTitleActionBinding bind(View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the layout root is another type.
      return new LayoutTitleActionBinding((ConstraintLayout) rootView, count, icon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
