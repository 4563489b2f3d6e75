/*
 * Holds direct references to the eight named child views of one inflated message-item tree, so
 * callers reach them without repeated lookups. Both inflate overloads build the tree from
 * item_message_mine and pass its root to bind. bind looks up each child by id in a fixed order and
 * constructs the binding only when every one is found. A missing child ends the lookups with a
 * NullPointerException naming the first absent id, and since every field is final, a binding
 * always refers to one complete tree.
 */
package ru.draroza.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.draroza.screens.R;

public final class ItemMessageMineBinding implements ViewBinding {
  /**
   * Private and returned by getRoot with the narrower ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView mediaList;

  @NonNull
  public final LinearLayout messageContainer;

  @NonNull
  public final View replyDivider;

  @NonNull
  public final CardView replyMessage;

  @NonNull
  public final TextView replyMessageAuthor;

  @NonNull
  public final TextView replyMessageText;

  @NonNull
  public final EditText text;

  @NonNull
  public final TextView time;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check.
   */
  private ItemMessageMineBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView mediaList,
      @NonNull LinearLayout messageContainer, @NonNull View replyDivider,
      @NonNull CardView replyMessage, @NonNull TextView replyMessageAuthor,
      @NonNull TextView replyMessageText, @NonNull EditText text, @NonNull TextView time) {
    this.rootView = rootView;
    this.mediaList = mediaList;
    this.messageContainer = messageContainer;
    this.replyDivider = replyDivider;
    this.replyMessage = replyMessage;
    this.replyMessageAuthor = replyMessageAuthor;
    this.replyMessageText = replyMessageText;
    this.text = text;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageMineBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root gets no parent-derived layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when the caller asks to attach, because LayoutInflater would then
    // return the parent instead of the new root, and bind needs the root itself. A true flag with
    // a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_message_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageMineBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id that failed. If
    // mediaList is found but messageContainer is not, the message ends with messageContainer's
    // resource name.
    int id;
    missingId: {
      id = R.id.mediaList;
      RecyclerView mediaList = ViewBindings.findChildViewById(rootView, id);
      if (mediaList == null) {
        break missingId;
      }

      id = R.id.messageContainer;
      LinearLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.replyDivider;
      View replyDivider = ViewBindings.findChildViewById(rootView, id);
      if (replyDivider == null) {
        break missingId;
      }

      id = R.id.replyMessage;
      CardView replyMessage = ViewBindings.findChildViewById(rootView, id);
      if (replyMessage == null) {
        break missingId;
      }

      id = R.id.replyMessageAuthor;
      TextView replyMessageAuthor = ViewBindings.findChildViewById(rootView, id);
      if (replyMessageAuthor == null) {
        break missingId;
      }

      id = R.id.replyMessageText;
      TextView replyMessageText = ViewBindings.findChildViewById(rootView, id);
      if (replyMessageText == null) {
        break missingId;
      }

      id = R.id.text;
      EditText text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemMessageMineBinding((ConstraintLayout) rootView, mediaList, messageContainer,
          replyDivider, replyMessage, replyMessageAuthor, replyMessageText, text, time);
    }
    // getResourceName gives the package:type/entry form of the id, which keeps the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
