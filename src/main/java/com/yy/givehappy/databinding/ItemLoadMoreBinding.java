/*
 * Binds the item_load_more layout, a RelativeLayout root holding a ProgressBar and a TextView.
 * inflate creates the tree and passes the root to bind. bind finds the two views by id and returns
 * a binding, or throws when one is absent.
 */
package com.yy.givehappy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yy.givehappy.R;

public final class ItemLoadMoreBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ProgressBar itemLoadPb;

    @NonNull
    public final TextView itemLoadTv;

    private ItemLoadMoreBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar itemLoadPb,
            @NonNull TextView itemLoadTv) {
        this.rootView = rootView;
        this.itemLoadPb = itemLoadPb;
        this.itemLoadTv = itemLoadTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; the inflated root, not the parent, goes to bind.
        View root = inflater.inflate(R.layout.item_load_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLoadMoreBinding bind(@NonNull View rootView) {
        // The first view that is not found breaks out with its name for the error message.
        String missingId;
        // The ids looked up are item_load_pb and item_load_tv, but missingId holds the field
        // names. A missing progress bar is therefore reported as "itemLoadPb", not by its resource
        // name.
        missingId: {
            missingId = "itemLoadPb";
            ProgressBar itemLoadPb = (ProgressBar) rootView.findViewById(R.id.item_load_pb);
            if (itemLoadPb == null) {
                break missingId;
            }

            missingId = "itemLoadTv";
            TextView itemLoadTv = (TextView) rootView.findViewById(R.id.item_load_tv);
            if (itemLoadTv == null) {
                break missingId;
            }

            // The root must be a RelativeLayout here; any other class throws ClassCastException.
            return new ItemLoadMoreBinding((RelativeLayout) rootView, itemLoadPb, itemLoadTv);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
