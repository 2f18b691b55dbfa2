/*
 * Drives the login screen: login by phone plus verification code, login through the WX open SDK,
 * and a tappable agreement line. UI events are checked locally and passed to Presenter, which
 * answers through the Contract.View methods, and each of these first dismisses the progress
 * dialog. A successful login saves the user JSON, refreshes MyFrm and GivenOrBorrowFrm if present,
 * opens UserInfoActivity and finishes. A WX login that the server rejects with an ApiException
 * opens BindActivity with the openId, and BindActivity closes this screen through the static self
 * field.
 */
package com.yy.givehappy.block.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yy.givehappy.R;
import com.yy.givehappy.bean.TAppUser;
import com.yy.givehappy.block.agreement.AgreementActivity;
import com.yy.givehappy.block.home.GivenOrBorrowFrm;
import com.yy.givehappy.block.my.MyFrm;
import com.yy.givehappy.block.my.UserInfoActivity;
import com.yy.givehappy.databinding.ActLoginBinding;
import com.yy.givehappy.network.schedulers.SchedulerProvider;
import com.yy.givehappy.ui.BaseActivity;
import com.yy.givehappy.util.CommonUtils;
import com.yy.givehappy.util.SharedPreferencesUtil;
import com.yy.givehappy.util.Util;
import com.yy.givehappy.util.Utils;

public class LoginActivity extends BaseActivity implements Contract.View, View.OnClickListener {
    private Presenter presenter;
    private ActLoginBinding actLoginBinding;
    /**
     * Set in initData and cleared in onDestroy only while it still points at this instance.
     * BindActivity reads it to finish this screen after a bind.
     */
    public static LoginActivity self;
    /**
     * Filled from the intent in onNewIntent; only user_openId is used in this class.
     */
    private String user_openId, accessToken, refreshToken, scope;
    private IWXAPI api;

    public static void start(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        actLoginBinding = ActLoginBinding.inflate(getLayoutInflater());
        setContentView(actLoginBinding.getRoot());
        // The presenter gets this activity as its view and the shared SchedulerProvider instance.
        presenter = new Presenter(new Model(), this, SchedulerProvider.getInstance());
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        self = this;
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        // The code button starts disabled and is enabled by the phone TextWatcher once any text is
        // typed.
        actLoginBinding.getCodeEt.setEnabled(false);
        setTextWords();
    }

    //设置文字点击事件
    private void setTextWords() {
        String protocolText = "登录即代表同意《用户使用协议》及《隐私政策》";
        // This plain-text version is replaced by the spanned builder set further down.
        actLoginBinding.protocolTv.setText(Html.fromHtml(protocolText));
        actLoginBinding.protocolTv.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(protocolText);
        ClickableSpan agreementSpan = new ClickableSpan() {
            public void onClick(View widget) {
                // Opens AgreementActivity with 3 for the usage agreement; the privacy span passes
                // 2.
                AgreementActivity.start(LoginActivity.this, 3);
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false); //去除超链接的下划线
            }
        };
        // Worked offsets: the seven characters before the first 《 put 《用户使用协议》 at 7..15, which is
        // 8 characters, hence +8. After 及 at 15, 《隐私政策》 sits at 16..22, which is 6 characters,
        // hence +6. The spans are end-exclusive.
        builder.setSpan(agreementSpan, protocolText.indexOf("《用户使用协议》"), protocolText.indexOf("《用户使用协议》") + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        actLoginBinding.protocolTv.setText(builder);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), protocolText.indexOf("《用户使用协议》"), protocolText.indexOf("《用户使用协议》") + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan privacySpan = new ClickableSpan() {
            public void onClick(View widget) {
                AgreementActivity.start(LoginActivity.this, 2);
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false); //去除超链接的下划线
            }
        };
        //可以在这里对特殊字串进行颜色设置
        builder.setSpan(privacySpan, protocolText.indexOf("《隐私政策》"), protocolText.indexOf("《隐私政策》") + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        actLoginBinding.protocolTv.setText(builder);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), protocolText.indexOf("《隐私政策》"), protocolText.indexOf("《隐私政策》") + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what routes taps on the text to the ClickableSpan onClick methods.
        actLoginBinding.protocolTv.setMovementMethod(LinkMovementMethod.getInstance());
        // This last setText shows the builder with all four spans applied.
        actLoginBinding.protocolTv.setText(builder);
    }

    @Override
    public void setListener() {
        // The listener set on getCodeEt here is replaced by the lambda further down, and onClick
        // has no case for getCodeEt.
        actLoginBinding.getCodeEt.setOnClickListener(this);
        actLoginBinding.loginBt.setOnClickListener(this);
        actLoginBinding.wxIv.setOnClickListener(this);
        // Enables and colours the code button only while the phone field is non-empty. Clearing
        // the field greys and disables it again.
        actLoginBinding.phoneNumberEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    actLoginBinding.getCodeEt.setBackgroundResource(R.drawable.shape_white);
                    actLoginBinding.getCodeEt.setTextColor(0xff999999);
                    actLoginBinding.getCodeEt.setEnabled(false);
                } else {
                    actLoginBinding.getCodeEt.setBackgroundResource(R.drawable.shape_red);
                    actLoginBinding.getCodeEt.setTextColor(Color.WHITE);
                    actLoginBinding.getCodeEt.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Only changes the login button's background; the real check of the agreement box is in
        // onClick.
        actLoginBinding.rdoSelect.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                actLoginBinding.loginBt.setBackgroundResource(R.drawable.corner_red);
            } else {
                actLoginBinding.loginBt.setBackgroundResource(R.drawable.corner_gray);
            }
        });
        // Starts the countdown and disables the button before calling getCode with type 1; the
        // timer's onFinish re-enables it.
        actLoginBinding.getCodeEt.setOnClickListener((v) -> {
            if (checkPhoneAndPwd(false)) {
                timer.start();
                actLoginBinding.getCodeEt.setEnabled(false);
                presenter.getCode(actLoginBinding.phoneNumberEt.getText().toString(), 1);
            }
        });
    }

    @Override
    public void initTitle() {
        showBack(true);
    }

    @Override
    public void getDataSuccess(TAppUser date) {
        DialogFrmDismiss();
        // A null user is reported as a failed call instead of being saved.
        if (date != null) {
            SharedPreferencesUtil.savePreferences(LoginActivity.this, "user", "user", new Gson().toJson(date));
            showMsg("登录成功");
            // MyFrm and GivenOrBorrowFrm are refreshed through their static self references, and
            // only if those references are set.
            if (MyFrm.self != null) MyFrm.self.initData();
            UserInfoActivity.start(LoginActivity.this);
            if (GivenOrBorrowFrm.self != null){
                GivenOrBorrowFrm.self.refreshData();
            }
            finish();
        } else {
            showMsg("接口调用失败");

        }
    }

    @Override
    public void getDataFail(String msg) {
        DialogFrmDismiss();
        showMsg(msg);
    }

    @Override
    public void getDataCommon(String msg) {
        DialogFrmDismiss();
        showMsg(msg);
    }

    @Override
    public void getDataFailWx(String openId) {
        DialogFrmDismiss();
        // Reached when WX login by openId fails with an ApiException, so the user is sent to bind
        // a phone to that openId.
        BindActivity.start(this, openId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing the presenter's subscriptions and cancelling the timer stop callbacks into
        // this destroyed activity.
        presenter.despose();
        timer.cancel();
        // The check keeps an older instance's destruction from clearing a newer instance's
        // reference.
        if (self == this) {
            self = null;
        }
    }

    @Override
    public void onClick(View v) {
        // Utils.isFastClick drops repeated taps before any validation.
        if (Utils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.loginBt:
                // Without the agreement box checked, the tap is ignored silently.
                if (!actLoginBinding.rdoSelect.isChecked()) {
                    return;
                }
                if (checkPhoneAndPwd(true)) {
                    presenter.login(actLoginBinding.phoneNumberEt.getText().toString(), actLoginBinding.codeEt.getText().toString());
                }
                break;
            case R.id.wxIv:
                // Without the app installed, a message is shown and no request is sent.
                if (!Util.isWeixinAvilible(this)) {
                    showMsg("请先安装微信");
                    return;
                }
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "yukuai";
                // The authorization outcome is not handled here; onNewIntent starts wxLogin when
                // an intent arrives with an openId extra.
                api.sendReq(req);
                break;
        }
    }


    /**
     * The same 60 s / 1 s countdown as BindActivity, but each tick also greys the button. onFinish
     * restores the red style and white text and enables it.
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            actLoginBinding.getCodeEt.setBackgroundResource(R.drawable.shape_white);
            actLoginBinding.getCodeEt.setTextColor(0xff999999);
            actLoginBinding.getCodeEt.setText((millisUntilFinished / 1000) + "秒");
        }

        @Override
        public void onFinish() {
            actLoginBinding.getCodeEt.setText("获取验证码");
            actLoginBinding.getCodeEt.setBackgroundResource(R.drawable.shape_red);
            actLoginBinding.getCodeEt.setTextColor(Color.WHITE);
            actLoginBinding.getCodeEt.setEnabled(true);
        }
    };

    /**
     * Public entry that stops the countdown early. Cancel does not call onFinish, so the button is
     * not re-enabled.
     */
    public void timerCancer() {
        if (timer != null) timer.cancel();
    }


    /**
     * Same rules as BindActivity.checkPhoneAndPwd. With false it checks that the phone is
     * non-empty and passes isMobile before a code request. With true it checks that phone and code
     * are non-empty before login.
     */
    private boolean checkPhoneAndPwd(boolean ischeck) {
        String phone = actLoginBinding.phoneNumberEt.getText().toString();
        String code = actLoginBinding.codeEt.getText().toString();
        if (phone.length() == 0) {
            showMsg("手机号码不能为空");
            return false;
        }
        if (ischeck) {
            if (code.length() == 0) {
                showMsg("验证码不能为空");
                return false;
            }
        } else if (!CommonUtils.isMobile(actLoginBinding.phoneNumberEt.getText().toString())) {
            showMsg("请输入正确的号码");
            return false;
        }
        return true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() in step with the latest delivery.
        setIntent(intent);
        // The progress dialog is dismissed by whichever Contract.View callback the presenter
        // fires.
        showFrmDialog();
        user_openId = intent.getStringExtra("openId");
        accessToken = intent.getStringExtra("accessToken");
        refreshToken = intent.getStringExtra("refreshToken");
        scope = intent.getStringExtra("scope");
        // wxLogin runs only when an openId extra is present.
        if (!TextUtils.isEmpty(user_openId)) {
            presenter.wxLogin(user_openId);
        }
    }
}
