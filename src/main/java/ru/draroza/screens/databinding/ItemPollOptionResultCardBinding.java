/*
 * Binds the item_poll_option_result_card layout: three TextViews, optionNumber, title and value,
 * inside a CardView root. inflate builds the tree, and bind resolves the TextViews in that order.
 * bind returns a binding only when all three exist, and otherwise throws a NullPointerException
 * naming the first id it could not find.
 */
package ru.draroza.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.draroza.screens.R;

public final class ItemPollOptionResultCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView optionNumber;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  private ItemPollOptionResultCardBinding(@NonNull CardView rootView,
      @NonNull TextView optionNumber, @NonNull TextView title, @NonNull TextView value) {
    this.rootView = rootView;
    this.optionNumber = optionNumber;
    this.title = title;
    this.value = value;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPollOptionResultCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPollOptionResultCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached makes inflate return the card itself for bind. Attaching is done
    // afterwards and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_poll_option_result_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPollOptionResultCardBinding bind(@NonNull View rootView) {
    // The labelled block lets any failed lookup jump straight to the error path, with id still
    // holding the failing id. If optionNumber and title resolve but value does not, the message
    // names value.
    int id;
    missingId: {
      id = R.id.optionNumber;
      TextView optionNumber = ViewBindings.findChildViewById(rootView, id);
      if (optionNumber == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a CardView.
      return new ItemPollOptionResultCardBinding((CardView) rootView, optionNumber, title, value);
    }
    // Only reached after a break. getResourceName gives the readable resource name of the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
