/*
 * Exposes the views of the user-search layout as final fields, resolved once. The inflate methods
 * create the tree and delegate to bind. bind checks seven child ids one by one and either throws a
 * NullPointerException naming the first missing id or builds the binding around the root cast to
 * ConstraintLayout. No lookup happens after bind, so the fields keep the views found at that
 * moment.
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

/**
 * View binding for layout fragment_search_user
 */
public final class FragmentSearchUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button backButton;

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

  @NonNull
  public final ToolBar toolbar;

  /**
   * Called only from bind, which makes sure every argument is non-null.
   */
  private FragmentSearchUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button backButton, @NonNull View blur, @NonNull RecyclerView items,
      @NonNull SearchView search, @NonNull View searchBlur, @NonNull TextView statusLabel,
      @NonNull ToolBar toolbar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.blur = blur;
    this.items = items;
    this.search = search;
    this.searchBlur = searchBlur;
    this.statusLabel = statusLabel;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false and parent null, nothing is attached and the root gets no parent
    // layout parameters; with attachToParent true, the root is added to parent below.
    View root = inflater.inflate(R.layout.fragment_search_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchUserBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, with its id kept in "id".
    int id;
    missingId: {
      id = R.id.backButton;
      // The first lookup; each failed check skips the rest, so a layout missing both backButton
      // and toolbar reports only backButton.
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
      // searchBlur is checked separately from blur; the two ids differ, so a layout that provides
      // only one of them still fails at one of these two checks.
      View searchBlur = ViewBindings.findChildViewById(rootView, id);
      if (searchBlur == null) {
        break missingId;
      }

      id = R.id.statusLabel;
      TextView statusLabel = ViewBindings.findChildViewById(rootView, id);
      if (statusLabel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All seven lookups have succeeded; the root is cast only now.
      return new FragmentSearchUserBinding((ConstraintLayout) rootView, backButton, blur, items,
          search, searchBlur, statusLabel, toolbar);
    }
    // Produces the id's resource name for the exception; getResourceName itself throws
    // Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
