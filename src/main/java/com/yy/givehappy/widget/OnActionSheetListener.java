package com.yy.givehappy.widget;

/**
 * Action Sheet监听
 */
public interface OnActionSheetListener {

    /**
     * The meaning of each code depends on the sheet that calls it.
     */
    public interface OnActionSheetSelected {
        /**
         * 点击事件
         * @param whichButton
         *          按钮id,从0开始
         */
        void onClick(int whichButton);
    }

}
