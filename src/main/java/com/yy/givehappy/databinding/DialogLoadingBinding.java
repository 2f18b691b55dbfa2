/*
 * Binds the dialog_loading layout, a RelativeLayout root with two ImageViews found by the IDs
 * loading_inner_img and loading_outer_img. Both inflate overloads end in bind, which fetches the
 * inner image first and the outer second, stopping with a NullPointerException at the first one
 * missing. The field names differ from the resource IDs, and the exception reports the field name,
 * not the ID.
 */
package com.yy.givehappy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.yy.givehappy.R;

public final class DialogLoadingBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView loadingInnerImg;

  public final ImageView loadingOuterImg;

  private DialogLoadingBinding(RelativeLayout rootView, ImageView loadingInnerImg,
      ImageView loadingOuterImg) {
    this.rootView = rootView;
    this.loadingInnerImg = loadingInnerImg;
    this.loadingOuterImg = loadingOuterImg;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static DialogLoadingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent gives the inflated root its layout params even though attachToRoot is false.
   * Attaching happens only through the addView call below.
   */
  public static DialogLoadingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogLoadingBinding bind(View rootView) {
    // Name of the first required view that could not be found.
    String missingId;
    missingId: {
      missingId = "loadingInnerImg";
      ImageView loadingInnerImg = (ImageView) rootView.findViewById(R.id.loading_inner_img);
      if (loadingInnerImg == null) {
        break missingId;
      }

      missingId = "loadingOuterImg";
      ImageView loadingOuterImg = (ImageView) rootView.findViewById(R.id.loading_outer_img);
      if (loadingOuterImg == null) {
        break missingId;
      }

      return new DialogLoadingBinding((RelativeLayout) rootView, loadingInnerImg, loadingOuterImg);
    }
    // If loading_inner_img is absent, the outer image is never searched and the message names
    // loadingInnerImg.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
