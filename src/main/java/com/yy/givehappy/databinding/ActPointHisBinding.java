/*
 * Wraps the act_point_his layout, whose root LinearLayout holds two TextViews and an XListView
 * found by id. inflate builds the tree and delegates to bind, which either returns an instance
 * with all three fields set or throws NullPointerException naming the first absent view.
 */
package com.yy.givehappy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yy.givehappy.R;
import com.yy.givehappy.widget.xlist.XListView;

public final class ActPointHisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noDataTV;

  @NonNull
  public final TextView pointsTv;

  @NonNull
  public final XListView xList;

  private ActPointHisBinding(@NonNull LinearLayout rootView, @NonNull TextView noDataTV,
      @NonNull TextView pointsTv, @NonNull XListView xList) {
    this.rootView = rootView;
    this.noDataTV = noDataTV;
    this.pointsTv = pointsTv;
    this.xList = xList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActPointHisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPointHisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to the check below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.act_point_his, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActPointHisBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first missing view.
    int id;
    String idName;
    missingId: {
      idName = "noDataTV";
      id = R.id.noDataTV;
      TextView noDataTV = rootView.findViewById(id);
      if (noDataTV == null) {
        break missingId;
      }

      idName = "pointsTv";
      id = R.id.pointsTv;
      TextView pointsTv = rootView.findViewById(id);
      if (pointsTv == null) {
        break missingId;
      }

      idName = "xList";
      id = R.id.xList;
      // The lookup's result is cast to the declared type on assignment, so an xList id on a view
      // that is not an XListView fails with ClassCastException, not with the missing-view message.
      XListView xList = rootView.findViewById(id);
      if (xList == null) {
        break missingId;
      }

      // Returned only when all three lookups found a view, and the root must be a LinearLayout or
      // the cast throws.
      return new ActPointHisBinding((LinearLayout) rootView, noDataTV, pointsTv, xList);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(idName));
  }
}
