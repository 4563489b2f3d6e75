/*
 * Wraps the item_friend_requests_shimmer layout, whose root is a ShimmerFrameLayout from the
 * Facebook shimmer library. With no child ids to find, bind just null-checks and casts the root.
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

public final class ItemFriendRequestsShimmerBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  private ItemFriendRequestsShimmerBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFriendRequestsShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendRequestsShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the ShimmerFrameLayout root itself since attachToRoot is false. addView handles any
    // attaching afterwards.
    View root = inflater.inflate(R.layout.item_friend_requests_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendRequestsShimmerBinding bind(@NonNull View rootView) {
    // Without this check a null root would survive the cast and produce a binding whose getRoot
    // returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a ShimmerFrameLayout.
    return new ItemFriendRequestsShimmerBinding((ShimmerFrameLayout) rootView);
  }
}
