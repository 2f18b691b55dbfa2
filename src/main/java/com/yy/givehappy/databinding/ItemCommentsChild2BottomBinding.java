/*
 * Binds the item_comments_child2_bottom layout, a LinearLayout root holding one LinearLayout, one
 * TextView and one ImageView. inflate creates the tree and defers to bind, which finds the three
 * views by id and builds the instance only when all are present.
 */
package com.yy.givehappy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yy.givehappy.R;

public final class ItemCommentsChild2BottomBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout childLl;

    @NonNull
    public final TextView contentTv;

    @NonNull
    public final ImageView directIv;

    /**
     * Private; bind is the only caller and passes arguments it has checked to be non-null.
     */
    private ItemCommentsChild2BottomBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout childLl, @NonNull TextView contentTv,
            @NonNull ImageView directIv) {
        this.rootView = rootView;
        this.childLl = childLl;
        this.contentTv = contentTv;
        this.directIv = directIv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCommentsChild2BottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommentsChild2BottomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the returned view is the inflated root rather than
        // the parent.
        View root = inflater.inflate(R.layout.item_comments_child2_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCommentsChild2BottomBinding bind(@NonNull View rootView) {
        // The first view that is not found breaks out with its name for the error message.
        String missingId;
        // Checked in the order childLl, contentTv, directIv. If both contentTv and directIv are
        // absent, the message names only contentTv, because the first failure breaks out.
        missingId: {
            missingId = "childLl";
            LinearLayout childLl = (LinearLayout) rootView.findViewById(R.id.childLl);
            if (childLl == null) {
                break missingId;
            }

            missingId = "contentTv";
            TextView contentTv = (TextView) rootView.findViewById(R.id.contentTv);
            if (contentTv == null) {
                break missingId;
            }

            missingId = "directIv";
            ImageView directIv = (ImageView) rootView.findViewById(R.id.directIv);
            if (directIv == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so binding a view of another class throws
            // ClassCastException here.
            return new ItemCommentsChild2BottomBinding((LinearLayout) rootView, childLl, contentTv,
                    directIv);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
