/*
 * Binds layout_dialog_date_time: a root LinearLayout, five WheelView children and an included
 * title section wrapped in its own LayoutDialogTitleBinding. bind looks up the included root first
 * and binds it with the nested class, then looks up each wheel by id. The first missing view ends
 * the block with a NullPointerException; success hands all pieces to the private constructor.
 */
package com.yy.givehappy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yy.givehappy.R;
import com.yy.givehappy.widget.wheelview.WheelView;

public final class LayoutDialogDateTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding built from the view with id dialogBar. Its buttons are reached through this
   * object, e.g. dialogBar.dialogBtnEnsure.
   */
  @NonNull
  public final LayoutDialogTitleBinding dialogBar;

  @NonNull
  public final WheelView wheelDay;

  @NonNull
  public final WheelView wheelHour;

  @NonNull
  public final WheelView wheelMin;

  @NonNull
  public final WheelView wheelMouth;

  @NonNull
  public final WheelView wheelYear;

  private LayoutDialogDateTimeBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutDialogTitleBinding dialogBar, @NonNull WheelView wheelDay,
      @NonNull WheelView wheelHour, @NonNull WheelView wheelMin, @NonNull WheelView wheelMouth,
      @NonNull WheelView wheelYear) {
    this.rootView = rootView;
    this.dialogBar = dialogBar;
    this.wheelDay = wheelDay;
    this.wheelHour = wheelHour;
    this.wheelMin = wheelMin;
    this.wheelMouth = wheelMouth;
    this.wheelYear = wheelYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogDateTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogDateTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done only by the explicit addView below, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_dialog_date_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogDateTimeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; name holds the field name reported in the error.
    int id;
    String name;
    missingId: {
      id = R.id.dialogBar;
      name = "dialogBar";
      View dialogBar = rootView.findViewById(id);
      if (dialogBar == null) {
        break missingId;
      }
      // The nested bind checks its own children immediately. A missing cancel or ensure button
      // therefore throws from there, naming dialogBtnCancel or dialogBtnEnsure, before any wheel
      // is looked up.
      LayoutDialogTitleBinding binding_dialogBar = LayoutDialogTitleBinding.bind(dialogBar);

      id = R.id.wheel_day;
      // Error names are field names rather than resource names: a missing R.id.wheel_day yields
      // "Missing required view with ID: wheelDay".
      name = "wheelDay";
      WheelView wheelDay = rootView.findViewById(id);
      if (wheelDay == null) {
        break missingId;
      }

      id = R.id.wheel_hour;
      name = "wheelHour";
      WheelView wheelHour = rootView.findViewById(id);
      if (wheelHour == null) {
        break missingId;
      }

      id = R.id.wheel_min;
      name = "wheelMin";
      WheelView wheelMin = rootView.findViewById(id);
      if (wheelMin == null) {
        break missingId;
      }

      id = R.id.wheel_mouth;
      name = "wheelMouth";
      WheelView wheelMouth = rootView.findViewById(id);
      if (wheelMouth == null) {
        break missingId;
      }

      id = R.id.wheel_year;
      name = "wheelYear";
      WheelView wheelYear = rootView.findViewById(id);
      if (wheelYear == null) {
        break missingId;
      }

      // Reached only once the title and all five wheels were found. The cast requires the layout
      // root to be a LinearLayout.
      return new LayoutDialogDateTimeBinding((LinearLayout) rootView, binding_dialogBar, wheelDay,
          wheelHour, wheelMin, wheelMouth, wheelYear);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
