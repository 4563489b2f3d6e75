/*
 * Holds the root FrameLayout of item_search_any_shimmer. inflate builds the layout and bind wraps
 * its root; there are no child views to look up.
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

public final class ItemSearchAnyShimmerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemSearchAnyShimmerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchAnyShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchAnyShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the layout's own root rather than parent, because attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.item_search_any_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchAnyShimmerBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail first, an explicit null check gives a named
    // NullPointerException. A root that is not a FrameLayout fails on the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemSearchAnyShimmerBinding((FrameLayout) rootView);
  }
}
