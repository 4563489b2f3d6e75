/*
 * Binds the fragment_team_public layout: a FrameLayout root with a RecyclerView, content, and a
 * FrameLayout, loader. inflate creates the tree from that layout and defers to bind. bind looks up
 * both children by id, in that order, and builds the binding only when both exist. The fields are
 * final, so a binding keeps the views it was created with.
 */
package ru.draroza.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.draroza.screens.R;

public final class FragmentTeamPublicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView content;

  @NonNull
  public final FrameLayout loader;

  private FragmentTeamPublicBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView content,
      @NonNull FrameLayout loader) {
    this.rootView = rootView;
    this.content = content;
    this.loader = loader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamPublicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamPublicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and then adds the root to parent only on request. Passing true with a
    // null parent throws.
    View root = inflater.inflate(R.layout.fragment_team_public, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamPublicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is reassigned before each lookup, so on a break it holds the missing view's id. If
    // content and loader are both missing, content is reported because it is checked first.
    missingId: {
      id = R.id.content;
      RecyclerView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.loader;
      FrameLayout loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // This root cast, like the typed assignments above, throws ClassCastException if the
      // layout's views have other types.
      return new FragmentTeamPublicBinding((FrameLayout) rootView, content, loader);
    }
    // The message carries the full resource name rather than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
