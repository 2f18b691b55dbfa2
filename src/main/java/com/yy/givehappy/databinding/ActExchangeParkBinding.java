/*
 * Binds the act_exchange_park layout, twelve children in all: the same five EditText/TextView
 * pairs and submit Button as ActDeliverInfoBinding, plus a pointsTv TextView. inflate creates the
 * tree and always passes it to bind. bind looks up each child by id in a fixed order and leaves a
 * labelled block at the first one missing. It then turns that id into a readable name for the
 * NullPointerException it throws.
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

public final class ActExchangeParkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText areaEt;

  @NonNull
  public final TextView areaTv;

  @NonNull
  public final EditText consigeeEt;

  @NonNull
  public final TextView consigeeTv;

  @NonNull
  public final EditText detailEt;

  @NonNull
  public final TextView detailTv;

  @NonNull
  public final EditText outphoneEt;

  @NonNull
  public final TextView outphoneTv;

  /**
   * The one view here that ActDeliverInfoBinding lacks; bind looks it up between outphoneTv and
   * postcodeEt.
   */
  @NonNull
  public final TextView pointsTv;

  @NonNull
  public final EditText postcodeEt;

  @NonNull
  public final TextView postcodeTv;

  @NonNull
  public final Button submitBt;

  /**
   * Twelve views are passed by position and several share a type, so the order must match the call
   * in bind exactly or views end up in the wrong fields without any error.
   */
  private ActExchangeParkBinding(@NonNull LinearLayout rootView, @NonNull EditText areaEt,
      @NonNull TextView areaTv, @NonNull EditText consigeeEt, @NonNull TextView consigeeTv,
      @NonNull EditText detailEt, @NonNull TextView detailTv, @NonNull EditText outphoneEt,
      @NonNull TextView outphoneTv, @NonNull TextView pointsTv, @NonNull EditText postcodeEt,
      @NonNull TextView postcodeTv, @NonNull Button submitBt) {
    this.rootView = rootView;
    this.areaEt = areaEt;
    this.areaTv = areaTv;
    this.consigeeEt = consigeeEt;
    this.consigeeTv = consigeeTv;
    this.detailEt = detailEt;
    this.detailTv = detailTv;
    this.outphoneEt = outphoneEt;
    this.outphoneTv = outphoneTv;
    this.pointsTv = pointsTv;
    this.postcodeEt = postcodeEt;
    this.postcodeTv = postcodeTv;
    this.submitBt = submitBt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActExchangeParkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActExchangeParkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent makes the root's layout_ attributes into layout params, but the
    // inflater never attaches it, so root stays the view that bind inspects.
    View root = inflater.inflate(R.layout.act_exchange_park, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActExchangeParkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.areaEt;
      EditText areaEt = rootView.findViewById(id);
      if (areaEt == null) {
        break missingId;
      }

      id = R.id.areaTv;
      TextView areaTv = rootView.findViewById(id);
      if (areaTv == null) {
        break missingId;
      }

      id = R.id.consigeeEt;
      EditText consigeeEt = rootView.findViewById(id);
      if (consigeeEt == null) {
        break missingId;
      }

      id = R.id.consigeeTv;
      TextView consigeeTv = rootView.findViewById(id);
      if (consigeeTv == null) {
        break missingId;
      }

      id = R.id.detailEt;
      EditText detailEt = rootView.findViewById(id);
      if (detailEt == null) {
        break missingId;
      }

      id = R.id.detailTv;
      TextView detailTv = rootView.findViewById(id);
      if (detailTv == null) {
        break missingId;
      }

      id = R.id.outphoneEt;
      EditText outphoneEt = rootView.findViewById(id);
      if (outphoneEt == null) {
        break missingId;
      }

      id = R.id.outphoneTv;
      TextView outphoneTv = rootView.findViewById(id);
      if (outphoneTv == null) {
        break missingId;
      }

      // If pointsTv is the only missing id, the first eight lookups succeed, id is left as
      // R.id.pointsTv, and postcodeEt, postcodeTv and submitBt are never looked up.
      id = R.id.pointsTv;
      TextView pointsTv = rootView.findViewById(id);
      if (pointsTv == null) {
        break missingId;
      }

      id = R.id.postcodeEt;
      EditText postcodeEt = rootView.findViewById(id);
      if (postcodeEt == null) {
        break missingId;
      }

      id = R.id.postcodeTv;
      TextView postcodeTv = rootView.findViewById(id);
      if (postcodeTv == null) {
        break missingId;
      }

      id = R.id.submitBt;
      Button submitBt = rootView.findViewById(id);
      if (submitBt == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout, since the root is
      // stored under that type.
      return new ActExchangeParkBinding((LinearLayout) rootView, areaEt, areaTv, consigeeEt,
          consigeeTv, detailEt, detailTv, outphoneEt, outphoneTv, pointsTv, postcodeEt, postcodeTv,
          submitBt);
    }
    // Only reached through a break, so id names a lookup that returned null and
    // getResourceEntryName gives that view's id name.
    String missingId = rootView.getResources().getResourceEntryName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
