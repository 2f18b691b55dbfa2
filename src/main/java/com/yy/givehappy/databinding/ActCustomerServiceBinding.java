/*
 * Holds the views of the act_customer_service layout: two TextViews, an EditText and a Button
 * under a LinearLayout root. inflate builds the tree from the layout, adds it to a parent if
 * asked, and hands it to bind. bind finds each child by id and fails with the name of the first
 * missing one.
 */
package com.yy.givehappy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yy.givehappy.R;

public final class ActCustomerServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final Button submitBt;

  @NonNull
  public final EditText suggestEt;

  @NonNull
  public final TextView wordsTv;

  /**
   * Parameters follow the alphabetical order of the ids, the same order in which bind checks them
   * and passes them in.
   */
  private ActCustomerServiceBinding(@NonNull LinearLayout rootView, @NonNull TextView phoneTv,
      @NonNull Button submitBt, @NonNull EditText suggestEt, @NonNull TextView wordsTv) {
    this.rootView = rootView;
    this.phoneTv = phoneTv;
    this.submitBt = submitBt;
    this.suggestEt = suggestEt;
    this.wordsTv = wordsTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only as the source of layout params here; when attachToParent is true, a null
    // parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.act_customer_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCustomerServiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.phoneTv;
      TextView phoneTv = rootView.findViewById(id);
      if (phoneTv == null) {
        break missingId;
      }

      id = R.id.submitBt;
      // submitBt must be a Button or subclass; a view of another type with this id throws
      // ClassCastException on assignment, not the missing-view exception.
      Button submitBt = rootView.findViewById(id);
      if (submitBt == null) {
        break missingId;
      }

      id = R.id.suggestEt;
      EditText suggestEt = rootView.findViewById(id);
      if (suggestEt == null) {
        break missingId;
      }

      id = R.id.wordsTv;
      TextView wordsTv = rootView.findViewById(id);
      if (wordsTv == null) {
        break missingId;
      }

      return new ActCustomerServiceBinding((LinearLayout) rootView, phoneTv, submitBt, suggestEt,
          wordsTv);
    }
    // Reached only through a break, so id is the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceEntryName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
