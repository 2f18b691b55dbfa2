/*
 * Settings screen that shows the cache size and app version, clears the cache, checks for updates
 * and logs the user out. Cache clearing runs on a worker thread and posts message 1 to a Handler,
 * which refreshes the size on the main thread. Both logout paths end in exit, which wipes the
 * stored user and notifies whichever of the other screens' static instances exist. The confirm
 * dialog path asks the server first, while the submit button exits locally at once.
 */
package com.yy.givehappy.block.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.xuexiang.xupdate.easy.EasyUpdate;
import com.yy.givehappy.R;
import com.yy.givehappy.app.BaseApplication;
import com.yy.givehappy.block.home.GivenOrBorrowFrm;
import com.yy.givehappy.block.login.LoginActivity;
import com.yy.givehappy.block.my.MyFrm;
import com.yy.givehappy.constants.Constants;
import com.yy.givehappy.dialog.LogoutDialog;
import com.yy.givehappy.network.NetWorkManager;
import com.yy.givehappy.network.exception.ApiException;
import com.yy.givehappy.network.response.ResponseTransformer;
import com.yy.givehappy.ui.BaseActivity;
import com.yy.givehappy.util.DataCleanManager;
import com.yy.givehappy.util.SharedPreferencesUtil;
import com.yy.givehappy.util.Utils;

import io.reactivex.disposables.Disposable;

public class SettingActivity extends BaseActivity {

    private RelativeLayout clearRl;
    private RelativeLayout updateRl;
    private RelativeLayout logoutRl;
    private Button submitBt;
    private TextView sizeTv;
    private TextView codeTv;

    public static void start(Context context) {
        Intent starter = new Intent(context, SettingActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.act_setting);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        try {
            // If reading the cache size throws, the version text is skipped as well, and only the
            // size falls back to "0B".
            sizeTv.setText(DataCleanManager.getTotalCacheSize(this));
            codeTv.setText(Utils.getAppVersionName(this));
        } catch (Exception e) {
            sizeTv.setText("0B");
        }
    }

    @Override
    public void setListener() {
        clearRl.setOnClickListener(v -> {
            showFrmDialog();
            new Thread(() -> {
                // Clearing runs off the main thread. The what value 1 is the only one the handler
                // acts on.
                DataCleanManager.clearAllCache(this);
                handler.sendEmptyMessage(1);
            }).start();
        });
        updateRl.setOnClickListener(v -> EasyUpdate.create(this, Constants.UPDATE_DEFAULT_URL)
                //是否支持后台更新
                .supportBackgroundUpdate(true)
                .updateChecker(new NewVersionChecker(this))
                .update());
        // Logs out locally without a server call, unlike the dialog path.
        submitBt.setOnClickListener(v -> {
            showMsg("退出登录成功");
            exit();
        });
        logoutRl.setOnClickListener(v -> showLogoutDialog());
    }

    private LogoutDialog logoutDialog;

    private LogoutDialog showLogoutDialog() {
        FragmentTransaction transaction;
        // Flushes pending transactions first, so that an earlier dialog add has finished before a
        // new dialog is created.
        getSupportFragmentManager().executePendingTransactions();
        if (logoutDialog != null) {
            logoutDialog = null;
        }
        logoutDialog = new LogoutDialog();
        if (!logoutDialog.isAdded()) {
            transaction = getSupportFragmentManager().beginTransaction();
            logoutDialog.setCancelable(true);
            transaction.add(logoutDialog, "logout");
            transaction.commitAllowingStateLoss();
            transaction.show(logoutDialog);
        } else {
            return null;
        }
        logoutDialog.setListener(this::logout);
        return logoutDialog;
    }

    private void logout() {
        showFrmDialog();
        // Requires a logged-in user, because getAppUser() is dereferenced directly. Local state is
        // cleared only after the server accepts the logout.
        Disposable disposable = NetWorkManager.getRequest().logoutUser(BaseApplication.getInstance().getAppUser().getId())
                .compose(ResponseTransformer.handleResult())
                .compose(baseSchedulerProvider.applySchedulers())
                .subscribe(result -> {
                    DialogFrmDismiss();
                    exit();
                }, throwable -> {
                    DialogFrmDismiss();
                    if (throwable instanceof ApiException) {
                        showMsg(((ApiException) throwable).getDisplayMessage());
                    } else {
                        showMsg("网络不给力");
                    }
                });
        compositeDisposable.add(disposable);
    }

    private void exit() {
        // Both the in-memory user and the saved preference are set to null, so neither keeps the
        // old login.
        BaseApplication.getInstance().setUser(null);
        SharedPreferencesUtil.savePreferences(this, "user", "user", null);
        if (MyFrm.self != null) {
            MyFrm.self.initUnLogin();
        }
        if (LoginActivity.self != null) {
            LoginActivity.self.timerCancer();
        }

        if (GivenOrBorrowFrm.self != null) {
            GivenOrBorrowFrm.self.refreshData();
        }
        finish();
    }

    /**
     * Built as a field during construction on the main thread, so it uses the main looper and may
     * touch views. Returning false lets the message go on to default handling.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                try {
                    sizeTv.setText(DataCleanManager.getTotalCacheSize(context));
                } catch (Exception e) {
                    sizeTv.setText("0B");
                }
                showMsg("清空成功");
                DialogFrmDismiss();
            }
            return false;
        }
    });

    @Override
    public void initTitle() {
        setTitle("设置");
        showBack(true);
    }

    @Override
    public void initView() {
        clearRl = findViewById(R.id.clearRl);
        updateRl = findViewById(R.id.updateRl);
        logoutRl = findViewById(R.id.logoutRl);
        submitBt = findViewById(R.id.submitBt);
        sizeTv = findViewById(R.id.sizeTv);
        codeTv = findViewById(R.id.codeTv);
    }
}
