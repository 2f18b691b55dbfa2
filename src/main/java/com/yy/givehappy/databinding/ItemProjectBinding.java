/*
 * Holds typed references to the views of the item_project layout so callers can reach them without
 * repeated lookups. The two inflate overloads build the view tree from the layout resource and
 * pass its root to bind. bind finds each required child by id and throws a NullPointerException
 * naming the first one it cannot find. Otherwise it hands the root and all thirteen children to
 * the private constructor. Every field is final and set once there, so a binding always refers to
 * the tree it was bound from.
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

public final class ItemProjectBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts the view it is given to LinearLayout,
   * so only a root of that type can be bound.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView blackIv;

  @NonNull
  public final LinearLayout blackLl;

  @NonNull
  public final TextView commentNumTv;

  @NonNull
  public final TextView itemTypeTv;

  @NonNull
  public final ImageView picIv;

  @NonNull
  public final LinearLayout projectLl;

  @NonNull
  public final ImageView tagIv;

  @NonNull
  public final TextView tagTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final LinearLayout titleLl;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView typeTv;

  @NonNull
  public final TextView wayTv;

  /**
   * Private, so bind is the only way to create an instance, and it calls this only after every
   * lookup has returned a view.
   */
  private ItemProjectBinding(@NonNull LinearLayout rootView, @NonNull ImageView blackIv,
      @NonNull LinearLayout blackLl, @NonNull TextView commentNumTv, @NonNull TextView itemTypeTv,
      @NonNull ImageView picIv, @NonNull LinearLayout projectLl, @NonNull ImageView tagIv,
      @NonNull TextView tagTv, @NonNull TextView timeTv, @NonNull LinearLayout titleLl,
      @NonNull TextView titleTv, @NonNull TextView typeTv, @NonNull TextView wayTv) {
    this.rootView = rootView;
    this.blackIv = blackIv;
    this.blackLl = blackLl;
    this.commentNumTv = commentNumTv;
    this.itemTypeTv = itemTypeTv;
    this.picIv = picIv;
    this.projectLl = projectLl;
    this.tagIv = tagIv;
    this.tagTv = tagTv;
    this.timeTv = timeTv;
    this.titleLl = titleLl;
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
  public static ItemProjectBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false). With no parent, the root's layout params from the
    // XML are not generated against any container, and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true, so the view is
    // added at most once, by the explicit addView below. The parent is still passed so that layout
    // params can be generated for it.
    View root = inflater.inflate(R.layout.item_project, parent, false);
    // Attaching needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProjectBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; name holds the field name reported in the error.
    int id;
    String name;
    missingId: {
      // Lookups run in field order. If both picIv and tagIv were absent, the picIv check breaks
      // first and the message reads "Missing required view with ID: picIv".
      id = R.id.blackIv;
      name = "blackIv";
      ImageView blackIv = rootView.findViewById(id);
      if (blackIv == null) {
        break missingId;
      }

      id = R.id.blackLl;
      name = "blackLl";
      LinearLayout blackLl = rootView.findViewById(id);
      if (blackLl == null) {
        break missingId;
      }

      id = R.id.commentNumTv;
      name = "commentNumTv";
      TextView commentNumTv = rootView.findViewById(id);
      if (commentNumTv == null) {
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

      id = R.id.projectLl;
      name = "projectLl";
      LinearLayout projectLl = rootView.findViewById(id);
      if (projectLl == null) {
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

      id = R.id.titleLl;
      name = "titleLl";
      LinearLayout titleLl = rootView.findViewById(id);
      if (titleLl == null) {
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

      // Reached only when all thirteen lookups succeeded. The cast assumes the layout's root is a
      // LinearLayout; any other root type throws ClassCastException here.
      return new ItemProjectBinding((LinearLayout) rootView, blackIv, blackLl, commentNumTv,
          itemTypeTv, picIv, projectLl, tagIv, tagTv, timeTv, titleLl, titleTv, typeTv, wayTv);
    }
    // Reached only through a break, so name always holds the view that failed. The message carries
    // the field name, not the numeric resource id.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
