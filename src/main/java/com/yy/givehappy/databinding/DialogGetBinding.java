/*
 * Binds the dialog_get layout: two buttons and a TextView, held in final fields for the lifetime
 * of the binding. Inflation always goes through bind, which checks cancelBt, contentTv and
 * submitBt in that order and throws a NullPointerException naming the first absent one.
 */
package com.yy.givehappy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.yy.givehappy.R;

public final class DialogGetBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to FrameLayout, so another root type throws
   * ClassCastException.
   */
  private final FrameLayout rootView;

  public final Button cancelBt;

  public final TextView contentTv;

  public final Button submitBt;

  private DialogGetBinding(FrameLayout rootView, Button cancelBt, TextView contentTv,
      Button submitBt) {
    this.rootView = rootView;
    this.cancelBt = cancelBt;
    this.contentTv = contentTv;
    this.submitBt = submitBt;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent and no attachment, the returned root is detached; adding it anywhere is
   * left to the caller.
   */
  public static DialogGetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogGetBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_get, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogGetBinding bind(View rootView) {
    // Name of the first required view that could not be found.
    String missingId;
    missingId: {
      missingId = "cancelBt";
      Button cancelBt = (Button) rootView.findViewById(R.id.cancelBt);
      if (cancelBt == null) {
        break missingId;
      }

      missingId = "contentTv";
      TextView contentTv = (TextView) rootView.findViewById(R.id.contentTv);
      if (contentTv == null) {
        break missingId;
      }

      missingId = "submitBt";
      Button submitBt = (Button) rootView.findViewById(R.id.submitBt);
      if (submitBt == null) {
        break missingId;
      }

      return new DialogGetBinding((FrameLayout) rootView, cancelBt, contentTv, submitBt);
    }
    // If cancelBt is found but contentTv is not, submitBt is never searched and the message ends
    // in contentTv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
