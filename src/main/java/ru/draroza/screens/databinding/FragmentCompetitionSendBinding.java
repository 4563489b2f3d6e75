/*
 * Binds R.layout.fragment_competition_send to typed references: its ConstraintLayout root and four
 * child views, one of them a FrameLayout named backButton rather than a Button. inflate builds the
 * layout and delegates to bind; bind searches the root for each ID in turn and throws
 * NullPointerException with the resource name of the first view it cannot find.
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

public final class FragmentCompetitionSendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout backButton;

  @NonNull
  public final RecyclerView items;

  @NonNull
  public final Button searchButton;

  @NonNull
  public final ToolBar toolbar;

  private FragmentCompetitionSendBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout backButton, @NonNull RecyclerView items, @NonNull Button searchButton,
      @NonNull ToolBar toolbar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.items = items;
    this.searchButton = searchButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompetitionSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompetitionSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attachToParent is true; the addView below attaches
    // instead, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_competition_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompetitionSendBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.backButton;
      // The lookup result is cast to the declared type, so a view with this ID but of another
      // class fails with ClassCastException rather than taking the missing-view path.
      FrameLayout backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.items;
      RecyclerView items = ViewBindings.findChildViewById(rootView, id);
      if (items == null) {
        break missingId;
      }

      id = R.id.searchButton;
      Button searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded, so every field passed here is non-null.
      return new FragmentCompetitionSendBinding((ConstraintLayout) rootView, backButton, items,
          searchButton, toolbar);
    }
    // id keeps the value set just before the failing check; if only searchButton is missing, the
    // message names R.id.searchButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
