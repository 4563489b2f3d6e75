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
 * Binding for item_media_image: a FrameLayout root with one required image child.
 */
@SuppressWarnings({"unused", "deprecation"})
public final class ItemMediaImageBinding implements ViewBinding {
    private final FrameLayout rootView;

    @NonNull
    public final ImageView image;

    private ItemMediaImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate {@code R.layout.item_media_image} without a parent.
     *
     * @param inflater      The LayoutInflater used to inflate the layout.
     * @return A new ItemMediaImageBinding.
     */
    @NonNull
    @CheckResult
    public static ItemMediaImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate {@code R.layout.item_media_image}.
     *
     * @param inflater      The LayoutInflater used to inflate the layout.
     * @param parent        The parent view if you intend to use attachToRoot, typically a RecyclerView item/viewGroup.
     * @param attachToRoot  Whether to attach the inflated view to the parent.
     * @return A new ItemMediaImageBinding.
     */
    @NonNull
    @CheckResult
    public static ItemMediaImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToRoot) {
        // Passing false keeps the returned view the layout root. A given parent only supplies
        // layout params until the explicit addView below.
        final View root = inflater.inflate(R.layout.item_media_image, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind an existing view hierarchy to this Binding object.
     *
     * @param view The root view of the inflated hierarchy.
     * @return A new ItemMediaImageBinding.
     */
    @NonNull
    public static ItemMediaImageBinding bind(@NonNull View view) {
        int rootId;
        // With a single required child no labeled block is needed, and a miss throws straight
        // away.
        rootId = R.id.image;
        ImageView image = ViewBindings.findChildViewById(view, rootId);
        if (image == null) {
            String missingId = view.getResources().getResourceName(rootId);
            // The message names the resource id that was not found under view.
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root must be a FrameLayout or the cast throws ClassCastException.
        return new ItemMediaImageBinding((FrameLayout) view, image);
    }
}
