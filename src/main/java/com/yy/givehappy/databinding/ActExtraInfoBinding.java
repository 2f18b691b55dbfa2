/*
 * Gives typed access to the act_extra_info layout: four EditText/TextView pairs (mobile, other,
 * qq, wechat) and a submit Button under a LinearLayout root. Instances come only from bind, called
 * directly or through inflate. bind builds one only when all nine children are found.
 */
package com.yy.givehappy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yy.givehappy.R;

public final class ActExtraInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText mobileEt;

  @NonNull
  public final TextView mobileTv;

  @NonNull
  public final EditText otherEt;

  @NonNull
  public final TextView otherTv;

  @NonNull
  public final EditText qqEt;

  @NonNull
  public final TextView qqTv;

  @NonNull
  public final Button submitBt;

  @NonNull
  public final EditText wechatEt;

  @NonNull
  public final TextView wechatTv;

  /**
   * Argument order is mobile, other, qq, submitBt, wechat, following the alphabetical id order
   * bind checks in; submitBt therefore sits between the qq and wechat pairs, and bind passes it in
   * that position.
   */
  private ActExtraInfoBinding(@NonNull LinearLayout rootView, @NonNull EditText mobileEt,
      @NonNull TextView mobileTv, @NonNull EditText otherEt, @NonNull TextView otherTv,
      @NonNull EditText qqEt, @NonNull TextView qqTv, @NonNull Button submitBt,
      @NonNull EditText wechatEt, @NonNull TextView wechatTv) {
    this.rootView = rootView;
    this.mobileEt = mobileEt;
    this.mobileTv = mobileTv;
    this.otherEt = otherEt;
    this.otherTv = otherTv;
    this.qqEt = qqEt;
    this.qqTv = qqTv;
    this.submitBt = submitBt;
    this.wechatEt = wechatEt;
    this.wechatTv = wechatTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActExtraInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActExtraInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag is false even when attachToParent is true, because inflating with
    // attach set would return the parent, while bind needs the layout's own root.
    View root = inflater.inflate(R.layout.act_extra_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActExtraInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.mobileEt;
      EditText mobileEt = rootView.findViewById(id);
      if (mobileEt == null) {
        break missingId;
      }

      id = R.id.mobileTv;
      TextView mobileTv = rootView.findViewById(id);
      if (mobileTv == null) {
        break missingId;
      }

      id = R.id.otherEt;
      EditText otherEt = rootView.findViewById(id);
      if (otherEt == null) {
        break missingId;
      }

      id = R.id.otherTv;
      TextView otherTv = rootView.findViewById(id);
      if (otherTv == null) {
        break missingId;
      }

      id = R.id.qqEt;
      EditText qqEt = rootView.findViewById(id);
      if (qqEt == null) {
        break missingId;
      }

      id = R.id.qqTv;
      TextView qqTv = rootView.findViewById(id);
      if (qqTv == null) {
        break missingId;
      }

      id = R.id.submitBt;
      Button submitBt = rootView.findViewById(id);
      if (submitBt == null) {
        break missingId;
      }

      // A layout without wechatEt and wechatTv fails here only after the first seven lookups
      // succeed; id then holds R.id.wechatEt, the first of the two, and wechatTv is never looked
      // up.
      id = R.id.wechatEt;
      EditText wechatEt = rootView.findViewById(id);
      if (wechatEt == null) {
        break missingId;
      }

      id = R.id.wechatTv;
      TextView wechatTv = rootView.findViewById(id);
      if (wechatTv == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the layout's root has another type,
      // even when all nine children were found.
      return new ActExtraInfoBinding((LinearLayout) rootView, mobileEt, mobileTv, otherEt, otherTv,
          qqEt, qqTv, submitBt, wechatEt, wechatTv);
    }
    // Turning the int id into its entry name lets the message show "wechatEt" rather than a raw
    // number.
    String missingId = rootView.getResources().getResourceEntryName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
