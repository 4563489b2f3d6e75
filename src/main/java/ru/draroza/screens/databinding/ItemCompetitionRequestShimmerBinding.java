/*
 * Wraps the item_competition_request_shimmer layout, whose root is a ShimmerFrameLayout
 * placeholder with no named child views. inflate creates the layout and passes its root to bind,
 * which only checks the root for null and casts it.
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

public final class ItemCompetitionRequestShimmerBinding implements ViewBinding {
  /**
   * The whole layout is this single ShimmerFrameLayout, returned by getRoot.
   */
  @NonNull
  private final ShimmerFrameLayout rootView;

  private ItemCompetitionRequestShimmerBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompetitionRequestShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompetitionRequestShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params without attaching; if attachToParent is true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.item_competition_request_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompetitionRequestShimmerBinding bind(@NonNull View rootView) {
    // No children are looked up here, so the only check is on rootView itself. A null root throws
    // with the message "rootView" instead of failing at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Requires the layout root to be a ShimmerFrameLayout; any other type throws
    // ClassCastException.
    return new ItemCompetitionRequestShimmerBinding((ShimmerFrameLayout) rootView);
  }
}
