/*
 * Wraps the social login layout: a ConstraintLayout holding a loader frame, the app's ToolBar and
 * a WebView. inflate creates the tree and passes its root to bind. bind resolves the three
 * children and builds the binding, or throws naming the first one that is absent. Afterwards the
 * fields and getRoot give direct access with no further lookups.
 */
package ru.draroza.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.draroza.screens.R;
import ru.draroza.screens.base.widgets.ToolBar;

public final class FragmentSocialLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout loader;

  @NonNull
  public final ToolBar toolbar;

  @NonNull
  public final WebView webView;

  private FragmentSocialLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout loader, @NonNull ToolBar toolbar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.loader = loader;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSocialLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent and does no attaching, so the caller must add getRoot to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSocialLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. Attaching is left to the addView that follows,
    // which throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_social_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSocialLoginBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and its ID is reported.
    int id;
    missingId: {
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

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast happens only after all three lookups succeed. A root of the wrong type therefore
      // fails here with a ClassCastException rather than with a missing-view error.
      return new FragmentSocialLoginBinding((ConstraintLayout) rootView, loader, toolbar, webView);
    }
    // id keeps the last value assigned before the break, so the message names exactly the view
    // that was not found. For example, it names the webView ID when loader and toolbar were both
    // present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
