/*
 * Binds the notifications layout. bind collects six required children of a ConstraintLayout root,
 * including blur and tabsBlur as plain View fields, and passes them to the private constructor.
 * Lookups run in field order, and the first absent id aborts binding with an exception naming it.
 * inflate only expands R.layout.fragment_notifications and defers to bind.
 */
package ru.draroza.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.draroza.screens.R;
import ru.draroza.screens.base.widgets.ToolBar;
import ru.draroza.screens.scenes.teamStories.teamEmpty.ui.subviews.CustomTabLayout;

public final class FragmentNotificationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final View blur;

  @NonNull
  public final RecyclerView items;

  @NonNull
  public final View tabsBlur;

  /**
   * Field and id are the lower-case toolbar here, while the friends layout uses toolBar. The id
   * bind looks up must match this layout's id exactly.
   */
  @NonNull
  public final ToolBar toolbar;

  @NonNull
  public final CustomTabLayout typeTabs;

  private FragmentNotificationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button backButton, @NonNull View blur, @NonNull RecyclerView items,
      @NonNull View tabsBlur, @NonNull ToolBar toolbar, @NonNull CustomTabLayout typeTabs) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.blur = blur;
    this.items = items;
    this.tabsBlur = tabsBlur;
    this.toolbar = toolbar;
    this.typeTabs = typeTabs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; addView below does, and requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the view being sought, so a break reports the first gap in the order
    // backButton, blur, items, tabsBlur, toolbar, typeTabs. A missing blur is reported even if
    // typeTabs is also absent.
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

      id = R.id.tabsBlur;
      View tabsBlur = ViewBindings.findChildViewById(rootView, id);
      if (tabsBlur == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.typeTabs;
      CustomTabLayout typeTabs = ViewBindings.findChildViewById(rootView, id);
      if (typeTabs == null) {
        break missingId;
      }

      // Reached only with all six children non-null; a root other than ConstraintLayout throws
      // ClassCastException at this cast.
      return new FragmentNotificationsBinding((ConstraintLayout) rootView, backButton, blur, items,
          tabsBlur, toolbar, typeTabs);
    }
    // The resource name reads like "ru.draroza.screens:id/typeTabs".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
