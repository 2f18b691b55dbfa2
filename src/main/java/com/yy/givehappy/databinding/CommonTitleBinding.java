/*
 * Holds the views of the common_title layout: a RelativeLayout containing two Buttons, a
 * LinearLayout, two inner RelativeLayouts and a title TextView. It follows the same
 * inflate-then-bind path: bind resolves each ID once, stops at the first missing view, and
 * otherwise builds an object whose references stay fixed. Three lookups use snake_case resource
 * names while the matching fields use camelCase.
 */
package com.yy.givehappy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yy.givehappy.R;

public final class CommonTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Starts with a capital letter, unlike the other fields, and the resource ID R.id.OneButton is
   * spelled the same way.
   */
  @NonNull
  public final Button OneButton;

  @NonNull
  public final Button backButton;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final RelativeLayout llLayout;

  @NonNull
  public final RelativeLayout rightOneLayout;

  @NonNull
  public final TextView tvTitle;

  private CommonTitleBinding(@NonNull RelativeLayout rootView, @NonNull Button OneButton,
      @NonNull Button backButton, @NonNull LinearLayout llBack, @NonNull RelativeLayout llLayout,
      @NonNull RelativeLayout rightOneLayout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.OneButton = OneButton;
    this.backButton = backButton;
    this.llBack = llBack;
    this.llLayout = llLayout;
    this.rightOneLayout = rightOneLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives this layout's root. A non-null parent only shapes
    // the root's LayoutParams until addView runs.
    View root = inflater.inflate(R.layout.common_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTitleBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by name.
    String missingId;
    missingId: {
      missingId = "OneButton";
      Button OneButton = rootView.findViewById(R.id.OneButton);
      if (OneButton == null) {
        break missingId;
      }

      missingId = "backButton";
      Button backButton = rootView.findViewById(R.id.backButton);
      if (backButton == null) {
        break missingId;
      }

      missingId = "llBack";
      // ll_back, ll_layout and tv_title are resource names. When one is missing, the message uses
      // the field spelling, such as llBack.
      LinearLayout llBack = rootView.findViewById(R.id.ll_back);
      if (llBack == null) {
        break missingId;
      }

      missingId = "llLayout";
      RelativeLayout llLayout = rootView.findViewById(R.id.ll_layout);
      if (llLayout == null) {
        break missingId;
      }

      missingId = "rightOneLayout";
      RelativeLayout rightOneLayout = rootView.findViewById(R.id.rightOneLayout);
      if (rightOneLayout == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other type throws
      // ClassCastException even though all six children were found.
      return new CommonTitleBinding((RelativeLayout) rootView, OneButton, backButton, llBack,
          llLayout, rightOneLayout, tvTitle);
    }
    // For example, if tv_title is absent, the message reads "Missing required view with ID:
    // tvTitle", because missingId holds the field spelling rather than the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
