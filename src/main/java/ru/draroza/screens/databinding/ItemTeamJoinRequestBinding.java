/*
 * Binds the item_team_join_request layout, a CardView root with one required child,
 * cancelJoinButton. bind searches for that button; if it is missing the call throws a
 * NullPointerException whose message ends with a name of the form package:id/cancelJoinButton,
 * otherwise the root is cast to CardView and wrapped together with it.
 */
package ru.draroza.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.draroza.screens.R;

public final class ItemTeamJoinRequestBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button cancelJoinButton;

  private ItemTeamJoinRequestBinding(@NonNull CardView rootView,
      @NonNull Button cancelJoinButton) {
    this.rootView = rootView;
    this.cancelJoinButton = cancelJoinButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamJoinRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamJoinRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps the result the CardView root for bind; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_team_join_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamJoinRequestBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cancelJoinButton;
      Button cancelJoinButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelJoinButton == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException here, after the button lookup has
      // already succeeded.
      return new ItemTeamJoinRequestBinding((CardView) rootView, cancelJoinButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
