/*
 * Abstract base fragment that sets up baseSchedulerProvider and compositeDisposable in onCreate.
 * It declares initView, initTitle, initData and setListener for subclasses but does not call them
 * itself. The context field is filled from getActivity() each time a toast or login helper runs,
 * and the loading dialog is shown through the child fragment manager. Location access goes through
 * EasyPermissions: checkLocation either reports success at once through PermissionSuccessCallBack
 * or requests the permission, and the system result is routed back through
 * onRequestPermissionsResult to the granted and denied callbacks.
 */
package com.yy.givehappy.ui;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.yy.givehappy.R;
import com.yy.givehappy.app.BaseApplication;
import com.yy.givehappy.bean.TAppUser;
import com.yy.givehappy.block.login.LoginActivity;
import com.yy.givehappy.dialog.LoadingFragment;
import com.yy.givehappy.network.schedulers.BaseSchedulerProvider;
import com.yy.givehappy.network.schedulers.SchedulerProvider;
import com.yy.givehappy.util.SharedPreferencesUtil;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

public abstract class BaseFragment extends Fragment implements EasyPermissions.PermissionCallbacks {
    public View rootView;

    private static final String TAG = "f5";
    public BaseSchedulerProvider baseSchedulerProvider;
    public CompositeDisposable compositeDisposable;
    public Context context;

    private LoadingFragment loading;
    /**
     * Called only when checkLocation finds the permission already held. A grant from the request
     * dialog arrives in onPermissionsGranted instead.
     */
    private PermissionSuccessCallBack permissionSuccessCallBack;

    public PermissionSuccessCallBack getPermissionSuccessCallBack() {
        return permissionSuccessCallBack;
    }

    public void setPermissionSuccessCallBack(PermissionSuccessCallBack permissionSuccessCallBack) {
        this.permissionSuccessCallBack = permissionSuccessCallBack;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSchedulerProvider = SchedulerProvider.getInstance();
        compositeDisposable = new CompositeDisposable();
    }

    /**
     * 初始化UI
     */
    public abstract void initView(View view);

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
    public void onResume() {
        super.onResume();
        startStatisticAnalysis();
    }

    @Override
    public void onPause() {
        super.onPause();
        stopStatisticAnalysis();
    }

    /**
     * The header is looked up in the given view, normally the fragment's root. A missing ll_layout
     * or tv_title makes the call a no-op.
     */
    public final void setTitle(String title, View view) {
        RelativeLayout relativeLayout = view.findViewById(R.id.ll_layout);
        if (relativeLayout == null)
            return;
        TextView titleView = relativeLayout.findViewById(R.id.tv_title);
        if (titleView == null)
            return;

        titleView.setText(title);
    }

    /**
     * 默认 网络不给力
     */
    public void showDefaultErrorMsg() {
        // Assigning context inline refreshes the field from the hosting activity each time, since
        // onCreate never sets it.
        Toast.makeText(context = this.getActivity(), "网络不给力", Toast.LENGTH_SHORT).show();
    }

    public void showToast(String str) {
        Toast.makeText(context = this.getActivity(), str, Toast.LENGTH_SHORT).show();
    }

    public void showToast(String str, int time) {
        Toast.makeText(context = this.getActivity(), str, time).show();
    }

    protected boolean isShowLogin() {
        // Works like the activity version: a missing or empty saved user opens login and returns
        // true. Otherwise the parsed user is stored on the application and false is returned.
        String user_str = SharedPreferencesUtil.getPerferences(context = this.getActivity(), "user", "user");
        if (TextUtils.isEmpty(user_str)) {
            LoginActivity.start(context);
            return true;
        }
        Gson gson = new Gson();
        TAppUser user = gson.fromJson(user_str, TAppUser.class);
        BaseApplication.getInstance().setUser(user);
        return false;
    }

    private void startStatisticAnalysis() {
    }

    private void stopStatisticAnalysis() {
    }

    public void showFrmDialog() {

        // Uses the child fragment manager so the dialog belongs to this fragment. Flushing pending
        // transactions first lets isAdded see a queued add.
        getChildFragmentManager().executePendingTransactions();
        if (!LoadingFragment.newIns().isAdded()) {
            FragmentTransaction transactionDialog = getChildFragmentManager().beginTransaction();
            LoadingFragment.newIns().setCancelable(false);
            transactionDialog.add(LoadingFragment.newIns(), TAG);
            transactionDialog.commitAllowingStateLoss();
            transactionDialog.show(LoadingFragment.newIns());
        }
    }

    public void DialogFrmDismiss() {
        LoadingFragment.newIns().dismissAllowingStateLoss();
    }

    public interface PermissionSuccessCallBack {
        void onSuccess();
    }

    public void checkLocation(String tip) {

        Log.d("AA", tip);
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION};
        // requireActivity throws IllegalStateException if the fragment is not attached. Without
        // the permission, request code 2 and the rationale go to EasyPermissions, which can show
        // that rationale before asking.
        if (EasyPermissions.hasPermissions(requireActivity(), perms)) {
            if (permissionSuccessCallBack != null)
                permissionSuccessCallBack.onSuccess();
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(new PermissionRequest.Builder(BaseFragment.this, 2, perms)
                    .setRationale("予快是社区邻居间的物品共享平台，需要获取位置，是否同意？")
                    .setPositiveButtonText("是")
                    .setNegativeButtonText("否")
                    .build());

        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so EasyPermissions can call onPermissionsGranted or
        // onPermissionsDenied on this fragment, which implements PermissionCallbacks.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Empty here, so a subclass overrides it to act on a grant from checkLocation's request
     * (request code 2).
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    /**
     * Empty here; a subclass overrides it to handle a refusal.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }

}
