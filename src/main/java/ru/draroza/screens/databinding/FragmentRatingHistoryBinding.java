/*
 * Builds typed references to the fragment_rating_history layout. inflate creates the tree and
 * hands the root to bind. bind finds six children, including a CustomTabLayout declared in another
 * package, and wraps them with the ConstraintLayout root in an instance whose fields are fixed
 * after construction. The first id not found aborts with a NullPointerException naming it.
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
import ru.draroza.screens.scenes.teamStories.teamEmpty.ui.subviews.CustomTabLayout;

public final class FragmentRatingHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final View blur;

  @NonNull
  public final RecyclerView items;

  @NonNull
  public final FrameLayout loader;

  /**
   * The declared type is CustomTabLayout, so the view under R.id.tabs must be that class or a
   * subclass, or the lookup throws ClassCastException.
   */
  @NonNull
  public final CustomTabLayout tabs;

  @NonNull
  public final ToolBar toolbar;

  /**
   * Only bind calls this, with all six views non-null, in the same order as the parameters.
   */
  private FragmentRatingHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button backButton, @NonNull View blur, @NonNull RecyclerView items,
      @NonNull FrameLayout loader, @NonNull CustomTabLayout tabs, @NonNull ToolBar toolbar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.blur = blur;
    this.items = items;
    this.loader = loader;
    this.tabs = tabs;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRatingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at parent.addView after inflation.
   */
  @NonNull
  public static FragmentRatingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false returns the layout root for bind, while parent still shapes its
    // layout params.
    View root = inflater.inflate(R.layout.fragment_rating_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout inflated from this layout. Lookups run in field order and
   * stop at the first failure.
   */
  @NonNull
  public static FragmentRatingHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.backButton;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.blur;
      View blur = ViewBindings.findChildViewById(rootView, id);
      if (blur == null) {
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

      // If backButton, blur, items and loader are found but tabs is not, id stays R.id.tabs and
      // toolbar is never searched.
      id = R.id.tabs;
      CustomTabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only once every child lookup has returned a view.
      return new FragmentRatingHistoryBinding((ConstraintLayout) rootView, backButton, blur, items,
          loader, tabs, toolbar);
    }
    // id still holds the lookup that failed, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
