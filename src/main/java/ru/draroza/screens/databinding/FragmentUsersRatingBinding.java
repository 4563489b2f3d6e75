/*
 * Binds the fragment_users_rating layout, which has the same six child ids and view types as
 * FragmentTeamRatesBinding: a back control, a blur view, a filters button, two RecyclerViews and a
 * ToolBar. The inflate overloads create the tree from that layout and pass its root to bind. bind
 * checks each id in a fixed order and returns a binding only when all six are found. Otherwise it
 * throws naming the first absent id. The fields are final and set once by the private constructor.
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

public final class FragmentUsersRatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout backButton;

  /**
   * A plain View, so any view class carrying the id blur is accepted.
   */
  @NonNull
  public final View blur;

  @NonNull
  public final Button filtersButton;

  /**
   * periodItems and ratingItems are both RecyclerViews, told apart only by their ids.
   */
  @NonNull
  public final RecyclerView periodItems;

  @NonNull
  public final RecyclerView ratingItems;

  @NonNull
  public final ToolBar toolBar;

  private FragmentUsersRatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout backButton, @NonNull View blur, @NonNull Button filtersButton,
      @NonNull RecyclerView periodItems, @NonNull RecyclerView ratingItems,
      @NonNull ToolBar toolBar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.blur = blur;
    this.filtersButton = filtersButton;
    this.periodItems = periodItems;
    this.ratingItems = ratingItems;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUsersRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUsersRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is unattached. Adding the root afterwards requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_users_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUsersRatingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is updated before each lookup, so a break leaves the missing view's id in it. With blur
    // and filtersButton both absent, only blur is reported because it is checked second.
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

      id = R.id.periodItems;
      RecyclerView periodItems = ViewBindings.findChildViewById(rootView, id);
      if (periodItems == null) {
        break missingId;
      }

      id = R.id.ratingItems;
      RecyclerView ratingItems = ViewBindings.findChildViewById(rootView, id);
      if (ratingItems == null) {
        break missingId;
      }

      id = R.id.toolBar;
      ToolBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The root must be a ConstraintLayout for this
      // cast to succeed.
      return new FragmentUsersRatingBinding((ConstraintLayout) rootView, backButton, blur,
          filtersButton, periodItems, ratingItems, toolBar);
    }
    // Turns the id from the failing step into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
