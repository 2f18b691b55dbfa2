/*
 * Binds the item_pro_comments layout, two TextViews and a divider view under a LinearLayout root.
 * inflate builds the tree and passes its root to bind. bind finds the three views by id and
 * returns a binding, or throws naming the first absent one.
 */
package com.yy.givehappy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yy.givehappy.R;

public final class ItemProCommentsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView commentTimeTv;

    @NonNull
    public final TextView commentTv;

    /**
     * Kept as a plain View, so bind applies no cast and any view class with this id is accepted.
     */
    @NonNull
    public final View divider;

    private ItemProCommentsBinding(@NonNull LinearLayout rootView,
            @NonNull TextView commentTimeTv, @NonNull TextView commentTv, @NonNull View divider) {
        this.rootView = rootView;
        this.commentTimeTv = commentTimeTv;
        this.commentTv = commentTv;
        this.divider = divider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemProCommentsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProCommentsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; the inflated root is what reaches bind.
        View root = inflater.inflate(R.layout.item_pro_comments, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProCommentsBinding bind(@NonNull View rootView) {
        // The first view that is not found breaks out with its name for the error message.
        String missingId;
        // Checked in the order commentTimeTv, commentTv, divider; a layout lacking only the
        // divider is reported as "divider".
        missingId: {
            missingId = "commentTimeTv";
            TextView commentTimeTv = (TextView) rootView.findViewById(R.id.commentTimeTv);
            if (commentTimeTv == null) {
                break missingId;
            }

            missingId = "commentTv";
            TextView commentTv = (TextView) rootView.findViewById(R.id.commentTv);
            if (commentTv == null) {
                break missingId;
            }

            missingId = "divider";
            View divider = rootView.findViewById(R.id.divider);
            if (divider == null) {
                break missingId;
            }

            // All three views were found; the root must still be a LinearLayout for this cast.
            return new ItemProCommentsBinding((LinearLayout) rootView, commentTimeTv, commentTv,
                    divider);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
