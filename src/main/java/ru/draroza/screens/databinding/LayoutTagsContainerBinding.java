/*
 * Wraps the tags-container layout, whose root is a ChipGroup with no named children. Both inflate
 * overloads end in bind, which checks for null and casts.
 */
package ru.draroza.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.ChipGroup;

import ru.draroza.screens.R;

public final class LayoutTagsContainerBinding implements ViewBinding {
  private final ChipGroup rootView;

  private LayoutTagsContainerBinding(ChipGroup rootView) {
    this.rootView = rootView;
  }

  @Override
  public ChipGroup getRoot() {
    return rootView;
  }

  public static LayoutTagsContainerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutTagsContainerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so inflate returns the ChipGroup itself and not the parent, which
    // the cast in bind needs.
    View root = inflater.inflate(R.layout.layout_tags_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutTagsContainerBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutTagsContainerBinding((ChipGroup) rootView);
  }
}
