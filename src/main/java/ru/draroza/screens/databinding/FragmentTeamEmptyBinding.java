/*
 * Binds the empty-team screen, a ConstraintLayout root with nine tracked children. They are
 * buttons to create a team, send a create-team request and join a team; federal and regional tab
 * text views; a RecyclerView of rating items; a text view; a TitleActionView heading; and a
 * toolbar. inflate builds the tree from R.layout.fragment_team_empty, and bind fetches the nine
 * children by ID before constructing the binding. Code holding an instance can use every field
 * directly, because bind throws on the first child it cannot find.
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
import ru.draroza.screens.scenes.eventsStories.eventDetails.ui.subviews.TitleActionView;

public final class FragmentTeamEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button createTeamButton;

  @NonNull
  public final Button createTeamRequestButton;

  /**
   * federalTab and regionalTab are plain TextViews, and this binding adds no tab behaviour between
   * them.
   */
  @NonNull
  public final TextView federalTab;

  @NonNull
  public final Button joinTeamButton;

  @NonNull
  public final RecyclerView ratingItems;

  @NonNull
  public final TextView regionalTab;

  @NonNull
  public final TextView text;

  /**
   * This heading view type comes from the event details package and is reused here.
   */
  @NonNull
  public final TitleActionView title;

  /**
   * The name keeps the capital B of the R.id.toolBar lookup in bind.
   */
  @NonNull
  public final ToolBar toolBar;

  private FragmentTeamEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button createTeamButton, @NonNull Button createTeamRequestButton,
      @NonNull TextView federalTab, @NonNull Button joinTeamButton,
      @NonNull RecyclerView ratingItems, @NonNull TextView regionalTab, @NonNull TextView text,
      @NonNull TitleActionView title, @NonNull ToolBar toolBar) {
    this.rootView = rootView;
    this.createTeamButton = createTeamButton;
    this.createTeamRequestButton = createTeamRequestButton;
    this.federalTab = federalTab;
    this.joinTeamButton = joinTeamButton;
    this.ratingItems = ratingItems;
    this.regionalTab = regionalTab;
    this.text = text;
    this.title = title;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. Attaching happens through the following
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_team_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamEmptyBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and its ID is reported.
    int id;
    missingId: {
      id = R.id.createTeamButton;
      Button createTeamButton = ViewBindings.findChildViewById(rootView, id);
      if (createTeamButton == null) {
        break missingId;
      }

      id = R.id.createTeamRequestButton;
      Button createTeamRequestButton = ViewBindings.findChildViewById(rootView, id);
      if (createTeamRequestButton == null) {
        break missingId;
      }

      id = R.id.federalTab;
      TextView federalTab = ViewBindings.findChildViewById(rootView, id);
      if (federalTab == null) {
        break missingId;
      }

      id = R.id.joinTeamButton;
      Button joinTeamButton = ViewBindings.findChildViewById(rootView, id);
      if (joinTeamButton == null) {
        break missingId;
      }

      id = R.id.ratingItems;
      RecyclerView ratingItems = ViewBindings.findChildViewById(rootView, id);
      if (ratingItems == null) {
        break missingId;
      }

      id = R.id.regionalTab;
      TextView regionalTab = ViewBindings.findChildViewById(rootView, id);
      if (regionalTab == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TitleActionView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The capital B matters, because R.id.toolBar and R.id.toolbar are different resource IDs. A
      // layout that uses the lower-case ID fails this lookup.
      id = R.id.toolBar;
      ToolBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // The nine views are passed in lookup order. The root must be a ConstraintLayout, or the
      // cast throws a ClassCastException.
      return new FragmentTeamEmptyBinding((ConstraintLayout) rootView, createTeamButton,
          createTeamRequestButton, federalTab, joinTeamButton, ratingItems, regionalTab, text,
          title, toolBar);
    }
    // For example, a layout lacking only the rating list breaks at the ratingItems lookup, so id
    // is R.id.ratingItems and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
