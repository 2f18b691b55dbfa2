/*
 * Binds activity_main, a RelativeLayout that contains a CustomViewPager, an included divider, and
 * matching LinearLayout, ImageView and TextView fields for Home, Release and My, plus mainBottom.
 * bind resolves the views in declaration order. The divider is found as a plain View and then
 * wrapped by ViewDividerBinding.bind, so its children are reached through a nested binding object.
 * Apart from that nesting, the flow is the same: inflate creates the tree, bind checks it, and the
 * private constructor stores the results.
 */
package com.yy.givehappy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yy.givehappy.R;
import com.yy.givehappy.widget.CustomViewPager;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so getRoot returns that type and bind casts the root to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomViewPager customViewPager;

  /**
   * A nested binding rather than a View; reach the divider view itself through divider.getRoot().
   */
  @NonNull
  public final ViewDividerBinding divider;

  @NonNull
  public final ImageView imgHome;

  @NonNull
  public final ImageView imgMy;

  @NonNull
  public final ImageView imgRelease;

  @NonNull
  public final LinearLayout layoutHome;

  @NonNull
  public final LinearLayout layoutMy;

  @NonNull
  public final LinearLayout layoutRelease;

  @NonNull
  public final LinearLayout mainBottom;

  @NonNull
  public final TextView txtHome;

  @NonNull
  public final TextView txtMy;

  @NonNull
  public final TextView txtRelease;

  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomViewPager customViewPager, @NonNull ViewDividerBinding divider,
      @NonNull ImageView imgHome, @NonNull ImageView imgMy, @NonNull ImageView imgRelease,
      @NonNull LinearLayout layoutHome, @NonNull LinearLayout layoutMy,
      @NonNull LinearLayout layoutRelease, @NonNull LinearLayout mainBottom,
      @NonNull TextView txtHome, @NonNull TextView txtMy, @NonNull TextView txtRelease) {
    this.rootView = rootView;
    this.customViewPager = customViewPager;
    this.divider = divider;
    this.imgHome = imgHome;
    this.imgMy = imgMy;
    this.imgRelease = imgRelease;
    this.layoutHome = layoutHome;
    this.layoutMy = layoutMy;
    this.layoutRelease = layoutRelease;
    this.mainBottom = mainBottom;
    this.txtHome = txtHome;
    this.txtMy = txtMy;
    this.txtRelease = txtRelease;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed only for LayoutParams. Attaching, when requested, is a separate addView
   * call that needs a non-null parent.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by name.
    String missingId;
    missingId: {
      missingId = "customViewPager";
      CustomViewPager customViewPager = rootView.findViewById(R.id.customViewPager);
      if (customViewPager == null) {
        break missingId;
      }

      missingId = "divider";
      // Fetched as a plain View, because only the nested binding needs its concrete type.
      View divider = rootView.findViewById(R.id.divider);
      if (divider == null) {
        break missingId;
      }
      // Runs right after the lookup, so the nested bind, including any exception it raises,
      // completes before imgHome is searched for.
      ViewDividerBinding binding_divider = ViewDividerBinding.bind(divider);

      missingId = "imgHome";
      ImageView imgHome = rootView.findViewById(R.id.imgHome);
      if (imgHome == null) {
        break missingId;
      }

      missingId = "imgMy";
      ImageView imgMy = rootView.findViewById(R.id.imgMy);
      if (imgMy == null) {
        break missingId;
      }

      missingId = "imgRelease";
      ImageView imgRelease = rootView.findViewById(R.id.imgRelease);
      if (imgRelease == null) {
        break missingId;
      }

      missingId = "layoutHome";
      LinearLayout layoutHome = rootView.findViewById(R.id.layoutHome);
      if (layoutHome == null) {
        break missingId;
      }

      missingId = "layoutMy";
      LinearLayout layoutMy = rootView.findViewById(R.id.layoutMy);
      if (layoutMy == null) {
        break missingId;
      }

      missingId = "layoutRelease";
      LinearLayout layoutRelease = rootView.findViewById(R.id.layoutRelease);
      if (layoutRelease == null) {
        break missingId;
      }

      missingId = "mainBottom";
      // The resource name main_bottom differs from the field name. missingId holds the field
      // spelling, so a failure here reports mainBottom.
      LinearLayout mainBottom = rootView.findViewById(R.id.main_bottom);
      if (mainBottom == null) {
        break missingId;
      }

      missingId = "txtHome";
      TextView txtHome = rootView.findViewById(R.id.txtHome);
      if (txtHome == null) {
        break missingId;
      }

      missingId = "txtMy";
      TextView txtMy = rootView.findViewById(R.id.txtMy);
      if (txtMy == null) {
        break missingId;
      }

      missingId = "txtRelease";
      TextView txtRelease = rootView.findViewById(R.id.txtRelease);
      if (txtRelease == null) {
        break missingId;
      }

      // Receives binding_divider, not the raw divider View. The cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new ActivityMainBinding((RelativeLayout) rootView, customViewPager, binding_divider,
          imgHome, imgMy, imgRelease, layoutHome, layoutMy, layoutRelease, mainBottom, txtHome,
          txtMy, txtRelease);
    }
    // For example, if txtMy is absent, every earlier view, including the divider's nested binding,
    // has already been resolved, and the message names txtMy.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
