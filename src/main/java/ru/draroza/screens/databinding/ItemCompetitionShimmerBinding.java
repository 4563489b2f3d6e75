/*
 * Wraps the item_competition_shimmer layout, a ShimmerFrameLayout placeholder with no bound
 * children. inflate builds the layout and hands its root to bind, which null-checks and casts it.
 */
package ru.draroza.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import ru.draroza.screens.R;

public final class ItemCompetitionShimmerBinding implements ViewBinding {
  /**
   * The only view this binding holds, and the one getRoot returns.
   */
  @NonNull
  private final ShimmerFrameLayout rootView;

  private ItemCompetitionShimmerBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompetitionShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompetitionShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent while the view stays detached; attaching happens below only
    // when requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_competition_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompetitionShimmerBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView", before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a ShimmerFrameLayout.
    return new ItemCompetitionShimmerBinding((ShimmerFrameLayout) rootView);
  }
}
