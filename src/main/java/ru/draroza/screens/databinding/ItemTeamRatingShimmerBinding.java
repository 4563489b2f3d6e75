/*
 * Exposes only the FrameLayout root of item_team_rating_shimmer; no children are bound. Both
 * inflate overloads give the inflated root to bind, which rejects null and casts it.
 */
package ru.draroza.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.draroza.screens.R;

public final class ItemTeamRatingShimmerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemTeamRatingShimmerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamRatingShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamRatingShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attach false means bind receives the layout root; with attachToParent true it is
    // added afterwards, and parent must be non-null.
    View root = inflater.inflate(R.layout.item_team_rating_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamRatingShimmerBinding bind(@NonNull View rootView) {
    // A cast of null passes in Java, so this check keeps a null root from becoming a binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemTeamRatingShimmerBinding((FrameLayout) rootView);
  }
}
