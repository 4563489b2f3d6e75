/*
 * Binds a poll question card: a CardView root with the question number, the title and a nested
 * RecyclerView for the question's options. inflate builds the view and hands it to bind. bind
 * checks number, optionItems and title in that order and throws an exception naming the first one
 * that is absent.
 */
package ru.draroza.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.draroza.screens.R;

/**
 * Binding for item_question_card: one poll question with its number, its text and the nested list
 * of its options.
 */
public final class ItemQuestionCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView number;

  /**
   * The nested list inside the card. The binding only locates it; its adapter and layout manager
   * are left to whoever uses the binding.
   */
  @NonNull
  public final RecyclerView optionItems;

  @NonNull
  public final TextView title;

  private ItemQuestionCardBinding(@NonNull CardView rootView, @NonNull TextView number,
      @NonNull RecyclerView optionItems, @NonNull TextView title) {
    this.rootView = rootView;
    this.number = number;
    this.optionItems = optionItems;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent to get layout params but never attaches inside the inflater.
    // Attachment, when asked for, is a separate addView that needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_question_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.optionItems;
      RecyclerView optionItems = ViewBindings.findChildViewById(rootView, id);
      if (optionItems == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a CardView for this cast. Each of the three children was confirmed
      // non-null before this point.
      return new ItemQuestionCardBinding((CardView) rootView, number, optionItems, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
