/*
 * Binds the fragment_team_search layout: a ConstraintLayout root with a back button, two blur
 * views, two labels, a SearchView, a RecyclerView for results and a ToolBar. The inflate overloads
 * build the tree from that layout and pass the root to bind. bind resolves the eight ids in a
 * fixed order and returns a binding only if every one is present. Otherwise it throws with the
 * name of the first absent id. All view fields are final and set once by the private constructor.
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

public final class FragmentTeamSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button backButton;

  /**
   * blur and searchBlur are both plain View fields with different ids. Either one matches any view
   * class.
   */
  @NonNull
  public final View blur;

  @NonNull
  public final TextView enterRequestLabel;

  @NonNull
  public final TextView nothingFoundLabel;

  /**
   * This is the framework android.widget.SearchView, so the view with this id must be that class
   * or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SearchView search;

  @NonNull
  public final View searchBlur;

  @NonNull
  public final RecyclerView searchItems;

  @NonNull
  public final ToolBar toolBar;

  private FragmentTeamSearchBinding(@NonNull ConstraintLayout rootView, @NonNull Button backButton,
      @NonNull View blur, @NonNull TextView enterRequestLabel, @NonNull TextView nothingFoundLabel,
      @NonNull SearchView search, @NonNull View searchBlur, @NonNull RecyclerView searchItems,
      @NonNull ToolBar toolBar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.blur = blur;
    this.enterRequestLabel = enterRequestLabel;
    this.nothingFoundLabel = nothingFoundLabel;
    this.search = search;
    this.searchBlur = searchBlur;
    this.searchItems = searchItems;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching is a separate step, and it fails on a
    // null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_team_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Eight lookups run in order, and each sets id first. If only toolBar is missing, the seven
    // earlier lookups succeed and the break after the last lookup leaves id equal to R.id.toolBar.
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

      id = R.id.enterRequestLabel;
      TextView enterRequestLabel = ViewBindings.findChildViewById(rootView, id);
      if (enterRequestLabel == null) {
        break missingId;
      }

      id = R.id.nothingFoundLabel;
      TextView nothingFoundLabel = ViewBindings.findChildViewById(rootView, id);
      if (nothingFoundLabel == null) {
        break missingId;
      }

      id = R.id.search;
      SearchView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.searchBlur;
      View searchBlur = ViewBindings.findChildViewById(rootView, id);
      if (searchBlur == null) {
        break missingId;
      }

      id = R.id.searchItems;
      RecyclerView searchItems = ViewBindings.findChildViewById(rootView, id);
      if (searchItems == null) {
        break missingId;
      }

      id = R.id.toolBar;
      ToolBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws after all children were found.
      return new FragmentTeamSearchBinding((ConstraintLayout) rootView, backButton, blur,
          enterRequestLabel, nothingFoundLabel, search, searchBlur, searchItems, toolBar);
    }
    // Converts the id left by the failing step into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
