/*
 * Wraps the item_empty_competitions_shimmer layout, a single ShimmerFrameLayout placeholder with
 * no bound children. inflate builds the layout and passes its root to bind, which only null-checks
 * and casts it.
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

public final class ItemEmptyCompetitionsShimmerBinding implements ViewBinding {
  /**
   * The whole layout is this view, exposed through getRoot.
   */
  @NonNull
  private final ShimmerFrameLayout rootView;

  private ItemEmptyCompetitionsShimmerBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptyCompetitionsShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptyCompetitionsShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with parent's layout params but left detached; a true attachToParent
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_empty_competitions_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyCompetitionsShimmerBinding bind(@NonNull View rootView) {
    // This is the only validation; a null root throws with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ShimmerFrameLayout makes this cast throw ClassCastException.
    return new ItemEmptyCompetitionsShimmerBinding((ShimmerFrameLayout) rootView);
  }
}
