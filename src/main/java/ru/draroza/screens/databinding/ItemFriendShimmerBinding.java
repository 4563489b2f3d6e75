package ru.draroza.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import ru.draroza.screens.R;

/**
 * A view binding for R.layout.item_friend_shimmer, whose root is a ShimmerFrameLayout.
 */
@SuppressWarnings({"unused", "deprecation"})
public final class ItemFriendShimmerBinding implements ViewBinding {
    // The layout root itself. This layout exposes no child views, so the binding holds only the
    // root.
    private final ShimmerFrameLayout rootView;

    private ItemFriendShimmerBinding(@NonNull ShimmerFrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ShimmerFrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate (detached) and bind.
     */
    @NonNull
    @CheckResult
    public static ItemFriendShimmerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate as a child of {@code parent} (attach optional) and bind to the returned root.
     */
    @NonNull
    @CheckResult
    public static ItemFriendShimmerBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the returned view the layout root rather than parent, while parent
        // still supplies layout params. Attaching is done by hand below.
        final View root = inflater.inflate(R.layout.item_friend_shimmer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind from an existing view hierarchy root.
     */
    @NonNull
    public static ItemFriendShimmerBinding bind(@Nullable View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        // The root must be a ShimmerFrameLayout, or this cast throws ClassCastException.
        return new ItemFriendShimmerBinding((ShimmerFrameLayout) view);
    }
}
