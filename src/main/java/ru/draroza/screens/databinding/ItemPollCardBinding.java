/*
 * Binds the item_poll_card layout, whose CardView root contains moreButton, optionItems and title.
 * inflate builds the tree, and bind resolves the three children in that order, stopping at the
 * first one missing. Only a fully resolved set produces a binding, and the failure is a
 * NullPointerException carrying the missing id's resource name.
 */
package ru.draroza.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.draroza.screens.R;

public final class ItemPollCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView moreButton;

  @NonNull
  public final RecyclerView optionItems;

  @NonNull
  public final TextView title;

  private ItemPollCardBinding(@NonNull CardView rootView, @NonNull ImageView moreButton,
      @NonNull RecyclerView optionItems, @NonNull TextView title) {
    this.rootView = rootView;
    this.moreButton = moreButton;
    this.optionItems = optionItems;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPollCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPollCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the card, not parent. With attachToParent true, it
    // is added by hand, and a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_poll_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPollCardBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress. If moreButton is found but optionItems is not, the break
    // leaves id at R.id.optionItems, and title is never searched for.
    int id;
    missingId: {
      id = R.id.moreButton;
      ImageView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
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

      // Throws ClassCastException when the layout's root is not a CardView.
      return new ItemPollCardBinding((CardView) rootView, moreButton, optionItems, title);
    }
    // Converts the remembered id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
