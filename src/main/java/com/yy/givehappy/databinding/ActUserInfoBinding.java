/*
 * Binds the act_user_info layout to typed fields. inflate creates the view tree and hands its root
 * to bind, which resolves each of the twelve required children by ID and only then builds the
 * object. A caller holding the binding can read or change the two EditText fields and the submit
 * Button directly. The binding registers no listeners and keeps no state beyond these references.
 */
package com.yy.givehappy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yy.givehappy.R;

public final class ActUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText ageEt;

  @NonNull
  public final TextView ageTv;

  @NonNull
  public final TextView birthTv;

  @NonNull
  public final TextView deliverInfoTv;

  @NonNull
  public final TextView extraT;

  @NonNull
  public final TextView extraTv;

  @NonNull
  public final TextView genderT;

  @NonNull
  public final TextView genderTv;

  @NonNull
  public final ImageView headIv;

  @NonNull
  public final TextView nickNameTv;

  /**
   * nickNameTv and this field use two separate R.id entries whose names differ in case and suffix,
   * so each lookup resolves its own view.
   */
  @NonNull
  public final EditText nicknameEt;

  @NonNull
  public final Button submitBt;

  /**
   * Takes the views in the same order bind finds them. Order matters because many neighbouring
   * parameters share the TextView type, so swapping two of them would still compile.
   */
  private ActUserInfoBinding(@NonNull LinearLayout rootView, @NonNull EditText ageEt,
      @NonNull TextView ageTv, @NonNull TextView birthTv, @NonNull TextView deliverInfoTv,
      @NonNull TextView extraT, @NonNull TextView extraTv, @NonNull TextView genderT,
      @NonNull TextView genderTv, @NonNull ImageView headIv, @NonNull TextView nickNameTv,
      @NonNull EditText nicknameEt, @NonNull Button submitBt) {
    this.rootView = rootView;
    this.ageEt = ageEt;
    this.ageTv = ageTv;
    this.birthTv = birthTv;
    this.deliverInfoTv = deliverInfoTv;
    this.extraT = extraT;
    this.extraTv = extraTv;
    this.genderT = genderT;
    this.genderTv = genderTv;
    this.headIv = headIv;
    this.nickNameTv = nickNameTv;
    this.nicknameEt = nicknameEt;
    this.submitBt = submitBt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment; the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies LayoutParams here. Passing false means inflate
    // returns the layout's own root rather than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.act_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActUserInfoBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by name.
    String missingId;
    // Lookup order decides which name is reported. Each break skips every remaining lookup and the
    // constructor call.
    missingId: {
      missingId = "ageEt";
      EditText ageEt = rootView.findViewById(R.id.ageEt);
      if (ageEt == null) {
        break missingId;
      }

      missingId = "ageTv";
      TextView ageTv = rootView.findViewById(R.id.ageTv);
      if (ageTv == null) {
        break missingId;
      }

      missingId = "birthTv";
      TextView birthTv = rootView.findViewById(R.id.birthTv);
      if (birthTv == null) {
        break missingId;
      }

      missingId = "deliverInfoTv";
      TextView deliverInfoTv = rootView.findViewById(R.id.deliverInfoTv);
      if (deliverInfoTv == null) {
        break missingId;
      }

      missingId = "extraT";
      TextView extraT = rootView.findViewById(R.id.extraT);
      if (extraT == null) {
        break missingId;
      }

      missingId = "extraTv";
      TextView extraTv = rootView.findViewById(R.id.extraTv);
      if (extraTv == null) {
        break missingId;
      }

      missingId = "genderT";
      TextView genderT = rootView.findViewById(R.id.genderT);
      if (genderT == null) {
        break missingId;
      }

      missingId = "genderTv";
      TextView genderTv = rootView.findViewById(R.id.genderTv);
      if (genderTv == null) {
        break missingId;
      }

      missingId = "headIv";
      ImageView headIv = rootView.findViewById(R.id.headIv);
      if (headIv == null) {
        break missingId;
      }

      missingId = "nickNameTv";
      TextView nickNameTv = rootView.findViewById(R.id.nickNameTv);
      if (nickNameTv == null) {
        break missingId;
      }

      missingId = "nicknameEt";
      EditText nicknameEt = rootView.findViewById(R.id.nicknameEt);
      if (nicknameEt == null) {
        break missingId;
      }

      missingId = "submitBt";
      Button submitBt = rootView.findViewById(R.id.submitBt);
      if (submitBt == null) {
        break missingId;
      }

      // Every argument is non-null by this point. The cast throws ClassCastException if bind was
      // given a root that is not a LinearLayout.
      return new ActUserInfoBinding((LinearLayout) rootView, ageEt, ageTv, birthTv, deliverInfoTv,
          extraT, extraTv, genderT, genderTv, headIv, nickNameTv, nicknameEt, submitBt);
    }
    // For example, if the layout lacks submitBt, all eleven earlier lookups succeed and the
    // message names submitBt.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
