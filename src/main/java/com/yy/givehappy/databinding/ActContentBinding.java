/*
 * Exposes the single WebView of the act_content layout, held in the field contentTv, together with
 * its LinearLayout root. Every factory method reaches the constructor through bind.
 */
package com.yy.givehappy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yy.givehappy.R;

public final class ActContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView contentTv;

  private ActContentBinding(@NonNull LinearLayout rootView, @NonNull WebView contentTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout type rather than View, so callers can use linear-layout methods
    // without a cast.
    return rootView;
  }

  @NonNull
  public static ActContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Only one lookup is needed; if contentTv is absent, id already holds R.id.contentTv when
      // the block is left, so the message names it.
      id = R.id.contentTv;
      WebView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      // Throws ClassCastException instead of building a binding if the layout's root is not a
      // LinearLayout.
      return new ActContentBinding((LinearLayout) rootView, contentTv);
    }
    String missingId = rootView.getResources().getResourceEntryName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
