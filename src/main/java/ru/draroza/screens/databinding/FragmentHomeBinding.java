/*
 * Binds the home screen layout, whose root is itself the SwipeRefreshLayout exposed as refresher.
 * bind finds the events list and the toolbar by id under that root and fails on the first one
 * absent. The private constructor then stores the root, refresher and both children.
 */
package ru.draroza.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.draroza.screens.R;
import ru.draroza.screens.scenes.home.ui.subviews.MainToolbar;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView events;

  @NonNull
  public final SwipeRefreshLayout refresher;

  @NonNull
  public final MainToolbar toolbar;

  private FragmentHomeBinding(@NonNull SwipeRefreshLayout rootView, @NonNull RecyclerView events,
      @NonNull SwipeRefreshLayout refresher, @NonNull MainToolbar toolbar) {
    this.rootView = rootView;
    this.events = events;
    this.refresher = refresher;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the addView below does the attach and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // events is looked up first, so a layout lacking both views reports events.
      id = R.id.events;
      RecyclerView events = ViewBindings.findChildViewById(rootView, id);
      if (events == null) {
        break missingId;
      }

      // refresher is the root view itself, not a child lookup, so getRoot and refresher return the
      // same object. If the root is of another class, this cast throws ClassCastException before
      // toolbar is searched.
      SwipeRefreshLayout refresher = (SwipeRefreshLayout) rootView;
      id = R.id.toolbar;
      MainToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentHomeBinding((SwipeRefreshLayout) rootView, events, refresher, toolbar);
    }
    // The resource name looks like "ru.draroza.screens:id/events".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
