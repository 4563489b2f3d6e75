/*
 * Wraps item_story_shimmer, whose root is a FrameLayout and which exposes no child views by id.
 * Both inflate overloads end in bind, which checks the root for null and casts it.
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

public final class ItemStoryShimmerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemStoryShimmerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoryShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoryShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation with parent gives the root layout params from parent; attaching requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.item_story_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoryShimmerBinding bind(@NonNull View rootView) {
    // Without child lookups, this check is all bind validates; a root that is not a FrameLayout
    // throws ClassCastException on the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemStoryShimmerBinding((FrameLayout) rootView);
  }
}
