/*
 * Shows the three bottom tabs in a pager and keeps the tab bar's icons and labels matched to the
 * page on screen. initData fills the fragment list before giving it to the adapter, then opens
 * page 0 and checks whether the privacy dialog still has to be shown. Taps on the three bottom
 * layouts all go through select, which changes the pager page and the tab highlight together. When
 * start brings a running instance forward, onNewIntent reloads the user and refreshes the home
 * list.
 */
package com.yy.givehappy;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.yy.givehappy.app.BaseApplication;
import com.yy.givehappy.block.home.GivenOrBorrowFrm;
import com.yy.givehappy.block.home.HomeFrm;
import com.yy.givehappy.block.my.MyFrm;
import com.yy.givehappy.block.release.ReleaseFrm;
import com.yy.givehappy.databinding.ActivityMainBinding;
import com.yy.givehappy.dialog.PrivateProtocolDialog;
import com.yy.givehappy.ui.BaseActivity;
import com.yy.givehappy.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 主页：首页 / 发布 / 我的
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    private ActivityMainBinding binding;
    /**
     * Filled once in initData in tab order (home 0, release 1, my 2). The adapter returns these
     * same instances by position.
     */
    private final List<Fragment> fragments = new ArrayList<>();

    /**
     * 已有主页时回到它（清掉其上的页面），不再新开一个
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // With CLEAR_TOP plus SINGLE_TOP, a running instance gets onNewIntent instead of being
        // created again.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initData() {
        fragments.add(new HomeFrm());
        fragments.add(new ReleaseFrm());
        fragments.add(new MyFrm());
        binding.customViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // 三页常驻，ReleaseFrm.self / MyFrm.self 一直可用
        binding.customViewPager.setOffscreenPageLimit(2);
        // Runs after setAdapter so the pager has page 0 to show.
        select(0);
        showProtocol();
    }

    @Override
    public void setListener() {
        binding.layoutHome.setOnClickListener(this);
        binding.layoutRelease.setOnClickListener(this);
        binding.layoutMy.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layoutHome:
                select(0);
                break;
            case R.id.layoutRelease:
                select(1);
                break;
            case R.id.layoutMy:
                select(2);
                break;
        }
    }

    //切换页面并标出选中的底部按钮
    private void select(int index) {
        // false skips the slide animation. For select(1), only imgRelease is selected and
        // txtRelease turns #ff0202, while the other two labels stay #999999.
        binding.customViewPager.setCurrentItem(index, false);
        binding.imgHome.setSelected(index == 0);
        binding.imgRelease.setSelected(index == 1);
        binding.imgMy.setSelected(index == 2);
        binding.txtHome.setTextColor(Color.parseColor(index == 0 ? "#ff0202" : "#999999"));
        binding.txtRelease.setTextColor(Color.parseColor(index == 1 ? "#ff0202" : "#999999"));
        binding.txtMy.setTextColor(Color.parseColor(index == 2 ? "#ff0202" : "#999999"));
    }

    /**
     * 首次启动显示隐私协议：同意后对话框自己保存 "protocol"=show，取消时它关闭本页（退出应用）
     */
    private void showProtocol() {
        String protocol = SharedPreferencesUtil.getPerferences(this, "protocol", "protocol");
        // Any stored value other than "show", null included, opens the dialog. The literal comes
        // first so a null value cannot throw.
        if (!"show".equals(protocol)) {
            PrivateProtocolDialog dialog = new PrivateProtocolDialog();
            // The back key and taps outside cannot close it, so the user has to agree or cancel.
            dialog.setCancelable(false);
            dialog.show(getSupportFragmentManager(), "protocol");
        }
    }

    /**
     * 微信绑定登录后由 BindActivity 回到这里：读入它保存的用户，刷新首页列表（我的页在 onResume 里自己刷新）
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        BaseApplication.getInstance().initUser();
        // self is null when that fragment has not been created yet, so the refresh is skipped.
        if (GivenOrBorrowFrm.self != null) {
            GivenOrBorrowFrm.self.refreshData();
        }
    }
}
