/*
 * Binds the item_poll_option_card layout: a CardView root with an ImageView named checkIcon, a
 * FrameLayout named label and a TextView named title. The inflate overloads build the tree and
 * pass the root to bind. bind resolves the three children in declaration order and constructs the
 * binding only when all are present; otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package ru.draroza.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.draroza.screens.R;

public final class ItemPollOptionCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final FrameLayout label;

  @NonNull
  public final TextView title;

  private ItemPollOptionCardBinding(@NonNull CardView rootView, @NonNull ImageView checkIcon,
      @NonNull FrameLayout label, @NonNull TextView title) {
    this.rootView = rootView;
    this.checkIcon = checkIcon;
    this.label = label;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPollOptionCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPollOptionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the card itself. With attachToParent true, the
    // card is added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_poll_option_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPollOptionCardBinding bind(@NonNull View rootView) {
    // id is updated before every lookup and left unchanged by a break. For example, if checkIcon
    // and label are found but title is not, the message names title.
    int id;
    missingId: {
      id = R.id.checkIcon;
      ImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.label;
      // Typed as a FrameLayout here, so a view of another class under this id throws
      // ClassCastException.
      FrameLayout label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root of any class other than CardView fails this cast with ClassCastException.
      return new ItemPollOptionCardBinding((CardView) rootView, checkIcon, label, title);
    }
    // Turns the failed id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
