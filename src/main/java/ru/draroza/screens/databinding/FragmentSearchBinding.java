/*
 * Lets screen code reach eight views of the search layout through final fields. Inflate builds the
 * tree and forwards the root to bind, which resolves each child by id in declaration order. The
 * first id with no view ends the search and is reported by name in a NullPointerException, so a
 * binding exists only with every field set. The root must be a ConstraintLayout, which the cast
 * checks when the binding is made.
 */
package ru.draroza.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SearchView;
import android.widget.TextView;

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
 * View binding for layout fragment_search
 */
public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button backButton;

  /**
   * blur and searchBlur are separate ids looked up independently, and both must be present.
   */
  @NonNull
  public final View blur;

  @NonNull
  public final RecyclerView items;

  @NonNull
  public final SearchView search;

  @NonNull
  public final View searchBlur;

  @NonNull
  public final TextView statusLabel;

  /**
   * bind requires only that a view of this type is found under this id.
   */
  @NonNull
  public final CustomTabLayout tabs;

  @NonNull
  public final ToolBar toolbar;

  private FragmentSearchBinding(@NonNull ConstraintLayout rootView, @NonNull Button backButton,
      @NonNull View blur, @NonNull RecyclerView items, @NonNull SearchView search,
      @NonNull View searchBlur, @NonNull TextView statusLabel, @NonNull CustomTabLayout tabs,
      @NonNull ToolBar toolbar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.blur = blur;
    this.items = items;
    this.search = search;
    this.searchBlur = searchBlur;
    this.statusLabel = statusLabel;
    this.tabs = tabs;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout parameters; adding it to a container is
    // then up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    // Because inflate was told not to attach, this branch is the only place where the root joins
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, with its id kept in "id".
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

      id = R.id.search;
      SearchView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.searchBlur;
      // Plain View type, so the lookup checks only that the id is present, not what kind of widget
      // it is.
      View searchBlur = ViewBindings.findChildViewById(rootView, id);
      if (searchBlur == null) {
        break missingId;
      }

      id = R.id.statusLabel;
      TextView statusLabel = ViewBindings.findChildViewById(rootView, id);
      if (statusLabel == null) {
        break missingId;
      }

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

      // Runs only after all eight lookups succeed; the root cast here fails with
      // ClassCastException for any other root type.
      return new FragmentSearchBinding((ConstraintLayout) rootView, backButton, blur, items, search,
          searchBlur, statusLabel, tabs, toolbar);
    }
    // getResourceName gives the full name of the missing id, so the message identifies it without
    // needing an id table.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
