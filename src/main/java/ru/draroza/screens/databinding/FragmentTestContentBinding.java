/*
 * Binds the fragment_test_content layout: a ConstraintLayout root with two question labels, back,
 * next and finish controls, two TestContentOptionView options, a loader and a ToolBar. The inflate
 * overloads create the tree from that layout and pass its root to bind. bind resolves the nine
 * child ids in a fixed order and returns a binding only when all are present. If one is absent,
 * bind throws with the name of the first one it could not find. The fields are final, so a binding
 * always refers to the views found at bind time.
 */
package ru.draroza.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.draroza.screens.R;
import ru.draroza.screens.base.widgets.ToolBar;
import ru.draroza.screens.scenes.testContentStories.testContent.ui.subviews.TestContentOptionView;

public final class FragmentTestContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView allQuestions;

  /**
   * The back control is typed as a FrameLayout, not a Button, while nextButton and finishButton
   * are Buttons.
   */
  @NonNull
  public final FrameLayout backButton;

  @NonNull
  public final Button finishButton;

  /**
   * firstOption and secondOption share one view class and are told apart only by their ids.
   */
  @NonNull
  public final TestContentOptionView firstOption;

  @NonNull
  public final FrameLayout loader;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final TextView questionNumber;

  @NonNull
  public final TestContentOptionView secondOption;

  /**
   * The field and its id use the lowercase spelling toolbar, while some other bindings use
   * toolBar. Code must use the exact name declared here.
   */
  @NonNull
  public final ToolBar toolbar;

  private FragmentTestContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView allQuestions, @NonNull FrameLayout backButton, @NonNull Button finishButton,
      @NonNull TestContentOptionView firstOption, @NonNull FrameLayout loader,
      @NonNull Button nextButton, @NonNull TextView questionNumber,
      @NonNull TestContentOptionView secondOption, @NonNull ToolBar toolbar) {
    this.rootView = rootView;
    this.allQuestions = allQuestions;
    this.backButton = backButton;
    this.finishButton = finishButton;
    this.firstOption = firstOption;
    this.loader = loader;
    this.nextButton = nextButton;
    this.questionNumber = questionNumber;
    this.secondOption = secondOption;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root. The caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always unattached. Adding the root afterwards requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_test_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTestContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the missing view. If loader
    // and toolbar are both absent, loader is reported because it is checked fifth and toolbar
    // ninth.
    missingId: {
      id = R.id.allQuestions;
      TextView allQuestions = ViewBindings.findChildViewById(rootView, id);
      if (allQuestions == null) {
        break missingId;
      }

      id = R.id.backButton;
      FrameLayout backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.finishButton;
      Button finishButton = ViewBindings.findChildViewById(rootView, id);
      if (finishButton == null) {
        break missingId;
      }

      id = R.id.firstOption;
      // The assignment casts the found view to TestContentOptionView. A view of another class
      // under this id throws ClassCastException here.
      TestContentOptionView firstOption = ViewBindings.findChildViewById(rootView, id);
      if (firstOption == null) {
        break missingId;
      }

      id = R.id.loader;
      FrameLayout loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.nextButton;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.questionNumber;
      TextView questionNumber = ViewBindings.findChildViewById(rootView, id);
      if (questionNumber == null) {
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

      // Only reached after all nine lookups succeed. The root must be a ConstraintLayout for this
      // cast to succeed.
      return new FragmentTestContentBinding((ConstraintLayout) rootView, allQuestions, backButton,
          finishButton, firstOption, loader, nextButton, questionNumber, secondOption, toolbar);
    }
    // Resolves the id kept from the failed step into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
