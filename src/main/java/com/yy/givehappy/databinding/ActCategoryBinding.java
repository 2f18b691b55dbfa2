/*
 * Wraps the act_category layout in an object with final fields: a no-data TextView, a submit
 * Button and an XListView under a LinearLayout root. Callers get an instance from inflate or bind.
 * bind looks up the three children in order and throws a NullPointerException naming the first id
 * that is absent.
 */
package com.yy.givehappy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yy.givehappy.R;
import com.yy.givehappy.widget.xlist.XListView;

public final class ActCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noDataTV;

  @NonNull
  public final Button submitBt;

  /**
   * Typed as XListView, so the view with id xList must be that class or a subclass, or the
   * assignment from findViewById in bind throws ClassCastException.
   */
  @NonNull
  public final XListView xList;

  private ActCategoryBinding(@NonNull LinearLayout rootView, @NonNull TextView noDataTV,
      @NonNull Button submitBt, @NonNull XListView xList) {
    this.rootView = rootView;
    this.noDataTV = noDataTV;
    this.submitBt = submitBt;
    this.xList = xList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept apart from inflating so bind gets the inflated root itself, not the parent
    // that LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.act_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.noDataTV;
      TextView noDataTV = rootView.findViewById(id);
      if (noDataTV == null) {
        break missingId;
      }

      id = R.id.submitBt;
      Button submitBt = rootView.findViewById(id);
      if (submitBt == null) {
        break missingId;
      }

      id = R.id.xList;
      XListView xList = rootView.findViewById(id);
      if (xList == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null views, which keeps the @NonNull
      // fields true.
      return new ActCategoryBinding((LinearLayout) rootView, noDataTV, submitBt, xList);
    }
    String missingId = rootView.getResources().getResourceEntryName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
