/*
 * Sends the user's free-text suggestion to the server under the user's id. A tap checks the input,
 * shows the progress dialog and calls addSuggest. addSuggest closes the dialog in both the success
 * and the error path, and on success closes the page.
 */
package com.yy.givehappy.block.my;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.yy.givehappy.app.BaseApplication;
import com.yy.givehappy.databinding.ActCustomerServiceBinding;
import com.yy.givehappy.network.NetWorkManager;
import com.yy.givehappy.network.exception.ApiException;
import com.yy.givehappy.network.response.ResponseTransformer;
import com.yy.givehappy.ui.BaseActivity;

import io.reactivex.disposables.Disposable;

/**
 * @description 客服与建议
 */
public class CustomerServiceActivity extends BaseActivity {

    private ActCustomerServiceBinding binding;

    public static void start(Context context) {
        Intent intent = new Intent(context, CustomerServiceActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        binding = ActCustomerServiceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void initTitle() {
        setTitle("客服与建议");
        showBack(true);
    }

    @Override
    public void initData() {

    }

    @Override
    public void setListener() {
        binding.submitBt.setOnClickListener(v -> {
            // Text is trimmed before the empty check, so input of spaces only is refused and sends
            // no request.
            String content = binding.suggestEt.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                showMsg("请输入您的建议");
                return;
            }
            // Shown before the request starts; each subscribe branch below closes it.
            showFrmDialog();
            // Reads the user id at tap time from the shared BaseApplication user.
            addSuggest(BaseApplication.getInstance().getAppUser().getId(), content);
        });
    }

    //提交建议
    private void addSuggest(Integer userId, String content) {
        Disposable disposable = NetWorkManager.getRequest().addSuggest(userId, content)
                .compose(ResponseTransformer.handleResult())
                .compose(baseSchedulerProvider.applySchedulers())
                .subscribe(result -> {
                    DialogFrmDismiss();
                    showMsg("提交成功");
                    // Closes the page only on success, so a failed submit keeps the typed text for
                    // another try.
                    finish();
                }, throwable -> {
                    DialogFrmDismiss();
                    // Server errors carry their own display message; any other error, such as a
                    // network error, gets the generic text.
                    if (throwable instanceof ApiException) {
                        showMsg(((ApiException) throwable).getDisplayMessage());
                    } else {
                        showDefaultErrorMsg();
                    }
                });
        // Kept in the inherited compositeDisposable with this page's other requests.
        compositeDisposable.add(disposable);
    }
}
