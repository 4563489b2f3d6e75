/*
 * Binds the fragment_test_content_create layout: a ConstraintLayout root with a back control,
 * crateButton, two TestContentOptionView options, a loader and a ToolBar. Either inflate overload
 * builds the tree from that layout and passes the root to bind. bind looks up the six ids in a
 * fixed order and returns a binding holding them. If any is absent, bind throws naming the first
 * one. It uses the same option view class, loader and toolbar ids as FragmentTestContentBinding,
 * but its own layout.
 */
package ru.draroza.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.draroza.screens.R;
import ru.draroza.screens.base.widgets.ToolBar;
import ru.draroza.screens.scenes.testContentStories.testContent.ui.subviews.TestContentOptionView;

public final class FragmentTestContentCreateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout backButton;

  /**
   * The field name matches the id R.id.crateButton exactly. Renaming one without the other breaks
   * the lookup in bind.
   */
  @NonNull
  public final Button crateButton;

  /**
   * firstOption and secondOption share a class. Only their ids keep them apart.
   */
  @NonNull
  public final TestContentOptionView firstOption;

  @NonNull
  public final FrameLayout loader;

  @NonNull
  public final TestContentOptionView secondOption;

  @NonNull
  public final ToolBar toolbar;

  private FragmentTestContentCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout backButton, @NonNull Button crateButton,
      @NonNull TestContentOptionView firstOption, @NonNull FrameLayout loader,
      @NonNull TestContentOptionView secondOption, @NonNull ToolBar toolbar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.crateButton = crateButton;
    this.firstOption = firstOption;
    this.loader = loader;
    this.secondOption = secondOption;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestContentCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root is not part of any hierarchy yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestContentCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached. When attachToParent is true the root is added next, and that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_test_content_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTestContentCreateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The lookup order sets which id the exception reports. If crateButton and secondOption are
    // both missing, the break after crateButton fires first.
    missingId: {
      id = R.id.backButton;
      FrameLayout backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.crateButton;
      Button crateButton = ViewBindings.findChildViewById(rootView, id);
      if (crateButton == null) {
        break missingId;
      }

      id = R.id.firstOption;
      // The found view is cast to TestContentOptionView on assignment, so a different class under
      // this id throws ClassCastException.
      TestContentOptionView firstOption = ViewBindings.findChildViewById(rootView, id);
      if (firstOption == null) {
        break missingId;
      }

      id = R.id.loader;
      FrameLayout loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.secondOption;
      TestContentOptionView secondOption = ViewBindings.findChildViewById(rootView, id);
      if (secondOption == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Only reached when all six views exist. The root must be a ConstraintLayout or this cast
      // throws.
      return new FragmentTestContentCreateBinding((ConstraintLayout) rootView, backButton,
          crateButton, firstOption, loader, secondOption, toolbar);
    }
    // id holds the value from the step that broke out, turned into a resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
