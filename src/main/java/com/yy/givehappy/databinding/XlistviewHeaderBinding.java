/*
 * Gives typed access to the xlistview_header layout: a LinearLayout root and six children, an
 * arrow image, a content container, hint and time TextViews, a ProgressBar and a LinearLayout.
 * Both inflate overloads end in bind, which finds every child by ID before the private constructor
 * runs, so a built binding never holds a null field. A child that cannot be found stops bind with
 * a NullPointerException naming it.
 */
package com.yy.givehappy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yy.givehappy.R;

public final class XlistviewHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView xlistviewHeaderArrow;

  @NonNull
  public final RelativeLayout xlistviewHeaderContent;

  @NonNull
  public final TextView xlistviewHeaderHintTextview;

  @NonNull
  public final ProgressBar xlistviewHeaderProgressbar;

  @NonNull
  public final LinearLayout xlistviewHeaderText;

  @NonNull
  public final TextView xlistviewHeaderTime;

  /**
   * Only bind calls this, after all six lookups have succeeded.
   */
  private XlistviewHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView xlistviewHeaderArrow, @NonNull RelativeLayout xlistviewHeaderContent,
      @NonNull TextView xlistviewHeaderHintTextview,
      @NonNull ProgressBar xlistviewHeaderProgressbar, @NonNull LinearLayout xlistviewHeaderText,
      @NonNull TextView xlistviewHeaderTime) {
    this.rootView = rootView;
    this.xlistviewHeaderArrow = xlistviewHeaderArrow;
    this.xlistviewHeaderContent = xlistviewHeaderContent;
    this.xlistviewHeaderHintTextview = xlistviewHeaderHintTextview;
    this.xlistviewHeaderProgressbar = xlistviewHeaderProgressbar;
    this.xlistviewHeaderText = xlistviewHeaderText;
    this.xlistviewHeaderTime = xlistviewHeaderTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XlistviewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XlistviewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so layout params still come from parent; addView below attaches
    // it, and needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.xlistview_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XlistviewHeaderBinding bind(@NonNull View rootView) {
    String missingId;
    // Each step stores the field name before its lookup; a break leaves the block with that name
    // still set. The order is fixed, so with several views missing only the first is reported,
    // e.g. arrow present but content and time absent gives a message ending in
    // xlistviewHeaderContent.
    missingId: {
      missingId = "xlistviewHeaderArrow";
      ImageView xlistviewHeaderArrow = rootView.findViewById(R.id.xlistview_header_arrow);
      if (xlistviewHeaderArrow == null) {
        break missingId;
      }

      missingId = "xlistviewHeaderContent";
      RelativeLayout xlistviewHeaderContent = rootView.findViewById(R.id.xlistview_header_content);
      if (xlistviewHeaderContent == null) {
        break missingId;
      }

      missingId = "xlistviewHeaderHintTextview";
      TextView xlistviewHeaderHintTextview = rootView.findViewById(R.id.xlistview_header_hint_textview);
      if (xlistviewHeaderHintTextview == null) {
        break missingId;
      }

      missingId = "xlistviewHeaderProgressbar";
      ProgressBar xlistviewHeaderProgressbar = rootView.findViewById(R.id.xlistview_header_progressbar);
      if (xlistviewHeaderProgressbar == null) {
        break missingId;
      }

      missingId = "xlistviewHeaderText";
      LinearLayout xlistviewHeaderText = rootView.findViewById(R.id.xlistview_header_text);
      if (xlistviewHeaderText == null) {
        break missingId;
      }

      missingId = "xlistviewHeaderTime";
      TextView xlistviewHeaderTime = rootView.findViewById(R.id.xlistview_header_time);
      if (xlistviewHeaderTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout, a failure the
      // missing-ID message does not cover.
      return new XlistviewHeaderBinding((LinearLayout) rootView, xlistviewHeaderArrow,
          xlistviewHeaderContent, xlistviewHeaderHintTextview, xlistviewHeaderProgressbar,
          xlistviewHeaderText, xlistviewHeaderTime);
    }
    // Reached only by a break; the text is the fixed prefix joined to the recorded name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
