/*
 * Gives typed, non-null access to a CreateMessageView, a FrameLayout loader, a RecyclerView and a
 * ChatToolbar in the fragment_chat layout. The inflate overloads build the tree and pass it to
 * bind. bind finds each view by ID or throws a NullPointerException naming the first absent one,
 * and getRoot returns the ConstraintLayout root.
 */
package ru.draroza.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.draroza.screens.R;
import ru.draroza.screens.base.widgets.ChatToolbar;
import ru.draroza.screens.scenes.messenger.chat.ui.subviews.CreateMessageView;

public final class FragmentChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CreateMessageView inputMessage;

  @NonNull
  public final FrameLayout loader;

  @NonNull
  public final RecyclerView messageList;

  @NonNull
  public final ChatToolbar toolbar;

  private FragmentChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull CreateMessageView inputMessage, @NonNull FrameLayout loader,
      @NonNull RecyclerView messageList, @NonNull ChatToolbar toolbar) {
    this.rootView = rootView;
    this.inputMessage = inputMessage;
    this.loader = loader;
    this.messageList = messageList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without container layout params; the caller adds the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; with attachToParent true the root is added
    // below, and the parent must not be null.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves the absent view's ID for the message.
    // Lookups run in order, so a missing inputMessage is reported ahead of any later missing view.
    missingId: {
      id = R.id.inputMessage;
      CreateMessageView inputMessage = ViewBindings.findChildViewById(rootView, id);
      if (inputMessage == null) {
        break missingId;
      }

      id = R.id.loader;
      FrameLayout loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.messageList;
      RecyclerView messageList = ViewBindings.findChildViewById(rootView, id);
      if (messageList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // A custom toolbar type; a view with this ID but of another class throws ClassCastException
      // on this assignment.
      ChatToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentChatBinding((ConstraintLayout) rootView, inputMessage, loader, messageList,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
