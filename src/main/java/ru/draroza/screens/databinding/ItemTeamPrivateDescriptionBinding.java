/*
 * Wraps the item_team_private_description layout, exposing its CardView root and no children. Both
 * inflate overloads hand the inflated root to bind, which rejects null and casts it to CardView.
 */
package ru.draroza.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import ru.draroza.screens.R;

public final class ItemTeamPrivateDescriptionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  private ItemTeamPrivateDescriptionBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamPrivateDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamPrivateDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the result the card itself for bind; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_team_private_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamPrivateDescriptionBinding bind(@NonNull View rootView) {
    // Needed because a null cast succeeds; without it the binding would hold a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemTeamPrivateDescriptionBinding((CardView) rootView);
  }
}
