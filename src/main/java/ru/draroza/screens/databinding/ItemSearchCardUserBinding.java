/*
 * Binds the user result card in search. inflate builds item_search_card_user, and bind resolves
 * seven child views under a ConstraintLayout root: the chat and friendship icons, the cover image,
 * the coverView card, the description container, and the location and title texts. A binding
 * object exists only if every lookup succeeds, so its public fields are never null. A missing view
 * ends bind with a NullPointerException carrying that view's resource name.
 */
package ru.draroza.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.draroza.screens.R;

public final class ItemSearchCardUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chat;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final CardView coverView;

  @NonNull
  public final LinearLayout description;

  @NonNull
  public final ImageView friendship;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView title;

  private ItemSearchCardUserBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView chat,
      @NonNull ImageView cover, @NonNull CardView coverView, @NonNull LinearLayout description,
      @NonNull ImageView friendship, @NonNull TextView location, @NonNull TextView title) {
    this.rootView = rootView;
    this.chat = chat;
    this.cover = cover;
    this.coverView = coverView;
    this.description = description;
    this.friendship = friendship;
    this.location = location;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchCardUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchCardUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so that inflate hands back the card root, not parent, as bind
    // requires. When attachToParent is true the row is added to parent by hand, and parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.item_search_card_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchCardUserBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups follow chat, cover, coverView, description, friendship, location, title. If both
    // friendship and location are absent, the first break leaves id at friendship, and that is the
    // view reported.
    missingId: {
      id = R.id.chat;
      ImageView chat = ViewBindings.findChildViewById(rootView, id);
      if (chat == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.coverView;
      CardView coverView = ViewBindings.findChildViewById(rootView, id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.description;
      LinearLayout description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.friendship;
      ImageView friendship = ViewBindings.findChildViewById(rootView, id);
      if (friendship == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemSearchCardUserBinding((ConstraintLayout) rootView, chat, cover, coverView,
          description, friendship, location, title);
    }
    // id still holds the value set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
