/*
 * Gives typed, non-null access to a FrameLayout loader, a SwipeToVanishView and a WebView in the
 * fragment_auth layout, whose root must be a FrameLayout. Inflating passes the tree to bind, which
 * finds all three views or throws, naming the first one missing.
 */
package ru.draroza.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.draroza.screens.R;
import ru.draroza.screens.scenes.auth.ui.subviews.SwipeToVanishView;

public final class FragmentAuthBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout loader;

  @NonNull
  public final SwipeToVanishView swipeToVanish;

  @NonNull
  public final WebView webView;

  private FragmentAuthBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout loader,
      @NonNull SwipeToVanishView swipeToVanish, @NonNull WebView webView) {
    this.rootView = rootView;
    this.loader = loader;
    this.swipeToVanish = swipeToVanish;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is created without container layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below rather than by the inflater; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the ID being looked up, so a break lets the message name it; with loader and
    // webView both absent, loader is reported.
    missingId: {
      id = R.id.loader;
      FrameLayout loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.swipeToVanish;
      SwipeToVanishView swipeToVanish = ViewBindings.findChildViewById(rootView, id);
      if (swipeToVanish == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only once all three views are found.
      return new FragmentAuthBinding((FrameLayout) rootView, loader, swipeToVanish, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
