/*
 * Builds typed references to the fragment_promotions layout. inflate produces the tree and passes
 * it to bind. bind resolves five children in order, backButton, blur, items, loader and toolbar,
 * and wraps them with the ConstraintLayout root in an instance whose fields are set once. The
 * first id not found is reported through a NullPointerException.
 */
package ru.draroza.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.draroza.screens.R;
import ru.draroza.screens.base.widgets.ToolBar;

public final class FragmentPromotionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final View blur;

  @NonNull
  public final RecyclerView items;

  @NonNull
  public final FrameLayout loader;

  @NonNull
  public final ToolBar toolbar;

  /**
   * Called only from bind with all five views present. The parameter order must match bind's
   * return statement.
   */
  private FragmentPromotionsBinding(@NonNull ConstraintLayout rootView, @NonNull Button backButton,
      @NonNull View blur, @NonNull RecyclerView items, @NonNull FrameLayout loader,
      @NonNull ToolBar toolbar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.blur = blur;
    this.items = items;
    this.loader = loader;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPromotionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise parent.addView throws a
   * NullPointerException.
   */
  @NonNull
  public static FragmentPromotionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root for bind, while parent still
    // supplies its layout params.
    View root = inflater.inflate(R.layout.fragment_promotions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout from this layout. Each child's declared type must match
   * the view found under that id, or the lookup throws ClassCastException.
   */
  @NonNull
  public static FragmentPromotionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.backButton;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.blur;
      View blur = ViewBindings.findChildViewById(rootView, id);
      if (blur == null) {
        break missingId;
      }

      id = R.id.items;
      RecyclerView items = ViewBindings.findChildViewById(rootView, id);
      if (items == null) {
        break missingId;
      }

      id = R.id.loader;
      FrameLayout loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all five lookups return views.
      return new FragmentPromotionsBinding((ConstraintLayout) rootView, backButton, blur, items,
          loader, toolbar);
    }
    // Example: if items is missing, id is still R.id.items, and loader and toolbar are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
