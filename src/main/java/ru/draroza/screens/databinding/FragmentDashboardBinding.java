/*
 * Wraps R.layout.fragment_dashboard: its ConstraintLayout root and four children, among them a
 * Material BottomNavigationView, a CardView and a FrameLayout. The inflate overloads inflate the
 * layout and pass the root to bind, which finds each child by ID and builds the holder, or throws
 * NullPointerException with the resource name of the first child it cannot find.
 */
package ru.draroza.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import ru.draroza.screens.R;

public final class FragmentDashboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton filtersButton;

  @NonNull
  public final CardView navBarContainer;

  @NonNull
  public final FrameLayout vDashboardContainer;

  @NonNull
  public final BottomNavigationView vNavBar;

  /**
   * Only bind calls this, passing views in the order it finds them.
   */
  private FragmentDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton filtersButton, @NonNull CardView navBarContainer,
      @NonNull FrameLayout vDashboardContainer, @NonNull BottomNavigationView vNavBar) {
    this.rootView = rootView;
    this.filtersButton = filtersButton;
    this.navBarContainer = navBarContainer;
    this.vDashboardContainer = vDashboardContainer;
    this.vNavBar = vNavBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attach false, so it only supplies layout params; attaching is left to
    // the addView call, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.filtersButton;
      ImageButton filtersButton = ViewBindings.findChildViewById(rootView, id);
      if (filtersButton == null) {
        break missingId;
      }

      id = R.id.navBarContainer;
      CardView navBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (navBarContainer == null) {
        break missingId;
      }

      id = R.id.vDashboardContainer;
      FrameLayout vDashboardContainer = ViewBindings.findChildViewById(rootView, id);
      if (vDashboardContainer == null) {
        break missingId;
      }

      id = R.id.vNavBar;
      BottomNavigationView vNavBar = ViewBindings.findChildViewById(rootView, id);
      if (vNavBar == null) {
        break missingId;
      }

      // All four views were found; the cast of rootView throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new FragmentDashboardBinding((ConstraintLayout) rootView, filtersButton, navBarContainer,
          vDashboardContainer, vNavBar);
    }
    // If only vNavBar is missing, id is R.id.vNavBar here and the message carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
