/*
 * Binds the act_project_detail layout, whose root is a RelativeLayout, to typed references for 36
 * of its views. Callers either inflate the layout through one of the inflate overloads or pass an
 * already inflated root to bind, and both paths end in bind. bind looks up every view by id in a
 * fixed order, and the private constructor stores the results in final public fields. The first
 * lookup that finds nothing stops binding with a NullPointerException naming that field, so an
 * instance exists only once every view has been found.
 */
package com.yy.givehappy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.yy.givehappy.R;

/**
 * Holds one reference per bound view. The constructor is private, so instances come only from
 * bind, and every field has already passed bind's null check.
 */
public final class ActProjectDetailBinding implements ViewBinding {
  /**
   * Root of the layout, exposed through getRoot. bind casts the passed view to RelativeLayout, so
   * a root of another class fails with ClassCastException even after all lookups succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from R.id.OneButton; the field keeps the id's capital first letter as it stands.
   */
  @NonNull
  public final Button OneButton;

  @NonNull
  public final TextView accountTv;

  @NonNull
  public final Button backButton;

  @NonNull
  public final LinearLayout blackLl;

  @NonNull
  public final TextView commentCountTv;

  @NonNull
  public final LinearLayout commentLl;

  @NonNull
  public final TextView commentNumTv;

  @NonNull
  public final RelativeLayout commentTitleRl;

  @NonNull
  public final TextView commentTv;

  /**
   * Typed as ScrollView, so the view under contentNsv must be a ScrollView or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ScrollView contentNsv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final TextView distanceTv;

  @NonNull
  public final Button getLinkBt;

  @NonNull
  public final LinearLayout getLl;

  @NonNull
  public final ImageView getUserIv;

  @NonNull
  public final LinearLayout getUserLl;

  @NonNull
  public final TextView getUserTv;

  @NonNull
  public final ImageView headPicIv;

  /**
   * Bound from the snake_case id ll_back under the camelCase field name llBack.
   */
  @NonNull
  public final LinearLayout llBack;

  /**
   * Bound from the id ll_layout, and typed RelativeLayout despite the ll prefix.
   */
  @NonNull
  public final RelativeLayout llLayout;

  @NonNull
  public final ImageView picIv;

  @NonNull
  public final TextView pointsTv;

  @NonNull
  public final Button queryBackBt;

  @NonNull
  public final Button queryBt;

  @NonNull
  public final RelativeLayout rightOneLayout;

  @NonNull
  public final ImageView shareIv;

  @NonNull
  public final RelativeLayout shareRl;

  @NonNull
  public final Button submitBt;

  @NonNull
  public final TextView tagTv;

  @NonNull
  public final TextView timeTv;

  /**
   * Distinct from tvTitle: this field comes from R.id.titleTv, the other from R.id.tv_title.
   */
  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout userContentLl;

  @NonNull
  public final TextView wayTv;

  /**
   * Last lookup in bind, so it is reached only after the other 35 views were found.
   */
  @NonNull
  public final RecyclerView xRecycle;

  /**
   * Only stores references and does no lookups or checks. It relies on bind to pass the root and
   * views in exactly this parameter order.
   */
  private ActProjectDetailBinding(@NonNull RelativeLayout rootView, @NonNull Button OneButton,
      @NonNull TextView accountTv, @NonNull Button backButton, @NonNull LinearLayout blackLl,
      @NonNull TextView commentCountTv, @NonNull LinearLayout commentLl,
      @NonNull TextView commentNumTv, @NonNull RelativeLayout commentTitleRl,
      @NonNull TextView commentTv, @NonNull ScrollView contentNsv, @NonNull TextView contentTv,
      @NonNull TextView descTv, @NonNull TextView distanceTv, @NonNull Button getLinkBt,
      @NonNull LinearLayout getLl, @NonNull ImageView getUserIv, @NonNull LinearLayout getUserLl,
      @NonNull TextView getUserTv, @NonNull ImageView headPicIv, @NonNull LinearLayout llBack,
      @NonNull RelativeLayout llLayout, @NonNull ImageView picIv, @NonNull TextView pointsTv,
      @NonNull Button queryBackBt, @NonNull Button queryBt,
      @NonNull RelativeLayout rightOneLayout, @NonNull ImageView shareIv,
      @NonNull RelativeLayout shareRl, @NonNull Button submitBt, @NonNull TextView tagTv,
      @NonNull TextView timeTv, @NonNull TextView titleTv, @NonNull TextView tvTitle,
      @NonNull LinearLayout userContentLl, @NonNull TextView wayTv,
      @NonNull RecyclerView xRecycle) {
    this.rootView = rootView;
    this.OneButton = OneButton;
    this.accountTv = accountTv;
    this.backButton = backButton;
    this.blackLl = blackLl;
    this.commentCountTv = commentCountTv;
    this.commentLl = commentLl;
    this.commentNumTv = commentNumTv;
    this.commentTitleRl = commentTitleRl;
    this.commentTv = commentTv;
    this.contentNsv = contentNsv;
    this.contentTv = contentTv;
    this.descTv = descTv;
    this.distanceTv = distanceTv;
    this.getLinkBt = getLinkBt;
    this.getLl = getLl;
    this.getUserIv = getUserIv;
    this.getUserLl = getUserLl;
    this.getUserTv = getUserTv;
    this.headPicIv = headPicIv;
    this.llBack = llBack;
    this.llLayout = llLayout;
    this.picIv = picIv;
    this.pointsTv = pointsTv;
    this.queryBackBt = queryBackBt;
    this.queryBt = queryBt;
    this.rightOneLayout = rightOneLayout;
    this.shareIv = shareIv;
    this.shareRl = shareRl;
    this.submitBt = submitBt;
    this.tagTv = tagTv;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
    this.tvTitle = tvTitle;
    this.userContentLl = userContentLl;
    this.wayTv = wayTv;
    this.xRecycle = xRecycle;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers get the concrete root
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * unattached until the caller adds it somewhere.
   */
  @NonNull
  public static ActProjectDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActProjectDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. A non-null parent still supplies matching LayoutParams for that root.
    View root = inflater.inflate(R.layout.act_project_detail, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps root pointing at the layout root that bind
      // searches and casts.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a root inflated elsewhere as well as on one from inflate. It only searches by id and
   * changes nothing in the view tree, so two calls on the same root return two bindings over the
   * same views.
   */
  @NonNull
  public static ActProjectDetailBinding bind(@NonNull View rootView) {
    // Set just before each lookup together with missingName, so both describe the view being
    // searched when a break leaves the block.
    int id;
    // Field name of the first required view that is missing, used in the error message.
    String missingName;
    // Labelled block used as a jump target. Any failed lookup breaks out to the throw below, while
    // full success returns from inside, so the throw runs only on failure.
    missingId: {
      // Lookups run in field order. If both OneButton and xRecycle were absent, only OneButton
      // would be reported.
      id = R.id.OneButton;
      missingName = "OneButton";
      // findViewById checks rootView itself, then its descendants, and returns the first view
      // carrying the id.
      Button OneButton = rootView.findViewById(id);
      if (OneButton == null) {
        break missingId;
      }

      id = R.id.accountTv;
      missingName = "accountTv";
      TextView accountTv = rootView.findViewById(id);
      if (accountTv == null) {
        break missingId;
      }

      id = R.id.backButton;
      missingName = "backButton";
      Button backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.blackLl;
      missingName = "blackLl";
      LinearLayout blackLl = rootView.findViewById(id);
      if (blackLl == null) {
        break missingId;
      }

      id = R.id.commentCountTv;
      missingName = "commentCountTv";
      TextView commentCountTv = rootView.findViewById(id);
      if (commentCountTv == null) {
        break missingId;
      }

      id = R.id.commentLl;
      missingName = "commentLl";
      LinearLayout commentLl = rootView.findViewById(id);
      if (commentLl == null) {
        break missingId;
      }

      id = R.id.commentNumTv;
      missingName = "commentNumTv";
      TextView commentNumTv = rootView.findViewById(id);
      if (commentNumTv == null) {
        break missingId;
      }

      id = R.id.commentTitleRl;
      missingName = "commentTitleRl";
      RelativeLayout commentTitleRl = rootView.findViewById(id);
      if (commentTitleRl == null) {
        break missingId;
      }

      id = R.id.commentTv;
      missingName = "commentTv";
      TextView commentTv = rootView.findViewById(id);
      if (commentTv == null) {
        break missingId;
      }

      id = R.id.contentNsv;
      missingName = "contentNsv";
      ScrollView contentNsv = rootView.findViewById(id);
      if (contentNsv == null) {
        break missingId;
      }

      id = R.id.contentTv;
      missingName = "contentTv";
      TextView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.descTv;
      missingName = "descTv";
      TextView descTv = rootView.findViewById(id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.distanceTv;
      missingName = "distanceTv";
      TextView distanceTv = rootView.findViewById(id);
      if (distanceTv == null) {
        break missingId;
      }

      id = R.id.getLinkBt;
      missingName = "getLinkBt";
      Button getLinkBt = rootView.findViewById(id);
      if (getLinkBt == null) {
        break missingId;
      }

      id = R.id.getLl;
      missingName = "getLl";
      LinearLayout getLl = rootView.findViewById(id);
      if (getLl == null) {
        break missingId;
      }

      id = R.id.getUserIv;
      missingName = "getUserIv";
      ImageView getUserIv = rootView.findViewById(id);
      if (getUserIv == null) {
        break missingId;
      }

      id = R.id.getUserLl;
      missingName = "getUserLl";
      LinearLayout getUserLl = rootView.findViewById(id);
      if (getUserLl == null) {
        break missingId;
      }

      id = R.id.getUserTv;
      missingName = "getUserTv";
      TextView getUserTv = rootView.findViewById(id);
      if (getUserTv == null) {
        break missingId;
      }

      id = R.id.headPicIv;
      missingName = "headPicIv";
      ImageView headPicIv = rootView.findViewById(id);
      if (headPicIv == null) {
        break missingId;
      }

      // The resource id is ll_back, but missingName holds the field name, so the error reads
      // "Missing required view with ID: llBack".
      id = R.id.ll_back;
      missingName = "llBack";
      LinearLayout llBack = rootView.findViewById(id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_layout;
      missingName = "llLayout";
      RelativeLayout llLayout = rootView.findViewById(id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.picIv;
      missingName = "picIv";
      ImageView picIv = rootView.findViewById(id);
      if (picIv == null) {
        break missingId;
      }

      id = R.id.pointsTv;
      missingName = "pointsTv";
      TextView pointsTv = rootView.findViewById(id);
      if (pointsTv == null) {
        break missingId;
      }

      id = R.id.queryBackBt;
      missingName = "queryBackBt";
      Button queryBackBt = rootView.findViewById(id);
      if (queryBackBt == null) {
        break missingId;
      }

      id = R.id.queryBt;
      missingName = "queryBt";
      Button queryBt = rootView.findViewById(id);
      if (queryBt == null) {
        break missingId;
      }

      id = R.id.rightOneLayout;
      missingName = "rightOneLayout";
      RelativeLayout rightOneLayout = rootView.findViewById(id);
      if (rightOneLayout == null) {
        break missingId;
      }

      id = R.id.shareIv;
      missingName = "shareIv";
      ImageView shareIv = rootView.findViewById(id);
      if (shareIv == null) {
        break missingId;
      }

      id = R.id.shareRl;
      missingName = "shareRl";
      RelativeLayout shareRl = rootView.findViewById(id);
      if (shareRl == null) {
        break missingId;
      }

      id = R.id.submitBt;
      missingName = "submitBt";
      Button submitBt = rootView.findViewById(id);
      if (submitBt == null) {
        break missingId;
      }

      id = R.id.tagTv;
      missingName = "tagTv";
      TextView tagTv = rootView.findViewById(id);
      if (tagTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      missingName = "timeTv";
      TextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      missingName = "titleTv";
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // As with llBack, a missing tv_title is reported under the field name tvTitle.
      id = R.id.tv_title;
      missingName = "tvTitle";
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.userContentLl;
      missingName = "userContentLl";
      LinearLayout userContentLl = rootView.findViewById(id);
      if (userContentLl == null) {
        break missingId;
      }

      id = R.id.wayTv;
      missingName = "wayTv";
      TextView wayTv = rootView.findViewById(id);
      if (wayTv == null) {
        break missingId;
      }

      id = R.id.xRecycle;
      missingName = "xRecycle";
      RecyclerView xRecycle = rootView.findViewById(id);
      if (xRecycle == null) {
        break missingId;
      }

      // The cast of rootView to RelativeLayout happens only here, after every lookup succeeded. A
      // root of another type throws ClassCastException rather than the missing-view error.
      return new ActProjectDetailBinding((RelativeLayout) rootView, OneButton, accountTv,
          backButton, blackLl, commentCountTv, commentLl, commentNumTv, commentTitleRl, commentTv,
          contentNsv, contentTv, descTv, distanceTv, getLinkBt, getLl, getUserIv, getUserLl,
          getUserTv, headPicIv, llBack, llLayout, picIv, pointsTv, queryBackBt, queryBt,
          rightOneLayout, shareIv, shareRl, submitBt, tagTv, timeTv, titleTv, tvTitle, userContentLl,
          wayTv, xRecycle);
    }
    // Reached only through a break. For example, when accountTv is the first absent view, concat
    // builds "Missing required view with ID: accountTv".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
