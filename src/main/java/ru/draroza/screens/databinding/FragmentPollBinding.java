/*
 * Binds the poll layout to eleven required child views under a ConstraintLayout root: two
 * RecyclerViews, three TextViews, the answer button, loader, back button, blur, linearLayout2 and
 * toolbar. inflate expands R.layout.fragment_poll and passes the root to bind. bind looks each id
 * up in field order and throws at the first absent one. A binding is built only once all eleven
 * are found, and its fields are never reassigned.
 */
package ru.draroza.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.draroza.screens.R;
import ru.draroza.screens.base.widgets.ToolBar;

public final class FragmentPollBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button answerButton;

  /**
   * attachmentsItems and optionItems are separate RecyclerView instances, told apart only by the
   * id bind found each under.
   */
  @NonNull
  public final RecyclerView attachmentsItems;

  @NonNull
  public final FrameLayout backButton;

  @NonNull
  public final View blur;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final FrameLayout loader;

  @NonNull
  public final RecyclerView optionItems;

  /**
   * questionNumber, questionValue and questionsCount are all cast to TextView in bind, so a view
   * that is not a TextView under these ids throws ClassCastException.
   */
  @NonNull
  public final TextView questionNumber;

  @NonNull
  public final TextView questionValue;

  @NonNull
  public final TextView questionsCount;

  @NonNull
  public final ToolBar toolbar;

  /**
   * Called only from bind once every lookup has succeeded; it stores each reference unchanged.
   */
  private FragmentPollBinding(@NonNull ConstraintLayout rootView, @NonNull Button answerButton,
      @NonNull RecyclerView attachmentsItems, @NonNull FrameLayout backButton, @NonNull View blur,
      @NonNull LinearLayout linearLayout2, @NonNull FrameLayout loader,
      @NonNull RecyclerView optionItems, @NonNull TextView questionNumber,
      @NonNull TextView questionValue, @NonNull TextView questionsCount, @NonNull ToolBar toolbar) {
    this.rootView = rootView;
    this.answerButton = answerButton;
    this.attachmentsItems = attachmentsItems;
    this.backButton = backButton;
    this.blur = blur;
    this.linearLayout2 = linearLayout2;
    this.loader = loader;
    this.optionItems = optionItems;
    this.questionNumber = questionNumber;
    this.questionValue = questionValue;
    this.questionsCount = questionsCount;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPollBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and the addView below performs any attach, so parent must be
    // non-null when attachToParent is true. A non-null parent still lets the root's layout params
    // be built.
    View root = inflater.inflate(R.layout.fragment_poll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPollBinding bind(@NonNull View rootView) {
    int id;
    // Each id is written before its lookup, so after a break it names the first absent view.
    // Example: if only questionValue is missing, the eight views before it are found,
    // questionsCount and toolbar are never searched, and the error names questionValue.
    missingId: {
      id = R.id.answerButton;
      Button answerButton = ViewBindings.findChildViewById(rootView, id);
      if (answerButton == null) {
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

      id = R.id.blur;
      View blur = ViewBindings.findChildViewById(rootView, id);
      if (blur == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.loader;
      FrameLayout loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.optionItems;
      RecyclerView optionItems = ViewBindings.findChildViewById(rootView, id);
      if (optionItems == null) {
        break missingId;
      }

      id = R.id.questionNumber;
      TextView questionNumber = ViewBindings.findChildViewById(rootView, id);
      if (questionNumber == null) {
        break missingId;
      }

      id = R.id.questionValue;
      TextView questionValue = ViewBindings.findChildViewById(rootView, id);
      if (questionValue == null) {
        break missingId;
      }

      id = R.id.questionsCount;
      TextView questionsCount = ViewBindings.findChildViewById(rootView, id);
      if (questionsCount == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all eleven lookups; a root of another class
      // fails here with ClassCastException.
      return new FragmentPollBinding((ConstraintLayout) rootView, answerButton, attachmentsItems,
          backButton, blur, linearLayout2, loader, optionItems, questionNumber, questionValue,
          questionsCount, toolbar);
    }
    // Example: "Missing required view with ID: ru.draroza.screens:id/questionsCount".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
