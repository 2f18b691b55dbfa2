/*
 * Binds the item_getpark layout, six TextViews and two ImageViews under a LinearLayout root, each
 * held in a final public field. inflate builds the tree and hands its root to bind, which resolves
 * the eight ids one by one. bind returns a binding only when none is missing. getRoot returns the
 * LinearLayout that was passed to bind.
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

public final class ItemGetparkBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView addressTv;

    @NonNull
    public final TextView commentNumTv;

    @NonNull
    public final TextView phoneTv;

    /**
     * picIv and tagIv are cast to ImageView in bind; an id that points at another class throws
     * ClassCastException there.
     */
    @NonNull
    public final ImageView picIv;

    @NonNull
    public final TextView pointsTv;

    @NonNull
    public final ImageView tagIv;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final TextView userNameTv;

    /**
     * Private; only bind constructs instances, after every lookup has succeeded.
     */
    private ItemGetparkBinding(@NonNull LinearLayout rootView, @NonNull TextView addressTv,
            @NonNull TextView commentNumTv, @NonNull TextView phoneTv, @NonNull ImageView picIv,
            @NonNull TextView pointsTv, @NonNull ImageView tagIv, @NonNull TextView titleTv,
            @NonNull TextView userNameTv) {
        this.rootView = rootView;
        this.addressTv = addressTv;
        this.commentNumTv = commentNumTv;
        this.phoneTv = phoneTv;
        this.picIv = picIv;
        this.pointsTv = pointsTv;
        this.tagIv = tagIv;
        this.titleTv = titleTv;
        this.userNameTv = userNameTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGetparkBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent, leaving the root unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGetparkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the layout's own root. When
        // attachToParent is true, the addView below attaches it, and parent must then be non-null.
        View root = inflater.inflate(R.layout.item_getpark, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGetparkBinding bind(@NonNull View rootView) {
        // The first view that is not found breaks out with its name for the error message.
        String missingId;
        // Lookups follow field order. For example, if both phoneTv and titleTv are absent, the
        // break at phoneTv ends the block first, so only "phoneTv" appears in the message.
        missingId: {
            missingId = "addressTv";
            TextView addressTv = (TextView) rootView.findViewById(R.id.addressTv);
            if (addressTv == null) {
                break missingId;
            }

            missingId = "commentNumTv";
            TextView commentNumTv = (TextView) rootView.findViewById(R.id.commentNumTv);
            if (commentNumTv == null) {
                break missingId;
            }

            missingId = "phoneTv";
            TextView phoneTv = (TextView) rootView.findViewById(R.id.phoneTv);
            if (phoneTv == null) {
                break missingId;
            }

            missingId = "picIv";
            ImageView picIv = (ImageView) rootView.findViewById(R.id.picIv);
            if (picIv == null) {
                break missingId;
            }

            missingId = "pointsTv";
            TextView pointsTv = (TextView) rootView.findViewById(R.id.pointsTv);
            if (pointsTv == null) {
                break missingId;
            }

            missingId = "tagIv";
            ImageView tagIv = (ImageView) rootView.findViewById(R.id.tagIv);
            if (tagIv == null) {
                break missingId;
            }

            missingId = "titleTv";
            TextView titleTv = (TextView) rootView.findViewById(R.id.titleTv);
            if (titleTv == null) {
                break missingId;
            }

            missingId = "userNameTv";
            TextView userNameTv = (TextView) rootView.findViewById(R.id.userNameTv);
            if (userNameTv == null) {
                break missingId;
            }

            // Reached after all eight views were found; a root that is not a LinearLayout fails
            // the cast here.
            return new ItemGetparkBinding((LinearLayout) rootView, addressTv, commentNumTv, phoneTv,
                    picIv, pointsTv, tagIv, titleTv, userNameTv);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
