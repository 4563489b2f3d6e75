/*
 * Collects the views of the friend-requests layout into one object. inflate builds
 * R.layout.fragment_friend_requests, optionally adds it to a parent, and passes the root to bind.
 * bind looks up seven required ids in a fixed order and throws on the first one it cannot find.
 * Only after all lookups pass does bind cast the root to ConstraintLayout and call the private
 * constructor.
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

/**
 * Instances come only from bind, so every field points to a view that was found under the root.
 */
public final class FragmentFriendRequestsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * backButton is a FrameLayout in this layout, not a Button, so click handling has to be set on
   * the container.
   */
  @NonNull
  public final FrameLayout backButton;

  @NonNull
  public final View blur;

  @NonNull
  public final Button filtersButton;

  @NonNull
  public final FrameLayout loader;

  @NonNull
  public final RecyclerView requestsItems;

  @NonNull
  public final ToolBar toolBar;

  @NonNull
  public final CustomTabLayout typeTabs;

  /**
   * Stores the arguments without checks. Their order must match the single call in bind, because
   * the two FrameLayout parameters, backButton and loader, can be swapped without a compile error.
   */
  private FragmentFriendRequestsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout backButton, @NonNull View blur, @NonNull Button filtersButton,
      @NonNull FrameLayout loader, @NonNull RecyclerView requestsItems, @NonNull ToolBar toolBar,
      @NonNull CustomTabLayout typeTabs) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.blur = blur;
    this.filtersButton = filtersButton;
    this.loader = loader;
    this.requestsItems = requestsItems;
    this.toolBar = toolBar;
    this.typeTabs = typeTabs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFriendRequestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFriendRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params, because attach is always false in
    // this call.
    View root = inflater.inflate(R.layout.fragment_friend_requests, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException. The view is attached before bind runs, so it stays attached even if
    // bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFriendRequestsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id holding the failing id, skipping the
    // constructor call. If both loader and typeTabs are absent, only loader is reported, because
    // it is checked first.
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

      id = R.id.filtersButton;
      Button filtersButton = ViewBindings.findChildViewById(rootView, id);
      if (filtersButton == null) {
        break missingId;
      }

      id = R.id.loader;
      FrameLayout loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.requestsItems;
      RecyclerView requestsItems = ViewBindings.findChildViewById(rootView, id);
      if (requestsItems == null) {
        break missingId;
      }

      id = R.id.toolBar;
      ToolBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.typeTabs;
      // typeTabs is checked last. The generic result is cast on assignment, so a view with this id
      // but another class throws a ClassCastException here.
      CustomTabLayout typeTabs = ViewBindings.findChildViewById(rootView, id);
      if (typeTabs == null) {
        break missingId;
      }

      // The cast happens only after all seven lookups succeed. A root that is not a
      // ConstraintLayout throws a ClassCastException here, not the missing-view error.
      return new FragmentFriendRequestsBinding((ConstraintLayout) rootView, backButton, blur,
          filtersButton, loader, requestsItems, toolBar, typeTabs);
    }
    // For example, if the tab layout is absent the name is "ru.draroza.screens:id/typeTabs".
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException whose message carries the resource
    // name built above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
