/*
 * Binds the item_event_media layout, a CardView root holding four child views found by id. inflate
 * produces the view tree and passes its root to bind. bind looks up container, cover, label and
 * videoIcon in that order and builds the binding only when all four are present. Otherwise it
 * throws, naming the first id that was missing.
 */
package ru.draroza.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.draroza.screens.R;

public final class ItemEventMediaBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final FrameLayout label;

  @NonNull
  public final ImageView videoIcon;

  private ItemEventMediaBinding(@NonNull CardView rootView, @NonNull FrameLayout container,
      @NonNull ImageView cover, @NonNull FrameLayout label, @NonNull ImageView videoIcon) {
    this.rootView = rootView;
    this.container = container;
    this.cover = cover;
    this.label = label;
    this.videoIcon = videoIcon;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the card itself. Attaching, when asked for, is
    // done afterwards with addView.
    View root = inflater.inflate(R.layout.item_event_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventMediaBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the error path after the labelled block can name it.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.label;
      FrameLayout label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.videoIcon;
      ImageView videoIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoIcon == null) {
        break missingId;
      }

      // Reached only when no lookup broke out. The cast requires the root to be a CardView.
      return new ItemEventMediaBinding((CardView) rootView, container, cover, label, videoIcon);
    }
    // For example, with cover absent the lookups stop at its check, id equals R.id.cover, and
    // label and videoIcon are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
