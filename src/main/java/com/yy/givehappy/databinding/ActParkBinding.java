/*
 * Binds the act_park layout, rooted at a LinearLayout, to eight typed final fields: two Buttons,
 * two RelativeLayouts, a LinearLayout, two TextViews and an XListView. The one-argument inflate
 * delegates to the three-argument one, which inflates the layout, attaches it only when asked and
 * hands the root to bind. bind resolves each ID in field order and either constructs the binding
 * or throws, naming the first view not found.
 */
package com.yy.givehappy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yy.givehappy.R;
import com.yy.givehappy.widget.xlist.XListView;

public final class ActParkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button OneButton;

  @NonNull
  public final Button backButton;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final RelativeLayout llLayout;

  @NonNull
  public final TextView noDataTV;

  @NonNull
  public final RelativeLayout rightOneLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final XListView xList;

  /**
   * Private, so bind is the only path to an instance and every argument has already been checked
   * non-null.
   */
  private ActParkBinding(@NonNull LinearLayout rootView, @NonNull Button OneButton,
      @NonNull Button backButton, @NonNull LinearLayout llBack, @NonNull RelativeLayout llLayout,
      @NonNull TextView noDataTV, @NonNull RelativeLayout rightOneLayout, @NonNull TextView tvTitle,
      @NonNull XListView xList) {
    this.rootView = rootView;
    this.OneButton = OneButton;
    this.backButton = backButton;
    this.llBack = llBack;
    this.llLayout = llLayout;
    this.noDataTV = noDataTV;
    this.rightOneLayout = rightOneLayout;
    this.tvTitle = tvTitle;
    this.xList = xList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActParkBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is returned detached; the caller must add getRoot()
    // to a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActParkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for it, while false defers
    // attaching to the explicit check below.
    View root = inflater.inflate(R.layout.act_park, parent, false);
    if (attachToParent) {
      // Only executed when attachToParent is true; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActParkBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its field name.
    String missingId;
    // The name is set before each lookup, so a break delivers the name of the view just searched
    // to the throw after the block.
    missingId: {
      missingId = "OneButton";
      Button OneButton = (Button) rootView.findViewById(R.id.OneButton);
      if (OneButton == null) {
        break missingId;
      }

      missingId = "backButton";
      Button backButton = (Button) rootView.findViewById(R.id.backButton);
      if (backButton == null) {
        break missingId;
      }

      missingId = "llBack";
      // The resource ID is ll_back but failures report the field name llBack.
      LinearLayout llBack = (LinearLayout) rootView.findViewById(R.id.ll_back);
      if (llBack == null) {
        break missingId;
      }

      missingId = "llLayout";
      RelativeLayout llLayout = (RelativeLayout) rootView.findViewById(R.id.ll_layout);
      if (llLayout == null) {
        break missingId;
      }

      missingId = "noDataTV";
      TextView noDataTV = (TextView) rootView.findViewById(R.id.noDataTV);
      if (noDataTV == null) {
        break missingId;
      }

      missingId = "rightOneLayout";
      RelativeLayout rightOneLayout = (RelativeLayout) rootView.findViewById(R.id.rightOneLayout);
      if (rightOneLayout == null) {
        break missingId;
      }

      missingId = "tvTitle";
      // Looked up by tv_title; if absent, the message reads "Missing required view with ID:
      // tvTitle".
      TextView tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      missingId = "xList";
      XListView xList = (XListView) rootView.findViewById(R.id.xList);
      if (xList == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast throws ClassCastException if the
      // bound root is not a LinearLayout.
      return new ActParkBinding((LinearLayout) rootView, OneButton, backButton, llBack, llLayout,
          noDataTV, rightOneLayout, tvTitle, xList);
    }
    // Example: if OneButton and backButton exist but ll_back does not, the message ends in
    // "llBack" and no later views are looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
