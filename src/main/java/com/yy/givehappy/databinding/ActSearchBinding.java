/*
 * Binds the act_search layout, rooted in a RelativeLayout, to typed fields for 17 of its views,
 * including a ClearEditText from the app's widget package and a SmartRefreshLayout. The inflate
 * overloads inflate the layout and hand the root to bind. bind looks each view up by id in field
 * order, stops at the first missing one with a NullPointerException naming it, and otherwise
 * passes all of them to the private constructor. Each instance only holds references into one view
 * tree and shares no state with other bindings.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yy.givehappy.R;
import com.yy.givehappy.widget.ClearEditText;

public final class ActSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final LinearLayout categoryLl;

  @NonNull
  public final TextView categoryNameTv;

  /**
   * Typed as ClearEditText, so the view under keyWordsCet must be that class or a subclass, or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final ClearEditText keyWordsCet;

  @NonNull
  public final ImageView noDataIv;

  @NonNull
  public final RelativeLayout noDataRl;

  @NonNull
  public final LinearLayout one;

  @NonNull
  public final TextView oneTv;

  /**
   * Typed as plain View, so any view class under the oneV id binds, and callers get only View
   * methods without a cast.
   */
  @NonNull
  public final View oneV;

  @NonNull
  public final LinearLayout rdomain;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout searchLl;

  @NonNull
  public final LinearLayout top;

  @NonNull
  public final TextView towTv;

  /**
   * Like oneV, this field accepts any view class under its id.
   */
  @NonNull
  public final View towV;

  @NonNull
  public final LinearLayout two;

  /**
   * Stores the 18 arguments in order and checks nothing, so the non-null guarantee comes only from
   * bind.
   */
  private ActSearchBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancelTv,
      @NonNull LinearLayout categoryLl, @NonNull TextView categoryNameTv,
      @NonNull ClearEditText keyWordsCet, @NonNull ImageView noDataIv,
      @NonNull RelativeLayout noDataRl, @NonNull LinearLayout one, @NonNull TextView oneTv,
      @NonNull View oneV, @NonNull LinearLayout rdomain, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayout searchLl,
      @NonNull LinearLayout top, @NonNull TextView towTv, @NonNull View towV,
      @NonNull LinearLayout two) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.categoryLl = categoryLl;
    this.categoryNameTv = categoryNameTv;
    this.keyWordsCet = keyWordsCet;
    this.noDataIv = noDataIv;
    this.noDataRl = noDataRl;
    this.one = one;
    this.oneTv = oneTv;
    this.oneV = oneV;
    this.rdomain = rdomain;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.searchLl = searchLl;
    this.top = top;
    this.towTv = towTv;
    this.towV = towV;
    this.two = two;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null, since addView is then called on it.
   */
  @NonNull
  public static ActSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind casts and
    // searches. The parent only provides layout params.
    View root = inflater.inflate(R.layout.act_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSearchBinding bind(@NonNull View rootView) {
    int id;
    // Field name of the first required view that is missing, used in the error message.
    String missingName;
    // Any break below jumps past the return to the throw, carrying the field name of the failed
    // lookup.
    missingId: {
      id = R.id.cancelTv;
      missingName = "cancelTv";
      TextView cancelTv = rootView.findViewById(id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.categoryLl;
      missingName = "categoryLl";
      LinearLayout categoryLl = rootView.findViewById(id);
      if (categoryLl == null) {
        break missingId;
      }

      id = R.id.categoryNameTv;
      missingName = "categoryNameTv";
      TextView categoryNameTv = rootView.findViewById(id);
      if (categoryNameTv == null) {
        break missingId;
      }

      id = R.id.keyWordsCet;
      missingName = "keyWordsCet";
      ClearEditText keyWordsCet = rootView.findViewById(id);
      if (keyWordsCet == null) {
        break missingId;
      }

      id = R.id.noDataIv;
      missingName = "noDataIv";
      ImageView noDataIv = rootView.findViewById(id);
      if (noDataIv == null) {
        break missingId;
      }

      id = R.id.noDataRl;
      missingName = "noDataRl";
      RelativeLayout noDataRl = rootView.findViewById(id);
      if (noDataRl == null) {
        break missingId;
      }

      id = R.id.one;
      missingName = "one";
      LinearLayout one = rootView.findViewById(id);
      if (one == null) {
        break missingId;
      }

      id = R.id.oneTv;
      missingName = "oneTv";
      TextView oneTv = rootView.findViewById(id);
      if (oneTv == null) {
        break missingId;
      }

      // oneV is looked up as a plain View, so this check catches only an absent id, never a wrong
      // view class.
      id = R.id.oneV;
      missingName = "oneV";
      View oneV = rootView.findViewById(id);
      if (oneV == null) {
        break missingId;
      }

      id = R.id.rdomain;
      missingName = "rdomain";
      LinearLayout rdomain = rootView.findViewById(id);
      if (rdomain == null) {
        break missingId;
      }

      // Reached only after the ten earlier lookups succeeded. If recyclerView and cancelTv were
      // both absent, the error would name cancelTv.
      id = R.id.recyclerView;
      missingName = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      missingName = "refreshLayout";
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.searchLl;
      missingName = "searchLl";
      LinearLayout searchLl = rootView.findViewById(id);
      if (searchLl == null) {
        break missingId;
      }

      id = R.id.top;
      missingName = "top";
      LinearLayout top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      id = R.id.towTv;
      missingName = "towTv";
      TextView towTv = rootView.findViewById(id);
      if (towTv == null) {
        break missingId;
      }

      id = R.id.towV;
      missingName = "towV";
      View towV = rootView.findViewById(id);
      if (towV == null) {
        break missingId;
      }

      id = R.id.two;
      missingName = "two";
      LinearLayout two = rootView.findViewById(id);
      if (two == null) {
        break missingId;
      }

      // Casting rootView to RelativeLayout happens only after all 17 lookups passed. A root of
      // another class throws ClassCastException, not the missing-view error.
      return new ActSearchBinding((RelativeLayout) rootView, cancelTv, categoryLl, categoryNameTv,
          keyWordsCet, noDataIv, noDataRl, one, oneTv, oneV, rdomain, recyclerView, refreshLayout,
          searchLl, top, towTv, towV, two);
    }
    // For example, with keyWordsCet as the first absent view, the message is "Missing required
    // view with ID: keyWordsCet".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
