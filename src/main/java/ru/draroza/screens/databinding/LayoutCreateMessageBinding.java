/*
 * Holds typed references to the twenty-two child views of layout_create_message under a
 * ConstraintLayout root. These include a text input with its TextInputLayout, an attachments
 * RecyclerView, and two parallel rows, edit and reply, each with a container, icon frame, divider
 * and texts. inflate builds the tree and hands it to bind. bind checks every child by ID in
 * alphabetical order of ID name and builds the holder only if all of them are present, so a holder
 * never has a null field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.draroza.screens.R;

public final class LayoutCreateMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addMedia;

  @NonNull
  public final FrameLayout attachFile;

  /**
   * Only the RecyclerView itself is bound here; no adapter or layout manager is set in this class.
   */
  @NonNull
  public final RecyclerView attachments;

  @NonNull
  public final FrameLayout buttonsContainer;

  @NonNull
  public final ImageView cancelEdit;

  @NonNull
  public final ImageView cancelReply;

  /**
   * Typed as plain View, so any view class under this ID is accepted without a cast. The same
   * holds for editDivider and replyDivider.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View editDivider;

  @NonNull
  public final FrameLayout editIcon;

  @NonNull
  public final ConstraintLayout editMessageContainer;

  @NonNull
  public final TextView editTitle;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextInputEditText message;

  /**
   * The TextInputLayout and the TextInputEditText are looked up separately by their own IDs;
   * neither is obtained from the other.
   */
  @NonNull
  public final TextInputLayout messageContainer;

  @NonNull
  public final FrameLayout recordAudio;

  @NonNull
  public final ImageView recordIcon;

  @NonNull
  public final View replyDivider;

  @NonNull
  public final FrameLayout replyIcon;

  @NonNull
  public final TextView replyMessageAuthor;

  @NonNull
  public final ConstraintLayout replyMessageContainer;

  @NonNull
  public final TextView replyMessageText;

  /**
   * Looked up last, so it is reported missing only when every other child is present.
   */
  @NonNull
  public final MaterialCardView send;

  /**
   * Private: instances come only from bind, which passes every argument after it has been found.
   * The argument order matches the field order.
   */
  private LayoutCreateMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addMedia, @NonNull FrameLayout attachFile,
      @NonNull RecyclerView attachments, @NonNull FrameLayout buttonsContainer,
      @NonNull ImageView cancelEdit, @NonNull ImageView cancelReply, @NonNull View divider,
      @NonNull View editDivider, @NonNull FrameLayout editIcon,
      @NonNull ConstraintLayout editMessageContainer, @NonNull TextView editTitle,
      @NonNull ImageView iconImage, @NonNull TextInputEditText message,
      @NonNull TextInputLayout messageContainer, @NonNull FrameLayout recordAudio,
      @NonNull ImageView recordIcon, @NonNull View replyDivider, @NonNull FrameLayout replyIcon,
      @NonNull TextView replyMessageAuthor, @NonNull ConstraintLayout replyMessageContainer,
      @NonNull TextView replyMessageText, @NonNull MaterialCardView send) {
    this.rootView = rootView;
    this.addMedia = addMedia;
    this.attachFile = attachFile;
    this.attachments = attachments;
    this.buttonsContainer = buttonsContainer;
    this.cancelEdit = cancelEdit;
    this.cancelReply = cancelReply;
    this.divider = divider;
    this.editDivider = editDivider;
    this.editIcon = editIcon;
    this.editMessageContainer = editMessageContainer;
    this.editTitle = editTitle;
    this.iconImage = iconImage;
    this.message = message;
    this.messageContainer = messageContainer;
    this.recordAudio = recordAudio;
    this.recordIcon = recordIcon;
    this.replyDivider = replyDivider;
    this.replyIcon = replyIcon;
    this.replyMessageAuthor = replyMessageAuthor;
    this.replyMessageContainer = replyMessageContainer;
    this.replyMessageText = replyMessageText;
    this.send = send;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCreateMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCreateMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. The root is attached afterwards
    // by addView when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_create_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCreateMessageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // id tracks the current lookup, so a break leaves it on the failed ID. For example, if
    // everything up to editTitle is found but iconImage is not, the exception names R.id.iconImage
    // and the remaining ten IDs are never searched.
    missingId: {
      id = R.id.addMedia;
      // findChildViewById is generic, so assigning to a narrower type like ImageView casts
      // implicitly. A view of another class under this ID throws ClassCastException rather than
      // the missing-view error.
      ImageView addMedia = ViewBindings.findChildViewById(rootView, id);
      if (addMedia == null) {
        break missingId;
      }

      id = R.id.attachFile;
      FrameLayout attachFile = ViewBindings.findChildViewById(rootView, id);
      if (attachFile == null) {
        break missingId;
      }

      id = R.id.attachments;
      RecyclerView attachments = ViewBindings.findChildViewById(rootView, id);
      if (attachments == null) {
        break missingId;
      }

      id = R.id.buttonsContainer;
      FrameLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.cancelEdit;
      ImageView cancelEdit = ViewBindings.findChildViewById(rootView, id);
      if (cancelEdit == null) {
        break missingId;
      }

      id = R.id.cancelReply;
      ImageView cancelReply = ViewBindings.findChildViewById(rootView, id);
      if (cancelReply == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.editDivider;
      View editDivider = ViewBindings.findChildViewById(rootView, id);
      if (editDivider == null) {
        break missingId;
      }

      id = R.id.editIcon;
      FrameLayout editIcon = ViewBindings.findChildViewById(rootView, id);
      if (editIcon == null) {
        break missingId;
      }

      id = R.id.editMessageContainer;
      ConstraintLayout editMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (editMessageContainer == null) {
        break missingId;
      }

      id = R.id.editTitle;
      TextView editTitle = ViewBindings.findChildViewById(rootView, id);
      if (editTitle == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.message;
      // If this ID is on a plain EditText rather than a TextInputEditText, the implicit cast fails
      // here even though a view was found.
      TextInputEditText message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.messageContainer;
      TextInputLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.recordAudio;
      FrameLayout recordAudio = ViewBindings.findChildViewById(rootView, id);
      if (recordAudio == null) {
        break missingId;
      }

      id = R.id.recordIcon;
      ImageView recordIcon = ViewBindings.findChildViewById(rootView, id);
      if (recordIcon == null) {
        break missingId;
      }

      id = R.id.replyDivider;
      View replyDivider = ViewBindings.findChildViewById(rootView, id);
      if (replyDivider == null) {
        break missingId;
      }

      id = R.id.replyIcon;
      FrameLayout replyIcon = ViewBindings.findChildViewById(rootView, id);
      if (replyIcon == null) {
        break missingId;
      }

      id = R.id.replyMessageAuthor;
      TextView replyMessageAuthor = ViewBindings.findChildViewById(rootView, id);
      if (replyMessageAuthor == null) {
        break missingId;
      }

      id = R.id.replyMessageContainer;
      ConstraintLayout replyMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (replyMessageContainer == null) {
        break missingId;
      }

      id = R.id.replyMessageText;
      TextView replyMessageText = ViewBindings.findChildViewById(rootView, id);
      if (replyMessageText == null) {
        break missingId;
      }

      id = R.id.send;
      MaterialCardView send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups succeed. The root must be a ConstraintLayout or
      // the cast throws.
      return new LayoutCreateMessageBinding((ConstraintLayout) rootView, addMedia, attachFile,
          attachments, buttonsContainer, cancelEdit, cancelReply, divider, editDivider, editIcon,
          editMessageContainer, editTitle, iconImage, message, messageContainer, recordAudio,
          recordIcon, replyDivider, replyIcon, replyMessageAuthor, replyMessageContainer,
          replyMessageText, send);
    }
    // Converts the numeric ID left in id into its full resource name, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
