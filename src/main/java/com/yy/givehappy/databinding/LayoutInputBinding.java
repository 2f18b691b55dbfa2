/*
 * Binds layout_input: a LinearLayout root holding a Button and an EditText. inflate creates the
 * tree from the layout resource and passes it to bind. bind checks the button and then the text
 * field, throwing a NullPointerException naming the first one missing, or returns a binding
 * holding both through the private constructor.
 */
package com.yy.givehappy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yy.givehappy.R;

public final class LayoutInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFillBlank;

  @NonNull
  public final EditText etAnswer;

  /**
   * Private; bind calls it only after both lookups returned views.
   */
  private LayoutInputBinding(@NonNull LinearLayout rootView, @NonNull Button btnFillBlank,
      @NonNull EditText etAnswer) {
    this.rootView = rootView;
    this.btnFillBlank = btnFillBlank;
    this.etAnswer = etAnswer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater; addView below adds it once, and requires parent
    // to be non-null in that case.
    View root = inflater.inflate(R.layout.layout_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInputBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; name holds the field name reported in the error.
    int id;
    String name;
    missingId: {
      // The button is checked first, so with both views absent the message names btnFillBlank.
      id = R.id.btn_fill_blank;
      name = "btnFillBlank";
      Button btnFillBlank = rootView.findViewById(id);
      if (btnFillBlank == null) {
        break missingId;
      }

      id = R.id.et_answer;
      name = "etAnswer";
      EditText etAnswer = rootView.findViewById(id);
      if (etAnswer == null) {
        break missingId;
      }

      // The LinearLayout cast requires that root type and throws ClassCastException for any other.
      return new LayoutInputBinding((LinearLayout) rootView, btnFillBlank, etAnswer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
