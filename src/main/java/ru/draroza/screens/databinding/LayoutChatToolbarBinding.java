/*
 * Holds the views of layout_chat_toolbar under a ConstraintLayout root: a back button with its
 * icon, a title and subtitle, and a RoundedCover. inflate builds the tree and calls bind. bind
 * looks up five children by ID in order and throws NullPointerException for the first one that is
 * absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.draroza.screens.R;
import ru.draroza.screens.base.widgets.RoundedCover;

public final class LayoutChatToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout backButton;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final RoundedCover userCover;

  /**
   * Always the same object as rootView, exposed under a second name.
   */
  @NonNull
  public final ConstraintLayout vContainer;

  private LayoutChatToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout backButton, @NonNull ImageView backIcon, @NonNull TextView subTitle,
      @NonNull TextView title, @NonNull RoundedCover userCover,
      @NonNull ConstraintLayout vContainer) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.backIcon = backIcon;
    this.subTitle = subTitle;
    this.title = title;
    this.userCover = userCover;
    this.vContainer = vContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is split from inflation: the parent lends layout params, and addView attaches
    // only when attachToParent is true. In that case parent must be non-null.
    View root = inflater.inflate(R.layout.layout_chat_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatToolbarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // The order of lookups decides which ID is reported when several are missing. With backIcon
      // and title both absent, the message names backIcon.
      id = R.id.backButton;
      FrameLayout backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.backIcon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.userCover;
      RoundedCover userCover = ViewBindings.findChildViewById(rootView, id);
      if (userCover == null) {
        break missingId;
      }

      // The root is taken as vContainer directly instead of being searched for, since
      // findChildViewById looks only among the root's descendants and would not match the root
      // itself. This step therefore cannot fail.
      ConstraintLayout vContainer = (ConstraintLayout) rootView;

      return new LayoutChatToolbarBinding((ConstraintLayout) rootView, backButton, backIcon,
          subTitle, title, userCover, vContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
