/*
 * Binds the layout for creating a single poll question: a question text field, a multiselect
 * switch, option and attachment lists, the add buttons, a loader overlay and a toolbar, all as
 * typed final fields. inflate turns R.layout.fragment_poll_question_create into a view tree and
 * delegates to bind. bind looks up all eleven child ids in alphabetical field order and builds the
 * instance only when every one is found. A missing view becomes a NullPointerException carrying
 * the id's resource name, rather than a null field surfacing later.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;

import ru.draroza.screens.R;
import ru.draroza.screens.base.widgets.ToolBar;

public final class FragmentPollQuestionCreateBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout so
   * callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addDocumentButton;

  @NonNull
  public final Button addOptionButton;

  @NonNull
  public final Button addPhotoButton;

  @NonNull
  public final RecyclerView attachmentsItems;

  @NonNull
  public final FrameLayout backButton;

  @NonNull
  public final Button createButton;

  @NonNull
  public final FrameLayout loader;

  @NonNull
  public final SwitchMaterial multiselectSwitcher;

  @NonNull
  public final RecyclerView optionItems;

  @NonNull
  public final TextInputEditText questionText;

  @NonNull
  public final ToolBar toolBar4;

  /**
   * Only bind calls this, after all eleven lookups have returned non-null, so every public field
   * is populated once and never reassigned.
   */
  private FragmentPollQuestionCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addDocumentButton, @NonNull Button addOptionButton,
      @NonNull Button addPhotoButton, @NonNull RecyclerView attachmentsItems,
      @NonNull FrameLayout backButton, @NonNull Button createButton, @NonNull FrameLayout loader,
      @NonNull SwitchMaterial multiselectSwitcher, @NonNull RecyclerView optionItems,
      @NonNull TextInputEditText questionText, @NonNull ToolBar toolBar4) {
    this.rootView = rootView;
    this.addDocumentButton = addDocumentButton;
    this.addOptionButton = addOptionButton;
    this.addPhotoButton = addPhotoButton;
    this.attachmentsItems = attachmentsItems;
    this.backButton = backButton;
    this.createButton = createButton;
    this.loader = loader;
    this.multiselectSwitcher = multiselectSwitcher;
    this.optionItems = optionItems;
    this.questionText = questionText;
    this.toolBar4 = toolBar4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPollQuestionCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment; the returned root is detached, and the
    // caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPollQuestionCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true, so inflation only
    // borrows parent for LayoutParams. The manual addView below does the attaching and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_poll_question_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPollQuestionCreateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.addDocumentButton;
      Button addDocumentButton = ViewBindings.findChildViewById(rootView, id);
      if (addDocumentButton == null) {
        break missingId;
      }

      id = R.id.addOptionButton;
      Button addOptionButton = ViewBindings.findChildViewById(rootView, id);
      if (addOptionButton == null) {
        break missingId;
      }

      id = R.id.addPhotoButton;
      Button addPhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (addPhotoButton == null) {
        break missingId;
      }

      id = R.id.attachmentsItems;
      RecyclerView attachmentsItems = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsItems == null) {
        break missingId;
      }

      id = R.id.backButton;
      FrameLayout backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.createButton;
      Button createButton = ViewBindings.findChildViewById(rootView, id);
      if (createButton == null) {
        break missingId;
      }

      id = R.id.loader;
      FrameLayout loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.multiselectSwitcher;
      SwitchMaterial multiselectSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (multiselectSwitcher == null) {
        break missingId;
      }

      id = R.id.optionItems;
      RecyclerView optionItems = ViewBindings.findChildViewById(rootView, id);
      if (optionItems == null) {
        break missingId;
      }

      id = R.id.questionText;
      TextInputEditText questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      id = R.id.toolBar4;
      ToolBar toolBar4 = ViewBindings.findChildViewById(rootView, id);
      if (toolBar4 == null) {
        break missingId;
      }

      // The cast assumes the inflated or supplied root is a ConstraintLayout; calling bind on a
      // view of another type throws ClassCastException after all lookups pass.
      return new FragmentPollQuestionCreateBinding((ConstraintLayout) rootView, addDocumentButton,
          addOptionButton, addPhotoButton, attachmentsItems, backButton, createButton, loader,
          multiselectSwitcher, optionItems, questionText, toolBar4);
    }
    // Reached only through a break, so id names the lookup that failed. For example, if loader and
    // toolBar4 are both absent, the check on loader runs first and loader is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
