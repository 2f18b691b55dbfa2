/*
 * Binds layout_dialog_title: a RelativeLayout root, two Buttons and an inner RelativeLayout. The
 * class is used on its own through inflate, and also by LayoutDialogDateTimeBinding.bind on an
 * included view. bind looks up the three children in order and either builds the binding or throws
 * a NullPointerException naming the first one absent.
 */
package com.yy.givehappy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yy.givehappy.R;

public final class LayoutDialogTitleBinding implements ViewBinding {
  /**
   * bind casts its argument to RelativeLayout. The view that LayoutDialogDateTimeBinding finds
   * under dialogBar must therefore be a RelativeLayout too.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button dialogBtnCancel;

  @NonNull
  public final Button dialogBtnEnsure;

  @NonNull
  public final RelativeLayout relativeTitle;

  private LayoutDialogTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull Button dialogBtnCancel, @NonNull Button dialogBtnEnsure,
      @NonNull RelativeLayout relativeTitle) {
    this.rootView = rootView;
    this.dialogBtnCancel = dialogBtnCancel;
    this.dialogBtnEnsure = dialogBtnEnsure;
    this.relativeTitle = relativeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does so once, and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_dialog_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogTitleBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; name holds the field name reported in the error.
    int id;
    String name;
    missingId: {
      // The cancel button is checked first. If both buttons are missing, the message names
      // dialogBtnCancel.
      id = R.id.dialog_btn_cancel;
      name = "dialogBtnCancel";
      Button dialogBtnCancel = rootView.findViewById(id);
      if (dialogBtnCancel == null) {
        break missingId;
      }

      id = R.id.dialog_btn_ensure;
      name = "dialogBtnEnsure";
      Button dialogBtnEnsure = rootView.findViewById(id);
      if (dialogBtnEnsure == null) {
        break missingId;
      }

      id = R.id.relative_title;
      name = "relativeTitle";
      RelativeLayout relativeTitle = rootView.findViewById(id);
      if (relativeTitle == null) {
        break missingId;
      }

      // All three children were found; relativeTitle is a separate view from the root, which is
      // cast here.
      return new LayoutDialogTitleBinding((RelativeLayout) rootView, dialogBtnCancel,
          dialogBtnEnsure, relativeTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
