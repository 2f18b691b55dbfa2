/*
 * Binds the dialog_register_success layout, exposing a close ImageView, a LinearLayout and three
 * TextViews under a FrameLayout root. The two inflate overloads build the tree and hand it to
 * bind, which finds closeIV, content, message, welComeTv and wordTv in that order. The first
 * absent ID stops the search with a NullPointerException naming it. When all five exist, each
 * field is assigned once through the private constructor.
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

public final class DialogRegisterSuccessBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView closeIV;

  public final LinearLayout content;

  public final TextView message;

  public final TextView welComeTv;

  public final TextView wordTv;

  /**
   * Private so instances come only from bind, which has already checked every argument for null.
   */
  private DialogRegisterSuccessBinding(FrameLayout rootView, ImageView closeIV,
      LinearLayout content, TextView message, TextView welComeTv, TextView wordTv) {
    this.rootView = rootView;
    this.closeIV = closeIV;
    this.content = content;
    this.message = message;
    this.welComeTv = welComeTv;
    this.wordTv = wordTv;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static DialogRegisterSuccessBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent with attachToParent false only supplies layout params. With attachToParent
   * true, a null parent causes a NullPointerException at addView.
   */
  public static DialogRegisterSuccessBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_register_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogRegisterSuccessBinding bind(View rootView) {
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

      missingId = "message";
      TextView message = (TextView) rootView.findViewById(R.id.message);
      if (message == null) {
        break missingId;
      }

      missingId = "welComeTv";
      TextView welComeTv = (TextView) rootView.findViewById(R.id.welComeTv);
      if (welComeTv == null) {
        break missingId;
      }

      missingId = "wordTv";
      TextView wordTv = (TextView) rootView.findViewById(R.id.wordTv);
      if (wordTv == null) {
        break missingId;
      }

      // The cast happens only after all five lookups succeed, so a wrong root type is reported as
      // ClassCastException rather than as a missing view.
      return new DialogRegisterSuccessBinding((FrameLayout) rootView, closeIV, content, message,
          welComeTv, wordTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
