/*
 * Binds the views of layout_event_item_header, whose root is a CardView: an image pager with a
 * TabLayout, a blur view, a MembersView and three ImageViews for emptyImages, like and share.
 * Callers inflate through either inflate overload or hand an existing tree to bind; both paths end
 * in bind. bind resolves seven children by ID and either returns a fully populated binding or
 * throws. Every field is final and set once in the private constructor, so a binding keeps
 * pointing at the same views for its lifetime.
 */
package ru.draroza.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import ru.draroza.screens.R;
import ru.draroza.screens.scenes.home.ui.subviews.MembersView;

public final class LayoutEventItemHeaderBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as CardView so callers get the card's API
   * without casting.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View blur;

  @NonNull
  public final ImageView emptyImages;

  @NonNull
  public final ViewPager2 imagesPager;

  @NonNull
  public final TabLayout indicationTabs;

  @NonNull
  public final ImageView likeButton;

  @NonNull
  public final MembersView members;

  @NonNull
  public final ImageView shareButton;

  private LayoutEventItemHeaderBinding(@NonNull CardView rootView, @NonNull View blur,
      @NonNull ImageView emptyImages, @NonNull ViewPager2 imagesPager,
      @NonNull TabLayout indicationTabs, @NonNull ImageView likeButton,
      @NonNull MembersView members, @NonNull ImageView shareButton) {
    this.rootView = rootView;
    this.blur = blur;
    this.emptyImages = emptyImages;
    this.imagesPager = imagesPager;
    this.indicationTabs = indicationTabs;
    this.likeButton = likeButton;
    this.members = members;
    this.shareButton = shareButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEventItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEventItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated CardView rather than the parent. The
    // manual addView below handles attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_event_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEventItemHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in the order blur, emptyImages, imagesPager, indicationTabs, likeButton, members,
    // shareButton. If both imagesPager and shareButton are absent, the error names imagesPager,
    // since the first miss ends the search.
    missingId: {
      id = R.id.blur;
      View blur = ViewBindings.findChildViewById(rootView, id);
      if (blur == null) {
        break missingId;
      }

      id = R.id.emptyImages;
      ImageView emptyImages = ViewBindings.findChildViewById(rootView, id);
      if (emptyImages == null) {
        break missingId;
      }

      id = R.id.imagesPager;
      ViewPager2 imagesPager = ViewBindings.findChildViewById(rootView, id);
      if (imagesPager == null) {
        break missingId;
      }

      id = R.id.indicationTabs;
      TabLayout indicationTabs = ViewBindings.findChildViewById(rootView, id);
      if (indicationTabs == null) {
        break missingId;
      }

      id = R.id.likeButton;
      ImageView likeButton = ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.members;
      MembersView members = ViewBindings.findChildViewById(rootView, id);
      if (members == null) {
        break missingId;
      }

      id = R.id.shareButton;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      return new LayoutEventItemHeaderBinding((CardView) rootView, blur, emptyImages, imagesPager,
          indicationTabs, likeButton, members, shareButton);
    }
    // Reached only through a break; getResourceName converts the int ID into a readable resource
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
