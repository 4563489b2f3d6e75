/*
 * Gives typed access to five child views of R.layout.fragment_competition_requests plus its
 * ConstraintLayout root. The inflate overloads inflate that layout and hand the root to bind,
 * which can also take a root inflated elsewhere. bind looks the views up by ID in a fixed order
 * and either builds the holder or throws NullPointerException naming the first view not found.
 */
package ru.draroza.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.draroza.screens.R;
import ru.draroza.screens.base.widgets.ToolBar;

public final class FragmentCompetitionRequestsBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the given root to ConstraintLayout, so a root of another
   * type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final View blur;

  @NonNull
  public final TextView emptyItemsMessage;

  @NonNull
  public final RecyclerView items;

  @NonNull
  public final ToolBar toolBar6;

  private FragmentCompetitionRequestsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button backButton, @NonNull View blur, @NonNull TextView emptyItemsMessage,
      @NonNull RecyclerView items, @NonNull ToolBar toolBar6) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.blur = blur;
    this.emptyItemsMessage = emptyItemsMessage;
    this.items = items;
    this.toolBar6 = toolBar6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompetitionRequestsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompetitionRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, using parent only for layout params, so bind receives the
    // new root in both cases; attachToParent true with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.fragment_competition_requests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompetitionRequestsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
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

      id = R.id.emptyItemsMessage;
      TextView emptyItemsMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyItemsMessage == null) {
        break missingId;
      }

      id = R.id.items;
      RecyclerView items = ViewBindings.findChildViewById(rootView, id);
      if (items == null) {
        break missingId;
      }

      id = R.id.toolBar6;
      ToolBar toolBar6 = ViewBindings.findChildViewById(rootView, id);
      if (toolBar6 == null) {
        break missingId;
      }

      return new FragmentCompetitionRequestsBinding((ConstraintLayout) rootView, backButton, blur,
          emptyItemsMessage, items, toolBar6);
    }
    // id still holds the last ID tried, so the message names the first missing view in lookup
    // order; if backButton is found but blur is not, it names R.id.blur.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
