/*
 * Wraps layout_custom_tab_layout, whose LinearLayout root has no children bound by ID, so the
 * holder carries only the root. inflate creates the tree, and bind just checks the root and casts
 * it.
 */
package ru.draroza.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.draroza.screens.R;

public final class LayoutCustomTabLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutCustomTabLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_custom_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomTabLayoutBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, the only check is on the argument itself. A null root
    // fails with the message rootView rather than with a resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a LinearLayout.
    return new LayoutCustomTabLayoutBinding((LinearLayout) rootView);
  }
}
