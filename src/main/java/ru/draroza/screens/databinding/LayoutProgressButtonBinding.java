/*
 * Inflates or wraps the progress-button layout and exposes its root ConstraintLayout plus the
 * gradient, substrate and title children as fields. Both inflate overloads end in bind, which
 * resolves every child id before the constructor runs, so a returned binding never holds a null
 * child field. Callers that already have an inflated view call bind directly.
 */
package ru.draroza.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.draroza.screens.R;

public final class LayoutProgressButtonBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final View gradient;

  public final View substrate;

  public final TextView title;

  private LayoutProgressButtonBinding(ConstraintLayout rootView, View gradient, View substrate,
      TextView title) {
    this.rootView = rootView;
    this.gradient = gradient;
    this.substrate = substrate;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutProgressButtonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutProgressButtonBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view. Attaching happens on the next step, only when asked for, and a null
    // parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.layout_progress_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutProgressButtonBinding bind(View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.gradient;
      View gradient = ViewBindings.findChildViewById(rootView, id);
      if (gradient == null) {
        break missingId;
      }

      id = R.id.substrate;
      View substrate = ViewBindings.findChildViewById(rootView, id);
      if (substrate == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new LayoutProgressButtonBinding((ConstraintLayout) rootView, gradient, substrate,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
