/*
 * Wraps the item_event_shimmer layout, whose root is a FrameLayout with no child views referenced
 * by id, so bind only checks the root for null and casts it.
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

public final class ItemEventShimmerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemEventShimmerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned root is the FrameLayout itself because attachToRoot is false. addView below
    // performs any attaching.
    View root = inflater.inflate(R.layout.item_event_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventShimmerBinding bind(@NonNull View rootView) {
    // A null root would otherwise pass the cast and leave getRoot returning null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemEventShimmerBinding((FrameLayout) rootView);
  }
}
