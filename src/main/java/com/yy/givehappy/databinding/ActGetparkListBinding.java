/*
 * Binds the act_getpark_list layout, whose root is a LinearLayout, to typed final fields for two
 * TextViews, an ImageView and an XListView, so callers skip repeated lookups. Both inflate
 * overloads end in bind, which resolves each required ID under the root and either builds the
 * binding or throws, naming the first view it could not find.
 */
package com.yy.givehappy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yy.givehappy.R;
import com.yy.givehappy.widget.xlist.XListView;

public final class ActGetparkListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final TextView noDataTV;

  @NonNull
  public final ImageView tagIv;

  @NonNull
  public final XListView xList;

  private ActGetparkListBinding(@NonNull LinearLayout rootView, @NonNull TextView countTv,
      @NonNull TextView noDataTV, @NonNull ImageView tagIv, @NonNull XListView xList) {
    this.rootView = rootView;
    this.countTv = countTv;
    this.noDataTV = noDataTV;
    this.tagIv = tagIv;
    this.xList = xList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActGetparkListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached; the caller must place it,
    // for example with setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActGetparkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing the parent to the inflater lets it build layout params suited to that parent, while
    // false keeps it from attaching, so attaching happens only on request below.
    View root = inflater.inflate(R.layout.act_getpark_list, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent at this point throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActGetparkListBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its field name.
    String missingId;
    // Each missingId assignment comes before its lookup, so a break leaves the name of the view
    // just searched; falling through to the return means all four were found.
    missingId: {
      missingId = "countTv";
      TextView countTv = (TextView) rootView.findViewById(R.id.countTv);
      if (countTv == null) {
        break missingId;
      }

      missingId = "noDataTV";
      TextView noDataTV = (TextView) rootView.findViewById(R.id.noDataTV);
      if (noDataTV == null) {
        break missingId;
      }

      missingId = "tagIv";
      ImageView tagIv = (ImageView) rootView.findViewById(R.id.tagIv);
      if (tagIv == null) {
        break missingId;
      }

      missingId = "xList";
      XListView xList = (XListView) rootView.findViewById(R.id.xList);
      if (xList == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view given to bind is not a LinearLayout,
      // and it is checked only after every child lookup succeeds.
      return new ActGetparkListBinding((LinearLayout) rootView, countTv, noDataTV, tagIv, xList);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
