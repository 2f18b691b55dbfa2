/*
 * Holds the two buttons of the dialog_cancel layout, found once and kept in final fields. The
 * inflate methods produce the view and pass it to bind. bind looks up cancelBt then submitBt and
 * throws a NullPointerException naming the first one it cannot find. The root must be a
 * FrameLayout for the cast at the end to succeed.
 */
package com.yy.givehappy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.yy.givehappy.R;

public final class DialogCancelBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final Button cancelBt;

  public final Button submitBt;

  private DialogCancelBinding(FrameLayout rootView, Button cancelBt, Button submitBt) {
    this.rootView = rootView;
    this.cancelBt = cancelBt;
    this.submitBt = submitBt;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static DialogCancelBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogCancelBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it directly after
    // inflation.
    View root = inflater.inflate(R.layout.dialog_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogCancelBinding bind(View rootView) {
    // Name of the first required view that could not be found.
    String missingId;
    missingId: {
      missingId = "cancelBt";
      Button cancelBt = (Button) rootView.findViewById(R.id.cancelBt);
      if (cancelBt == null) {
        break missingId;
      }

      missingId = "submitBt";
      Button submitBt = (Button) rootView.findViewById(R.id.submitBt);
      if (submitBt == null) {
        break missingId;
      }

      return new DialogCancelBinding((FrameLayout) rootView, cancelBt, submitBt);
    }
    // Reached only by a break, so missingId names the button whose lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
