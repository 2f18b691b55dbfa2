/*
 * Binds the item_comments_child2 layout, six TextViews under a LinearLayout root, kept as final
 * public fields. inflate builds the view tree and passes its root to bind, which looks up each id
 * in turn. bind either returns a fully populated instance or throws, so callers never see a partly
 * bound object. getRoot returns the same root that was bound.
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

public final class ItemCommentsChild2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView commentTv;

    @NonNull
    public final TextView replayTagTv;

    @NonNull
    public final TextView replayTv;

    @NonNull
    public final TextView timeTv;

    @NonNull
    public final TextView user1Tv;

    @NonNull
    public final TextView user2Tv;

    private ItemCommentsChild2Binding(@NonNull LinearLayout rootView, @NonNull TextView commentTv,
            @NonNull TextView replayTagTv, @NonNull TextView replayTv, @NonNull TextView timeTv,
            @NonNull TextView user1Tv, @NonNull TextView user2Tv) {
        this.rootView = rootView;
        this.commentTv = commentTv;
        this.replayTagTv = replayTagTv;
        this.replayTv = replayTv;
        this.timeTv = timeTv;
        this.user1Tv = user1Tv;
        this.user2Tv = user2Tv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCommentsChild2Binding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and does not attach, so the root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommentsChild2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only shapes layout params here; attaching happens below so that
        // bind still receives the inflated root.
        View root = inflater.inflate(R.layout.item_comments_child2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCommentsChild2Binding bind(@NonNull View rootView) {
        // The first view that is not found breaks out with its name for the error message.
        String missingId;
        // Each lookup casts the result of findViewById to the field's class. A view of another
        // class under one of these ids throws ClassCastException instead of reaching the
        // missing-view exception.
        missingId: {
            missingId = "commentTv";
            TextView commentTv = (TextView) rootView.findViewById(R.id.commentTv);
            if (commentTv == null) {
                break missingId;
            }

            missingId = "replayTagTv";
            TextView replayTagTv = (TextView) rootView.findViewById(R.id.replayTagTv);
            if (replayTagTv == null) {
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

            missingId = "user1Tv";
            TextView user1Tv = (TextView) rootView.findViewById(R.id.user1Tv);
            if (user1Tv == null) {
                break missingId;
            }

            // Last check; reaching the return means all six views exist.
            missingId = "user2Tv";
            TextView user2Tv = (TextView) rootView.findViewById(R.id.user2Tv);
            if (user2Tv == null) {
                break missingId;
            }

            return new ItemCommentsChild2Binding((LinearLayout) rootView, commentTv, replayTagTv,
                    replayTv, timeTv, user1Tv, user2Tv);
        }
        // Only a break reaches this line, with missingId naming the first view not found. For
        // example, it names "user1Tv" when commentTv through timeTv exist but user1Tv does not.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
