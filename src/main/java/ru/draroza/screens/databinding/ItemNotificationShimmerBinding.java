/*
 * Wraps the item_notification_shimmer layout, whose FrameLayout root is the only view it holds.
 * inflate builds the tree, and bind only checks and casts the root.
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

public final class ItemNotificationShimmerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemNotificationShimmerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept detached during inflation so that the returned view is the new root. A true flag then
    // adds it to parent, which must not be null.
    View root = inflater.inflate(R.layout.item_notification_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationShimmerBinding bind(@NonNull View rootView) {
    // There are no child lookups that could fail, so this explicit check is the only null guard,
    // with the message "rootView". A root of another class fails the cast below with
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemNotificationShimmerBinding((FrameLayout) rootView);
  }
}
