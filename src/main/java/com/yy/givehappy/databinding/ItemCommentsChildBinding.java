/*
 * Binds the item_comments_child layout, whose LinearLayout root holds a single TextView. Either
 * inflate method builds the tree and calls bind. bind finds that TextView and returns a binding,
 * or throws if it is absent.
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

public final class ItemCommentsChildBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView contentTv;

    private ItemCommentsChildBinding(@NonNull LinearLayout rootView, @NonNull TextView contentTv) {
        this.rootView = rootView;
        this.contentTv = contentTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCommentsChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommentsChildBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_comments_child, parent, false);
        // Attaching needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCommentsChildBinding bind(@NonNull View rootView) {
        // The first view that is not found breaks out with its name for the error message.
        String missingId;
        // With only one view to check, any failure here reports "Missing required view with ID:
        // contentTv".
        missingId: {
            missingId = "contentTv";
            TextView contentTv = (TextView) rootView.findViewById(R.id.contentTv);
            if (contentTv == null) {
                break missingId;
            }

            // rootView must itself be a LinearLayout for this cast to succeed, otherwise
            // ClassCastException is thrown.
            return new ItemCommentsChildBinding((LinearLayout) rootView, contentTv);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
