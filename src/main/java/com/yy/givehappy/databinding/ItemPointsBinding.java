/*
 * Binds the item_points layout, a RelativeLayout root holding three TextViews. inflate builds the
 * tree and passes its root to bind. bind finds pointTv, timeTv and titleTv by id and returns a
 * binding only when all three exist.
 */
package com.yy.givehappy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yy.givehappy.R;

public final class ItemPointsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView pointTv;

    @NonNull
    public final TextView timeTv;

    @NonNull
    public final TextView titleTv;

    /**
     * Private; instances come only from bind, with arguments it has null-checked.
     */
    private ItemPointsBinding(@NonNull RelativeLayout rootView, @NonNull TextView pointTv,
            @NonNull TextView timeTv, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.pointTv = pointTv;
        this.timeTv = timeTv;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPointsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPointsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the RelativeLayout root rather than the parent,
        // and the root is what bind must receive.
        View root = inflater.inflate(R.layout.item_points, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPointsBinding bind(@NonNull View rootView) {
        // The first view that is not found breaks out with its name for the error message.
        String missingId;
        // If only titleTv is missing, the pointTv and timeTv lookups pass, missingId is "titleTv"
        // at the break, and that name ends up in the message.
        missingId: {
            missingId = "pointTv";
            TextView pointTv = (TextView) rootView.findViewById(R.id.pointTv);
            if (pointTv == null) {
                break missingId;
            }

            missingId = "timeTv";
            TextView timeTv = (TextView) rootView.findViewById(R.id.timeTv);
            if (timeTv == null) {
                break missingId;
            }

            missingId = "titleTv";
            TextView titleTv = (TextView) rootView.findViewById(R.id.titleTv);
            if (titleTv == null) {
                break missingId;
            }

            // This cast requires the root to be a RelativeLayout, not a LinearLayout.
            return new ItemPointsBinding((RelativeLayout) rootView, pointTv, timeTv, titleTv);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
