/*
 * Maps the main toolbar layout, rooted in a ConstraintLayout, onto typed fields: logo and search
 * ImageViews, a title TextView, and a rating group made of a CardView container, a FrameLayout
 * label and a TextView value. The inflate overloads produce the view tree and pass it to bind.
 * bind searches the root for each of the six IDs and constructs the binding once all are found. A
 * single missing view makes bind throw, so the layout must define every ID listed.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.draroza.screens.R;

public final class LayoutMainToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final CardView ratingContainer;

  @NonNull
  public final FrameLayout ratingLabel;

  @NonNull
  public final TextView ratingValue;

  @NonNull
  public final ImageView search;

  @NonNull
  public final TextView title;

  private LayoutMainToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView logo,
      @NonNull CardView ratingContainer, @NonNull FrameLayout ratingLabel,
      @NonNull TextView ratingValue, @NonNull ImageView search, @NonNull TextView title) {
    this.rootView = rootView;
    this.logo = logo;
    this.ratingContainer = ratingContainer;
    this.ratingLabel = ratingLabel;
    this.ratingValue = ratingValue;
    this.search = search;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false regardless of attachToParent, so the call yields the toolbar
    // root rather than the parent. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.layout_main_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Each step records id first, so a break carries the ID of the view just found missing. For
    // example, a layout lacking ratingLabel leaves id at R.id.ratingLabel after logo and
    // ratingContainer succeed.
    missingId: {
      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.ratingContainer;
      CardView ratingContainer = ViewBindings.findChildViewById(rootView, id);
      if (ratingContainer == null) {
        break missingId;
      }

      id = R.id.ratingLabel;
      FrameLayout ratingLabel = ViewBindings.findChildViewById(rootView, id);
      if (ratingLabel == null) {
        break missingId;
      }

      id = R.id.ratingValue;
      TextView ratingValue = ViewBindings.findChildViewById(rootView, id);
      if (ratingValue == null) {
        break missingId;
      }

      id = R.id.search;
      ImageView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast succeeds only when the given root is a ConstraintLayout.
      return new LayoutMainToolbarBinding((ConstraintLayout) rootView, logo, ratingContainer,
          ratingLabel, ratingValue, search, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
