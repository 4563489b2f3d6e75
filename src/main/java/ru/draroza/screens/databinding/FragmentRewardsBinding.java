/*
 * Wraps only the root of the rewards layout; with no child ids to resolve, bind just validates and
 * casts the root, and inflate feeds it the freshly built tree.
 */
package ru.draroza.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.draroza.screens.R;

/**
 * View binding for layout fragment_rewards
 */
public final class FragmentRewardsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentRewardsBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters here; attaching, if requested, is done by the next
    // line, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_rewards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRewardsBinding bind(@NonNull View rootView) {
    // The annotation alone does not stop a null at runtime, hence this explicit check.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentRewardsBinding((ConstraintLayout) rootView);
  }
}
