/*
 * Wraps the views of the common_title_wihte layout so callers reach them through typed final
 * fields instead of repeated lookups. A caller either inflates the layout through one of the two
 * inflate methods, which both end in bind, or passes an already inflated view straight to bind.
 * bind looks up six child views by ID in a fixed order. The first one that is absent stops the
 * lookup and raises a NullPointerException naming its field. Otherwise every field is set once in
 * the private constructor and never changes.
 */
package com.yy.givehappy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.yy.givehappy.R;

public final class CommonTitleWihteBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the passed view to RelativeLayout only after all six lookups
   * succeed, so a root of another type fails with ClassCastException rather than a missing-view
   * error.
   */
  private final RelativeLayout rootView;

  public final Button OneButton;

  public final Button backButton;

  public final LinearLayout llBack;

  public final RelativeLayout llLayout;

  public final RelativeLayout rightOneLayout;

  public final TextView tvTitle;

  private CommonTitleWihteBinding(RelativeLayout rootView, Button OneButton, Button backButton,
      LinearLayout llBack, RelativeLayout llLayout, RelativeLayout rightOneLayout,
      TextView tvTitle) {
    this.rootView = rootView;
    this.OneButton = OneButton;
    this.backButton = backButton;
    this.llBack = llBack;
    this.llLayout = llLayout;
    this.rightOneLayout = rightOneLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent, so the inflated root gets no layout params from a parent and is never
   * attached.
   */
  public static CommonTitleWihteBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CommonTitleWihteBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false so that the root can be handed to bind whatever the flag
    // is. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.common_title_wihte, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommonTitleWihteBinding bind(View rootView) {
    // Name of the first required view that could not be found.
    String missingId;
    // Each lookup sets missingId first, so a break out of this labeled block carries the name of
    // the view that was absent. For example, if ll_back is not in the tree, the message ends in
    // llBack and the last three views are never searched.
    missingId: {
      missingId = "OneButton";
      Button OneButton = (Button) rootView.findViewById(R.id.OneButton);
      if (OneButton == null) {
        break missingId;
      }

      missingId = "backButton";
      Button backButton = (Button) rootView.findViewById(R.id.backButton);
      if (backButton == null) {
        break missingId;
      }

      missingId = "llBack";
      LinearLayout llBack = (LinearLayout) rootView.findViewById(R.id.ll_back);
      if (llBack == null) {
        break missingId;
      }

      missingId = "llLayout";
      RelativeLayout llLayout = (RelativeLayout) rootView.findViewById(R.id.ll_layout);
      if (llLayout == null) {
        break missingId;
      }

      missingId = "rightOneLayout";
      RelativeLayout rightOneLayout = (RelativeLayout) rootView.findViewById(R.id.rightOneLayout);
      if (rightOneLayout == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      return new CommonTitleWihteBinding((RelativeLayout) rootView, OneButton, backButton, llBack,
          llLayout, rightOneLayout, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
