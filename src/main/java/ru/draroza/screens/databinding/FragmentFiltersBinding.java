/*
 * Collects the views of the filters layout into one object. inflate builds
 * R.layout.fragment_filters, optionally adds it to a parent, and calls bind. bind checks each
 * required id in order and throws on the first one it cannot find. The root is a
 * CoordinatorLayout, and the same object also fills the coordinator field.
 */
package ru.draroza.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.draroza.screens.R;

public final class FragmentFiltersBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final View blur;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ConstraintLayout container;

  /**
   * This holds the same object as rootView, because bind assigns the cast root to both. getRoot
   * and coordinator therefore return one view.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final View topBlur;

  @NonNull
  public final View view;

  /**
   * Stores the arguments as given. The two CoordinatorLayout parameters receive the same object
   * from bind.
   */
  private FragmentFiltersBinding(@NonNull CoordinatorLayout rootView, @NonNull View blur,
      @NonNull Button confirmButton, @NonNull ConstraintLayout container,
      @NonNull CoordinatorLayout coordinator, @NonNull RecyclerView itemsList,
      @NonNull View topBlur, @NonNull View view) {
    this.rootView = rootView;
    this.blur = blur;
    this.confirmButton = confirmButton;
    this.container = container;
    this.coordinator = coordinator;
    this.itemsList = itemsList;
    this.topBlur = topBlur;
    this.view = view;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // without adding the view yet.
    View root = inflater.inflate(R.layout.fragment_filters, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFiltersBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out to the error path with id holding the failing id. Falling through
    // to the return means every lookup succeeded.
    missingId: {
      id = R.id.blur;
      View blur = ViewBindings.findChildViewById(rootView, id);
      if (blur == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The coordinator is the root itself, and findChildViewById skips the root, so this view is
      // cast instead of looked up. This step cannot cause the missing-view error. A root of
      // another class throws a ClassCastException here, before itemsList is checked.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.itemsList;
      RecyclerView itemsList = ViewBindings.findChildViewById(rootView, id);
      if (itemsList == null) {
        break missingId;
      }

      id = R.id.topBlur;
      View topBlur = ViewBindings.findChildViewById(rootView, id);
      if (topBlur == null) {
        break missingId;
      }

      // view is typed as plain View, so a view of any class with this id is accepted.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new FragmentFiltersBinding((CoordinatorLayout) rootView, blur, confirmButton,
          container, coordinator, itemsList, topBlur, view);
    }
    // For example, if topBlur is absent the name is "ru.draroza.screens:id/topBlur".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
