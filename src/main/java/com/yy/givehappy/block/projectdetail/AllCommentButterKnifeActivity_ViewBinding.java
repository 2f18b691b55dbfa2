/*
 * Binds the activity's annotated view fields. The constructor finds commentCountTv, commentTv and
 * xRecycle by id in the source view, using the window's decor view when none is given, and fails
 * if any is missing or of the wrong type. unbind clears the same fields and can run only once.
 */
package com.yy.givehappy.block.projectdetail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yy.givehappy.R;
import com.yy.givehappy.widget.xrecy.xRecyclerView;

public class AllCommentButterKnifeActivity_ViewBinding implements Unbinder {
  private AllCommentButterKnifeActivity target;

  public AllCommentButterKnifeActivity_ViewBinding(AllCommentButterKnifeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AllCommentButterKnifeActivity_ViewBinding(AllCommentButterKnifeActivity target,
      View source) {
    this.target = target;

    target.commentCountTv = Utils.findRequiredViewAsType(source, R.id.commentCountTv, "field 'commentCountTv'", TextView.class);
    target.commentTv = Utils.findRequiredViewAsType(source, R.id.commentTv, "field 'commentTv'", TextView.class);
    target.xRecycle = Utils.findRequiredViewAsType(source, R.id.xRecycle, "field 'xRecycle'", xRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllCommentButterKnifeActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commentCountTv = null;
    target.commentTv = null;
    target.xRecycle = null;
  }
}
