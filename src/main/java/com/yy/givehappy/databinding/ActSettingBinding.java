/*
 * Binds the act_setting layout, rooted in a LinearLayout, to six of its views: three
 * RelativeLayouts, two TextViews and a Button. Callers use inflate or pass an inflated root to
 * bind. bind finds the views by id in field order and either throws a NullPointerException naming
 * the first absent one or returns a new binding holding all six.
 */
package com.yy.givehappy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yy.givehappy.R;

public final class ActSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout clearRl;

  @NonNull
  public final TextView codeTv;

  @NonNull
  public final RelativeLayout logoutRl;

  @NonNull
  public final TextView sizeTv;

  @NonNull
  public final Button submitBt;

  @NonNull
  public final RelativeLayout updateRl;

  private ActSettingBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout clearRl,
      @NonNull TextView codeTv, @NonNull RelativeLayout logoutRl, @NonNull TextView sizeTv,
      @NonNull Button submitBt, @NonNull RelativeLayout updateRl) {
    this.rootView = rootView;
    this.clearRl = clearRl;
    this.codeTv = codeTv;
    this.logoutRl = logoutRl;
    this.sizeTv = sizeTv;
    this.submitBt = submitBt;
    this.updateRl = updateRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root. Attaching happens by hand
    // when asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.act_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSettingBinding bind(@NonNull View rootView) {
    int id;
    // Field name of the first required view that is missing, used in the error message.
    String missingName;
    // A failed lookup breaks to the throw, while success returns from inside, so the throw is
    // never reached when all six views are found.
    missingId: {
      id = R.id.clearRl;
      missingName = "clearRl";
      RelativeLayout clearRl = rootView.findViewById(id);
      if (clearRl == null) {
        break missingId;
      }

      id = R.id.codeTv;
      missingName = "codeTv";
      TextView codeTv = rootView.findViewById(id);
      if (codeTv == null) {
        break missingId;
      }

      id = R.id.logoutRl;
      missingName = "logoutRl";
      RelativeLayout logoutRl = rootView.findViewById(id);
      if (logoutRl == null) {
        break missingId;
      }

      id = R.id.sizeTv;
      missingName = "sizeTv";
      TextView sizeTv = rootView.findViewById(id);
      if (sizeTv == null) {
        break missingId;
      }

      id = R.id.submitBt;
      missingName = "submitBt";
      Button submitBt = rootView.findViewById(id);
      if (submitBt == null) {
        break missingId;
      }

      id = R.id.updateRl;
      missingName = "updateRl";
      RelativeLayout updateRl = rootView.findViewById(id);
      if (updateRl == null) {
        break missingId;
      }

      // The cast assumes the root itself is a LinearLayout; a root of a different class fails with
      // ClassCastException after the lookups.
      return new ActSettingBinding((LinearLayout) rootView, clearRl, codeTv, logoutRl, sizeTv,
          submitBt, updateRl);
    }
    // With codeTv absent the message is "Missing required view with ID: codeTv", which reports the
    // field name, not the numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
