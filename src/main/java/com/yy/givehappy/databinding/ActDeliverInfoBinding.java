/*
 * Maps the act_deliver_info layout onto eleven child views held as final fields beside the
 * LinearLayout root: five EditText/TextView pairs plus a submit Button. Both inflate methods build
 * the view tree and pass its root to bind. bind looks up every child by id and constructs the
 * object only if all are present. Fields are assigned once and are never null, so code holding a
 * binding can use them without checks while the view tree lives.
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

public final class ActDeliverInfoBinding implements ViewBinding {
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

  @NonNull
  public final EditText postcodeEt;

  @NonNull
  public final TextView postcodeTv;

  @NonNull
  public final Button submitBt;

  /**
   * Views are taken by position, so the argument order must match the call in bind; swapping two
   * arguments of the same type, such as areaTv and detailTv, would compile and bind the wrong
   * views.
   */
  private ActDeliverInfoBinding(@NonNull LinearLayout rootView, @NonNull EditText areaEt,
      @NonNull TextView areaTv, @NonNull EditText consigeeEt, @NonNull TextView consigeeTv,
      @NonNull EditText detailEt, @NonNull TextView detailTv, @NonNull EditText outphoneEt,
      @NonNull TextView outphoneTv, @NonNull EditText postcodeEt, @NonNull TextView postcodeTv,
      @NonNull Button submitBt) {
    this.rootView = rootView;
    this.areaEt = areaEt;
    this.areaTv = areaTv;
    this.consigeeEt = consigeeEt;
    this.consigeeTv = consigeeTv;
    this.detailEt = detailEt;
    this.detailTv = detailTv;
    this.outphoneEt = outphoneEt;
    this.outphoneTv = outphoneTv;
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
  public static ActDeliverInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller gets a detached tree and places
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActDeliverInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_deliver_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActDeliverInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The eleven lookups run in field order; if areaEt through detailTv exist and outphoneEt
      // does not, the block is left after the seventh lookup with id set to R.id.outphoneEt, and
      // postcodeEt, postcodeTv and submitBt are never looked up.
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

      // Every local passed here was checked for null above, which is what makes the @NonNull field
      // annotations hold.
      return new ActDeliverInfoBinding((LinearLayout) rootView, areaEt, areaTv, consigeeEt,
          consigeeTv, detailEt, detailTv, outphoneEt, outphoneTv, postcodeEt, postcodeTv, submitBt);
    }
    // Turns the failing id into its entry name, so a missing submitBt gives "Missing required view
    // with ID: submitBt".
    String missingId = rootView.getResources().getResourceEntryName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
