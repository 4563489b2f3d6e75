/*
 * Wraps the tag layout, whose root is itself a Chip with no named children, so the binding holds
 * only that root.
 */
package ru.draroza.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;

import ru.draroza.screens.R;

public final class LayoutTagBinding implements ViewBinding {
  private final Chip rootView;

  private LayoutTagBinding(Chip rootView) {
    this.rootView = rootView;
  }

  @Override
  public Chip getRoot() {
    return rootView;
  }

  public static LayoutTagBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutTagBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutTagBinding bind(View rootView) {
    // There are no child lookups here. The only checks are this explicit null test on rootView and
    // the Chip cast below, which throws ClassCastException for any other view type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutTagBinding((Chip) rootView);
  }
}
