/*
 * Wraps the item_activity_calendar_shimmer layout, whose root is a ShimmerFrameLayout, and
 * references no child views. Both inflate overloads funnel into bind, which only checks for null
 * and casts.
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

public final class ItemActivityCalendarShimmerBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  private ItemActivityCalendarShimmerBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivityCalendarShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivityCalendarShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but attaches by hand, so root is always the
    // layout's own root and can be cast in bind.
    View root = inflater.inflate(R.layout.item_activity_calendar_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivityCalendarShimmerBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass through the cast silently, since casting null does
    // not throw.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemActivityCalendarShimmerBinding((ShimmerFrameLayout) rootView);
  }
}
