/*
 * Wraps the item_paging layout, holding only its FrameLayout root. inflate builds it and bind just
 * validates and casts that root.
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

public final class ItemPagingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemPagingBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPagingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPagingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the item's root rather than parent. Attaching afterwards requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_paging, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPagingBinding bind(@NonNull View rootView) {
    // With no child views to look up, this check is the only null guard. The cast after it throws
    // ClassCastException if the root is not a FrameLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemPagingBinding((FrameLayout) rootView);
  }
}
