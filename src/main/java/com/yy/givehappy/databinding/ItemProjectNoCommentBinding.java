/*
 * Binds the item_project_no_comment layout, which holds eight of the child views that
 * ItemProjectBinding also declares. inflate builds the tree from the layout resource and hands the
 * root to bind. bind looks up each child by id in field order and either returns a fully populated
 * binding through the private constructor, or throws a NullPointerException naming the first view
 * it could not find.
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

public final class ItemProjectNoCommentBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to LinearLayout, so the layout root must have
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemTypeTv;

  @NonNull
  public final ImageView picIv;

  @NonNull
  public final LinearLayout projectLl;

  @NonNull
  public final TextView tagTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView typeTv;

  @NonNull
  public final TextView wayTv;

  /**
   * Private; instances exist only after bind has found all eight children.
   */
  private ItemProjectNoCommentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemTypeTv, @NonNull ImageView picIv, @NonNull LinearLayout projectLl,
      @NonNull TextView tagTv, @NonNull TextView timeTv, @NonNull TextView titleTv,
      @NonNull TextView typeTv, @NonNull TextView wayTv) {
    this.rootView = rootView;
    this.itemTypeTv = itemTypeTv;
    this.picIv = picIv;
    this.projectLl = projectLl;
    this.tagTv = tagTv;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
    this.typeTv = typeTv;
    this.wayTv = wayTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProjectNoCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProjectNoCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; the addView below does it at most once, and
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_project_no_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProjectNoCommentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; name holds the field name reported in the error.
    int id;
    String name;
    missingId: {
      // Checks start with itemTypeTv. If it and wayTv are both absent, the message names
      // itemTypeTv, since that lookup breaks first.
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

      id = R.id.projectLl;
      name = "projectLl";
      LinearLayout projectLl = rootView.findViewById(id);
      if (projectLl == null) {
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

      id = R.id.wayTv;
      name = "wayTv";
      TextView wayTv = rootView.findViewById(id);
      if (wayTv == null) {
        break missingId;
      }

      // Runs only when all eight lookups succeeded. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new ItemProjectNoCommentBinding((LinearLayout) rootView, itemTypeTv, picIv, projectLl,
          tagTv, timeTv, titleTv, typeTv, wayTv);
    }
    // Only a break reaches this line, so name identifies the failing field, e.g. "Missing required
    // view with ID: timeTv".
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
