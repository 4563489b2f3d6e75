/*
 * Wraps the promotion title layout, a FrameLayout root with its title TextView. It is reached
 * through inflate, or through bind directly for a view that is already inflated.
 */
package ru.draroza.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.draroza.screens.R;

/**
 * Binding for R.layout.item_promotion_title: a FrameLayout root with the title text.
 */
public final class ItemPromotionTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView title;

  private ItemPromotionTitleBinding(@NonNull FrameLayout rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromotionTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromotionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches. The root is added to parent afterwards, and only when
    // attachToParent is set, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.item_promotion_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromotionTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title;
      // findChildViewById searches beneath rootView, so a title id set on the root itself is not
      // matched.
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemPromotionTitleBinding((FrameLayout) rootView, title);
    }
    // Reached only when title was not found. getResourceName turns the id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
