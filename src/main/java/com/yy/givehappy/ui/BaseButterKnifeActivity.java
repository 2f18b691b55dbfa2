/*
 * Abstract base screen that inflates the layout id from getContentView, binds ButterKnife views to
 * it, then runs initTitle, setListener and initData in that order. Because the layout is set and
 * bound first, every hook sees bound views and the header helpers can find their views. The public
 * fields app, context, baseSchedulerProvider and compositeDisposable are ready before the hooks.
 * onDestroy unbinds the views and disposes compositeDisposable. Other helpers show toasts, the
 * loading dialog and a runtime permission check.
 */
package com.yy.givehappy.ui;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.yy.givehappy.R;
import com.yy.givehappy.app.BaseApplication;
import com.yy.givehappy.dialog.LoadingFragment;
import com.yy.givehappy.network.schedulers.BaseSchedulerProvider;
import com.yy.givehappy.network.schedulers.SchedulerProvider;
import com.yy.givehappy.util.StateUtils;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 用ButterKnife，子类通过getContentView()提供布局
 */
public abstract class BaseButterKnifeActivity extends AppCompatActivity {

    public BaseSchedulerProvider baseSchedulerProvider;
    public CompositeDisposable compositeDisposable;
    public Context context;
    public BaseApplication app;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getContentView must return a layout resource id. bind must follow setContentView, or the
        // annotated views would not be found.
        setContentView(getContentView());
        mUnBinder = ButterKnife.bind(this);
        StateUtils.setLightStatusBar(this, true);

        app = (BaseApplication) getApplicationContext();
        context = this;
        baseSchedulerProvider = SchedulerProvider.getInstance();
        compositeDisposable = new CompositeDisposable();

        initTitle();

        // Listeners are attached before initData here, the reverse of BaseActivity, so initData
        // runs with listeners already in place.
        setListener();

        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding clears the bound view references, so nothing keeps this destroyed activity's
        // views alive. Disposing afterwards stops pending results from reaching those cleared
        // fields.
        mUnBinder.unbind();
        // Cancels the subscriptions subclasses added, so no result reaches the unbound views.
        compositeDisposable.dispose();
    }

    /**
     * 获取界面资源id
     */
    protected abstract int getContentView();


    /**
     * 初始化标题
     */
    public abstract void initTitle();

    /**
     * 设置监听
     */
    public abstract void setListener();

    /**
     * 初始化数据
     */
    public abstract void initData();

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
     * A tag String used for identifying this instance.
     */
    private static final String TAG = "f5";

    private LoadingFragment loading;

    /**
     * Set in onCreate by ButterKnife.bind and released in onDestroy.
     */
    private Unbinder mUnBinder;

    /**
     * Only a tv_title inside the ll_layout header is updated; screens without it ignore the call.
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
     * Searches the whole layout for both back views and shows each one that exists, with a tap
     * that finishes the screen. Passing false does nothing rather than hiding them.
     */
    public final void showBack(boolean isShow) {
        if (isShow) {
            LinearLayout backBtn = findViewById(R.id.ll_back);
            Button bt = findViewById(R.id.backButton);
            if (backBtn == null && bt == null) return;

            if (bt != null) {
                bt.setVisibility(View.VISIBLE);
                bt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
            }
            if (backBtn != null) {
                backBtn.setVisibility(View.VISIBLE);
                backBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
            }
        }
    }

    /**
     * Unlike showBack, ll_back must sit inside ll_layout, and a missing header ends the call
     * before backButton is looked up.
     */
    public final void showBackButton(boolean isShow) {
        if (isShow) {
            RelativeLayout relativeLayout = findViewById(R.id.ll_layout);
            if (relativeLayout == null)
                return;
            LinearLayout backBtn = relativeLayout.findViewById(R.id.ll_back);

            Button bt = findViewById(R.id.backButton);
            if (backBtn == null && bt == null) return;

            if (bt != null) {
                bt.setVisibility(View.VISIBLE);
                bt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
            }
            if (backBtn != null) {
                backBtn.setVisibility(View.VISIBLE);
                backBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
            }
        }
    }

    /**
     * 显示消息
     *
     * @param str
     */
    public void showMsg(String str) {
        // Null or empty text is skipped.
        if (str != null && str.length() != 0)
            Toast.makeText(BaseButterKnifeActivity.this, str, Toast.LENGTH_SHORT).show();
    }

    /**
     * 显示消息
     *
     * @param str
     * @param duration
     */
    public void showMsgHaveTime(String str, int duration) {
        // duration goes straight to the toast, so it should be Toast.LENGTH_SHORT or LENGTH_LONG.
        Toast.makeText(BaseButterKnifeActivity.this, str, duration).show();
    }

    /**
     * 判断是否有权限
     *
     * @param activity   activity
     * @param permission 6.x 权限
     * @return 是否有权限
     */
    public static boolean checkPermission(Activity activity, String permission) {
        // Below API 23 permissions are install-time grants, so this returns true without asking.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || ActivityCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }


    public void showFrmDialog() {

        // Flushing queued transactions lets isAdded see an add still pending from an earlier call,
        // so quick repeated calls add the dialog once.
        getSupportFragmentManager().executePendingTransactions();
        if (!LoadingFragment.newIns().isAdded()) {
            FragmentTransaction transactionDialog = getSupportFragmentManager().beginTransaction();
            LoadingFragment.newIns().setCancelable(false);
            transactionDialog.add(LoadingFragment.newIns(), TAG);
            // Allowing state loss keeps this from throwing after the activity has saved its state.
            transactionDialog.commitAllowingStateLoss();
            transactionDialog.show(LoadingFragment.newIns());
        }
    }


    public void DialogFrmDismiss() {
        // Dismissal likewise tolerates a saved state.
        LoadingFragment.newIns().dismissAllowingStateLoss();
    }

}
