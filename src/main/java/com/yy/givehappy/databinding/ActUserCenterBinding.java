/*
 * Holds typed references to the views of the act_user_center layout, so callers can reach them
 * without making their own findViewById calls. Both inflate overloads create the layout and pass
 * its root to bind. bind is also the entry point for a root that was inflated elsewhere. It checks
 * every required child and only then calls the private constructor, so a returned object has all
 * nineteen child fields set to non-null views. The root must be a LinearLayout, because bind casts
 * it to that type and getRoot returns it as that type.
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
import androidx.viewbinding.ViewBinding;

import com.yy.givehappy.R;
import com.yy.givehappy.widget.xlist.XListView;

public final class ActUserCenterBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed only through getRoot. It is the very
   * object passed to bind, not a view found by ID.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountTv;

  @NonNull
  public final TextView ageTv;

  @NonNull
  public final TextView genderTv;

  @NonNull
  public final ImageView headIv;

  @NonNull
  public final ImageView noDataIv;

  @NonNull
  public final RelativeLayout noDataRl;

  @NonNull
  public final TextView noDataTv;

  @NonNull
  public final LinearLayout one;

  @NonNull
  public final TextView oneTv;

  @NonNull
  public final View oneV;

  @NonNull
  public final LinearLayout rdomain;

  @NonNull
  public final LinearLayout three;

  @NonNull
  public final TextView threeTv;

  @NonNull
  public final View threeV;

  @NonNull
  public final TextView towTv;

  @NonNull
  public final View towV;

  @NonNull
  public final LinearLayout two;

  @NonNull
  public final TextView unLockTv;

  /**
   * Declared as XListView, so the layout must hold that widget class or a subclass under this ID.
   * Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final XListView xList;

  /**
   * Private, so an instance can only come from bind, called directly or through inflate. It stores
   * the references and does no checks of its own.
   */
  private ActUserCenterBinding(@NonNull LinearLayout rootView, @NonNull TextView accountTv,
      @NonNull TextView ageTv, @NonNull TextView genderTv, @NonNull ImageView headIv,
      @NonNull ImageView noDataIv, @NonNull RelativeLayout noDataRl, @NonNull TextView noDataTv,
      @NonNull LinearLayout one, @NonNull TextView oneTv, @NonNull View oneV,
      @NonNull LinearLayout rdomain, @NonNull LinearLayout three, @NonNull TextView threeTv,
      @NonNull View threeV, @NonNull TextView towTv, @NonNull View towV, @NonNull LinearLayout two,
      @NonNull TextView unLockTv, @NonNull XListView xList) {
    this.rootView = rootView;
    this.accountTv = accountTv;
    this.ageTv = ageTv;
    this.genderTv = genderTv;
    this.headIv = headIv;
    this.noDataIv = noDataIv;
    this.noDataRl = noDataRl;
    this.noDataTv = noDataTv;
    this.one = one;
    this.oneTv = oneTv;
    this.oneV = oneV;
    this.rdomain = rdomain;
    this.three = three;
    this.threeTv = threeTv;
    this.threeV = threeV;
    this.towTv = towTv;
    this.towV = towV;
    this.two = two;
    this.unLockTv = unLockTv;
    this.xList = xList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes have no container to build
   * LayoutParams from until the caller adds getRoot() somewhere.
   */
  @NonNull
  public static ActUserCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. The parent is still
    // passed so the root gets LayoutParams that match it, and attaching is done separately below.
    View root = inflater.inflate(R.layout.act_user_center, parent, false);
    // With attachToParent true the parent must not be null, or addView throws
    // NullPointerException. With false, a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before binding, so if bind throws, the root has already been added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActUserCenterBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by name.
    String missingId;
    // The labeled block lets any failed lookup jump straight to the throw after it. missingId is
    // set before each lookup, so at the jump it names the view that was being sought.
    missingId: {
      missingId = "accountTv";
      TextView accountTv = rootView.findViewById(R.id.accountTv);
      if (accountTv == null) {
        break missingId;
      }

      missingId = "ageTv";
      TextView ageTv = rootView.findViewById(R.id.ageTv);
      if (ageTv == null) {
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

      missingId = "noDataIv";
      ImageView noDataIv = rootView.findViewById(R.id.noDataIv);
      if (noDataIv == null) {
        break missingId;
      }

      missingId = "noDataRl";
      RelativeLayout noDataRl = rootView.findViewById(R.id.noDataRl);
      if (noDataRl == null) {
        break missingId;
      }

      missingId = "noDataTv";
      TextView noDataTv = rootView.findViewById(R.id.noDataTv);
      if (noDataTv == null) {
        break missingId;
      }

      missingId = "one";
      LinearLayout one = rootView.findViewById(R.id.one);
      if (one == null) {
        break missingId;
      }

      missingId = "oneTv";
      TextView oneTv = rootView.findViewById(R.id.oneTv);
      if (oneTv == null) {
        break missingId;
      }

      missingId = "oneV";
      View oneV = rootView.findViewById(R.id.oneV);
      if (oneV == null) {
        break missingId;
      }

      missingId = "rdomain";
      LinearLayout rdomain = rootView.findViewById(R.id.rdomain);
      if (rdomain == null) {
        break missingId;
      }

      missingId = "three";
      LinearLayout three = rootView.findViewById(R.id.three);
      if (three == null) {
        break missingId;
      }

      missingId = "threeTv";
      TextView threeTv = rootView.findViewById(R.id.threeTv);
      if (threeTv == null) {
        break missingId;
      }

      missingId = "threeV";
      View threeV = rootView.findViewById(R.id.threeV);
      if (threeV == null) {
        break missingId;
      }

      missingId = "towTv";
      TextView towTv = rootView.findViewById(R.id.towTv);
      if (towTv == null) {
        break missingId;
      }

      missingId = "towV";
      View towV = rootView.findViewById(R.id.towV);
      if (towV == null) {
        break missingId;
      }

      missingId = "two";
      LinearLayout two = rootView.findViewById(R.id.two);
      if (two == null) {
        break missingId;
      }

      missingId = "unLockTv";
      TextView unLockTv = rootView.findViewById(R.id.unLockTv);
      if (unLockTv == null) {
        break missingId;
      }

      missingId = "xList";
      XListView xList = rootView.findViewById(R.id.xList);
      if (xList == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null. The cast assumes the given root
      // is a LinearLayout; any other root type fails here with ClassCastException even though
      // every child was found.
      return new ActUserCenterBinding((LinearLayout) rootView, accountTv, ageTv, genderTv, headIv,
          noDataIv, noDataRl, noDataTv, one, oneTv, oneV, rdomain, three, threeTv, threeV, towTv,
          towV, two, unLockTv, xList);
    }
    // Only reachable through a break. For example, a root with accountTv and ageTv but no genderTv
    // fails with "Missing required view with ID: genderTv", and the later lookups are never
    // attempted.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
