/*
 * Keeps ready references to the views of the fragment_team_members layout so code can reach them
 * without looking them up again. Both inflate overloads build the view tree from that layout and
 * pass its root to bind. bind finds the five child views by id and either returns a binding
 * holding them or throws, naming the first id it could not find. The fields are final and only the
 * private constructor sets them, so a binding always points at the views it was built with.
 */
package ru.draroza.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.draroza.screens.R;
import ru.draroza.screens.base.widgets.ToolBar;

public final class FragmentTeamMembersBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView membersCount;

  @NonNull
  public final RecyclerView ratingItems;

  @NonNull
  public final ToolBar toolBar3;

  @NonNull
  public final TextView transferRightsButton;

  private FragmentTeamMembersBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull TextView membersCount,
      @NonNull RecyclerView ratingItems, @NonNull ToolBar toolBar3,
      @NonNull TextView transferRightsButton) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.membersCount = membersCount;
    this.ratingItems = ratingItems;
    this.toolBar3 = toolBar3;
    this.transferRightsButton = transferRightsButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamMembersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add the returned root to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it. Attaching
    // happens in the next step, and that step needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_team_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamMembersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each lookup sets id before searching, so after a break id names the missing view. If
    // membersCount and toolBar3 are both absent, the break after membersCount fires first and only
    // membersCount is reported.
    missingId: {
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.membersCount;
      TextView membersCount = ViewBindings.findChildViewById(rootView, id);
      if (membersCount == null) {
        break missingId;
      }

      id = R.id.ratingItems;
      RecyclerView ratingItems = ViewBindings.findChildViewById(rootView, id);
      if (ratingItems == null) {
        break missingId;
      }

      id = R.id.toolBar3;
      ToolBar toolBar3 = ViewBindings.findChildViewById(rootView, id);
      if (toolBar3 == null) {
        break missingId;
      }

      id = R.id.transferRightsButton;
      TextView transferRightsButton = ViewBindings.findChildViewById(rootView, id);
      if (transferRightsButton == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException even when all
      // five children were found.
      return new FragmentTeamMembersBinding((ConstraintLayout) rootView, frameLayout, membersCount,
          ratingItems, toolBar3, transferRightsButton);
    }
    // Only reached through a break. getResourceName turns the numeric id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
