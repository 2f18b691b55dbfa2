/*
 * Wraps the frm_my layout, rooted at a NestedScrollView, and exposes seventeen descendant views as
 * public final fields of TextView, ImageView, LinearLayout and RelativeLayout types. The no-parent
 * inflate overload delegates to the three-argument one, which inflates the layout and optionally
 * adds it to a parent before calling bind. bind is also the entry point for a view inflated
 * elsewhere. It looks up each id in alphabetical order and either returns a fully populated
 * instance or throws for the first id that is absent. No field is ever null once an instance
 * exists.
 */
package com.yy.givehappy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.yy.givehappy.R;

public final class FrmMyBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public field is assigned once in the constructor and keeps pointing at the view from the
   * tree passed to bind.
   */
  @NonNull
  public final TextView accountTv;

  @NonNull
  public final RelativeLayout bgRl;

  @NonNull
  public final RelativeLayout cusServiceRl;

  @NonNull
  public final LinearLayout getsLl;

  @NonNull
  public final ImageView headIv;

  @NonNull
  public final RelativeLayout kfRl;

  @NonNull
  public final LinearLayout parkLl;

  @NonNull
  public final TextView personTv;

  @NonNull
  public final LinearLayout pointsLl;

  @NonNull
  public final LinearLayout releaseLl;

  @NonNull
  public final RelativeLayout settingRl;

  @NonNull
  public final ImageView tag1Iv;

  @NonNull
  public final ImageView tag2Iv;

  @NonNull
  public final ImageView tag3Iv;

  @NonNull
  public final ImageView tagIv;

  @NonNull
  public final TextView unLockTv;

  @NonNull
  public final RelativeLayout ysRl;

  /**
   * Only bind calls this constructor, after confirming that all seventeen lookups returned a view.
   */
  private FrmMyBinding(@NonNull NestedScrollView rootView, @NonNull TextView accountTv,
      @NonNull RelativeLayout bgRl, @NonNull RelativeLayout cusServiceRl,
      @NonNull LinearLayout getsLl, @NonNull ImageView headIv, @NonNull RelativeLayout kfRl,
      @NonNull LinearLayout parkLl, @NonNull TextView personTv, @NonNull LinearLayout pointsLl,
      @NonNull LinearLayout releaseLl, @NonNull RelativeLayout settingRl,
      @NonNull ImageView tag1Iv, @NonNull ImageView tag2Iv, @NonNull ImageView tag3Iv,
      @NonNull ImageView tagIv, @NonNull TextView unLockTv, @NonNull RelativeLayout ysRl) {
    this.rootView = rootView;
    this.accountTv = accountTv;
    this.bgRl = bgRl;
    this.cusServiceRl = cusServiceRl;
    this.getsLl = getsLl;
    this.headIv = headIv;
    this.kfRl = kfRl;
    this.parkLl = parkLl;
    this.personTv = personTv;
    this.pointsLl = pointsLl;
    this.releaseLl = releaseLl;
    this.settingRl = settingRl;
    this.tag1Iv = tag1Iv;
    this.tag2Iv = tag2Iv;
    this.tag3Iv = tag3Iv;
    this.tagIv = tagIv;
    this.unLockTv = unLockTv;
    this.ysRl = ysRl;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FrmMyBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching; the root then carries no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrmMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root. The caller's
    // flag is honoured separately by addView.
    View root = inflater.inflate(R.layout.frm_my, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this throws NullPointerException; with false,
      // parent may be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrmMyBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is reassigned before every lookup, so breaking out of the labelled block carries
    // the name of the failing id to the throw below.
    missingId: {
      missingId = "accountTv";
      // findViewById searches rootView and its descendants; the result is assigned to the declared
      // widget type, so a layout element of an incompatible class fails with ClassCastException
      // here.
      TextView accountTv = rootView.findViewById(R.id.accountTv);
      if (accountTv == null) {
        break missingId;
      }

      missingId = "bgRl";
      RelativeLayout bgRl = rootView.findViewById(R.id.bgRl);
      if (bgRl == null) {
        break missingId;
      }

      missingId = "cusServiceRl";
      RelativeLayout cusServiceRl = rootView.findViewById(R.id.cusServiceRl);
      if (cusServiceRl == null) {
        break missingId;
      }

      missingId = "getsLl";
      LinearLayout getsLl = rootView.findViewById(R.id.getsLl);
      if (getsLl == null) {
        break missingId;
      }

      missingId = "headIv";
      ImageView headIv = rootView.findViewById(R.id.headIv);
      if (headIv == null) {
        break missingId;
      }

      missingId = "kfRl";
      RelativeLayout kfRl = rootView.findViewById(R.id.kfRl);
      if (kfRl == null) {
        break missingId;
      }

      missingId = "parkLl";
      LinearLayout parkLl = rootView.findViewById(R.id.parkLl);
      if (parkLl == null) {
        break missingId;
      }

      missingId = "personTv";
      TextView personTv = rootView.findViewById(R.id.personTv);
      if (personTv == null) {
        break missingId;
      }

      missingId = "pointsLl";
      LinearLayout pointsLl = rootView.findViewById(R.id.pointsLl);
      if (pointsLl == null) {
        break missingId;
      }

      missingId = "releaseLl";
      LinearLayout releaseLl = rootView.findViewById(R.id.releaseLl);
      if (releaseLl == null) {
        break missingId;
      }

      missingId = "settingRl";
      RelativeLayout settingRl = rootView.findViewById(R.id.settingRl);
      if (settingRl == null) {
        break missingId;
      }

      // The four tag ids are checked as tag1Iv, tag2Iv, tag3Iv, then tagIv, since the digit sorts
      // before the letter. A layout missing both tag2Iv and tagIv therefore reports tag2Iv.
      missingId = "tag1Iv";
      ImageView tag1Iv = rootView.findViewById(R.id.tag1Iv);
      if (tag1Iv == null) {
        break missingId;
      }

      missingId = "tag2Iv";
      ImageView tag2Iv = rootView.findViewById(R.id.tag2Iv);
      if (tag2Iv == null) {
        break missingId;
      }

      missingId = "tag3Iv";
      ImageView tag3Iv = rootView.findViewById(R.id.tag3Iv);
      if (tag3Iv == null) {
        break missingId;
      }

      missingId = "tagIv";
      ImageView tagIv = rootView.findViewById(R.id.tagIv);
      if (tagIv == null) {
        break missingId;
      }

      missingId = "unLockTv";
      TextView unLockTv = rootView.findViewById(R.id.unLockTv);
      if (unLockTv == null) {
        break missingId;
      }

      missingId = "ysRl";
      RelativeLayout ysRl = rootView.findViewById(R.id.ysRl);
      if (ysRl == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a NestedScrollView; any other root type throws
      // ClassCastException after all lookups succeed.
      return new FrmMyBinding((NestedScrollView) rootView, accountTv, bgRl, cusServiceRl, getsLl,
          headIv, kfRl, parkLl, personTv, pointsLl, releaseLl, settingRl, tag1Iv, tag2Iv, tag3Iv,
          tagIv, unLockTv, ysRl);
    }
    // For example, if headIv is absent, the loop stops there and the message reads "Missing
    // required view with ID: headIv".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
