/*
 * Binds the dialog_release_success layout: a close ImageView, a LinearLayout and a TextView under
 * a FrameLayout root. inflate creates the tree and passes it to bind. bind looks up closeIV,
 * content and welComeTv in order and throws a NullPointerException naming the first that is
 * absent.
 */
package com.yy.givehappy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.yy.givehappy.R;

public final class DialogReleaseSuccessBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView closeIV;

  public final LinearLayout content;

  public final TextView welComeTv;

  /**
   * Only bind calls this, after each view has been found, so no field is ever null.
   */
  private DialogReleaseSuccessBinding(FrameLayout rootView, ImageView closeIV,
      LinearLayout content, TextView welComeTv) {
    this.rootView = rootView;
    this.closeIV = closeIV;
    this.content = content;
    this.welComeTv = welComeTv;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static DialogReleaseSuccessBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment, when requested, happens before bind. If bind then throws, the root stays in
   * parent.
   */
  public static DialogReleaseSuccessBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_release_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogReleaseSuccessBinding bind(View rootView) {
    // Name of the first required view that could not be found.
    String missingId;
    missingId: {
      missingId = "closeIV";
      ImageView closeIV = (ImageView) rootView.findViewById(R.id.closeIV);
      if (closeIV == null) {
        break missingId;
      }

      missingId = "content";
      LinearLayout content = (LinearLayout) rootView.findViewById(R.id.content);
      if (content == null) {
        break missingId;
      }

      missingId = "welComeTv";
      TextView welComeTv = (TextView) rootView.findViewById(R.id.welComeTv);
      if (welComeTv == null) {
        break missingId;
      }

      return new DialogReleaseSuccessBinding((FrameLayout) rootView, closeIV, content, welComeTv);
    }
    // If closeIV is absent, neither content nor welComeTv is looked up and the message ends in
    // closeIV.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
