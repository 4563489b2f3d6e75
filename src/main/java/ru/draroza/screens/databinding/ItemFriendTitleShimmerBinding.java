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
 * Binding for item_friend_title_shimmer. The shimmer root is the only view it holds.
 */
@SuppressWarnings({"unused", "deprecation"})
public final class ItemFriendTitleShimmerBinding implements ViewBinding {
    private final ShimmerFrameLayout rootView;

    private ItemFriendTitleShimmerBinding(@NonNull ShimmerFrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ShimmerFrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate {@code R.layout.item_friend_title_shimmer} without a parent.
     *
     * @param inflater      The LayoutInflater used to inflate the layout.
     * @return A new ItemFriendTitleShimmerBinding.
     */
    @NonNull
    @CheckResult
    public static ItemFriendTitleShimmerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate {@code R.layout.item_friend_title_shimmer}.
     *
     * @param inflater      The LayoutInflater used to inflate the layout.
     * @param parent        The parent view if you intend to use attachToRoot, typically a RecyclerView item/viewGroup.
     * @param attachToRoot  Whether to attach the inflated view to the parent.
     * @return A new ItemFriendTitleShimmerBinding.
     */
    @NonNull
    @CheckResult
    public static ItemFriendTitleShimmerBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToRoot
    ) {
        // attachToRoot is not forwarded here. Inflating with false returns the layout root itself,
        // which bind needs to cast, and a given parent still yields matching layout params.
        final View root = inflater.inflate(R.layout.item_friend_title_shimmer, parent, false);
        if (attachToRoot) {
            // The view is attached only after inflation, so it is added exactly once.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind an existing view hierarchy to this Binding object.
     *
     * @param view The root view of the inflated hierarchy.
     * @return A new ItemFriendTitleShimmerBinding.
     */
    @NonNull
    public static ItemFriendTitleShimmerBinding bind(@NonNull View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        // A root of any other type throws ClassCastException here.
        return new ItemFriendTitleShimmerBinding((ShimmerFrameLayout) view);
    }
}
