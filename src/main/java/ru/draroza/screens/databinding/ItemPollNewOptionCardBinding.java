/*
 * Binds the item_poll_new_option_card layout, holding an ImageView named deleteButton and a
 * Material TextInputEditText named optionText under a ConstraintLayout root. inflate builds the
 * tree, and bind resolves both children in that order. The first child not found aborts with a
 * NullPointerException naming its id, so a binding never holds a partial set of views.
 */
package ru.draroza.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import ru.draroza.screens.R;

public final class ItemPollNewOptionCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final TextInputEditText optionText;

  private ItemPollNewOptionCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deleteButton, @NonNull TextInputEditText optionText) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.optionText = optionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPollNewOptionCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPollNewOptionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching because attaching during inflation would make inflate return
    // parent, and bind needs the card's root. A true flag with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_poll_new_option_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPollNewOptionCardBinding bind(@NonNull View rootView) {
    // Setting id before each lookup lets the code after the block report which view was missing.
    // If deleteButton is found and optionText is not, the message names optionText.
    int id;
    missingId: {
      id = R.id.deleteButton;
      ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.optionText;
      // A view with this id that is not a TextInputEditText makes the assignment throw
      // ClassCastException.
      TextInputEditText optionText = ViewBindings.findChildViewById(rootView, id);
      if (optionText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemPollNewOptionCardBinding((ConstraintLayout) rootView, deleteButton, optionText);
    }
    // getResourceName gives the full package:type/entry name for the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
