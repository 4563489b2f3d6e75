/*
 * Binds the view_social_post layout to a holder exposing sixteen child views: a clear button,
 * three counters with their icons, blurred and plain post images, an icon, name, description and
 * link texts, and two containers. Both inflate overloads route through bind, which resolves every
 * child by id before creating the holder. A holder therefore always has all sixteen fields set,
 * and a lookup that fails anywhere aborts the whole bind with an exception instead of a partial
 * result.
 */
package ru.draroza.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.draroza.screens.R;

public final class ViewSocialPostBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind. Adding it to a parent or using it as screen
   * content shows every child referenced by the fields below.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton clearButton;

  @NonNull
  public final TextView countComments;

  @NonNull
  public final TextView countLikes;

  @NonNull
  public final TextView countReposts;

  @NonNull
  public final ImageView iconComment;

  @NonNull
  public final ImageView iconLike;

  @NonNull
  public final ImageView iconRepost;

  @NonNull
  public final ImageView postBlurImage;

  @NonNull
  public final TextView postDescriptionLabel;

  @NonNull
  public final ImageView postIcon;

  @NonNull
  public final ImageView postImage;

  @NonNull
  public final TextView postLink;

  @NonNull
  public final TextView postLinkLabel;

  @NonNull
  public final TextView postNameLabel;

  /**
   * Unlike the root, this LinearLayout is a child found by its own id, so it is a different view
   * from the one getRoot returns.
   */
  @NonNull
  public final LinearLayout vActionPostContainer;

  @NonNull
  public final RelativeLayout vImageContainer;

  private ViewSocialPostBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton clearButton, @NonNull TextView countComments,
      @NonNull TextView countLikes, @NonNull TextView countReposts, @NonNull ImageView iconComment,
      @NonNull ImageView iconLike, @NonNull ImageView iconRepost,
      @NonNull ImageView postBlurImage, @NonNull TextView postDescriptionLabel,
      @NonNull ImageView postIcon, @NonNull ImageView postImage, @NonNull TextView postLink,
      @NonNull TextView postLinkLabel, @NonNull TextView postNameLabel,
      @NonNull LinearLayout vActionPostContainer, @NonNull RelativeLayout vImageContainer) {
    this.rootView = rootView;
    this.clearButton = clearButton;
    this.countComments = countComments;
    this.countLikes = countLikes;
    this.countReposts = countReposts;
    this.iconComment = iconComment;
    this.iconLike = iconLike;
    this.iconRepost = iconRepost;
    this.postBlurImage = postBlurImage;
    this.postDescriptionLabel = postDescriptionLabel;
    this.postIcon = postIcon;
    this.postImage = postImage;
    this.postLink = postLink;
    this.postLinkLabel = postLinkLabel;
    this.postNameLabel = postNameLabel;
    this.vActionPostContainer = vActionPostContainer;
    this.vImageContainer = vImageContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSocialPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSocialPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout params from that
    // container. The explicit addView below then attaches it only when asked, and it requires a
    // non-null parent in that case.
    View root = inflater.inflate(R.layout.view_social_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSocialPostBinding bind(@NonNull View rootView) {
    // The sixteen lookups run from clearButton down to vImageContainer, and id is reassigned
    // before each one. For example, if the first ten views exist but postImage does not, the break
    // leaves id at R.id.postImage, the remaining five lookups are skipped, and the message names
    // postImage.
    int id;
    missingId: {
      id = R.id.clearButton;
      ImageButton clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.countComments;
      TextView countComments = ViewBindings.findChildViewById(rootView, id);
      if (countComments == null) {
        break missingId;
      }

      id = R.id.countLikes;
      TextView countLikes = ViewBindings.findChildViewById(rootView, id);
      if (countLikes == null) {
        break missingId;
      }

      id = R.id.countReposts;
      TextView countReposts = ViewBindings.findChildViewById(rootView, id);
      if (countReposts == null) {
        break missingId;
      }

      id = R.id.iconComment;
      ImageView iconComment = ViewBindings.findChildViewById(rootView, id);
      if (iconComment == null) {
        break missingId;
      }

      id = R.id.iconLike;
      ImageView iconLike = ViewBindings.findChildViewById(rootView, id);
      if (iconLike == null) {
        break missingId;
      }

      id = R.id.iconRepost;
      ImageView iconRepost = ViewBindings.findChildViewById(rootView, id);
      if (iconRepost == null) {
        break missingId;
      }

      id = R.id.postBlurImage;
      ImageView postBlurImage = ViewBindings.findChildViewById(rootView, id);
      if (postBlurImage == null) {
        break missingId;
      }

      id = R.id.postDescriptionLabel;
      TextView postDescriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (postDescriptionLabel == null) {
        break missingId;
      }

      id = R.id.postIcon;
      ImageView postIcon = ViewBindings.findChildViewById(rootView, id);
      if (postIcon == null) {
        break missingId;
      }

      id = R.id.postImage;
      ImageView postImage = ViewBindings.findChildViewById(rootView, id);
      if (postImage == null) {
        break missingId;
      }

      id = R.id.postLink;
      TextView postLink = ViewBindings.findChildViewById(rootView, id);
      if (postLink == null) {
        break missingId;
      }

      id = R.id.postLinkLabel;
      TextView postLinkLabel = ViewBindings.findChildViewById(rootView, id);
      if (postLinkLabel == null) {
        break missingId;
      }

      id = R.id.postNameLabel;
      TextView postNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (postNameLabel == null) {
        break missingId;
      }

      id = R.id.vActionPostContainer;
      LinearLayout vActionPostContainer = ViewBindings.findChildViewById(rootView, id);
      if (vActionPostContainer == null) {
        break missingId;
      }

      id = R.id.vImageContainer;
      RelativeLayout vImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (vImageContainer == null) {
        break missingId;
      }

      // Reaching this line means all sixteen lookups returned non-null views. The cast then
      // requires the root itself to be a LinearLayout, or it throws ClassCastException.
      return new ViewSocialPostBinding((LinearLayout) rootView, clearButton, countComments,
          countLikes, countReposts, iconComment, iconLike, iconRepost, postBlurImage,
          postDescriptionLabel, postIcon, postImage, postLink, postLinkLabel, postNameLabel,
          vActionPostContainer, vImageContainer);
    }
    // The numeric id is turned into its resource name so the exception names the missing view
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never receive a
    // holder with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
