/*
 * Binds the item_team_join_request_card layout to its ConstraintLayout root and six children: two
 * buttons, an image, a CardView, a LinearLayout and a text view. Both inflate overloads end in
 * bind, which finds the children in declaration order and builds the binding only if all six
 * exist, otherwise throwing a NullPointerException that names the first missing id. The private
 * constructor is used only by bind, so no field is ever null.
 */
package ru.draroza.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.draroza.screens.R;

public final class ItemTeamJoinRequestCardBinding implements ViewBinding {
  /**
   * The root type follows bind's cast, so the layout's root element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button acceptButton;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final CardView coverView;

  @NonNull
  public final LinearLayout description;

  @NonNull
  public final TextView name;

  @NonNull
  public final Button rejectButton;

  private ItemTeamJoinRequestCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button acceptButton, @NonNull ImageView avatar, @NonNull CardView coverView,
      @NonNull LinearLayout description, @NonNull TextView name, @NonNull Button rejectButton) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.avatar = avatar;
    this.coverView = coverView;
    this.description = description;
    this.name = name;
    this.rejectButton = rejectButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamJoinRequestCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamJoinRequestCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root, which bind needs; attaching happens
    // afterwards only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_team_join_request_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if acceptButton, avatar and coverView are found but description is not, id is
   * R.id.description at the break, the message ends in a name of the form package:id/description,
   * and name and rejectButton are never looked up.
   */
  @NonNull
  public static ItemTeamJoinRequestCardBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.acceptButton;
      Button acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.coverView;
      CardView coverView = ViewBindings.findChildViewById(rootView, id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.description;
      LinearLayout description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rejectButton;
      Button rejectButton = ViewBindings.findChildViewById(rootView, id);
      if (rejectButton == null) {
        break missingId;
      }

      // Runs only when all six lookups succeeded; a root of another class throws
      // ClassCastException here instead.
      return new ItemTeamJoinRequestCardBinding((ConstraintLayout) rootView, acceptButton, avatar,
          coverView, description, name, rejectButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
