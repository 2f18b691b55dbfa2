/*
 * Binds the act_login layout, rooted at a RelativeLayout, to sixteen typed final fields: three
 * Buttons, two EditTexts, three TextViews, two ImageViews, a CheckBox, three RelativeLayouts and
 * two LinearLayouts. The one-argument inflate delegates to the three-argument one with no parent,
 * which inflates the layout and passes its root to bind. bind resolves every ID in the order the
 * fields are declared and either constructs the binding through the private constructor or throws.
 * Because the fields are final and set only there, each binding keeps the exact views found when
 * it was built.
 */
package com.yy.givehappy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yy.givehappy.R;

public final class ActLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final RelativeLayout bottomRl;

  @NonNull
  public final LinearLayout centerLl;

  @NonNull
  public final EditText codeEt;

  @NonNull
  public final Button getCodeEt;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final RelativeLayout llLayout;

  @NonNull
  public final Button loginBt;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final EditText phoneNumberEt;

  @NonNull
  public final TextView protocolTv;

  @NonNull
  public final CheckBox rdoSelect;

  @NonNull
  public final TextView testTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final RelativeLayout wayRl;

  @NonNull
  public final ImageView wxIv;

  /**
   * Private, so the only way to get an instance is through bind, which guarantees that no argument
   * is null.
   */
  private ActLoginBinding(@NonNull RelativeLayout rootView, @NonNull Button backButton,
      @NonNull RelativeLayout bottomRl, @NonNull LinearLayout centerLl, @NonNull EditText codeEt,
      @NonNull Button getCodeEt, @NonNull LinearLayout llBack, @NonNull RelativeLayout llLayout,
      @NonNull Button loginBt, @NonNull ImageView logoIv, @NonNull EditText phoneNumberEt,
      @NonNull TextView protocolTv, @NonNull CheckBox rdoSelect, @NonNull TextView testTv,
      @NonNull TextView titleTv, @NonNull RelativeLayout wayRl, @NonNull ImageView wxIv) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bottomRl = bottomRl;
    this.centerLl = centerLl;
    this.codeEt = codeEt;
    this.getCodeEt = getCodeEt;
    this.llBack = llBack;
    this.llLayout = llLayout;
    this.loginBt = loginBt;
    this.logoIv = logoIv;
    this.phoneNumberEt = phoneNumberEt;
    this.protocolTv = protocolTv;
    this.rdoSelect = rdoSelect;
    this.testTv = testTv;
    this.titleTv = titleTv;
    this.wayRl = wayRl;
    this.wxIv = wxIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets default layout params and is not attached; the caller adds
    // binding.getRoot() to a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can produce layout params that match it; attaching
    // is left to the explicit addView below.
    View root = inflater.inflate(R.layout.act_login, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, and throws NullPointerException if parent is null
      // in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActLoginBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its field name.
    String missingId;
    // The label lets any failed lookup jump straight to the throw below, skipping the later
    // lookups and the constructor; missingId always holds the name of the view being searched when
    // the break happens.
    missingId: {
      missingId = "backButton";
      // findViewById searches the root and its descendants; if a view with this ID exists but is
      // not a Button, the cast throws ClassCastException rather than the missing-view exception.
      Button backButton = (Button) rootView.findViewById(R.id.backButton);
      if (backButton == null) {
        break missingId;
      }

      missingId = "bottomRl";
      RelativeLayout bottomRl = (RelativeLayout) rootView.findViewById(R.id.bottomRl);
      if (bottomRl == null) {
        break missingId;
      }

      missingId = "centerLl";
      LinearLayout centerLl = (LinearLayout) rootView.findViewById(R.id.centerLl);
      if (centerLl == null) {
        break missingId;
      }

      missingId = "codeEt";
      EditText codeEt = (EditText) rootView.findViewById(R.id.codeEt);
      if (codeEt == null) {
        break missingId;
      }

      missingId = "getCodeEt";
      Button getCodeEt = (Button) rootView.findViewById(R.id.getCodeEt);
      if (getCodeEt == null) {
        break missingId;
      }

      missingId = "llBack";
      // The resource ID is ll_back, but the reported name is the field name, so a missing ll_back
      // gives "Missing required view with ID: llBack".
      LinearLayout llBack = (LinearLayout) rootView.findViewById(R.id.ll_back);
      if (llBack == null) {
        break missingId;
      }

      missingId = "llLayout";
      // Same mapping as above: the ID ll_layout is reported as llLayout if absent.
      RelativeLayout llLayout = (RelativeLayout) rootView.findViewById(R.id.ll_layout);
      if (llLayout == null) {
        break missingId;
      }

      missingId = "loginBt";
      Button loginBt = (Button) rootView.findViewById(R.id.loginBt);
      if (loginBt == null) {
        break missingId;
      }

      missingId = "logoIv";
      ImageView logoIv = (ImageView) rootView.findViewById(R.id.logoIv);
      if (logoIv == null) {
        break missingId;
      }

      missingId = "phoneNumberEt";
      EditText phoneNumberEt = (EditText) rootView.findViewById(R.id.phoneNumberEt);
      if (phoneNumberEt == null) {
        break missingId;
      }

      missingId = "protocolTv";
      TextView protocolTv = (TextView) rootView.findViewById(R.id.protocolTv);
      if (protocolTv == null) {
        break missingId;
      }

      missingId = "rdoSelect";
      CheckBox rdoSelect = (CheckBox) rootView.findViewById(R.id.rdoSelect);
      if (rdoSelect == null) {
        break missingId;
      }

      missingId = "testTv";
      TextView testTv = (TextView) rootView.findViewById(R.id.testTv);
      if (testTv == null) {
        break missingId;
      }

      missingId = "titleTv";
      TextView titleTv = (TextView) rootView.findViewById(R.id.titleTv);
      if (titleTv == null) {
        break missingId;
      }

      missingId = "wayRl";
      RelativeLayout wayRl = (RelativeLayout) rootView.findViewById(R.id.wayRl);
      if (wayRl == null) {
        break missingId;
      }

      missingId = "wxIv";
      ImageView wxIv = (ImageView) rootView.findViewById(R.id.wxIv);
      if (wxIv == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null; the root cast then requires the
      // bound view to be a RelativeLayout, matching getRoot's return type.
      return new ActLoginBinding((RelativeLayout) rootView, backButton, bottomRl, centerLl, codeEt,
          getCodeEt, llBack, llLayout, loginBt, logoIv, phoneNumberEt, protocolTv, rdoSelect,
          testTv, titleTv, wayRl, wxIv);
    }
    // Example: if backButton and bottomRl are found but centerLl is not, the message ends in
    // "centerLl" and codeEt through wxIv are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
