package ru.draroza.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.draroza.screens.R;

/**
 * Binding for item_media_viewer_video_item: a FrameLayout root with one required PlayerView.
 */
@SuppressWarnings({"unused", "deprecation"})
public final class ItemMediaViewerVideoItemBinding implements ViewBinding {
    private final FrameLayout rootView;

    @NonNull
    public final PlayerView playerView;

    private ItemMediaViewerVideoItemBinding(@NonNull FrameLayout rootView, @NonNull PlayerView playerView) {
        this.rootView = rootView;
        this.playerView = playerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate {@code R.layout.item_media_viewer_video_item} without a parent.
     *
     * @param inflater      The LayoutInflater used to inflate the layout.
     * @return A new ItemMediaViewerVideoItemBinding.
     */
    @NonNull
    @CheckResult
    public static ItemMediaViewerVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate {@code R.layout.item_media_viewer_video_item}.
     *
     * @param inflater      The LayoutInflater used to inflate the layout.
     * @param parent        The parent view if you intend to use attachToRoot, typically a RecyclerView item/viewGroup.
     * @param attachToRoot  Whether to attach the inflated view to the parent.
     * @return A new ItemMediaViewerVideoItemBinding.
     */
    @NonNull
    @CheckResult
    public static ItemMediaViewerVideoItemBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToRoot) {
        // Inflating with false returns the layout root rather than parent. A given parent still
        // provides layout params, and attaching is done by hand below.
        final View root = inflater.inflate(R.layout.item_media_viewer_video_item, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind an existing view hierarchy to this Binding object.
     *
     * @param view The root view of the inflated hierarchy.
     * @return A new ItemMediaViewerVideoItemBinding.
     */
    @NonNull
    public static ItemMediaViewerVideoItemBinding bind(@NonNull View view) {
        int rootId;
        rootId = R.id.playerView;
        // The found view is cast to PlayerView. A view with this id of another type fails with
        // ClassCastException, not with the missing-view error.
        PlayerView playerView = ViewBindings.findChildViewById(view, rootId);
        if (playerView == null) {
            String missingId = view.getResources().getResourceName(rootId);
            // The message carries the full resource name of the missing playerView id.
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root must be a FrameLayout or the cast throws ClassCastException.
        return new ItemMediaViewerVideoItemBinding((FrameLayout) view, playerView);
    }
}
