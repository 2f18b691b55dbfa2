/*
 * Wraps the frm_release layout, rooted at a LinearLayout, and exposes eighteen of its descendant
 * views as typed public final fields. They include EditTexts, RadioButtons, a Button and a
 * FillBlankView from the app's widget package. Both inflate overloads funnel into bind. bind looks
 * up every id in alphabetical order and returns a new instance only when none is missing;
 * otherwise it throws NullPointerException naming the first absent id. The fields are fixed at
 * construction and refer to views of the single tree passed to bind.
 */
package com.yy.givehappy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yy.givehappy.R;
import com.yy.givehappy.widget.FillBlankView;

public final class FrmReleaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView categoryNameTV;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final EditText contentEt;

  @NonNull
  public final EditText daysEt;

  /**
   * Of the app's own type, so its lookup succeeds only if the layout element with this id is a
   * FillBlankView or a subclass of it.
   */
  @NonNull
  public final FillBlankView fbvContent;

  @NonNull
  public final TextView picTv;

  @NonNull
  public final RadioButton rdoOne;

  @NonNull
  public final RadioButton rdoThree;

  @NonNull
  public final RadioButton rdoTwo;

  @NonNull
  public final Button submitBt;

  @NonNull
  public final TextView tagTv;

  @NonNull
  public final TextView tagTv1;

  @NonNull
  public final TextView tagTv2;

  @NonNull
  public final EditText titleEt;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final ImageView uploadIv;

  @NonNull
  public final RelativeLayout uploadRl;

  @NonNull
  public final EditText urlEt;

  /**
   * Private; bind is the sole caller and passes only non-null views, which keeps every field
   * non-null for the object's lifetime.
   */
  private FrmReleaseBinding(@NonNull LinearLayout rootView, @NonNull TextView categoryNameTV,
      @NonNull ImageView closeIv, @NonNull EditText contentEt, @NonNull EditText daysEt,
      @NonNull FillBlankView fbvContent, @NonNull TextView picTv, @NonNull RadioButton rdoOne,
      @NonNull RadioButton rdoThree, @NonNull RadioButton rdoTwo, @NonNull Button submitBt,
      @NonNull TextView tagTv, @NonNull TextView tagTv1, @NonNull TextView tagTv2,
      @NonNull EditText titleEt, @NonNull TextView tv1, @NonNull ImageView uploadIv,
      @NonNull RelativeLayout uploadRl, @NonNull EditText urlEt) {
    this.rootView = rootView;
    this.categoryNameTV = categoryNameTV;
    this.closeIv = closeIv;
    this.contentEt = contentEt;
    this.daysEt = daysEt;
    this.fbvContent = fbvContent;
    this.picTv = picTv;
    this.rdoOne = rdoOne;
    this.rdoThree = rdoThree;
    this.rdoTwo = rdoTwo;
    this.submitBt = submitBt;
    this.tagTv = tagTv;
    this.tagTv1 = tagTv1;
    this.tagTv2 = tagTv2;
    this.titleEt = titleEt;
    this.tv1 = tv1;
    this.uploadIv = uploadIv;
    this.uploadRl = uploadRl;
    this.urlEt = urlEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrmReleaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrmReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always done with attachToRoot false so the returned view is this layout's root,
    // which bind needs; attaching, if requested, happens afterward.
    View root = inflater.inflate(R.layout.frm_release, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrmReleaseBinding bind(@NonNull View rootView) {
    String missingId;
    // Each step first records the id it is about to check, so a break reports exactly that id.
    // Lookups run in alphabetical id order, so when several ids are missing, the one earliest in
    // that order is named.
    missingId: {
      missingId = "categoryNameTV";
      TextView categoryNameTV = rootView.findViewById(R.id.categoryNameTV);
      if (categoryNameTV == null) {
        break missingId;
      }

      missingId = "closeIv";
      ImageView closeIv = rootView.findViewById(R.id.closeIv);
      if (closeIv == null) {
        break missingId;
      }

      missingId = "contentEt";
      EditText contentEt = rootView.findViewById(R.id.contentEt);
      if (contentEt == null) {
        break missingId;
      }

      missingId = "daysEt";
      EditText daysEt = rootView.findViewById(R.id.daysEt);
      if (daysEt == null) {
        break missingId;
      }

      missingId = "fbvContent";
      // The lookup result is assigned to FillBlankView, so a same-id element of an unrelated class
      // throws ClassCastException here rather than breaking out.
      FillBlankView fbvContent = rootView.findViewById(R.id.fbvContent);
      if (fbvContent == null) {
        break missingId;
      }

      missingId = "picTv";
      TextView picTv = rootView.findViewById(R.id.picTv);
      if (picTv == null) {
        break missingId;
      }

      missingId = "rdoOne";
      // The three RadioButtons are checked as rdoOne, rdoThree, rdoTwo, following alphabetical
      // order rather than numeric order. If rdoThree and rdoTwo are both missing, rdoThree is
      // reported.
      RadioButton rdoOne = rootView.findViewById(R.id.rdoOne);
      if (rdoOne == null) {
        break missingId;
      }

      missingId = "rdoThree";
      RadioButton rdoThree = rootView.findViewById(R.id.rdoThree);
      if (rdoThree == null) {
        break missingId;
      }

      missingId = "rdoTwo";
      RadioButton rdoTwo = rootView.findViewById(R.id.rdoTwo);
      if (rdoTwo == null) {
        break missingId;
      }

      missingId = "submitBt";
      Button submitBt = rootView.findViewById(R.id.submitBt);
      if (submitBt == null) {
        break missingId;
      }

      missingId = "tagTv";
      TextView tagTv = rootView.findViewById(R.id.tagTv);
      if (tagTv == null) {
        break missingId;
      }

      missingId = "tagTv1";
      TextView tagTv1 = rootView.findViewById(R.id.tagTv1);
      if (tagTv1 == null) {
        break missingId;
      }

      missingId = "tagTv2";
      TextView tagTv2 = rootView.findViewById(R.id.tagTv2);
      if (tagTv2 == null) {
        break missingId;
      }

      missingId = "titleEt";
      EditText titleEt = rootView.findViewById(R.id.titleEt);
      if (titleEt == null) {
        break missingId;
      }

      missingId = "tv1";
      TextView tv1 = rootView.findViewById(R.id.tv1);
      if (tv1 == null) {
        break missingId;
      }

      missingId = "uploadIv";
      ImageView uploadIv = rootView.findViewById(R.id.uploadIv);
      if (uploadIv == null) {
        break missingId;
      }

      missingId = "uploadRl";
      RelativeLayout uploadRl = rootView.findViewById(R.id.uploadRl);
      if (uploadRl == null) {
        break missingId;
      }

      missingId = "urlEt";
      EditText urlEt = rootView.findViewById(R.id.urlEt);
      if (urlEt == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the supplied view is not a LinearLayout, even
      // after all eighteen lookups succeeded.
      return new FrmReleaseBinding((LinearLayout) rootView, categoryNameTV, closeIv, contentEt,
          daysEt, fbvContent, picTv, rdoOne, rdoThree, rdoTwo, submitBt, tagTv, tagTv1, tagTv2,
          titleEt, tv1, uploadIv, uploadRl, urlEt);
    }
    // Reached only via a break, so missingId holds the id of the failed lookup; concat builds the
    // message without any formatting.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
