/*
 * Binds a phone number to the account identified by the wxId passed in the launching intent, once
 * the user has requested and entered a verification code. Tapping getCodeTv validates the phone,
 * starts a 60-second countdown that locks the button, and requests a code with type 2. Tapping
 * queryBt validates phone and code and posts them with the wxId. Both requests are unwrapped by
 * ResponseTransformer, run on the inherited scheduler provider, and are added to the inherited
 * compositeDisposable. A successful bind saves the user JSON, closes any open LoginActivity and
 * starts MainActivity.
 */
package com.yy.givehappy.block.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.yy.givehappy.MainActivity;
import com.yy.givehappy.R;
import com.yy.givehappy.network.NetWorkManager;
import com.yy.givehappy.network.exception.ApiException;
import com.yy.givehappy.network.response.ResponseTransformer;
import com.yy.givehappy.ui.BaseActivity;
import com.yy.givehappy.util.CommonUtils;
import com.yy.givehappy.util.SharedPreferencesUtil;

import io.reactivex.disposables.Disposable;

public class BindActivity extends BaseActivity {

    private EditText phoneNumberEt, codeEt;
    private TextView getCodeTv;
    private Button queryBt;

    /**
     * Stores wxId as an extra that the bind click reads back through getIntent(), so a launch
     * without this extra passes null as the wxId to bindPhoneAndWx.
     */
    public static void start(Context context, String wxId) {
        Intent intent = new Intent(context, BindActivity.class);
        intent.putExtra("wxId", wxId);
        context.startActivity(intent);
    }

    @Override
    public void initTitle() {
        showBack(true);
    }

    @Override
    public void initView() {
        phoneNumberEt = findViewById(R.id.phoneNumberEt);
        codeEt = findViewById(R.id.codeEt);
        getCodeTv = findViewById(R.id.getCodeTv);
        queryBt = findViewById(R.id.queryBt);
    }

    @Override
    public void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.act_bind);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setListener() {
        getCodeTv.setOnClickListener(v -> {
            // The timer starts before the request is sent, so the button locks even if the request
            // later fails.
            if (checkPhoneAndPwd(false)) {
                timer.start();
                getCode(phoneNumberEt.getText().toString());
            }
        });
        queryBt.setOnClickListener(v -> {
            if (checkPhoneAndPwd(true)) {
                bind(getIntent().getStringExtra("wxId"), phoneNumberEt.getText().toString(), codeEt.getText().toString());
            }
        });
    }



    /**
     * With ischeck false (requesting a code) it needs a non-empty phone that CommonUtils.isMobile
     * accepts. With ischeck true (binding) it needs a non-empty phone and code and skips isMobile.
     * Each failure shows a message and returns false.
     */
    private boolean checkPhoneAndPwd(boolean ischeck) {
        String phone = phoneNumberEt.getText().toString();
        String code = codeEt.getText().toString();
        if (phone.length() == 0) {
            showMsg("手机号码不能为空");
            return false;
        }
        if (ischeck) {
            if (code.length() == 0) {
                showMsg("验证码不能为空");
                return false;
            }
        } else if (!CommonUtils.isMobile(phoneNumberEt.getText().toString())) {
            showMsg("请输入正确的号码");
            return false;
        }
        return true;
    }

    private void getCode(String phoneNumber) {
        // Code type 2 is sent with this request, while LoginActivity requests with type 1.
        Disposable disposable = NetWorkManager.getRequest().getCode(phoneNumber, 2)
                .compose(ResponseTransformer.handleResult())
                .compose(baseSchedulerProvider.applySchedulers())
                .subscribe(result -> {
                    // The unwrapped result string from the server is shown as is.
                    showMsg(result);
                }, error -> {
                    if (error instanceof ApiException) {
                        ApiException apiException = (ApiException) error;
                        showMsg(apiException.getDisplayMessage());
                    } else {
                        showMsg("网络不给力");
                    }
                });
        compositeDisposable.add(disposable);
    }

    private void bind(String wxId, String phone, String code) {
        Disposable disposable = NetWorkManager.getRequest().bindPhoneAndWx(wxId, phone, code)
                .compose(ResponseTransformer.handleResult())
                .compose(baseSchedulerProvider.applySchedulers())
                .subscribe(result -> {
                    // Closes the login screen through its static self reference if it is still
                    // alive, so going back from MainActivity does not land on it.
                    if (LoginActivity.self != null) LoginActivity.self.finish();
                    MainActivity.start(BindActivity.this);
                    // Saves the bound user as JSON under key "user" in the "user" preferences, the
                    // same place LoginActivity.getDataSuccess writes.
                    SharedPreferencesUtil.savePreferences(BindActivity.this, "user", "user", new Gson().toJson(result));
                    showMsg("登录成功");
                    finish();
                }, error -> {
                    if (error instanceof ApiException) {
                        ApiException apiException = (ApiException) error;
                        showMsg(apiException.getDisplayMessage());
                    } else {
                        showMsg("网络不给力");
                    }
                });
        compositeDisposable.add(disposable);
    }

    /**
     * Counts down 60 s in 1 s ticks. A tick with 42000 ms left shows 42 followed by the seconds
     * suffix, and the button stays disabled until onFinish restores its label and enables it.
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            getCodeTv.setEnabled(false);
            getCodeTv.setText((millisUntilFinished / 1000) + "秒");
        }

        @Override
        public void onFinish() {
            getCodeTv.setText("获取验证码");
            getCodeTv.setEnabled(true);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from updating getCodeTv after the activity is gone.
        timer.cancel();
    }

}
