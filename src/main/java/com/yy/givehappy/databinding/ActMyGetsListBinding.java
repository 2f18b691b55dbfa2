/*
 * Binds the act_my_gets_list layout, rooted at a LinearLayout, to twelve typed final fields: three
 * parallel sets of a LinearLayout, a TextView and a plain View, plus another LinearLayout, a
 * no-data TextView and an XListView. The one-argument inflate delegates to the three-argument one,
 * which inflates the layout, attaches it only when asked and passes the root to bind. bind looks
 * up each ID in field order and either builds the binding or throws, naming the first view not
 * found.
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
import com.yy.givehappy.widget.xlist.XListView;

public final class ActMyGetsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noDataTV;

  @NonNull
  public final LinearLayout one;

  @NonNull
  public final TextView oneTv;

  @NonNull
  public final View oneV;

  @NonNull
  public final LinearLayout rdomain;

  @NonNull
  public final LinearLayout three;

  @NonNull
  public final TextView threeTv;

  @NonNull
  public final View threeV;

  @NonNull
  public final TextView towTv;

  @NonNull
  public final View towV;

  @NonNull
  public final LinearLayout two;

  /**
   * The list view is bound as the custom XListView type, so the cast in bind requires that class
   * for the xList ID.
   */
  @NonNull
  public final XListView xList;

  private ActMyGetsListBinding(@NonNull LinearLayout rootView, @NonNull TextView noDataTV,
      @NonNull LinearLayout one, @NonNull TextView oneTv, @NonNull View oneV,
      @NonNull LinearLayout rdomain, @NonNull LinearLayout three, @NonNull TextView threeTv,
      @NonNull View threeV, @NonNull TextView towTv, @NonNull View towV, @NonNull LinearLayout two,
      @NonNull XListView xList) {
    this.rootView = rootView;
    this.noDataTV = noDataTV;
    this.one = one;
    this.oneTv = oneTv;
    this.oneV = oneV;
    this.rdomain = rdomain;
    this.three = three;
    this.threeTv = threeTv;
    this.threeV = threeV;
    this.towTv = towTv;
    this.towV = towV;
    this.two = two;
    this.xList = xList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMyGetsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; callers must add getRoot() to a window or container themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMyGetsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent yields layout params for that parent, while false leaves
    // attaching to the check below.
    View root = inflater.inflate(R.layout.act_my_gets_list, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so a null parent then throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMyGetsListBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its field name.
    String missingId;
    // Each name is stored before its lookup, so a break carries the name of the view that was just
    // not found to the throw after the block.
    missingId: {
      missingId = "noDataTV";
      TextView noDataTV = (TextView) rootView.findViewById(R.id.noDataTV);
      if (noDataTV == null) {
        break missingId;
      }

      missingId = "one";
      LinearLayout one = (LinearLayout) rootView.findViewById(R.id.one);
      if (one == null) {
        break missingId;
      }

      missingId = "oneTv";
      TextView oneTv = (TextView) rootView.findViewById(R.id.oneTv);
      if (oneTv == null) {
        break missingId;
      }

      missingId = "oneV";
      // Bound as a plain View with no cast, so any view type carrying the oneV ID is accepted;
      // only its absence fails.
      View oneV = rootView.findViewById(R.id.oneV);
      if (oneV == null) {
        break missingId;
      }

      missingId = "rdomain";
      LinearLayout rdomain = (LinearLayout) rootView.findViewById(R.id.rdomain);
      if (rdomain == null) {
        break missingId;
      }

      missingId = "three";
      LinearLayout three = (LinearLayout) rootView.findViewById(R.id.three);
      if (three == null) {
        break missingId;
      }

      missingId = "threeTv";
      TextView threeTv = (TextView) rootView.findViewById(R.id.threeTv);
      if (threeTv == null) {
        break missingId;
      }

      missingId = "threeV";
      View threeV = rootView.findViewById(R.id.threeV);
      if (threeV == null) {
        break missingId;
      }

      missingId = "towTv";
      // The field and its ID are spelled towTv, and that exact spelling is what a failure reports.
      TextView towTv = (TextView) rootView.findViewById(R.id.towTv);
      if (towTv == null) {
        break missingId;
      }

      missingId = "towV";
      View towV = rootView.findViewById(R.id.towV);
      if (towV == null) {
        break missingId;
      }

      missingId = "two";
      LinearLayout two = (LinearLayout) rootView.findViewById(R.id.two);
      if (two == null) {
        break missingId;
      }

      missingId = "xList";
      XListView xList = (XListView) rootView.findViewById(R.id.xList);
      if (xList == null) {
        break missingId;
      }

      // Only reached after all twelve lookups succeed; the root cast throws ClassCastException if
      // the bound view is not a LinearLayout.
      return new ActMyGetsListBinding((LinearLayout) rootView, noDataTV, one, oneTv, oneV, rdomain,
          three, threeTv, threeV, towTv, towV, two, xList);
    }
    // Example: if noDataTV, one and oneTv are present but oneV is missing, the message ends in
    // "oneV" and rdomain onward are never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
