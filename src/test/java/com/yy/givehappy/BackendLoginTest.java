package com.yy.givehappy;

import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.gson.Gson;
import com.yy.givehappy.backend.BackendServer;
import com.yy.givehappy.bean.TAppUser;
import com.yy.givehappy.block.login.LoginActivity;
import com.yy.givehappy.block.my.UserInfoActivity;
import com.yy.givehappy.util.SharedPreferencesUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J6：在 LoginActivity 上用手机号登录，请求发往进程内的后台替身。
 */
@RunWith(RobolectricTestRunner.class)
public class BackendLoginTest {

    private static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        server = TestBackend.server();
    }

    @Test
    public void phoneLoginWithSmsCode() {
        String mobile = "139" + String.format("%08d", new Random().nextInt(100000000));
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText phoneNumberEt = activity.findViewById(R.id.phoneNumberEt);
        EditText codeEt = activity.findViewById(R.id.codeEt);
        CheckBox rdoSelect = activity.findViewById(R.id.rdoSelect);

        // 取验证码：服务器在控制台“发短信”，测试从服务器读出这次的验证码
        phoneNumberEt.setText(mobile);
        activity.findViewById(R.id.getCodeEt).performClick();
        assertTrue(TestBackend.idleUntil(() -> "获取成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
        String code = server.lastCode(mobile);
        assertNotNull(code);

        // 错误的验证码：显示服务器的提示，留在登录页
        rdoSelect.setChecked(true);
        codeEt.setText(code.endsWith("0") ? code.substring(0, 5) + "1" : code.substring(0, 5) + "0");
        clickLogin(activity);
        assertTrue(TestBackend.idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertFalse(activity.isFinishing());

        // 正确的验证码：保存用户、打开个人信息页并关闭登录页
        codeEt.setText(code);
        clickLogin(activity);
        assertTrue(TestBackend.idleUntil(activity::isFinishing, 10000));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());

        String json = SharedPreferencesUtil.getPerferences(activity, "user", "user");
        TAppUser user = new Gson().fromJson(json, TAppUser.class);
        assertNotNull(user);
        assertNotNull(user.getId());
        assertEquals(mobile, user.getMobile());
        assertTrue(user.getNewUser());

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(UserInfoActivity.class.getName(), next.getComponent().getClassName());
    }

    /** 让时间走过防连点的间隔，再点登录。 */
    private static void clickLogin(LoginActivity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        activity.findViewById(R.id.loginBt).performClick();
    }
}
