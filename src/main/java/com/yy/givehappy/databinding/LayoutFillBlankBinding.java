/*
 * Binds layout_fill_blank: a ScrollView root with a single required TextView, tvContent. inflate
 * builds the tree and calls bind, which either returns the binding or throws a
 * NullPointerException naming tvContent.
 */
package com.yy.givehappy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yy.givehappy.R;

public final class LayoutFillBlankBinding implements ViewBinding {
  /**
   * bind casts the given view to ScrollView, so this layout's root must be a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView tvContent;

  private LayoutFillBlankBinding(@NonNull ScrollView rootView, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFillBlankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFillBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_fill_blank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFillBlankBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; name holds the field name reported in the error.
    int id;
    String name;
    missingId: {
      id = R.id.tv_content;
      name = "tvContent";
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // With only one lookup, tvContent is the only name the exception can report.
      return new LayoutFillBlankBinding((ScrollView) rootView, tvContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
