/*
 * Shows a bottom action sheet offering male, female and cancel, reports the choice as index 0, 1
 * or 2 through the callback, and dismisses the dialog after any of them.
 */
package com.yy.givehappy.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yy.givehappy.R;

/**
 * 性别选择Dialog
 */
public class ASGender {

    public  void showSheet(Context ctx,
                           final OnActionSheetListener.OnActionSheetSelected callBack,
                           DialogInterface.OnCancelListener onCancelListener) {
        final Dialog dlg = new Dialog(ctx, R.style.ActionSheet);
        LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.action_sheet, null);
        layout.setMinimumWidth(10000);
        final TextView maleTv = (TextView) layout.findViewById(R.id.maleTv);
        final TextView femaleTv = (TextView) layout.findViewById(R.id.femaleTv);
        final TextView cancelTv = (TextView) layout.findViewById(R.id.cancelTv);

        // Cancelling by back reaches onCancelListener instead of the callback, so index 2 comes
        // only from tapping the cancel text.
        maleTv.setOnClickListener(v -> {
            callBack.onClick(0);
            dlg.dismiss();
        });

        femaleTv.setOnClickListener(v -> {
            callBack.onClick(1);
            dlg.dismiss();
        });

        cancelTv.setOnClickListener(v -> {
            callBack.onClick(2);
            dlg.dismiss();
        });


        // If the dialog has no window, the method returns and nothing is shown.
        Window w = dlg.getWindow();
        if (w == null) {
            return;
        }
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.x = 0;
        final int cMakeBottom = -1000;
        lp.y = cMakeBottom;
        // Anchors the sheet to the screen bottom; the x and y set above are offsets from that
        // anchor.
        lp.gravity = Gravity.BOTTOM;
        dlg.onWindowAttributesChanged(lp);
        // Touches outside do not dismiss the sheet, so the user must pick an option or cancel
        // another way.
        dlg.setCanceledOnTouchOutside(false);
        if (onCancelListener != null) {
            dlg.setOnCancelListener(onCancelListener);
        }
        dlg.setContentView(layout);
        dlg.show();
    }

}
