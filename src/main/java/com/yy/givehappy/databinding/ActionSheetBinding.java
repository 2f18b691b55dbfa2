/*
 * Binds the action_sheet layout, a LinearLayout holding cancelTv, femaleTv and maleTv. Callers
 * either inflate the layout through this class or pass an existing root to bind. Both routes check
 * the three children in the order cancel, female, male, and produce a holder of those references
 * that never changes.
 */
package com.yy.givehappy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yy.givehappy.R;

public final class ActionSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Shares its ID name with a field in ActionShareBinding, but findViewById searches only this
   * root and its descendants, so the lookup returns the view inside this layout.
   */
  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView femaleTv;

  @NonNull
  public final TextView maleTv;

  private ActionSheetBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelTv,
      @NonNull TextView femaleTv, @NonNull TextView maleTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.femaleTv = femaleTv;
    this.maleTv = maleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root; nothing is added to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.action_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionSheetBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by name.
    String missingId;
    // Each break exits the block with missingId still naming the lookup that failed.
    missingId: {
      missingId = "cancelTv";
      TextView cancelTv = rootView.findViewById(R.id.cancelTv);
      if (cancelTv == null) {
        break missingId;
      }

      missingId = "femaleTv";
      TextView femaleTv = rootView.findViewById(R.id.femaleTv);
      if (femaleTv == null) {
        break missingId;
      }

      missingId = "maleTv";
      TextView maleTv = rootView.findViewById(R.id.maleTv);
      if (maleTv == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; otherwise this cast throws ClassCastException
      // after all three lookups succeed.
      return new ActionSheetBinding((LinearLayout) rootView, cancelTv, femaleTv, maleTv);
    }
    // If femaleTv and maleTv are both missing, the message names femaleTv, because the search
    // stops at the first failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
