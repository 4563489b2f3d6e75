/*
 * Gives typed access to the views of the layout_description layout: an action image, an editable
 * description, a read-more text and a title inside a LinearLayout root. Both inflate overloads
 * create the view tree and pass it to bind, which finds every required child by ID and builds the
 * instance only when all four exist. Calling bind alone works on a tree inflated elsewhere. A
 * missing child aborts with a NullPointerException naming its ID.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.draroza.screens.R;

public final class LayoutDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionButton;

  @NonNull
  public final AppCompatEditText description;

  @NonNull
  public final TextView readMoreButton;

  @NonNull
  public final TextView title;

  private LayoutDescriptionBinding(@NonNull LinearLayout rootView, @NonNull ImageView actionButton,
      @NonNull AppCompatEditText description, @NonNull TextView readMoreButton,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.description = description;
    this.readMoreButton = readMoreButton;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout's own root rather than
    // the parent, which is what bind expects; attaching is done by hand below.
    View root = inflater.inflate(R.layout.layout_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDescriptionBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after any break it holds the ID of the first missing child,
    // which the message below reports.
    missingId: {
      id = R.id.actionButton;
      ImageView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatEditText description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.readMoreButton;
      TextView readMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (readMoreButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout; any other root type throws
      // ClassCastException here even when all four children were found.
      return new LayoutDescriptionBinding((LinearLayout) rootView, actionButton, description,
          readMoreButton, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
