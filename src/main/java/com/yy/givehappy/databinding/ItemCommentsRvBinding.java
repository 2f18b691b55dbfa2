/*
 * Binds the item_comments_rv layout: seven views, two of them LinearLayouts, under a LinearLayout
 * root. inflate creates the tree from the layout and passes its root to bind. bind looks up the
 * seven ids in a fixed order and returns an instance only when all resolve; otherwise it throws,
 * naming the first one missing. The fields are final, so a binding always refers to views of the
 * one tree it was built from.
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

public final class ItemCommentsRvBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView accountTv;

    @NonNull
    public final LinearLayout centerLl;

    @NonNull
    public final LinearLayout childComments;

    @NonNull
    public final TextView commentTv;

    @NonNull
    public final ImageView headPicIv;

    @NonNull
    public final TextView replayTv;

    @NonNull
    public final TextView timeTv;

    /**
     * Private; callers get instances through bind or inflate, which ensure non-null arguments.
     */
    private ItemCommentsRvBinding(@NonNull LinearLayout rootView, @NonNull TextView accountTv,
            @NonNull LinearLayout centerLl, @NonNull LinearLayout childComments,
            @NonNull TextView commentTv, @NonNull ImageView headPicIv, @NonNull TextView replayTv,
            @NonNull TextView timeTv) {
        this.rootView = rootView;
        this.accountTv = accountTv;
        this.centerLl = centerLl;
        this.childComments = childComments;
        this.commentTv = commentTv;
        this.headPicIv = headPicIv;
        this.replayTv = replayTv;
        this.timeTv = timeTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCommentsRvBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): no parent, nothing attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommentsRvBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the parent set layout params while the
        // inflated root, not the parent, is returned for bind.
        View root = inflater.inflate(R.layout.item_comments_rv, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCommentsRvBinding bind(@NonNull View rootView) {
        // The first view that is not found breaks out with its name for the error message.
        String missingId;
        // Suppose accountTv is present but centerLl is absent. missingId has just become
        // "centerLl" when the null is seen, the break skips the remaining five lookups, and the
        // message reads "Missing required view with ID: centerLl".
        missingId: {
            missingId = "accountTv";
            TextView accountTv = (TextView) rootView.findViewById(R.id.accountTv);
            if (accountTv == null) {
                break missingId;
            }

            missingId = "centerLl";
            LinearLayout centerLl = (LinearLayout) rootView.findViewById(R.id.centerLl);
            if (centerLl == null) {
                break missingId;
            }

            missingId = "childComments";
            LinearLayout childComments = (LinearLayout) rootView.findViewById(R.id.childComments);
            if (childComments == null) {
                break missingId;
            }

            missingId = "commentTv";
            TextView commentTv = (TextView) rootView.findViewById(R.id.commentTv);
            if (commentTv == null) {
                break missingId;
            }

            missingId = "headPicIv";
            ImageView headPicIv = (ImageView) rootView.findViewById(R.id.headPicIv);
            if (headPicIv == null) {
                break missingId;
            }

            missingId = "replayTv";
            TextView replayTv = (TextView) rootView.findViewById(R.id.replayTv);
            if (replayTv == null) {
                break missingId;
            }

            missingId = "timeTv";
            TextView timeTv = (TextView) rootView.findViewById(R.id.timeTv);
            if (timeTv == null) {
                break missingId;
            }

            // All seven lookups passed; only the root cast can still fail, with ClassCastException
            // if the root is not a LinearLayout.
            return new ItemCommentsRvBinding((LinearLayout) rootView, accountTv, centerLl,
                    childComments, commentTv, headPicIv, replayTv, timeTv);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
