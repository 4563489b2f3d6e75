/*
 * Wraps item_story_card, a LinearLayout root with an ImageView cover, a TextView title and a
 * FrameLayout viewedStatus. bind looks the three up in that order and stops at the first one not
 * found, so a layout lacking several of them reports only the earliest. The inflate overloads
 * always go through bind, so a returned binding has all three fields non-null.
 */
package ru.draroza.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.draroza.screens.R;

public final class ItemStoryCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout viewedStatus;

  private ItemStoryCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView cover,
      @NonNull TextView title, @NonNull FrameLayout viewedStatus) {
    this.rootView = rootView;
    this.cover = cover;
    this.title = title;
    this.viewedStatus = viewedStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoryCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; adding the view to it happens in the next step.
    View root = inflater.inflate(R.layout.item_story_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoryCardBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so after a break it names the missing view. For
    // example, if cover is found but title is not, id holds R.id.title and the exception names the
    // title resource.
    missingId: {
      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewedStatus;
      // Reaching the return below means all three lookups succeeded.
      FrameLayout viewedStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewedStatus == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or the cast throws ClassCastException.
      return new ItemStoryCardBinding((LinearLayout) rootView, cover, title, viewedStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
