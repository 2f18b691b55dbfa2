/*
 * Binds the act_project_list layout, whose root is a SmartRefreshLayout, to its RecyclerView and
 * its refresh layout. Both inflate overloads end in bind, which finds each view by id and throws a
 * NullPointerException naming the first one that is absent. Otherwise bind builds the instance
 * through the private constructor.
 */
package com.yy.givehappy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yy.givehappy.R;

public final class ActProjectListBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * findViewById also matches rootView itself, so this field can be the same object as the root if
   * the root carries the refreshLayout id.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActProjectListBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActProjectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActProjectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root that bind needs. Attaching, when asked,
    // happens afterwards and then needs a non-null parent.
    View root = inflater.inflate(R.layout.act_project_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActProjectListBinding bind(@NonNull View rootView) {
    int id;
    // Field name of the first required view that is missing, used in the error message.
    String missingName;
    missingId: {
      id = R.id.recyclerView;
      missingName = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      missingName = "refreshLayout";
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast needs the root itself to be a SmartRefreshLayout; otherwise ClassCastException
      // follows even though both lookups succeeded.
      return new ActProjectListBinding((SmartRefreshLayout) rootView, recyclerView, refreshLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
