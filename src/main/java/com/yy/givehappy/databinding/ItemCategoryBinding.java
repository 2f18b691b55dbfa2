/*
 * Wraps the item_category layout, a LinearLayout root holding three parallel groups named one, two
 * and three. Each group has an AppCompatImageView, a LinearLayoutCompat and a TextView, exposed as
 * public final fields. Both inflate overloads end in bind, which checks all nine ids and builds
 * the instance only when each is found. Otherwise it throws NullPointerException naming the first
 * missing id. Each instance is tied to the single inflated tree it was bound from.
 */
package com.yy.givehappy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.yy.givehappy.R;

public final class ItemCategoryBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The nine fields form three triples, named by the prefixes one, three and two, each holding an
   * image, a container and a text view. All are set once and never reassigned.
   */
  @NonNull
  public final AppCompatImageView oneIv;

  @NonNull
  public final LinearLayoutCompat oneLl;

  @NonNull
  public final TextView oneTv;

  @NonNull
  public final AppCompatImageView threeIv;

  @NonNull
  public final LinearLayoutCompat threeLl;

  @NonNull
  public final TextView threeTv;

  @NonNull
  public final AppCompatImageView twoIv;

  @NonNull
  public final LinearLayoutCompat twoLl;

  @NonNull
  public final TextView twoTv;

  /**
   * Only bind constructs instances, and it does so after every lookup returned a non-null view.
   */
  private ItemCategoryBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView oneIv,
      @NonNull LinearLayoutCompat oneLl, @NonNull TextView oneTv,
      @NonNull AppCompatImageView threeIv, @NonNull LinearLayoutCompat threeLl,
      @NonNull TextView threeTv, @NonNull AppCompatImageView twoIv,
      @NonNull LinearLayoutCompat twoLl, @NonNull TextView twoTv) {
    this.rootView = rootView;
    this.oneIv = oneIv;
    this.oneLl = oneLl;
    this.oneTv = oneTv;
    this.threeIv = threeIv;
    this.threeLl = threeLl;
    this.threeTv = threeTv;
    this.twoIv = twoIv;
    this.twoLl = twoLl;
    this.twoTv = twoTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the inflated root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies layout parameters to the root, but attachToRoot is always false
    // so the layout root is returned. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is updated before each lookup, so a break carries the name of the id that failed.
    // Lookups run in alphabetical order: the one group, then three, then two.
    missingId: {
      missingId = "oneIv";
      AppCompatImageView oneIv = rootView.findViewById(R.id.oneIv);
      if (oneIv == null) {
        break missingId;
      }

      missingId = "oneLl";
      LinearLayoutCompat oneLl = rootView.findViewById(R.id.oneLl);
      if (oneLl == null) {
        break missingId;
      }

      missingId = "oneTv";
      TextView oneTv = rootView.findViewById(R.id.oneTv);
      if (oneTv == null) {
        break missingId;
      }

      missingId = "threeIv";
      // Because the three group is checked before the two group, a layout missing both threeTv and
      // twoIv reports threeTv.
      AppCompatImageView threeIv = rootView.findViewById(R.id.threeIv);
      if (threeIv == null) {
        break missingId;
      }

      missingId = "threeLl";
      LinearLayoutCompat threeLl = rootView.findViewById(R.id.threeLl);
      if (threeLl == null) {
        break missingId;
      }

      missingId = "threeTv";
      TextView threeTv = rootView.findViewById(R.id.threeTv);
      if (threeTv == null) {
        break missingId;
      }

      missingId = "twoIv";
      AppCompatImageView twoIv = rootView.findViewById(R.id.twoIv);
      if (twoIv == null) {
        break missingId;
      }

      missingId = "twoLl";
      LinearLayoutCompat twoLl = rootView.findViewById(R.id.twoLl);
      if (twoLl == null) {
        break missingId;
      }

      missingId = "twoTv";
      TextView twoTv = rootView.findViewById(R.id.twoTv);
      if (twoTv == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException if bind was handed a view of
      // another type.
      return new ItemCategoryBinding((LinearLayout) rootView, oneIv, oneLl, oneTv, threeIv,
          threeLl, threeTv, twoIv, twoLl, twoTv);
    }
    // For example, a missing twoLl gives "Missing required view with ID: twoLl", with the label
    // concatenated unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
