/*
 * Wraps the act_points layout: bind collects twenty-five views by id and stores them, with the
 * root LinearLayout, in final public fields. These are seven dayNTv text views, seven
 * signStatusNTv image views, six more text views, two buttons, two RelativeLayouts and a nested
 * LinearLayout. The inflate overloads only build the tree and forward its root to bind. Because
 * the constructor is private, every instance comes from bind with all fields set, and a missing
 * view makes bind throw instead of returning a partial object.
 */
package com.yy.givehappy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yy.givehappy.R;

public final class ActPointsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button OneButton;

  @NonNull
  public final Button backButton;

  @NonNull
  public final TextView day1Tv;

  @NonNull
  public final TextView day2Tv;

  @NonNull
  public final TextView day3Tv;

  @NonNull
  public final TextView day4Tv;

  @NonNull
  public final TextView day5Tv;

  @NonNull
  public final TextView day6Tv;

  @NonNull
  public final TextView day7Tv;

  @NonNull
  public final TextView daysTv;

  @NonNull
  public final LinearLayout llBack;

  /**
   * Typed RelativeLayout and bound from the id ll_layout, even though the name starts with ll.
   */
  @NonNull
  public final RelativeLayout llLayout;

  @NonNull
  public final TextView pointsTv;

  @NonNull
  public final RelativeLayout rightOneLayout;

  /**
   * This field and the six after it are ImageViews despite the Tv suffix, so they take images, not
   * text.
   */
  @NonNull
  public final ImageView signStatus1Tv;

  @NonNull
  public final ImageView signStatus2Tv;

  @NonNull
  public final ImageView signStatus3Tv;

  @NonNull
  public final ImageView signStatus4Tv;

  @NonNull
  public final ImageView signStatus5Tv;

  @NonNull
  public final ImageView signStatus6Tv;

  @NonNull
  public final ImageView signStatus7Tv;

  @NonNull
  public final TextView signTv;

  @NonNull
  public final TextView tagTv;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView wordTv;

  /**
   * Argument order must match the call in bind exactly; because many parameters share a type,
   * swapping two TextViews or two ImageViews would still compile and bind the wrong view to a
   * field.
   */
  private ActPointsBinding(@NonNull LinearLayout rootView, @NonNull Button OneButton,
      @NonNull Button backButton, @NonNull TextView day1Tv, @NonNull TextView day2Tv,
      @NonNull TextView day3Tv, @NonNull TextView day4Tv, @NonNull TextView day5Tv,
      @NonNull TextView day6Tv, @NonNull TextView day7Tv, @NonNull TextView daysTv,
      @NonNull LinearLayout llBack, @NonNull RelativeLayout llLayout, @NonNull TextView pointsTv,
      @NonNull RelativeLayout rightOneLayout, @NonNull ImageView signStatus1Tv,
      @NonNull ImageView signStatus2Tv, @NonNull ImageView signStatus3Tv,
      @NonNull ImageView signStatus4Tv, @NonNull ImageView signStatus5Tv,
      @NonNull ImageView signStatus6Tv, @NonNull ImageView signStatus7Tv, @NonNull TextView signTv,
      @NonNull TextView tagTv, @NonNull TextView tvTitle, @NonNull TextView wordTv) {
    this.rootView = rootView;
    this.OneButton = OneButton;
    this.backButton = backButton;
    this.day1Tv = day1Tv;
    this.day2Tv = day2Tv;
    this.day3Tv = day3Tv;
    this.day4Tv = day4Tv;
    this.day5Tv = day5Tv;
    this.day6Tv = day6Tv;
    this.day7Tv = day7Tv;
    this.daysTv = daysTv;
    this.llBack = llBack;
    this.llLayout = llLayout;
    this.pointsTv = pointsTv;
    this.rightOneLayout = rightOneLayout;
    this.signStatus1Tv = signStatus1Tv;
    this.signStatus2Tv = signStatus2Tv;
    this.signStatus3Tv = signStatus3Tv;
    this.signStatus4Tv = signStatus4Tv;
    this.signStatus5Tv = signStatus5Tv;
    this.signStatus6Tv = signStatus6Tv;
    this.signStatus7Tv = signStatus7Tv;
    this.signTv = signTv;
    this.tagTv = tagTv;
    this.tvTitle = tvTitle;
    this.wordTv = wordTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActPointsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and parentless; the returned root belongs to no hierarchy until the caller
    // places it, for example with setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params, since attachment is always forced off here
    // and done separately.
    View root = inflater.inflate(R.layout.act_points, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActPointsBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first missing view.
    int id;
    String idName;
    missingId: {
      // Example: if every view up to pointsTv exists but rightOneLayout does not, thirteen checks
      // pass, the fourteenth breaks out, and the exception names rightOneLayout.
      idName = "OneButton";
      id = R.id.OneButton;
      Button OneButton = rootView.findViewById(id);
      if (OneButton == null) {
        break missingId;
      }

      idName = "backButton";
      id = R.id.backButton;
      Button backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      // The seven dayNTv lookups run before the seven signStatusNTv lookups, so a missing day view
      // is reported before any sign-status view is checked.
      idName = "day1Tv";
      id = R.id.day1Tv;
      TextView day1Tv = rootView.findViewById(id);
      if (day1Tv == null) {
        break missingId;
      }

      idName = "day2Tv";
      id = R.id.day2Tv;
      TextView day2Tv = rootView.findViewById(id);
      if (day2Tv == null) {
        break missingId;
      }

      idName = "day3Tv";
      id = R.id.day3Tv;
      TextView day3Tv = rootView.findViewById(id);
      if (day3Tv == null) {
        break missingId;
      }

      idName = "day4Tv";
      id = R.id.day4Tv;
      TextView day4Tv = rootView.findViewById(id);
      if (day4Tv == null) {
        break missingId;
      }

      idName = "day5Tv";
      id = R.id.day5Tv;
      TextView day5Tv = rootView.findViewById(id);
      if (day5Tv == null) {
        break missingId;
      }

      idName = "day6Tv";
      id = R.id.day6Tv;
      TextView day6Tv = rootView.findViewById(id);
      if (day6Tv == null) {
        break missingId;
      }

      idName = "day7Tv";
      id = R.id.day7Tv;
      TextView day7Tv = rootView.findViewById(id);
      if (day7Tv == null) {
        break missingId;
      }

      idName = "daysTv";
      id = R.id.daysTv;
      TextView daysTv = rootView.findViewById(id);
      if (daysTv == null) {
        break missingId;
      }

      idName = "llBack";
      // idName holds the field name while the lookup uses ll_back, so a failure here reports
      // "llBack", which is not the string that appears in the layout's ids.
      id = R.id.ll_back;
      LinearLayout llBack = rootView.findViewById(id);
      if (llBack == null) {
        break missingId;
      }

      idName = "llLayout";
      id = R.id.ll_layout;
      RelativeLayout llLayout = rootView.findViewById(id);
      if (llLayout == null) {
        break missingId;
      }

      idName = "pointsTv";
      id = R.id.pointsTv;
      TextView pointsTv = rootView.findViewById(id);
      if (pointsTv == null) {
        break missingId;
      }

      idName = "rightOneLayout";
      id = R.id.rightOneLayout;
      RelativeLayout rightOneLayout = rootView.findViewById(id);
      if (rightOneLayout == null) {
        break missingId;
      }

      idName = "signStatus1Tv";
      id = R.id.signStatus1Tv;
      ImageView signStatus1Tv = rootView.findViewById(id);
      if (signStatus1Tv == null) {
        break missingId;
      }

      idName = "signStatus2Tv";
      id = R.id.signStatus2Tv;
      ImageView signStatus2Tv = rootView.findViewById(id);
      if (signStatus2Tv == null) {
        break missingId;
      }

      idName = "signStatus3Tv";
      id = R.id.signStatus3Tv;
      ImageView signStatus3Tv = rootView.findViewById(id);
      if (signStatus3Tv == null) {
        break missingId;
      }

      idName = "signStatus4Tv";
      id = R.id.signStatus4Tv;
      ImageView signStatus4Tv = rootView.findViewById(id);
      if (signStatus4Tv == null) {
        break missingId;
      }

      idName = "signStatus5Tv";
      id = R.id.signStatus5Tv;
      ImageView signStatus5Tv = rootView.findViewById(id);
      if (signStatus5Tv == null) {
        break missingId;
      }

      idName = "signStatus6Tv";
      id = R.id.signStatus6Tv;
      ImageView signStatus6Tv = rootView.findViewById(id);
      if (signStatus6Tv == null) {
        break missingId;
      }

      // Last of the image views; once all seven signStatus ids are found, only signTv, tagTv,
      // tvTitle and wordTv remain to be checked.
      idName = "signStatus7Tv";
      id = R.id.signStatus7Tv;
      ImageView signStatus7Tv = rootView.findViewById(id);
      if (signStatus7Tv == null) {
        break missingId;
      }

      idName = "signTv";
      id = R.id.signTv;
      TextView signTv = rootView.findViewById(id);
      if (signTv == null) {
        break missingId;
      }

      idName = "tagTv";
      id = R.id.tagTv;
      TextView tagTv = rootView.findViewById(id);
      if (tagTv == null) {
        break missingId;
      }

      idName = "tvTitle";
      // As with llBack, the message would say "tvTitle" while the layout id is tv_title.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      idName = "wordTv";
      id = R.id.wordTv;
      TextView wordTv = rootView.findViewById(id);
      if (wordTv == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups succeed; the cast also requires the root passed
      // to bind to be a LinearLayout, or a ClassCastException follows.
      return new ActPointsBinding((LinearLayout) rootView, OneButton, backButton, day1Tv, day2Tv,
          day3Tv, day4Tv, day5Tv, day6Tv, day7Tv, daysTv, llBack, llLayout, pointsTv,
          rightOneLayout, signStatus1Tv, signStatus2Tv, signStatus3Tv, signStatus4Tv, signStatus5Tv,
          signStatus6Tv, signStatus7Tv, signTv, tagTv, tvTitle, wordTv);
    }
    // Reached only through a break, so idName always names the view whose lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(idName));
  }
}
