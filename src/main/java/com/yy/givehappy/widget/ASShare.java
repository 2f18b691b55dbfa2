/*
 * Shows a bottom share sheet with one share icon and a cancel text, reports 0 for the icon and 1
 * for cancel through the callback, and dismisses afterwards. Its dialog setup matches the other
 * action sheets in this package.
 */
package com.yy.givehappy.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yy.givehappy.R;

public class ASShare {

    public  void showSheet(Context ctx,
                           final OnActionSheetListener.OnActionSheetSelected callBack,
                           DialogInterface.OnCancelListener onCancelListener) {
        final Dialog dlg = new Dialog(ctx, R.style.ActionSheet);
        LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.action_share, null);
        // Asks for a minimum width far beyond any screen, so the layout stretches to the full
        // width the dialog allows.
        layout.setMinimumWidth(10000);
        final ImageView wxIv = (ImageView) layout.findViewById(R.id.wxIv);
        final TextView cancelTv = (TextView) layout.findViewById(R.id.cancelTv);

        wxIv.setOnClickListener(v -> {
            callBack.onClick(0);
            dlg.dismiss();
        });

        cancelTv.setOnClickListener(v -> {
            callBack.onClick(1);
            dlg.dismiss();
        });

        Window w = dlg.getWindow();
        // With no window the method returns before show, so neither index is ever reported.
        if (w == null) {
            return;
        }
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.x = 0;
        final int cMakeBottom = -1000;
        lp.y = cMakeBottom;
        lp.gravity = Gravity.BOTTOM;
        dlg.onWindowAttributesChanged(lp);
        dlg.setCanceledOnTouchOutside(false);
        // Only a non-null listener is set; a back-key cancel then notifies it instead of callBack.
        if (onCancelListener != null) {
            dlg.setOnCancelListener(onCancelListener);
        }
        dlg.setContentView(layout);
        dlg.show();
    }
}
