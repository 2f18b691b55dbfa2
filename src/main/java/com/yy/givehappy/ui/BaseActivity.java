/*
 * Abstract base screen that sets up shared state in onCreate and then runs the subclass hooks
 * initView, initTitle, initData and setListener in that order. The public fields app, context,
 * baseSchedulerProvider and compositeDisposable are ready before those hooks run, and onDestroy
 * disposes compositeDisposable, so subscriptions added to it end with the screen. Helpers fill a
 * shared header (title and back buttons), show toasts and a loading dialog, and restore a saved
 * login. Location access goes from checkLocation through the system permission request to
 * onRequestPermissionsResult, which either reports success through PermissionSuccessCallBack or
 * falls back to a GPS prompt or the app settings dialog.
 */
package com.yy.givehappy.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.yy.givehappy.R;
import com.yy.givehappy.app.BaseApplication;
import com.yy.givehappy.bean.TAppUser;
import com.yy.givehappy.block.login.LoginActivity;
import com.yy.givehappy.dialog.LoadingFragment;
import com.yy.givehappy.network.schedulers.BaseSchedulerProvider;
import com.yy.givehappy.network.schedulers.SchedulerProvider;
import com.yy.givehappy.util.GpsUtil;
import com.yy.givehappy.util.SharedPreferencesUtil;
import com.yy.givehappy.util.StateUtils;

import io.reactivex.disposables.CompositeDisposable;

import pub.devrel.easypermissions.AppSettingsDialog;

public abstract class BaseActivity extends AppCompatActivity {

    private static final String TAG = "f5";
    public BaseSchedulerProvider baseSchedulerProvider;
    public CompositeDisposable compositeDisposable;
    public Context context;
    public BaseApplication app;
    private LoadingFragment loading;
    /**
     * Receives the outcome of checkLocation. It stays null until a subclass sets it, and while it
     * is null success is simply not reported.
     */
    private BaseActivity.PermissionSuccessCallBack permissionSuccessCallBack;

    public PermissionSuccessCallBack getPermissionSuccessCallBack() {
        return permissionSuccessCallBack;
    }

    public void setPermissionSuccessCallBack(PermissionSuccessCallBack permissionSuccessCallBack) {
        this.permissionSuccessCallBack = permissionSuccessCallBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StateUtils.setLightStatusBar(this, true);

        app = (BaseApplication) getApplicationContext();
        context = this;
        baseSchedulerProvider = SchedulerProvider.getInstance();
        // These fields are assigned before the hooks below, so each hook may use them. No layout
        // is set here, so setTitle and the back helpers find views only after a subclass sets one.
        compositeDisposable = new CompositeDisposable();
        // 初始化UI
        initView();
        // 初始化标题
        initTitle();
        // 初始化数据
        initData();
        // 设置监听
        setListener();
    }

    /**
     * 初始化UI
     */
    public abstract void initView();

    /**
     * 初始化标题
     */
    public abstract void initTitle();

    /**
     * 初始化数据
     */
    public abstract void initData();

    /**
     * 设置监听
     */

    public abstract void setListener();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the subscriptions subclasses added, so none outlives the screen.
        compositeDisposable.dispose();
    }

    @Override
    protected void onResume() {
        super.onResume();
        startStatisticAnalysis();
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopStatisticAnalysis();
    }

    private void startStatisticAnalysis() {
    }

    private void stopStatisticAnalysis() {
    }

    /**
     * Looks for tv_title only inside the ll_layout header. On a screen without that header, or
     * without a title view in it, the call does nothing.
     */
    public final void setTitle(String title) {
        RelativeLayout relativeLayout = findViewById(R.id.ll_layout);
        if (relativeLayout == null)
            return;
        TextView titleView = relativeLayout.findViewById(R.id.tv_title);
        if (titleView == null)
            return;

        titleView.setText(title);
    }

    /**
     * Searches the whole content view for ll_back and backButton, shows whichever exist, and makes
     * a tap finish the activity. Passing false changes nothing, so this never hides them.
     */
    public final void showBack(boolean isShow) {
        if (isShow) {
            LinearLayout backBtn = findViewById(R.id.ll_back);
            Button bt = findViewById(R.id.backButton);
            if (backBtn == null && bt == null) return;

            if (bt != null) {
                bt.setVisibility(View.VISIBLE);
                bt.setOnClickListener(v -> finish());
            }
            if (backBtn != null) {
                backBtn.setVisibility(View.VISIBLE);
                backBtn.setOnClickListener(v -> finish());
            }

        }
    }

    /**
     * Unlike showBack, this looks for ll_back only inside the ll_layout header. A missing header
     * returns early even if backButton exists elsewhere.
     */
    public final void showBackButton(boolean isShow) {
        if (isShow) {
            RelativeLayout relativeLayout = findViewById(R.id.ll_layout);
            LinearLayout backBtn = null;
            if (relativeLayout == null)
                return;
            else
                backBtn = (LinearLayout) relativeLayout.findViewById(R.id.ll_back);


            Button bt = findViewById(R.id.backButton);
            if (backBtn == null && bt == null) return;

            if (bt != null) {
                bt.setVisibility(View.VISIBLE);
                bt.setOnClickListener(v -> finish());
            }
            if (backBtn != null) {
                backBtn.setVisibility(View.VISIBLE);
                backBtn.setOnClickListener(v -> finish());
            }

        }
    }

    /**
     * 显示消息
     *
     * @param str 内容
     */
    public void showMsg(String str) {
        // Null or empty text is skipped rather than shown as an empty toast.
        if (str != null && str.length() != 0)
            Toast.makeText(BaseActivity.this, str, Toast.LENGTH_SHORT).show();
    }

    /**
     * 默认 网络不给力
     */
    public void showDefaultErrorMsg() {
        Toast.makeText(this, "网络不给力", Toast.LENGTH_SHORT).show();
    }

    protected boolean isShowLogin() {
        // Reads the saved user JSON. TextUtils.isEmpty treats null and empty alike, so with no
        // saved user the login screen opens and true is returned, letting the caller stop.
        String user_str = SharedPreferencesUtil.getPerferences(this, "user", "user");
        if (TextUtils.isEmpty(user_str)) {
            LoginActivity.start(context);
            return true;
        }
        Gson gson = new Gson();
        // A stored user is parsed with Gson and set on the application singleton, so later code
        // can read the logged-in user there. The method then returns false.
        TAppUser user = gson.fromJson(user_str, TAppUser.class);
        BaseApplication.getInstance().setUser(user);
        return false;
    }

    /**
     * 显示消息
     *
     * @param str
     * @param duration
     */
    public void showMsgHaveTime(String str, int duration) {
        // duration is passed straight through to the toast, so it should be
        // Toast.LENGTH_SHORT or LENGTH_LONG.
        Toast.makeText(BaseActivity.this, str, duration).show();
    }

    /**
     * 判断是否有权限
     *
     * @param activity   activity
     * @param permission 6.x 权限
     * @return 是否有权限
     */
    public static boolean checkPermission(Activity activity, String permission) {
        // Before API 23 permissions are granted at install, so the check returns true there
        // without asking.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || ActivityCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public void showFrmDialog() {

        // Running pending transactions first lets isAdded see an add still queued from an earlier
        // call, so repeated calls do not add the dialog twice.
        getSupportFragmentManager().executePendingTransactions();
        if (!LoadingFragment.newIns().isAdded()) {
            FragmentTransaction transactionDialog = getSupportFragmentManager().beginTransaction();
            LoadingFragment.newIns().setCancelable(false);
            transactionDialog.add(LoadingFragment.newIns(), TAG);
            // commitAllowingStateLoss lets this run after the activity's state is saved, at the
            // cost that the add may be lost on restore.
            transactionDialog.commitAllowingStateLoss();
            transactionDialog.show(LoadingFragment.newIns());
        }
    }

    public void DialogFrmDismiss() {
        LoadingFragment.newIns().dismissAllowingStateLoss();
    }

    /**
     * 打开GPS
     *
     * @param context
     */
    public void openGPS(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setIcon(android.R.drawable.ic_dialog_info).setTitle("定位")
                .setMessage("开启定位")
                .setNegativeButton("取消", null)
                .setPositiveButton("打开", (dialog, which) -> {
                    Intent i = new Intent();
                    i.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    // Opens the system location settings. The result returns to onActivityResult
                    // with request code 887, which a subclass may check.
                    startActivityForResult(i, 887);
                    dialog.dismiss();
                })
                .show();

    }

    public interface PermissionSuccessCallBack {
        void onSuccess(Integer requestCode);
    }

    public void checkLocation() {
        // Request code 1 ties this request to the case 1 branch of onRequestPermissionsResult.
        // When the permission is already held, the callback is told 1 at once.
        if (ContextCompat.checkSelfPermission(BaseActivity.this,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(BaseActivity.this,
                    Manifest.permission.ACCESS_FINE_LOCATION)) {

                showMsg("请打开位置权限");

            }
            ActivityCompat.requestPermissions(BaseActivity.this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    1);

        } else {
            if (permissionSuccessCallBack != null)
                permissionSuccessCallBack.onSuccess(1);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // If request is cancelled, the result arrays are empty.
        switch (requestCode) {
            case 1: {
                // An empty grantResults array means the request was cancelled, so it counts as
                // denied. A grant reports 0 to the callback, which lets it tell a fresh grant from
                // the 1 sent when the permission was already held.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (permissionSuccessCallBack != null)
                        permissionSuccessCallBack.onSuccess(0);

                } else {

                    // On denial, if GpsUtil.isOPen reports false the user is first offered the
                    // location settings. Otherwise an AppSettingsDialog asks them to grant the
                    // permission in the app settings.
                    if (!GpsUtil.isOPen(this)) {
                        openGPS(this);
                    } else {
                        new AppSettingsDialog.Builder(this)
                                .setRationale("予快是社区邻居间的物品共享平台，需要获取位置，是否同意？")
                                .setTitle("提示")
                                .setPositiveButton("是")
                                .setNegativeButton("否")
                                .build()
                                .show();
                    }


                }
            }

        }
    }
}
