/*
 * Holds only the root of the item_rating_multiplier_shimmer layout, a ShimmerFrameLayout, because
 * the binding exposes no child views. inflate builds the layout and passes the root to bind, which
 * checks it for null and casts it.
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

public final class ItemRatingMultiplierShimmerBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  private ItemRatingMultiplierShimmerBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRatingMultiplierShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRatingMultiplierShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the shimmer root itself is returned and bound; parent only
    // supplies layout params, and the root is added to it afterwards when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_rating_multiplier_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRatingMultiplierShimmerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a ShimmerFrameLayout; any other view type makes this cast throw
    // ClassCastException.
    return new ItemRatingMultiplierShimmerBinding((ShimmerFrameLayout) rootView);
  }
}
