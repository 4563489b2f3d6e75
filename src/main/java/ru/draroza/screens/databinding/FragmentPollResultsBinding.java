/*
 * Binds the poll-results layout: a results list, a download button, a back control, a toolbar, and
 * two overlay views named blur and loader. Both inflate overloads go through
 * R.layout.fragment_poll_results and finish in bind. bind resolves the six children in order and
 * returns an instance only once all are present; otherwise it throws with the name of the first
 * absent id.
 */
package ru.draroza.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.draroza.screens.R;
import ru.draroza.screens.base.widgets.ToolBar;

public final class FragmentPollResultsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout backButton;

  /**
   * Declared as plain View, so any view class under this id satisfies the lookup, and no
   * widget-specific methods are reachable through this field.
   */
  @NonNull
  public final View blur;

  @NonNull
  public final Button downloadButton;

  @NonNull
  public final RecyclerView items;

  @NonNull
  public final FrameLayout loader;

  @NonNull
  public final ToolBar toolbar;

  /**
   * Reached only from bind after every lookup succeeded, so none of these fields can be null.
   */
  private FragmentPollResultsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout backButton, @NonNull View blur, @NonNull Button downloadButton,
      @NonNull RecyclerView items, @NonNull FrameLayout loader, @NonNull ToolBar toolbar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.blur = blur;
    this.downloadButton = downloadButton;
    this.items = items;
    this.loader = loader;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPollResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPollResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the root's layout parameters be built for that parent.
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.fragment_poll_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPollResultsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.backButton;
      FrameLayout backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.blur;
      View blur = ViewBindings.findChildViewById(rootView, id);
      if (blur == null) {
        break missingId;
      }

      id = R.id.downloadButton;
      Button downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.items;
      RecyclerView items = ViewBindings.findChildViewById(rootView, id);
      if (items == null) {
        break missingId;
      }

      id = R.id.loader;
      FrameLayout loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, matching getRoot's return type; otherwise this
      // cast throws ClassCastException.
      return new FragmentPollResultsBinding((ConstraintLayout) rootView, backButton, blur,
          downloadButton, items, loader, toolbar);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, so a
    // missing downloadButton is reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
