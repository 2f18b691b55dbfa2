/*
 * Gives typed access to the xlistview_footer layout: a LinearLayout root plus a content container,
 * a hint TextView and a ProgressBar. Both inflate overloads end in bind, which looks the three
 * children up by ID and builds the binding only when all are found; otherwise it throws a
 * NullPointerException naming the missing one.
 */
package com.yy.givehappy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yy.givehappy.R;

public final class XlistviewFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout xlistviewFooterContent;

  @NonNull
  public final TextView xlistviewFooterHintTextview;

  @NonNull
  public final ProgressBar xlistviewFooterProgressbar;

  /**
   * Private, so bind is the only way to get an instance, and every field it sets is non-null.
   */
  private XlistviewFooterBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout xlistviewFooterContent,
      @NonNull TextView xlistviewFooterHintTextview,
      @NonNull ProgressBar xlistviewFooterProgressbar) {
    this.rootView = rootView;
    this.xlistviewFooterContent = xlistviewFooterContent;
    this.xlistviewFooterHintTextview = xlistviewFooterHintTextview;
    this.xlistviewFooterProgressbar = xlistviewFooterProgressbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XlistviewFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XlistviewFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens by addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.xlistview_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XlistviewFooterBinding bind(@NonNull View rootView) {
    String missingId;
    // Lookups run in order and the first failure breaks out, so the message names only that view:
    // with both hint text and progress bar absent it ends in xlistviewFooterHintTextview.
    missingId: {
      missingId = "xlistviewFooterContent";
      RelativeLayout xlistviewFooterContent = rootView.findViewById(R.id.xlistview_footer_content);
      if (xlistviewFooterContent == null) {
        break missingId;
      }

      missingId = "xlistviewFooterHintTextview";
      TextView xlistviewFooterHintTextview = rootView.findViewById(R.id.xlistview_footer_hint_textview);
      if (xlistviewFooterHintTextview == null) {
        break missingId;
      }

      missingId = "xlistviewFooterProgressbar";
      ProgressBar xlistviewFooterProgressbar = rootView.findViewById(R.id.xlistview_footer_progressbar);
      if (xlistviewFooterProgressbar == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException instead of the missing-ID
      // error.
      return new XlistviewFooterBinding((LinearLayout) rootView, xlistviewFooterContent,
          xlistviewFooterHintTextview, xlistviewFooterProgressbar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
