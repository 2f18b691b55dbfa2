/*
 * Wraps the frm_home layout, rooted at a LinearLayout, and exposes nine of its descendant views as
 * typed final fields fixed at construction. Both inflate overloads end in bind. bind resolves
 * every id in a set order and then either builds the instance or throws, naming the first id it
 * could not find. The fields point into one inflated tree, so inflating the layout again needs a
 * new binding rather than reuse of an old one.
 */
package com.yy.givehappy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yy.givehappy.R;

public final class FrmHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentFl;

  @NonNull
  public final LinearLayout one;

  @NonNull
  public final TextView oneTv;

  @NonNull
  public final View oneV;

  @NonNull
  public final LinearLayout rdomain;

  @NonNull
  public final TextView searchEt;

  @NonNull
  public final TextView towTv;

  @NonNull
  public final View towV;

  @NonNull
  public final LinearLayout two;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FrmHomeBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout contentFl,
      @NonNull LinearLayout one, @NonNull TextView oneTv, @NonNull View oneV,
      @NonNull LinearLayout rdomain, @NonNull TextView searchEt, @NonNull TextView towTv,
      @NonNull View towV, @NonNull LinearLayout two) {
    this.rootView = rootView;
    this.contentFl = contentFl;
    this.one = one;
    this.oneTv = oneTv;
    this.oneV = oneV;
    this.rdomain = rdomain;
    this.searchEt = searchEt;
    this.towTv = towTv;
    this.towV = towV;
    this.two = two;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrmHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrmHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView afterward rather than passed to the inflater, so the
    // call always yields the layout root and bind searches the right tree. A true flag with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.frm_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrmHomeBinding bind(@NonNull View rootView) {
    String missingId;
    // The label lets any failed lookup jump straight to the throw. Because missingId is set just
    // before each findViewById, a break at towV reports "towV" even though the seven views looked
    // up earlier were all found.
    missingId: {
      missingId = "contentFl";
      FrameLayout contentFl = rootView.findViewById(R.id.contentFl);
      if (contentFl == null) {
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

      missingId = "searchEt";
      TextView searchEt = rootView.findViewById(R.id.searchEt);
      if (searchEt == null) {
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

      // Casting rootView to LinearLayout throws ClassCastException when bind receives a view of
      // another type, even if every id resolved.
      return new FrmHomeBinding((LinearLayout) rootView, contentFl, one, oneTv, oneV, rdomain,
          searchEt, towTv, towV, two);
    }
    // Reached only through a break, so missingId always holds the id whose lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
