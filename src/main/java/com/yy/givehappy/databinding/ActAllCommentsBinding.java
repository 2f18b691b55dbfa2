/*
 * Gives typed, non-null access to the views of the act_all_comments layout: two TextViews, a
 * SmartRefreshLayout and a RecyclerView under a LinearLayout root. Both inflate methods end in
 * bind. bind finds the four children and passes them to the private constructor, so a layout
 * missing any of them fails at once with a NullPointerException instead of leaving a null field.
 */
package com.yy.givehappy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yy.givehappy.R;

public final class ActAllCommentsBinding implements ViewBinding {
  /**
   * The same view that bind received, returned unchanged by getRoot; bind casts it to
   * LinearLayout, so any other root type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commentCountTv;

  @NonNull
  public final TextView commentTv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView xRecycle;

  private ActAllCommentsBinding(@NonNull LinearLayout rootView, @NonNull TextView commentCountTv,
      @NonNull TextView commentTv, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView xRecycle) {
    this.rootView = rootView;
    this.commentCountTv = commentCountTv;
    this.commentTv = commentTv;
    this.refreshLayout = refreshLayout;
    this.xRecycle = xRecycle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAllCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAllCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view by hand gives root layout params from
    // parent while keeping root as the returned view; when attachToParent is true, parent must not
    // be null or addView throws.
    View root = inflater.inflate(R.layout.act_all_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAllCommentsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Ids are checked in the order commentCountTv, commentTv, refreshLayout, xRecycle, and only
      // the first absent one is reported: if commentTv is missing, id ends as R.id.commentTv and
      // the last two lookups never run.
      id = R.id.commentCountTv;
      TextView commentCountTv = rootView.findViewById(id);
      if (commentCountTv == null) {
        break missingId;
      }

      id = R.id.commentTv;
      TextView commentTv = rootView.findViewById(id);
      if (commentTv == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.xRecycle;
      RecyclerView xRecycle = rootView.findViewById(id);
      if (xRecycle == null) {
        break missingId;
      }

      return new ActAllCommentsBinding((LinearLayout) rootView, commentCountTv, commentTv,
          refreshLayout, xRecycle);
    }
    // getResourceEntryName turns the numeric id back into its resource name, so the message reads,
    // for example, "Missing required view with ID: xRecycle".
    String missingId = rootView.getResources().getResourceEntryName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
