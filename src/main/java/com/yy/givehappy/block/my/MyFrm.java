/*
 * Shows the signed-in user's profile header and menu, and refreshes the user record from the
 * server each time it is shown. initData reads a cached user as JSON from shared preferences and
 * stores it as the application-wide user. It then asks the server for that user's id, and fill
 * writes the answer into the avatar, nickname and points views. A successful fetch replaces both
 * the application-wide user and the cached JSON. A failed one falls back to the application-wide
 * user loaded from the cache. Clicks open other screens, but only after isShowLogin returns false.
 */
package com.yy.givehappy.block.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.yy.givehappy.R;
import com.yy.givehappy.app.BaseApplication;
import com.yy.givehappy.bean.TAppUser;
import com.yy.givehappy.block.agreement.AgreementActivity;
import com.yy.givehappy.block.park.ParkListActivity;
import com.yy.givehappy.block.points.PointsActivity;
import com.yy.givehappy.block.setting.SettingActivity;
import com.yy.givehappy.network.NetWorkManager;
import com.yy.givehappy.network.exception.ApiException;
import com.yy.givehappy.network.response.ResponseTransformer;
import com.yy.givehappy.ui.BaseFragment;
import com.yy.givehappy.util.SharedPreferencesUtil;

import io.reactivex.disposables.Disposable;

/**
 * @description 我的
 */
public class MyFrm extends BaseFragment implements View.OnClickListener {

    /**
     * Header and menu views found in initView. Each one is wired to this fragment's onClick by
     * setListener.
     */
    private ImageView headIv;
    private TextView accountTv, unLockTv, personTv;
    private LinearLayout pointsLl, parkLl;
    private RelativeLayout settingRl, cusServiceRl;

    private LinearLayout releaseLl, getsLl;
    private RelativeLayout kfRl, ysRl;
    private RelativeLayout bgRl;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frm_my, null);
        // initData only starts a request; its success and error handlers call fill, which writes
        // to the views that initView looks up on the next line.
        initData();
        initView(rootView);
        setListener();
        // This static handle points at the most recently created instance. It is overwritten each
        // time a view is created and cleared when that instance is destroyed.
        self = this;

        return rootView;
    }

    public static MyFrm self;

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (self == this) {
            self = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Android calls onResume after onCreateView, so the first showing sends the user request
        // twice, and every later return to this fragment sends it again.
        initData();
    }

    @Override
    public void initData() {
        TAppUser tAppUser = getLocalUserInfo();
        // With no cached user, no request is sent and the header keeps whatever it already shows.
        if (tAppUser != null) {
            getUserInfo(tAppUser.getId());
        }
    }


    // 从本地取登录用户信息
    private TAppUser getLocalUserInfo() {
        // Reads the same preference entry that getUserInfo writes after each successful fetch. An
        // empty or missing value means no user is cached.
        String userJson = SharedPreferencesUtil.getPerferences(requireActivity(), "user", "user");
        TAppUser user;
        if (!TextUtils.isEmpty(userJson)) {
            Gson gson = new Gson();
            user = gson.fromJson(userJson, TAppUser.class);
            // Besides returning the parsed user, this makes it the application-wide user, which
            // the error handler in getUserInfo later falls back on.
            BaseApplication.getInstance().setUser(user);
            return user;
        }
        return null;
    }


    @Override
    public void initTitle() {
    }

    @Override
    public void initView(View rootView) {
        headIv = rootView.findViewById(R.id.headIv);
        accountTv = rootView.findViewById(R.id.accountTv);
        unLockTv = rootView.findViewById(R.id.unLockTv);
        personTv = rootView.findViewById(R.id.personTv);
        pointsLl = rootView.findViewById(R.id.pointsLl);
        parkLl = rootView.findViewById(R.id.parkLl);
        settingRl = rootView.findViewById(R.id.settingRl);
        cusServiceRl = rootView.findViewById(R.id.cusServiceRl);
        releaseLl = rootView.findViewById(R.id.releaseLl);
        getsLl = rootView.findViewById(R.id.getsLl);
        kfRl = rootView.findViewById(R.id.kfRl);
        ysRl = rootView.findViewById(R.id.ysRl);
        bgRl = rootView.findViewById(R.id.bgRl);
    }


    @Override
    public void setListener() {

        headIv.setOnClickListener(this);
        accountTv.setOnClickListener(this);
        unLockTv.setOnClickListener(this);
        personTv.setOnClickListener(this);
        pointsLl.setOnClickListener(this);
        parkLl.setOnClickListener(this);
        settingRl.setOnClickListener(this);
        cusServiceRl.setOnClickListener(this);
        releaseLl.setOnClickListener(this);
        getsLl.setOnClickListener(this);
        kfRl.setOnClickListener(this);
        ysRl.setOnClickListener(this);
        bgRl.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // When isShowLogin returns true, the click stops here and no screen is opened.
        if (isShowLogin()) {
            return;
        }
        // The avatar, nickname, points text and header background all lead to the same profile
        // screen.
        switch (v.getId()) {
            case R.id.headIv:
            case R.id.accountTv:
            case R.id.unLockTv:
            case R.id.bgRl:
                UserInfoActivity.start(getActivity());
                break;
            case R.id.settingRl:
                SettingActivity.start(getActivity());
                break;
            case R.id.cusServiceRl:
                CustomerServiceActivity.start(getActivity());
                break;
            case R.id.parkLl:
                ParkListActivity.start(getActivity());
                break;
            case R.id.pointsLl:
                // The id comes from the application-wide user, not from a field of this fragment.
                PointsActivity.start(getActivity(), BaseApplication.getInstance().getAppUser().getId());
                break;
            case R.id.kfRl:
                AgreementActivity.start(getActivity(), 3);
                break;
            case R.id.ysRl:
                AgreementActivity.start(getActivity(), 2);
                break;
            case R.id.personTv:
                UserCenterActivity.start(getActivity(), BaseApplication.getInstance().getAppUser().getId());
                break;
            case R.id.releaseLl:
                MyReleaseActivity.start(getActivity());
                break;
            case R.id.getsLl:
                MyGetsActivity.start(getActivity());
                break;
        }
    }


    // 获取用户信息
    private void getUserInfo(Integer userId) {
        // The result arrives asynchronously. The subscription is added to compositeDisposable so
        // it is tracked together with the fragment's other requests.
        Disposable subscribe = NetWorkManager.getRequest().getUserInfo(userId)
                .compose(ResponseTransformer.handleResult())
                .compose(baseSchedulerProvider.applySchedulers())
                .subscribe(tAppUser -> {
                    // On success the order is: replace the application-wide user, persist it as
                    // JSON for the next getLocalUserInfo, then redraw the header.
                    BaseApplication.getInstance().setUser(tAppUser);
                    Gson gson = new Gson();
                    String userString = gson.toJson(tAppUser);
                    SharedPreferencesUtil.savePreferences(getActivity(), "user", "user", userString);
                    fill(tAppUser);
                }, throwable -> {
                    // An ApiException shows its own display message; any other failure shows a
                    // generic network message.
                    if (throwable instanceof ApiException) {
                        showToast(((ApiException) throwable).getDisplayMessage());
                    } else {
                        showToast("网络不给力");
                    }
                    // The header still gets drawn on failure, from the user that getLocalUserInfo
                    // loaded from the cache just before the request.
                    fill(BaseApplication.getInstance().getAppUser());
                });
        compositeDisposable.add(subscribe);
    }


    public void fill(TAppUser user) {
        // A null user leaves every view unchanged.
        if (user == null) {
            return;
        }
        // The avatar is only reloaded when a picture address exists. It is cropped to a circle,
        // and default_head is shown if loading fails.
        if (user.getHeadpic() != null) {
            Glide.with(this)
                    .load(user.getHeadpic())
                    .apply(new RequestOptions().error(R.mipmap.default_head))
                    .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(headIv);
        }
        accountTv.setText(user.getNickname());
        // The points value is joined directly to the unit suffix, so 120 points shows as "120予快点".
        unLockTv.setText(user.getPoints() + "予快点");
    }

    /**
     * Puts the header back into its logged-out texts and default avatar.
     */
    public void initUnLogin() {
        headIv.setImageResource(R.mipmap.default_head);
        accountTv.setText("立即登录");
        unLockTv.setText("解锁全部功能");
    }
}
