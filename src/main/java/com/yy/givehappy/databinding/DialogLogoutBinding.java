/*
 * Holds the cancel and submit buttons of the dialog_logout layout in final fields, behind a
 * FrameLayout root. The inflate overloads and direct callers of bind all pass through the same
 * lookup. That lookup checks cancelBt then submitBt and throws a NullPointerException naming the
 * first absent ID.
 */
package com.yy.givehappy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.yy.givehappy.R;

public final class DialogLogoutBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final Button cancelBt;

  public final Button submitBt;

  private DialogLogoutBinding(FrameLayout rootView, Button cancelBt, Button submitBt) {
    this.rootView = rootView;
    this.cancelBt = cancelBt;
    this.submitBt = submitBt;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is returned detached and gets no parent
   * layout params.
   */
  public static DialogLogoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogLogoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogLogoutBinding bind(View rootView) {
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

      return new DialogLogoutBinding((FrameLayout) rootView, cancelBt, submitBt);
    }
    // Reached only when a lookup returned null. The name comes from the assignment just before
    // that lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
