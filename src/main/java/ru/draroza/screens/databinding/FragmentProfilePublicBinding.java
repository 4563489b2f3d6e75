/*
 * Builds typed references to the fragment_profile_public layout. The root here is a FrameLayout,
 * and bind resolves two children, backControl and content, before building the instance. A missing
 * child aborts with a NullPointerException naming its id.
 */
package ru.draroza.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.draroza.screens.R;

public final class FragmentProfilePublicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button backControl;

  @NonNull
  public final RecyclerView content;

  /**
   * Private, so instances come only from bind, after both views were found.
   */
  private FragmentProfilePublicBinding(@NonNull FrameLayout rootView, @NonNull Button backControl,
      @NonNull RecyclerView content) {
    this.rootView = rootView;
    this.backControl = backControl;
    this.content = content;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfilePublicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent. Inflation passes attachToRoot false so that
   * the layout root, not parent, reaches bind.
   */
  @NonNull
  public static FragmentProfilePublicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profile_public, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast to FrameLayout at the end throws ClassCastException if the root is another type. That
   * check comes after both lookups.
   */
  @NonNull
  public static FragmentProfilePublicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.backControl;
      Button backControl = ViewBindings.findChildViewById(rootView, id);
      if (backControl == null) {
        break missingId;
      }

      id = R.id.content;
      RecyclerView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Reached only when both backControl and content were found.
      return new FragmentProfilePublicBinding((FrameLayout) rootView, backControl, content);
    }
    // id holds whichever of the two lookups failed first. If backControl is missing, content is
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
