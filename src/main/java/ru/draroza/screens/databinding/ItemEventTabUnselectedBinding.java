/*
 * Wraps the item_event_tab_unselected layout, whose root is a Material TabItem. No child view is
 * looked up by id, so bind just null-checks the inflated root and casts it.
 */
package ru.draroza.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabItem;

import ru.draroza.screens.R;

public final class ItemEventTabUnselectedBinding implements ViewBinding {
  @NonNull
  private final TabItem rootView;

  private ItemEventTabUnselectedBinding(@NonNull TabItem rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TabItem getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventTabUnselectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventTabUnselectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the call returns the TabItem root rather than the
    // parent. addView attaches it only on request.
    View root = inflater.inflate(R.layout.item_event_tab_unselected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventTabUnselectedBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds in Java and would leave the binding holding a null
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a TabItem.
    return new ItemEventTabUnselectedBinding((TabItem) rootView);
  }
}
