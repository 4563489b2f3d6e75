/*
 * Exposes the views of layout_month_selection as typed fields: a TagsContainerView, a title
 * TextView and a titleLabel FrameLayout under a LinearLayout root. inflate builds the tree and
 * delegates to bind. bind requires all three children and throws a NullPointerException naming the
 * first one it cannot find.
 */
package ru.draroza.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.draroza.screens.R;
import ru.draroza.screens.scenes.home.ui.subviews.TagsContainerView;

public final class LayoutMonthSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TagsContainerView tags;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout titleLabel;

  private LayoutMonthSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull TagsContainerView tags, @NonNull TextView title, @NonNull FrameLayout titleLabel) {
    this.rootView = rootView;
    this.tags = tags;
    this.title = title;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMonthSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMonthSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps root as the inflated LinearLayout instead of the parent. addView below
    // attaches it when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_month_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMonthSelectionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first miss and leave its ID in id. A layout without tags fails on
    // R.id.tags before title or titleLabel are checked.
    missingId: {
      id = R.id.tags;
      TagsContainerView tags = ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      FrameLayout titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root must be a LinearLayout for this cast.
      return new LayoutMonthSelectionBinding((LinearLayout) rootView, tags, title, titleLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
