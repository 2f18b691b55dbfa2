/*
 * Binds the dialog_load layout, whose root is a LinearLayout holding one ImageView. inflate
 * creates the tree and calls bind, which looks up imgload and throws a NullPointerException naming
 * it when absent, then casts the root to LinearLayout.
 */
package com.yy.givehappy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.yy.givehappy.R;

public final class DialogLoadBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * The only child view this binding exposes. Views without a field are reached only through
   * getRoot.
   */
  public final ImageView imgload;

  private DialogLoadBinding(LinearLayout rootView, ImageView imgload) {
    this.rootView = rootView;
    this.imgload = imgload;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogLoadBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogLoadBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_load, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogLoadBinding bind(View rootView) {
    // Name of the first required view that could not be found.
    String missingId;
    missingId: {
      missingId = "imgload";
      ImageView imgload = (ImageView) rootView.findViewById(R.id.imgload);
      if (imgload == null) {
        break missingId;
      }

      return new DialogLoadBinding((LinearLayout) rootView, imgload);
    }
    // With one lookup, the message here can only end in imgload.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
