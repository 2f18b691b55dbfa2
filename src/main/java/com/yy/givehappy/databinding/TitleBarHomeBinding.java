/*
 * Binds title_bar_home: a LinearLayout root containing two TextViews, an ImageView and a
 * RelativeLayout. inflate builds the tree from the layout resource and hands it to bind. bind
 * looks up the four children in a fixed order and throws a NullPointerException naming the first
 * absent one. When all are present it creates the binding through the private constructor, so each
 * field is non-null and fixed for the binding's life.
 */
package com.yy.givehappy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yy.givehappy.R;

public final class TitleBarHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView categoryTv;

  @NonNull
  public final ImageView locationIv;

  @NonNull
  public final TextView locationTv;

  /**
   * A RelativeLayout found under the root by id. Because the root is cast to LinearLayout,
   * titlebarBg is never the root itself.
   */
  @NonNull
  public final RelativeLayout titlebarBg;

  private TitleBarHomeBinding(@NonNull LinearLayout rootView, @NonNull TextView categoryTv,
      @NonNull ImageView locationIv, @NonNull TextView locationTv,
      @NonNull RelativeLayout titlebarBg) {
    this.rootView = rootView;
    this.categoryTv = categoryTv;
    this.locationIv = locationIv;
    this.locationTv = locationTv;
    this.titlebarBg = titlebarBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done once by addView below, never by the inflater, and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.title_bar_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBarHomeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; name holds the field name reported in the error.
    int id;
    String name;
    missingId: {
      // Order decides the report: with categoryTv and locationTv both missing, the message names
      // categoryTv.
      id = R.id.categoryTv;
      name = "categoryTv";
      TextView categoryTv = rootView.findViewById(id);
      if (categoryTv == null) {
        break missingId;
      }

      id = R.id.locationIv;
      name = "locationIv";
      ImageView locationIv = rootView.findViewById(id);
      if (locationIv == null) {
        break missingId;
      }

      id = R.id.locationTv;
      name = "locationTv";
      TextView locationTv = rootView.findViewById(id);
      if (locationTv == null) {
        break missingId;
      }

      // The reported name is the field name, so a missing R.id.titlebar_bg gives "Missing required
      // view with ID: titlebarBg".
      id = R.id.titlebar_bg;
      name = "titlebarBg";
      RelativeLayout titlebarBg = rootView.findViewById(id);
      if (titlebarBg == null) {
        break missingId;
      }

      // Reached only after all four lookups succeeded. The cast requires the layout root to be a
      // LinearLayout.
      return new TitleBarHomeBinding((LinearLayout) rootView, categoryTv, locationIv, locationTv,
          titlebarBg);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
