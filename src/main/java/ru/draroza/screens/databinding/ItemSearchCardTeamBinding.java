/*
 * Binds the team result card in search. inflate builds item_search_card_team, and bind finds
 * cover, coverView, description, membersCount and title, in that order, under the ConstraintLayout
 * root. The binding is built only when all five are present; otherwise bind throws a
 * NullPointerException naming the first missing id. The fields are final, so they point at the
 * same views for the life of the binding.
 */
package ru.draroza.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ItemSearchCardTeamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final CardView coverView;

  @NonNull
  public final LinearLayout description;

  @NonNull
  public final TextView membersCount;

  @NonNull
  public final TextView title;

  private ItemSearchCardTeamBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cover,
      @NonNull CardView coverView, @NonNull LinearLayout description,
      @NonNull TextView membersCount, @NonNull TextView title) {
    this.rootView = rootView;
    this.cover = cover;
    this.coverView = coverView;
    this.description = description;
    this.membersCount = membersCount;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchCardTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchCardTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent lets the root take parent-specific layout params, while false makes inflate
    // return the root itself. Attaching happens next only if asked, and then parent must not be
    // null.
    View root = inflater.inflate(R.layout.item_search_card_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchCardTeamBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed check breaks out here with id naming that view. For example, if cover and
    // coverView exist but description does not, membersCount and title are never looked up and the
    // message names description.
    missingId: {
      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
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

      id = R.id.membersCount;
      TextView membersCount = ViewBindings.findChildViewById(rootView, id);
      if (membersCount == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException at this cast.
      return new ItemSearchCardTeamBinding((ConstraintLayout) rootView, cover, coverView,
          description, membersCount, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
