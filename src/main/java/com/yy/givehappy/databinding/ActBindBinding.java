/*
 * Binds the act_bind layout to an object whose final fields hold two EditTexts, one TextView and
 * one Button. inflate creates the view tree without attaching it, then adds it to the parent if
 * asked, and passes it to bind. bind finds every view or throws.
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

public final class ActBindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText codeEt;

  @NonNull
  public final TextView getCodeTv;

  @NonNull
  public final EditText phoneNumberEt;

  @NonNull
  public final Button queryBt;

  /**
   * Private, so instances come only from bind, which has already checked that no argument is null.
   */
  private ActBindBinding(@NonNull LinearLayout rootView, @NonNull EditText codeEt,
      @NonNull TextView getCodeTv, @NonNull EditText phoneNumberEt, @NonNull Button queryBt) {
    this.rootView = rootView;
    this.codeEt = codeEt;
    this.getCodeTv = getCodeTv;
    this.phoneNumberEt = phoneNumberEt;
    this.queryBt = queryBt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActBindBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes do not become layout params, because the
    // inflater has no container to build them for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActBindBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // codeEt is looked up first; if it exists but getCodeTv does not, the block is left with id
      // equal to R.id.getCodeTv, and phoneNumberEt and queryBt are never looked up.
      id = R.id.codeEt;
      EditText codeEt = rootView.findViewById(id);
      if (codeEt == null) {
        break missingId;
      }

      id = R.id.getCodeTv;
      TextView getCodeTv = rootView.findViewById(id);
      if (getCodeTv == null) {
        break missingId;
      }

      id = R.id.phoneNumberEt;
      EditText phoneNumberEt = rootView.findViewById(id);
      if (phoneNumberEt == null) {
        break missingId;
      }

      id = R.id.queryBt;
      Button queryBt = rootView.findViewById(id);
      if (queryBt == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here rather than the NullPointerException below.
      return new ActBindBinding((LinearLayout) rootView, codeEt, getCodeTv, phoneNumberEt,
          queryBt);
    }
    String missingId = rootView.getResources().getResourceEntryName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
