/*
 * Callback a dialog invokes after an action, handing results over in a Bundle.
 */
package com.yy.givehappy.widget;

import android.os.Bundle;

/**
 * dialog执行操作后调用
 */
public interface OnClickCallBackListener {
    void onClickCallBack(Bundle bundle);
}
