/*
 * Shows a bottom action sheet where the user toggles four reason tags and then confirms. Each tap
 * flips one flag, adds or removes the tag's text in reasons, recolours the tag, relabels the
 * confirm button and reports index 0 to 3 to the callback. Confirming reports 4 if any tag is on,
 * else 5, and then dismisses. Selection state lives in this object and is reset by each showSheet,
 * so callers read getSelectType and getReasons between callbacks.
 */
package com.yy.givehappy.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yy.givehappy.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 不喜欢内容Dialog
 */
public class ASBlacklist {

    /**
     * Toggle flags, one per tag; they decide the confirm button's label and the value of
     * selectType.
     */
    private boolean selectNotLike = false;
    private boolean selectNotQuality = false;
    private boolean selectNotReal = false;
    private boolean selectSex = false;

    private int selectType = 0;//0: 默认；  1:选不喜欢或不优质; 2:选不真实或性感; 3:两类都有选
    /**
     * Texts of the currently selected tags, in the order they were switched on.
     */
    private List<String> reasons = new ArrayList<String>();

    /**
     * 不喜欢的类型
     */
    public int getSelectType(){
        return selectType;
    }

    /**
     * 不喜欢的理由
     */
    public List<String> getReasons(){
        // Returns the live list rather than a copy, so its contents change with later taps and are
        // cleared by the next showSheet.
        return reasons;
    }


    @SuppressWarnings("deprecation")
	public void showSheet(Context ctx,
                          final OnActionSheetListener.OnActionSheetSelected callBack,
                          DialogInterface.OnCancelListener onCancelListener) {
        final Dialog dlg = new Dialog(ctx, R.style.ActionSheet);
        LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.action_black, null);
        layout.setMinimumWidth(10000);
        final TextView bNotLike = (TextView) layout.findViewById(R.id.bNotLike);
        final TextView bNotQuality = (TextView) layout.findViewById(R.id.bNotQuality);
        final TextView jNotReal = (TextView) layout.findViewById(R.id.jNotReal);
        final TextView jSex = (TextView) layout.findViewById(R.id.jSex);
        final Button queryBt = (Button) layout.findViewById(R.id.queryBt);
        
        // This resets the flags and reasons before any listener can run, so each showing starts
        // with nothing selected.
        initSelectStatus();

        // The reasons list is already updated when the callback runs, but selectType is recomputed
        // afterwards, so a callback reading getSelectType sees the value from before this tap.
        // Only this tag calls back before relabelling the button.
        bNotLike.setOnClickListener(v -> {
            selectNotLike = !selectNotLike;
            setTextView(selectNotLike,bNotLike);
            callBack.onClick(0);
            setButtonEnable(queryBt);
            setSelectType();
        });

        bNotQuality.setOnClickListener(v -> {
            selectNotQuality = !selectNotQuality;
            setTextView(selectNotQuality,bNotQuality);
            setButtonEnable(queryBt);
            callBack.onClick(1);
            setSelectType();
        });

        jNotReal.setOnClickListener(v -> {
            selectNotReal = !selectNotReal;
            setTextView(selectNotReal,jNotReal);
            setButtonEnable(queryBt);
            callBack.onClick(2);
            setSelectType();
        });

        jSex.setOnClickListener(v -> {
            selectSex = !selectSex;
            setTextView(selectSex,jSex);
            setButtonEnable(queryBt);
            callBack.onClick(3);
            setSelectType();
        });


        queryBt.setOnClickListener(v -> {
            if (selectNotLike || selectNotQuality || selectNotReal || selectSex){
                callBack.onClick(4);
            }else {
                callBack.onClick(5);
            }
            dlg.dismiss();
        });


        Window w = dlg.getWindow();
        // Without a window the dialog is never shown, although the listeners are already attached.
        if (w == null) {
            return;
        }
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.x = 0;
        final int cMakeBottom = -1000;
        lp.y = cMakeBottom;
        lp.gravity = Gravity.BOTTOM;
        dlg.onWindowAttributesChanged(lp);
        // Outside touches do not cancel the sheet; cancelling another way, such as with back,
        // reaches onCancelListener when one was given.
        dlg.setCanceledOnTouchOutside(false);
        if (onCancelListener != null) {
            dlg.setOnCancelListener(onCancelListener);
        }
        dlg.setContentView(layout);
        dlg.show();
    }

    private void setTextView(boolean selectStatus, TextView textView) {
        if (selectStatus){
            reasons.add(textView.getText().toString());
            textView.setTextColor(Color.parseColor("#FF0202"));
            textView.setBackgroundResource(R.drawable.corner_red_fc);
        }else {
            reasons.remove(textView.getText().toString());
            textView.setTextColor(Color.parseColor("#333333"));
            textView.setBackgroundResource(R.drawable.corner_gray_f2);
        }
    }

    private void setButtonEnable(Button button){
        if (selectNotLike || selectNotQuality || selectNotReal || selectSex){
            button.setText("确  定");
            button.setBackgroundResource(R.drawable.corner_red);
        }else {
            button.setText("取  消");
            button.setBackgroundResource(R.drawable.corner_gray);
        }
    }

    /**
     * 设置显示的标签
     */
    private void setSelectType(){
        // When no flag is set, none of the branches matches and selectType keeps its last value;
        // for example, selecting selectNotLike then selectSex gives 3, clearing selectSex gives 1,
        // and clearing selectNotLike leaves it at 1.
        if ((selectNotLike || selectNotQuality) && (selectNotReal || selectSex)){
            selectType = 3;
        }else if ((selectNotLike || selectNotQuality) && (!selectNotReal && !selectSex)){
            selectType = 1;
        }else if ((!selectNotLike && !selectNotQuality) && (selectNotReal || selectSex)){
            selectType = 2;
        }
    }

    /**
     * 初始化选择状态
     */
    private void initSelectStatus(){
        // The same list instance is cleared rather than replaced, so a list obtained earlier from
        // getReasons is emptied too.
        reasons.clear();
        selectType = 0;
        selectNotLike = false;
        selectNotQuality = false;
        selectNotReal = false;
        selectSex = false;
    }
}
