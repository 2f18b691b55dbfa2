/*
 * Edits the user's WeChat ID, mobile, QQ and other contact fields. It follows the same steps as
 * DeliverActivity: fill the boxes from the shared user, send the trimmed values through
 * editUserInfo, then on success copy the values into the shared user. The user is then saved as
 * JSON under "user" and an open UserInfoActivity is refreshed.
 */
package com.yy.givehappy.block.my;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.yy.givehappy.app.BaseApplication;
import com.yy.givehappy.bean.TAppUser;
import com.yy.givehappy.databinding.ActExtraInfoBinding;
import com.yy.givehappy.network.NetWorkManager;
import com.yy.givehappy.network.exception.ApiException;
import com.yy.givehappy.network.response.ResponseTransformer;
import com.yy.givehappy.ui.BaseActivity;
import com.yy.givehappy.util.SharedPreferencesUtil;

import io.reactivex.disposables.Disposable;

/**
 * @description 联系方式（微信、手机、QQ、其他）
 */
public class ExtraActivity extends BaseActivity {

    private ActExtraInfoBinding binding;

    public static void start(Context context) {
        Intent intent = new Intent(context, ExtraActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        binding = ActExtraInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void initTitle() {
        setTitle("联系方式");
        showBack(true);
    }

    @Override
    public void initData() {
        TAppUser user = BaseApplication.getInstance().getAppUser();
        // With no loaded user the boxes start empty.
        if (user == null) {
            return;
        }
        binding.wechatEt.setText(user.getWechat());
        binding.mobileEt.setText(user.getMobile());
        binding.qqEt.setText(user.getQq());
        binding.otherEt.setText(user.getOtherway());
    }

    @Override
    public void setListener() {
        binding.submitBt.setOnClickListener(v -> {
            showFrmDialog();
            // Passed in the order wechat, mobile, qq, other to match saveInfo; an emptied box is
            // sent as "".
            saveInfo(BaseApplication.getInstance().getAppUser().getId(),
                    binding.wechatEt.getText().toString().trim(),
                    binding.mobileEt.getText().toString().trim(),
                    binding.qqEt.getText().toString().trim(),
                    binding.otherEt.getText().toString().trim());
        });
    }

    //保存联系方式，其余字段传null不修改
    private void saveInfo(Integer userId, String wechat, String mobile, String qq, String otherway) {
        // The request's positional order puts mobile before wechat, so the arguments here are
        // reordered compared with saveInfo's. The eight trailing nulls cover the delivery fields
        // and the last parameter.
        Disposable disposable = NetWorkManager.getRequest().editUserInfo(userId, null, null, null,
                null, mobile, wechat, qq, otherway, null, null, null, null, null, null)
                .compose(ResponseTransformer.handleResult())
                .compose(baseSchedulerProvider.applySchedulers())
                .subscribe(result -> {
                    DialogFrmDismiss();
                    // Updated in place on the shared object before serializing, so the saved JSON
                    // carries the new contact values.
                    TAppUser user = BaseApplication.getInstance().getAppUser();
                    user.setWechat(wechat);
                    user.setMobile(mobile);
                    user.setQq(qq);
                    user.setOtherway(otherway);
                    SharedPreferencesUtil.savePreferences(ExtraActivity.this, "user", "user", new Gson().toJson(user));
                    // self is null when that page is closed, and then it is not refreshed.
                    if (UserInfoActivity.self != null) {
                        UserInfoActivity.self.refresh(user);
                    }
                    showMsg("保存成功");
                    finish();
                }, throwable -> {
                    // On failure nothing local changes and the page stays open with the typed
                    // values.
                    DialogFrmDismiss();
                    if (throwable instanceof ApiException) {
                        showMsg(((ApiException) throwable).getDisplayMessage());
                    } else {
                        showDefaultErrorMsg();
                    }
                });
        compositeDisposable.add(disposable);
    }
}
