/*
 * Holds the ConstraintLayout root of R.layout.fragment_competitions and five views found under it
 * by ID. Either inflate overload inflates the layout and passes the root to bind, which checks
 * each ID in the order backButton, blur, items, startCompetitionButton, toolbar. When all are
 * found it returns a new holder; otherwise it throws NullPointerException naming the first ID that
 * was not found, and no holder is created.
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

public final class FragmentCompetitionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout backButton;

  @NonNull
  public final View blur;

  @NonNull
  public final RecyclerView items;

  @NonNull
  public final Button startCompetitionButton;

  @NonNull
  public final ToolBar toolbar;

  /**
   * Private, so instances come only from bind, which passes views in the same order it looks them
   * up.
   */
  private FragmentCompetitionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout backButton, @NonNull View blur, @NonNull RecyclerView items,
      @NonNull Button startCompetitionButton, @NonNull ToolBar toolbar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.blur = blur;
    this.items = items;
    this.startCompetitionButton = startCompetitionButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompetitionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompetitionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater apply parent-specific layout params
    // without adding the view; attaching, if asked, happens in the next step, which needs parent
    // to be non-null.
    View root = inflater.inflate(R.layout.fragment_competitions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompetitionsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.backButton;
      FrameLayout backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.blur;
      // Typed as plain View, so any view class with this ID satisfies the lookup.
      View blur = ViewBindings.findChildViewById(rootView, id);
      if (blur == null) {
        break missingId;
      }

      id = R.id.items;
      RecyclerView items = ViewBindings.findChildViewById(rootView, id);
      if (items == null) {
        break missingId;
      }

      id = R.id.startCompetitionButton;
      Button startCompetitionButton = ViewBindings.findChildViewById(rootView, id);
      if (startCompetitionButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentCompetitionsBinding((ConstraintLayout) rootView, backButton, blur, items,
          startCompetitionButton, toolbar);
    }
    // Reached only via break; id then holds the ID whose lookup returned null, e.g. R.id.items
    // when backButton and blur exist but items does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
