/*
 * Edits the five delivery fields of the signed-in user. initData fills the boxes from the shared
 * user, a tap sends the trimmed values through editUserInfo, and on success the same values are
 * written back into the shared user. After that the user is saved as JSON and an open
 * UserInfoActivity is refreshed, so every place that shows the profile agrees without a new fetch.
 */
package com.yy.givehappy.block.my;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.yy.givehappy.app.BaseApplication;
import com.yy.givehappy.bean.TAppUser;
import com.yy.givehappy.databinding.ActDeliverInfoBinding;
import com.yy.givehappy.network.NetWorkManager;
import com.yy.givehappy.network.exception.ApiException;
import com.yy.givehappy.network.response.ResponseTransformer;
import com.yy.givehappy.ui.BaseActivity;
import com.yy.givehappy.util.SharedPreferencesUtil;

import io.reactivex.disposables.Disposable;

/**
 * @description 收货信息（收货人、电话、地区、详细地址、邮编）
 */
public class DeliverActivity extends BaseActivity {

    private ActDeliverInfoBinding binding;

    public static void start(Context context) {
        Intent intent = new Intent(context, DeliverActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        binding = ActDeliverInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void initTitle() {
        setTitle("收货信息");
        showBack(true);
    }

    @Override
    public void initData() {
        TAppUser user = BaseApplication.getInstance().getAppUser();
        // With no loaded user the boxes stay empty, and the page still opens.
        if (user == null) {
            return;
        }
        binding.consigeeEt.setText(user.getConsignee());
        binding.outphoneEt.setText(user.getOutphone());
        binding.areaEt.setText(user.getArea());
        binding.detailEt.setText(user.getDeliveraddress());
        binding.postcodeEt.setText(user.getPostcode());
    }

    @Override
    public void setListener() {
        binding.submitBt.setOnClickListener(v -> {
            showFrmDialog();
            // A cleared box is sent as an empty string, not null. The order here is area, detail,
            // phone, receiver, postcode, which matches saveInfo's parameters.
            saveInfo(BaseApplication.getInstance().getAppUser().getId(),
                    binding.areaEt.getText().toString().trim(),
                    binding.detailEt.getText().toString().trim(),
                    binding.outphoneEt.getText().toString().trim(),
                    binding.consigeeEt.getText().toString().trim(),
                    binding.postcodeEt.getText().toString().trim());
        });
    }

    //保存收货信息，其余字段传null不修改
    private void saveInfo(Integer userId, String area, String deliveraddress, String outphone, String consignee, String postcode) {
        // editUserInfo takes its values by position: the user id, eight nulls, then the five
        // delivery values, then a last null.
        Disposable disposable = NetWorkManager.getRequest().editUserInfo(userId, null, null, null,
                null, null, null, null, null, area, deliveraddress, outphone, consignee, postcode, null)
                .compose(ResponseTransformer.handleResult())
                .compose(baseSchedulerProvider.applySchedulers())
                .subscribe(result -> {
                    DialogFrmDismiss();
                    // Changes the shared user object in place, so every holder of that object sees
                    // the new values at once.
                    TAppUser user = BaseApplication.getInstance().getAppUser();
                    user.setArea(area);
                    user.setDeliveraddress(deliveraddress);
                    user.setOutphone(outphone);
                    user.setConsignee(consignee);
                    user.setPostcode(postcode);
                    // Serialized after the setters so the stored JSON includes the new delivery
                    // fields.
                    SharedPreferencesUtil.savePreferences(DeliverActivity.this, "user", "user", new Gson().toJson(user));
                    // self is null when that page is not open, and then only the stored copy and
                    // the shared object are updated.
                    if (UserInfoActivity.self != null) {
                        UserInfoActivity.self.refresh(user);
                    }
                    showMsg("保存成功");
                    finish();
                }, throwable -> {
                    // On failure the shared user is left unchanged, so local data still matches
                    // what was last saved.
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
