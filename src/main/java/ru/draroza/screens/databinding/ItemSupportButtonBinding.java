/*
 * Wraps item_support_button, a layout whose root is itself a Button, so getRoot returns the button
 * and there are no child fields. inflate creates the button and passes it to bind, which only
 * null-checks and casts it.
 */
package ru.draroza.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.draroza.screens.R;

public final class ItemSupportButtonBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  private ItemSupportButtonBinding(@NonNull Button rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSupportButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSupportButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The button is inflated detached so parent can supply layout params while this method
    // controls attachment.
    View root = inflater.inflate(R.layout.item_support_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSupportButtonBinding bind(@NonNull View rootView) {
    // The null check is the only validation; any view that is not a Button throws
    // ClassCastException in the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemSupportButtonBinding((Button) rootView);
  }
}
