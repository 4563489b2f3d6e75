/*
 * Gives typed, non-null access to a RecyclerView, a SwipeRefreshLayout, a platform SearchView and
 * a MainToolbar in the fragment_chats layout. The inflate overloads build the tree and hand it to
 * bind. bind finds every view by ID or throws a NullPointerException naming the first one missing,
 * and getRoot returns the ConstraintLayout root.
 */
package ru.draroza.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.draroza.screens.R;
import ru.draroza.screens.scenes.home.ui.subviews.MainToolbar;

public final class FragmentChatsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView chats;

  @NonNull
  public final SwipeRefreshLayout refreshContainer;

  /**
   * The platform android.widget.SearchView, so the layout element with this ID must be that class
   * or a subclass for bind's cast to hold.
   */
  @NonNull
  public final SearchView searchView;

  @NonNull
  public final MainToolbar toolbar;

  private FragmentChatsBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView chats,
      @NonNull SwipeRefreshLayout refreshContainer, @NonNull SearchView searchView,
      @NonNull MainToolbar toolbar) {
    this.rootView = rootView;
    this.chats = chats;
    this.refreshContainer = refreshContainer;
    this.searchView = searchView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below, not by the inflater, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_chats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so breaking out leaves the missing view's ID behind; with
    // chats and toolbar both absent, chats is reported.
    missingId: {
      id = R.id.chats;
      RecyclerView chats = ViewBindings.findChildViewById(rootView, id);
      if (chats == null) {
        break missingId;
      }

      id = R.id.refreshContainer;
      SwipeRefreshLayout refreshContainer = ViewBindings.findChildViewById(rootView, id);
      if (refreshContainer == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MainToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast is reached only after all four lookups succeed; a root that is not a
      // ConstraintLayout throws ClassCastException.
      return new FragmentChatsBinding((ConstraintLayout) rootView, chats, refreshContainer,
          searchView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
