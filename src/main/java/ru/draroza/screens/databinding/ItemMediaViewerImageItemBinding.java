package ru.draroza.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.draroza.screens.R;

/**
 * Binding for item_media_viewer_image_item: a FrameLayout root with one required cover image.
 */
@SuppressWarnings({"unused", "deprecation"})
public final class ItemMediaViewerImageItemBinding implements ViewBinding {
    private final FrameLayout rootView;

    @NonNull
    public final ImageView cover;

    private ItemMediaViewerImageItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView cover) {
        this.rootView = rootView;
        this.cover = cover;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate {@code R.layout.item_media_viewer_image_item} without a parent.
     *
     * @param inflater      The LayoutInflater used to inflate the layout.
     * @return A new ItemMediaViewerImageItemBinding.
     */
    @NonNull
    @CheckResult
    public static ItemMediaViewerImageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate {@code R.layout.item_media_viewer_image_item}.
     *
     * @param inflater      The LayoutInflater used to inflate the layout.
     * @param parent        The parent view if you intend to use attachToRoot, typically a RecyclerView item/viewGroup.
     * @param attachToRoot  Whether to attach the inflated view to the parent.
     * @return A new ItemMediaViewerImageItemBinding.
     */
    @NonNull
    @CheckResult
    public static ItemMediaViewerImageItemBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToRoot) {
        // Inflating with false returns the layout root rather than parent. A given parent still
        // provides layout params, and attaching is done by hand below.
        final View root = inflater.inflate(R.layout.item_media_viewer_image_item, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind an existing view hierarchy to this Binding object.
     *
     * @param view The root view of the inflated hierarchy.
     * @return A new ItemMediaViewerImageItemBinding.
     */
    @NonNull
    public static ItemMediaViewerImageItemBinding bind(@NonNull View view) {
        int rootId;
        // With one required child, a miss throws immediately without a labeled block.
        rootId = R.id.cover;
        ImageView cover = ViewBindings.findChildViewById(view, rootId);
        if (cover == null) {
            String missingId = view.getResources().getResourceName(rootId);
            // The message carries the full resource name of the cover id that was not found.
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root must be a FrameLayout or the cast throws ClassCastException.
        return new ItemMediaViewerImageItemBinding((FrameLayout) view, cover);
    }
}
