/*
 * Wraps the item_event_tab_selected layout, whose root is a Material TabItem. No children are
 * looked up, so bind amounts to a null check plus a cast of the inflated root.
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

public final class ItemEventTabSelectedBinding implements ViewBinding {
  @NonNull
  private final TabItem rootView;

  private ItemEventTabSelectedBinding(@NonNull TabItem rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TabItem getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventTabSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventTabSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the TabItem root itself comes back. Attaching to the parent is done
    // separately below.
    View root = inflater.inflate(R.layout.item_event_tab_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventTabSelectedBinding bind(@NonNull View rootView) {
    // Guards the cast, which would otherwise let a null root through into the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than TabItem fails here with ClassCastException.
    return new ItemEventTabSelectedBinding((TabItem) rootView);
  }
}
