/*
 * Binds the team join-requests screen: a ConstraintLayout root with a back button, a blur view, a
 * loader frame, a RecyclerView of request items and a toolbar. inflate builds the tree from
 * R.layout.fragment_team_join_requests. bind looks up these five children to build the binding and
 * throws on the first one missing, so an instance always has every field set.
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

public final class FragmentTeamJoinRequestsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final View blur;

  @NonNull
  public final FrameLayout loader;

  /**
   * This binding exposes the RecyclerView but sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView requestItems;

  @NonNull
  public final ToolBar toolbar;

  private FragmentTeamJoinRequestsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button backButton, @NonNull View blur, @NonNull FrameLayout loader,
      @NonNull RecyclerView requestItems, @NonNull ToolBar toolbar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.blur = blur;
    this.loader = loader;
    this.requestItems = requestItems;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamJoinRequestsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is created detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamJoinRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here. When attachToParent is true, the addView below adds the root, and
    // it throws on a null parent.
    View root = inflater.inflate(R.layout.fragment_team_join_requests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamJoinRequestsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and its ID is reported.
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

      id = R.id.loader;
      FrameLayout loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.requestItems;
      RecyclerView requestItems = ViewBindings.findChildViewById(rootView, id);
      if (requestItems == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The constructor arguments follow the lookup order. A root that is not a ConstraintLayout
      // fails this cast.
      return new FragmentTeamJoinRequestsBinding((ConstraintLayout) rootView, backButton, blur,
          loader, requestItems, toolbar);
    }
    // For example, if requestItems and toolbar are both absent, id is R.id.requestItems, the first
    // of them checked, and only it is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
