/*
 * Wraps the act_park_detail layout: both inflate overloads build the view tree and pass its root
 * to bind. bind looks up ten child views by id and stores them, along with the root LinearLayout,
 * in final fields that callers read directly. The constructor is private, so every instance comes
 * from bind, which either fills every field or throws, and no field is null afterwards.
 */
package com.yy.givehappy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yy.givehappy.R;

public final class ActParkDetailBinding implements ViewBinding {
  /**
   * Held privately and handed out through getRoot, whose return type is narrowed to LinearLayout
   * so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final View divider;

  @NonNull
  public final Button getBt;

  @NonNull
  public final TextView getTv;

  @NonNull
  public final TextView leftTv;

  @NonNull
  public final ImageView picIv;

  @NonNull
  public final TextView pointsTv;

  @NonNull
  public final TextView ruleTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Reached only from bind after every lookup has succeeded, so each argument is non-null and the
   * fields are never reassigned.
   */
  private ActParkDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView contentTv,
      @NonNull View divider, @NonNull Button getBt, @NonNull TextView getTv,
      @NonNull TextView leftTv, @NonNull ImageView picIv, @NonNull TextView pointsTv,
      @NonNull TextView ruleTv, @NonNull TextView timeTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.divider = divider;
    this.getBt = getBt;
    this.getTv = getTv;
    this.leftTv = leftTv;
    this.picIv = picIv;
    this.pointsTv = pointsTv;
    this.ruleTv = ruleTv;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActParkDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActParkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false lets the inflater build layout params for that
    // container without adding the view; adding happens below, and only on request.
    View root = inflater.inflate(R.layout.act_park_detail, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActParkDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first missing view.
    int id;
    String idName;
    missingId: {
      // Checks run in field order: with contentTv present but divider absent, the second check
      // breaks out and the message reads "Missing required view with ID: divider".
      idName = "contentTv";
      id = R.id.contentTv;
      TextView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      idName = "divider";
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      idName = "getBt";
      id = R.id.getBt;
      Button getBt = rootView.findViewById(id);
      if (getBt == null) {
        break missingId;
      }

      idName = "getTv";
      id = R.id.getTv;
      TextView getTv = rootView.findViewById(id);
      if (getTv == null) {
        break missingId;
      }

      idName = "leftTv";
      id = R.id.leftTv;
      TextView leftTv = rootView.findViewById(id);
      if (leftTv == null) {
        break missingId;
      }

      idName = "picIv";
      id = R.id.picIv;
      ImageView picIv = rootView.findViewById(id);
      if (picIv == null) {
        break missingId;
      }

      idName = "pointsTv";
      id = R.id.pointsTv;
      TextView pointsTv = rootView.findViewById(id);
      if (pointsTv == null) {
        break missingId;
      }

      idName = "ruleTv";
      id = R.id.ruleTv;
      TextView ruleTv = rootView.findViewById(id);
      if (ruleTv == null) {
        break missingId;
      }

      idName = "timeTv";
      id = R.id.timeTv;
      TextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      idName = "titleTv";
      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires the passed root itself to be a LinearLayout; any other view that holds
      // these ids ends in ClassCastException here.
      return new ActParkDetailBinding((LinearLayout) rootView, contentTv, divider, getBt, getTv,
          leftTv, picIv, pointsTv, ruleTv, timeTv, titleTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(idName));
  }
}
