/*
 * Wraps the item_comments layout, a LinearLayout root with six child views, in an object that
 * holds a typed reference to each. Both inflate methods inflate the layout and hand the root to
 * bind. bind finds each view by id and builds the object only once every one is found, so no
 * public field is ever null.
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

public final class ItemCommentsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView accountTv;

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
     * Private so that instances come only from bind, which has already null-checked every
     * argument.
     */
    private ItemCommentsBinding(@NonNull LinearLayout rootView, @NonNull TextView accountTv,
            @NonNull LinearLayout childComments, @NonNull TextView commentTv,
            @NonNull ImageView headPicIv, @NonNull TextView replayTv, @NonNull TextView timeTv) {
        this.rootView = rootView;
        this.accountTv = accountTv;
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
    public static ItemCommentsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommentsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
        // params and the inflated root itself comes back for binding; addView below does the
        // attaching.
        View root = inflater.inflate(R.layout.item_comments, parent, false);
        // With attachToParent true the parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCommentsBinding bind(@NonNull View rootView) {
        // The first view that is not found breaks out with its name for the error message.
        String missingId;
        // Take a layout without commentTv: the accountTv and childComments lookups pass, missingId
        // becomes "commentTv", the block breaks out, and the throw below reports "Missing required
        // view with ID: commentTv".
        missingId: {
            missingId = "accountTv";
            TextView accountTv = (TextView) rootView.findViewById(R.id.accountTv);
            if (accountTv == null) {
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

            // Reached only after all six lookups succeed; a root that is not a LinearLayout fails
            // this cast with ClassCastException.
            return new ItemCommentsBinding((LinearLayout) rootView, accountTv, childComments,
                    commentTv, headPicIv, replayTv, timeTv);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
