/*
 * Wraps item_chat_shimmer, whose root is a plain FrameLayout, and references no child views;
 * inflation and binding both end in bind.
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

public final class ItemChatShimmerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemChatShimmerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_shimmer, parent, false);
    // Adding after inflation, instead of letting inflate attach, keeps root pointing at the
    // FrameLayout; a null parent here throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatShimmerBinding bind(@NonNull View rootView) {
    // Checks for null explicitly, since the cast below would let null through without error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemChatShimmerBinding((FrameLayout) rootView);
  }
}
