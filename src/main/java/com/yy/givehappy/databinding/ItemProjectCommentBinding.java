/*
 * Binds the item_project_comment layout: typed, final references to its root and fourteen child
 * views, including an XListView and a plain View. inflate builds the tree from the layout resource
 * and passes the root to bind. bind looks up each child by id in a fixed order and throws a
 * NullPointerException naming the first absent one. Otherwise it passes everything to the private
 * constructor, so a returned binding never holds a null view.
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

public final class ItemProjectCommentBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view passed to it to LinearLayout, so the layout root must
   * be that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout commentLl;

  @NonNull
  public final TextView commentNumTv;

  /**
   * Typed only as View, so any view class placed under this id satisfies bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView headPicIv;

  @NonNull
  public final TextView itemTypeTv;

  @NonNull
  public final ImageView picIv;

  @NonNull
  public final ImageView tagIv;

  @NonNull
  public final TextView tagTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView typeTv;

  @NonNull
  public final TextView userNameTv;

  @NonNull
  public final TextView wayTv;

  /**
   * The lookup's return type is inferred from this field. A view of another class under this id
   * fails with ClassCastException at the assignment rather than with the missing-view exception.
   */
  @NonNull
  public final XListView xList;

  /**
   * Private; only bind constructs instances, after all fourteen lookups have returned views.
   */
  private ItemProjectCommentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout commentLl, @NonNull TextView commentNumTv, @NonNull View divider,
      @NonNull ImageView headPicIv, @NonNull TextView itemTypeTv, @NonNull ImageView picIv,
      @NonNull ImageView tagIv, @NonNull TextView tagTv, @NonNull TextView timeTv,
      @NonNull TextView titleTv, @NonNull TextView typeTv, @NonNull TextView userNameTv,
      @NonNull TextView wayTv, @NonNull XListView xList) {
    this.rootView = rootView;
    this.commentLl = commentLl;
    this.commentNumTv = commentNumTv;
    this.divider = divider;
    this.headPicIv = headPicIv;
    this.itemTypeTv = itemTypeTv;
    this.picIv = picIv;
    this.tagIv = tagIv;
    this.tagTv = tagTv;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
    this.typeTv = typeTv;
    this.userNameTv = userNameTv;
    this.wayTv = wayTv;
    this.xList = xList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProjectCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false). The root is created unattached, and its XML
    // layout params have no parent to be generated against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProjectCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the view is added at most once, by the explicit
    // addView below.
    View root = inflater.inflate(R.layout.item_project_comment, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProjectCommentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; name holds the field name reported in the error.
    int id;
    String name;
    missingId: {
      // Order decides what is reported. With divider and xList both missing, the divider check
      // comes first, so the message names divider.
      id = R.id.commentLl;
      name = "commentLl";
      LinearLayout commentLl = rootView.findViewById(id);
      if (commentLl == null) {
        break missingId;
      }

      id = R.id.commentNumTv;
      name = "commentNumTv";
      TextView commentNumTv = rootView.findViewById(id);
      if (commentNumTv == null) {
        break missingId;
      }

      id = R.id.divider;
      name = "divider";
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.headPicIv;
      name = "headPicIv";
      ImageView headPicIv = rootView.findViewById(id);
      if (headPicIv == null) {
        break missingId;
      }

      id = R.id.itemTypeTv;
      name = "itemTypeTv";
      TextView itemTypeTv = rootView.findViewById(id);
      if (itemTypeTv == null) {
        break missingId;
      }

      id = R.id.picIv;
      name = "picIv";
      ImageView picIv = rootView.findViewById(id);
      if (picIv == null) {
        break missingId;
      }

      id = R.id.tagIv;
      name = "tagIv";
      ImageView tagIv = rootView.findViewById(id);
      if (tagIv == null) {
        break missingId;
      }

      id = R.id.tagTv;
      name = "tagTv";
      TextView tagTv = rootView.findViewById(id);
      if (tagTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      name = "timeTv";
      TextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      name = "titleTv";
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.typeTv;
      name = "typeTv";
      TextView typeTv = rootView.findViewById(id);
      if (typeTv == null) {
        break missingId;
      }

      id = R.id.userNameTv;
      name = "userNameTv";
      TextView userNameTv = rootView.findViewById(id);
      if (userNameTv == null) {
        break missingId;
      }

      id = R.id.wayTv;
      name = "wayTv";
      TextView wayTv = rootView.findViewById(id);
      if (wayTv == null) {
        break missingId;
      }

      id = R.id.xList;
      name = "xList";
      XListView xList = rootView.findViewById(id);
      if (xList == null) {
        break missingId;
      }

      // Runs only when every lookup returned a view. The LinearLayout cast assumes the layout's
      // root type and throws ClassCastException otherwise.
      return new ItemProjectCommentBinding((LinearLayout) rootView, commentLl, commentNumTv,
          divider, headPicIv, itemTypeTv, picIv, tagIv, tagTv, timeTv, titleTv, typeTv, userNameTv,
          wayTv, xList);
    }
    // name was set just before the lookup that failed, e.g. "Missing required view with ID:
    // userNameTv".
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
