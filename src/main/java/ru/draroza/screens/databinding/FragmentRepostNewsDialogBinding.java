/*
 * Holds references to the views of the repost-news dialog layout. An inflate overload builds the
 * tree and passes its root to bind. bind looks up seven children by id in field order and throws
 * on the first one missing; otherwise it hands them, with the root, to the private constructor.
 * The field coordinator is never looked up, because it is the root itself.
 */
package ru.draroza.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import ru.draroza.screens.R;

/**
 * View binding for layout fragment_repost_news_dialog
 */
public final class FragmentRepostNewsDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText commentField;

  @NonNull
  public final TextView commentTitle;

  /**
   * Same object that getRoot() returns; bind assigns the cast root here, so it is never searched
   * for by id.
   */
  @NonNull
  public final ConstraintLayout coordinator;

  @NonNull
  public final ImageView okButton;

  /**
   * Typed only as View, so any kind of widget with this id satisfies the lookup.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView socials;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView vkButton;

  private FragmentRepostNewsDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText commentField, @NonNull TextView commentTitle,
      @NonNull ConstraintLayout coordinator, @NonNull ImageView okButton, @NonNull View separator,
      @NonNull TextView socials, @NonNull TextView title, @NonNull ImageView vkButton) {
    this.rootView = rootView;
    this.commentField = commentField;
    this.commentTitle = commentTitle;
    this.coordinator = coordinator;
    this.okButton = okButton;
    this.separator = separator;
    this.socials = socials;
    this.title = title;
    this.vkButton = vkButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRepostNewsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRepostNewsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; when attachToParent is true the root is added by hand below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_repost_news_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRepostNewsDialogBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, with its id kept in "id".
    int id;
    missingId: {
      id = R.id.commentField;
      TextInputEditText commentField = ViewBindings.findChildViewById(rootView, id);
      if (commentField == null) {
        break missingId;
      }

      id = R.id.commentTitle;
      TextView commentTitle = ViewBindings.findChildViewById(rootView, id);
      if (commentTitle == null) {
        break missingId;
      }

      // The root is reused rather than searched for, so there is no null check. A root that is not
      // a ConstraintLayout throws ClassCastException here, after commentField and commentTitle
      // have already been found.
      ConstraintLayout coordinator = (ConstraintLayout) rootView;

      id = R.id.okButton;
      // Lookups continue after the cast, so a missing okButton is reported only once the root cast
      // has succeeded.
      ImageView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.socials;
      TextView socials = ViewBindings.findChildViewById(rootView, id);
      if (socials == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vkButton;
      ImageView vkButton = ViewBindings.findChildViewById(rootView, id);
      if (vkButton == null) {
        break missingId;
      }

      return new FragmentRepostNewsDialogBinding((ConstraintLayout) rootView, commentField, commentTitle,
          coordinator, okButton, separator, socials, title, vkButton);
    }
    // Converts the id of the first missing view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
