/*
 * Binds the act_my_release_list layout, rooted at a LinearLayout, to eighteen typed final fields:
 * five parallel sets of a LinearLayout, a TextView and a plain View, plus another LinearLayout, a
 * no-data TextView and an XListView. The one-argument inflate delegates to the three-argument one
 * with no parent; that overload inflates the layout, attaches it only on request and passes the
 * root to bind. bind resolves each ID in the order the fields are declared, so the first absent
 * view decides the error, and on success passes all views to the private constructor.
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

public final class ActMyReleaseListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout five;

  @NonNull
  public final TextView fiveTv;

  @NonNull
  public final View fiveV;

  @NonNull
  public final LinearLayout four;

  @NonNull
  public final TextView fourTv;

  @NonNull
  public final View fourV;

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

  @NonNull
  public final XListView xList;

  /**
   * Private, so instances come only from bind, after every argument has been found non-null.
   */
  private ActMyReleaseListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout five,
      @NonNull TextView fiveTv, @NonNull View fiveV, @NonNull LinearLayout four,
      @NonNull TextView fourTv, @NonNull View fourV, @NonNull TextView noDataTV,
      @NonNull LinearLayout one, @NonNull TextView oneTv, @NonNull View oneV,
      @NonNull LinearLayout rdomain, @NonNull LinearLayout three, @NonNull TextView threeTv,
      @NonNull View threeV, @NonNull TextView towTv, @NonNull View towV,
      @NonNull LinearLayout two, @NonNull XListView xList) {
    this.rootView = rootView;
    this.five = five;
    this.fiveTv = fiveTv;
    this.fiveV = fiveV;
    this.four = four;
    this.fourTv = fourTv;
    this.fourV = fourV;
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
  public static ActMyReleaseListBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back unattached with default layout params; the caller adds getRoot() where
    // it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMyReleaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only for layout params; false keeps the inflater from attaching,
    // leaving that to the addView below.
    View root = inflater.inflate(R.layout.act_my_release_list, parent, false);
    if (attachToParent) {
      // Executed only when attachToParent is true; with a null parent this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMyReleaseListBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its field name.
    String missingId;
    // The labelled block runs the lookups in sequence; a break jumps past the constructor to the
    // throw, with missingId holding the name of the failed lookup.
    missingId: {
      missingId = "five";
      LinearLayout five = (LinearLayout) rootView.findViewById(R.id.five);
      if (five == null) {
        break missingId;
      }

      missingId = "fiveTv";
      TextView fiveTv = (TextView) rootView.findViewById(R.id.fiveTv);
      if (fiveTv == null) {
        break missingId;
      }

      missingId = "fiveV";
      // No cast on the View-typed fields, so only a missing ID can fail here, never a mismatched
      // view class.
      View fiveV = rootView.findViewById(R.id.fiveV);
      if (fiveV == null) {
        break missingId;
      }

      missingId = "four";
      LinearLayout four = (LinearLayout) rootView.findViewById(R.id.four);
      if (four == null) {
        break missingId;
      }

      missingId = "fourTv";
      TextView fourTv = (TextView) rootView.findViewById(R.id.fourTv);
      if (fourTv == null) {
        break missingId;
      }

      missingId = "fourV";
      View fourV = rootView.findViewById(R.id.fourV);
      if (fourV == null) {
        break missingId;
      }

      missingId = "noDataTV";
      // Checked after all the five and four views, so if fourTv and noDataTV are both absent the
      // error names fourTv, the first one reached.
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
      // Cast to the custom XListView; a view of another class under this ID throws
      // ClassCastException instead of the missing-view error.
      XListView xList = (XListView) rootView.findViewById(R.id.xList);
      if (xList == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed; the root cast then requires a
      // LinearLayout, matching getRoot's return type.
      return new ActMyReleaseListBinding((LinearLayout) rootView, five, fiveTv, fiveV, four, fourTv,
          fourV, noDataTV, one, oneTv, oneV, rdomain, three, threeTv, threeV, towTv, towV, two,
          xList);
    }
    // The message carries the field name, not the resource name; for example a missing xList after
    // the seventeen others are found ends in "xList".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
