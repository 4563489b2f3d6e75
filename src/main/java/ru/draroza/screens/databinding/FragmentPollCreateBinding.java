/*
 * Wraps the poll-creation layout so a screen reaches its two buttons, back control, question list
 * and toolbar through typed fields instead of repeated id lookups. Either inflate overload builds
 * the view tree from R.layout.fragment_poll_create and passes the root to bind. bind resolves
 * every child in a fixed order and either returns a fully populated instance or throws with the
 * first absent id. Callers that already hold an inflated root can call bind directly.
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

import ru.draroza.screens.R;
import ru.draroza.screens.base.widgets.ToolBar;

public final class FragmentPollCreateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addQuestionButton;

  @NonNull
  public final FrameLayout backButton;

  @NonNull
  public final Button createButton;

  @NonNull
  public final RecyclerView questionItems;

  @NonNull
  public final ToolBar toolbar;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after every lookup
   * succeeded; each public field is therefore non-null for the object's whole life.
   */
  private FragmentPollCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addQuestionButton, @NonNull FrameLayout backButton,
      @NonNull Button createButton, @NonNull RecyclerView questionItems,
      @NonNull ToolBar toolbar) {
    this.rootView = rootView;
    this.addQuestionButton = addQuestionButton;
    this.backButton = backButton;
    this.createButton = createButton;
    this.questionItems = questionItems;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPollCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPollCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attachToRoot false while still passing parent, so the parent only
    // supplies LayoutParams for the root. Attaching happens below, so parent must be non-null when
    // attachToParent is true or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_poll_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPollCreateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.addQuestionButton;
      Button addQuestionButton = ViewBindings.findChildViewById(rootView, id);
      if (addQuestionButton == null) {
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

      id = R.id.questionItems;
      RecyclerView questionItems = ViewBindings.findChildViewById(rootView, id);
      if (questionItems == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentPollCreateBinding((ConstraintLayout) rootView, addQuestionButton,
          backButton, createButton, questionItems, toolbar);
    }
    // id still holds the value set just before the failing lookup, so with both createButton and
    // toolbar absent the message names only createButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
