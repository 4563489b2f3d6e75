package ru.draroza.screens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.draroza.screens.R;

/**
 * Binding for item_media_document: a LinearLayout root with the document title, download icon and
 * icon card, all required.
 */
@SuppressWarnings({"unused", "deprecation"})
public final class ItemMediaDocumentBinding implements ViewBinding {
    private final LinearLayout rootView;

    @NonNull
    public final TextView documentTitle;

    @NonNull
    public final ImageView vDownload;

    @NonNull
    public final MaterialCardView vIconContainer;

    private ItemMediaDocumentBinding(@NonNull LinearLayout rootView, @NonNull TextView documentTitle,
                                     @NonNull ImageView vDownload, @NonNull MaterialCardView vIconContainer) {
        this.rootView = rootView;
        this.documentTitle = documentTitle;
        this.vDownload = vDownload;
        this.vIconContainer = vIconContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate {@code R.layout.item_media_document} without a parent.
     *
     * @param inflater      The LayoutInflater used to inflate the layout.
     * @return A new ItemMediaDocumentBinding.
     */
    @NonNull
    @CheckResult
    public static ItemMediaDocumentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate {@code R.layout.item_media_document}.
     *
     * @param inflater      The LayoutInflater used to inflate the layout.
     * @param parent        The parent view if you intend to use attachToRoot, typically a RecyclerView item/viewGroup.
     * @param attachToRoot  Whether to attach the inflated view to the parent.
     * @return A new ItemMediaDocumentBinding.
     */
    @NonNull
    @CheckResult
    public static ItemMediaDocumentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToRoot) {
        // Inflating with false returns the layout root rather than parent. A given parent still
        // supplies layout params, and attaching is done explicitly below.
        final View root = inflater.inflate(R.layout.item_media_document, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind an existing view hierarchy to this Binding object.
     *
     * @param view The root view of the inflated hierarchy.
     * @return A new ItemMediaDocumentBinding.
     */
    @NonNull
    public static ItemMediaDocumentBinding bind(@NonNull View view) {
        // rootId holds the id of the first required child that could not be found
        int rootId;
        // Children are searched in the order documentTitle, vDownload, vIconContainer. The first
        // one absent ends the block and is the only one reported.
        missingId: {
            rootId = R.id.documentTitle;
            TextView documentTitle = ViewBindings.findChildViewById(view, rootId);
            if (documentTitle == null) {
                break missingId;
            }

            rootId = R.id.vDownload;
            ImageView vDownload = ViewBindings.findChildViewById(view, rootId);
            if (vDownload == null) {
                break missingId;
            }

            rootId = R.id.vIconContainer;
            // The found view is cast to MaterialCardView. A view with this id of another type
            // fails with ClassCastException instead of the missing-view error.
            MaterialCardView vIconContainer = ViewBindings.findChildViewById(view, rootId);
            if (vIconContainer == null) {
                break missingId;
            }

            // Reached only with all three children present. The root must be a LinearLayout or the
            // cast throws.
            return new ItemMediaDocumentBinding((LinearLayout) view, documentTitle, vDownload, vIconContainer);
        }
        // rootId still holds the id that failed, because it is set before each lookup.
        String missingId = view.getResources().getResourceName(rootId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
