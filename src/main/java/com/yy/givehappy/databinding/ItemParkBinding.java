/*
 * Binds the item_park layout. Its LinearLayout root contains two LinearLayouts, oneRl and twoRl,
 * plus paired views: two Buttons, two ImageViews and four TextViews, one of each pair with a 1 in
 * the name. inflate creates the tree and calls bind, which looks up all ten ids. bind builds the
 * binding only when each id is found, so every public field refers to a view of the same tree.
 */
package com.yy.givehappy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yy.givehappy.R;

public final class ItemParkBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Buttons are cast from findViewById in bind, so this id must name a Button or a subclass of
     * it.
     */
    @NonNull
    public final Button get1Bt;

    @NonNull
    public final Button getBt;

    @NonNull
    public final LinearLayout oneRl;

    @NonNull
    public final ImageView pic1Iv;

    @NonNull
    public final ImageView picIv;

    @NonNull
    public final TextView points1Tv;

    @NonNull
    public final TextView pointsTv;

    @NonNull
    public final TextView title1Tv;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final LinearLayout twoRl;

    /**
     * Private; bind is the only caller, after all ten lookups have succeeded.
     */
    private ItemParkBinding(@NonNull LinearLayout rootView, @NonNull Button get1Bt,
            @NonNull Button getBt, @NonNull LinearLayout oneRl, @NonNull ImageView pic1Iv,
            @NonNull ImageView picIv, @NonNull TextView points1Tv, @NonNull TextView pointsTv,
            @NonNull TextView title1Tv, @NonNull TextView titleTv, @NonNull LinearLayout twoRl) {
        this.rootView = rootView;
        this.get1Bt = get1Bt;
        this.getBt = getBt;
        this.oneRl = oneRl;
        this.pic1Iv = pic1Iv;
        this.picIv = picIv;
        this.points1Tv = points1Tv;
        this.pointsTv = pointsTv;
        this.title1Tv = title1Tv;
        this.titleTv = titleTv;
        this.twoRl = twoRl;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemParkBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so no parent layout params are applied to the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemParkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so inflate returns the root itself and the
        // addView below adds it when asked.
        View root = inflater.inflate(R.layout.item_park, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemParkBinding bind(@NonNull View rootView) {
        // The first view that is not found breaks out with its name for the error message.
        String missingId;
        // Lookups run in field order and stop at the first null. For example, if pic1Iv is
        // missing, then get1Bt, getBt and oneRl have already been found, missingId is "pic1Iv",
        // and the later six views are never looked up.
        missingId: {
            missingId = "get1Bt";
            Button get1Bt = (Button) rootView.findViewById(R.id.get1Bt);
            if (get1Bt == null) {
                break missingId;
            }

            missingId = "getBt";
            Button getBt = (Button) rootView.findViewById(R.id.getBt);
            if (getBt == null) {
                break missingId;
            }

            missingId = "oneRl";
            LinearLayout oneRl = (LinearLayout) rootView.findViewById(R.id.oneRl);
            if (oneRl == null) {
                break missingId;
            }

            missingId = "pic1Iv";
            ImageView pic1Iv = (ImageView) rootView.findViewById(R.id.pic1Iv);
            if (pic1Iv == null) {
                break missingId;
            }

            missingId = "picIv";
            ImageView picIv = (ImageView) rootView.findViewById(R.id.picIv);
            if (picIv == null) {
                break missingId;
            }

            missingId = "points1Tv";
            TextView points1Tv = (TextView) rootView.findViewById(R.id.points1Tv);
            if (points1Tv == null) {
                break missingId;
            }

            missingId = "pointsTv";
            TextView pointsTv = (TextView) rootView.findViewById(R.id.pointsTv);
            if (pointsTv == null) {
                break missingId;
            }

            missingId = "title1Tv";
            TextView title1Tv = (TextView) rootView.findViewById(R.id.title1Tv);
            if (title1Tv == null) {
                break missingId;
            }

            missingId = "titleTv";
            TextView titleTv = (TextView) rootView.findViewById(R.id.titleTv);
            if (titleTv == null) {
                break missingId;
            }

            missingId = "twoRl";
            LinearLayout twoRl = (LinearLayout) rootView.findViewById(R.id.twoRl);
            if (twoRl == null) {
                break missingId;
            }

            // Reached only when all ten views exist; the root cast throws ClassCastException if
            // the root is not a LinearLayout.
            return new ItemParkBinding((LinearLayout) rootView, get1Bt, getBt, oneRl, pic1Iv, picIv,
                    points1Tv, pointsTv, title1Tv, titleTv, twoRl);
        }
        // Only a break reaches this line, with missingId naming the first absent view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
