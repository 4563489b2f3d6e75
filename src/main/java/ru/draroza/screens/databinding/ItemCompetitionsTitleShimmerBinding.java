/*
 * Wraps the item_competitions_title_shimmer layout, a single ShimmerFrameLayout placeholder with
 * no bound children. inflate builds the layout and passes its root to bind, which null-checks it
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

public final class ItemCompetitionsTitleShimmerBinding implements ViewBinding {
  /**
   * The only view held; getRoot returns it and it is never replaced.
   */
  @NonNull
  private final ShimmerFrameLayout rootView;

  private ItemCompetitionsTitleShimmerBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompetitionsTitleShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompetitionsTitleShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives correct layout params. When attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_competitions_title_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompetitionsTitleShimmerBinding bind(@NonNull View rootView) {
    // With no children to resolve, this null check is the only validation; it throws with the
    // message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the inflated root is not a ShimmerFrameLayout, this cast throws ClassCastException.
    return new ItemCompetitionsTitleShimmerBinding((ShimmerFrameLayout) rootView);
  }
}
