/*
 * Binds item_chat_media_attachment, a ConstraintLayout root holding three ImageViews. Inflation
 * and binding of an existing view both go through bind, which requires all three children and
 * otherwise throws a NullPointerException with the missing id's resource name.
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

import ru.draroza.screens.R;

public final class ItemChatMediaAttachmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView playImage;

  /**
   * All three image parameters share a type, so argument order alone decides which view lands in
   * delete, image and playImage.
   */
  private ItemChatMediaAttachmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView delete, @NonNull ImageView image, @NonNull ImageView playImage) {
    this.rootView = rootView;
    this.delete = delete;
    this.image = image;
    this.playImage = playImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatMediaAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatMediaAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root, not parent, comes back because attach is false; that root is what bind
    // casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.item_chat_media_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatMediaAttachmentBinding bind(@NonNull View rootView) {
    int id;
    // The search order is delete, image, playImage. With image and playImage both missing, id
    // stops at R.id.image and only that name is reported.
    missingId: {
      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.playImage;
      ImageView playImage = ViewBindings.findChildViewById(rootView, id);
      if (playImage == null) {
        break missingId;
      }

      return new ItemChatMediaAttachmentBinding((ConstraintLayout) rootView, delete, image,
          playImage);
    }
    // Reached only through a break, so id always holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
