/*
 * Binds the stories screen: a ConstraintLayout root with a RecyclerView of content, a
 * StoriesHeaderView, a StoriesProgressView, jump and rates buttons, and a loader frame. inflate
 * creates the tree, and bind resolves all six children in alphabetical ID order before
 * constructing the binding. Any caller holding an instance can therefore use every field without
 * null checks. A layout missing any of these views makes bind throw instead of returning a partial
 * binding.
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

import jp.shts.android.storiesprogressview.StoriesProgressView;

import ru.draroza.screens.R;
import ru.draroza.screens.scenes.stories.ui.subviews.StoriesHeaderView;

public final class FragmentStoriesBinding implements ViewBinding {
  /**
   * This is the root view given to bind, stored as a ConstraintLayout and returned unchanged by
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView content;

  @NonNull
  public final StoriesHeaderView header;

  @NonNull
  public final Button jump;

  @NonNull
  public final FrameLayout loader;

  @NonNull
  public final StoriesProgressView progress;

  @NonNull
  public final Button rates;

  private FragmentStoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView content, @NonNull StoriesHeaderView header, @NonNull Button jump,
      @NonNull FrameLayout loader, @NonNull StoriesProgressView progress, @NonNull Button rates) {
    this.rootView = rootView;
    this.content = content;
    this.header = header;
    this.jump = jump;
    this.loader = loader;
    this.progress = progress;
    this.rates = rates;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when a parent is given, so the parent only shapes the layout params.
    // When attaching is requested, the following addView does it, and bind runs on the root either
    // way.
    View root = inflater.inflate(R.layout.fragment_stories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoriesBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and its ID is reported.
    int id;
    missingId: {
      id = R.id.content;
      RecyclerView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.header;
      StoriesHeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.jump;
      Button jump = ViewBindings.findChildViewById(rootView, id);
      if (jump == null) {
        break missingId;
      }

      id = R.id.loader;
      FrameLayout loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.progress;
      StoriesProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rates;
      Button rates = ViewBindings.findChildViewById(rootView, id);
      if (rates == null) {
        break missingId;
      }

      // The arguments follow the order of the lookups and of the constructor's parameters. Only a
      // root of type ConstraintLayout passes the cast.
      return new FragmentStoriesBinding((ConstraintLayout) rootView, content, header, jump, loader,
          progress, rates);
    }
    // If the progress view is missing, for example, id holds R.id.progress here, and the exception
    // carries that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
