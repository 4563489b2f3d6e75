/*
 * Holds typed references to the layout_event_date views under a FrameLayout root: a
 * ConstraintLayout container, two EventPeriodView children for the period start and end, and a
 * separator view. Either inflate overload builds the tree and calls bind. bind checks the four
 * children in order and returns the binding only if none is missing; otherwise it throws, naming
 * the first absent ID.
 */
package ru.draroza.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.draroza.screens.R;
import ru.draroza.screens.scenes.home.ui.subviews.EventPeriodView;

public final class LayoutEventDateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final EventPeriodView eventPeriodEnd;

  @NonNull
  public final EventPeriodView eventPeriodStart;

  @NonNull
  public final View separator;

  private LayoutEventDateBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout container, @NonNull EventPeriodView eventPeriodEnd,
      @NonNull EventPeriodView eventPeriodStart, @NonNull View separator) {
    this.rootView = rootView;
    this.container = container;
    this.eventPeriodEnd = eventPeriodEnd;
    this.eventPeriodStart = eventPeriodStart;
    this.separator = separator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEventDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEventDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that root is the FrameLayout itself. When attachToParent is
    // true, the parent receives it next, so the parent must then be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_event_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEventDateBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with the failing
    // ID still in id; reaching the return means all four were found.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.eventPeriodEnd;
      EventPeriodView eventPeriodEnd = ViewBindings.findChildViewById(rootView, id);
      if (eventPeriodEnd == null) {
        break missingId;
      }

      id = R.id.eventPeriodStart;
      EventPeriodView eventPeriodStart = ViewBindings.findChildViewById(rootView, id);
      if (eventPeriodStart == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // bind never checks the root's type, so passing a view whose root isn't a FrameLayout fails
      // at this cast.
      return new LayoutEventDateBinding((FrameLayout) rootView, container, eventPeriodEnd,
          eventPeriodStart, separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
