/*
 * Binds the dialog_private_protocol layout: two buttons, a RelativeLayout container and two
 * TextViews under a FrameLayout root. Callers create it through inflate, which always routes to
 * bind, or call bind on a view they inflated themselves. bind checks the five IDs in field order
 * and throws a NullPointerException naming the first one missing. Only when all five exist does it
 * cast the root and build the binding, whose fields are final.
 */
package com.yy.givehappy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.yy.givehappy.R;

public final class DialogPrivateProtocolBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final Button cancelBt;

  /**
   * Requires the view with ID contentRl to be a RelativeLayout; another type makes the cast in
   * bind throw ClassCastException.
   */
  public final RelativeLayout contentRl;

  public final TextView contentTv;

  public final TextView privateTitleTv;

  public final Button submitBt;

  private DialogPrivateProtocolBinding(FrameLayout rootView, Button cancelBt,
      RelativeLayout contentRl, TextView contentTv, TextView privateTitleTv, Button submitBt) {
    this.rootView = rootView;
    this.cancelBt = cancelBt;
    this.contentRl = contentRl;
    this.contentTv = contentTv;
    this.privateTitleTv = privateTitleTv;
    this.submitBt = submitBt;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static DialogPrivateProtocolBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the root is added to parent after inflation and before bind runs,
   * so a failing bind leaves it attached.
   */
  public static DialogPrivateProtocolBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_private_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogPrivateProtocolBinding bind(View rootView) {
    // Name of the first required view that could not be found.
    String missingId;
    missingId: {
      missingId = "cancelBt";
      Button cancelBt = (Button) rootView.findViewById(R.id.cancelBt);
      if (cancelBt == null) {
        break missingId;
      }

      missingId = "contentRl";
      RelativeLayout contentRl = (RelativeLayout) rootView.findViewById(R.id.contentRl);
      if (contentRl == null) {
        break missingId;
      }

      missingId = "contentTv";
      TextView contentTv = (TextView) rootView.findViewById(R.id.contentTv);
      if (contentTv == null) {
        break missingId;
      }

      missingId = "privateTitleTv";
      TextView privateTitleTv = (TextView) rootView.findViewById(R.id.privateTitleTv);
      if (privateTitleTv == null) {
        break missingId;
      }

      missingId = "submitBt";
      Button submitBt = (Button) rootView.findViewById(R.id.submitBt);
      if (submitBt == null) {
        break missingId;
      }

      return new DialogPrivateProtocolBinding((FrameLayout) rootView, cancelBt, contentRl, contentTv,
          privateTitleTv, submitBt);
    }
    // For example, with cancelBt, contentRl and contentTv found but privateTitleTv absent,
    // submitBt is never looked up and the message names privateTitleTv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
