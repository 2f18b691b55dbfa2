/*
 * Exercises login under Robolectric against the in-process backend: phone number plus SMS code,
 * the order of input checks, a failed code request, and WeChat login with binding. The backend
 * records each code it issues and counts served requests, so tests read the code from the server
 * and can tell when a login call has been handled. Screens are reached as a user would reach them,
 * from the My tab of MainActivity to LoginActivity and on to UserInfoActivity or BindActivity,
 * through the Intents each one starts. Success is checked in the saved user preference, in
 * BaseApplication and on the My page.
 */
package com.yy.givehappy;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.yy.givehappy.app.BaseApplication;
import com.yy.givehappy.backend.BackendServer;
import com.yy.givehappy.bean.TAppUser;
import com.yy.givehappy.block.login.BindActivity;
import com.yy.givehappy.block.login.LoginActivity;
import com.yy.givehappy.block.my.UserInfoActivity;
import com.yy.givehappy.dialog.LoadingFragment;
import com.yy.givehappy.util.SharedPreferencesUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Random;

import static com.yy.givehappy.TestBackend.text;
import static com.yy.givehappy.TestBackend.next;
import static com.yy.givehappy.TestBackend.nextIntent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 手机号登录、微信登录与绑定：从“我的”页（未登录）进入登录页，请求发往进程内的后台替身。
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Set in the class setup so tests can read issued codes, request counts and the shared state
     * object.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        server = TestBackend.server();
    }

    /** 取验证码（倒计时）、错误的验证码、正确的验证码 → 保存用户、个人信息页（新用户注册框）、我的页显示昵称和积分。 */
    @Test
    public void phoneLoginFromMyPage() {
        String mobile = newMobile();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // 等首页的加载框关掉：它转动时每次 idle 都推着时钟走，下面倒计时的读数就不准了
        assertTrue(TestBackend.idleUntil(() -> !LoadingFragment.newIns().isAdded(), 10000));
        // LoginActivity is built from the exact Intent the My page started, not from a bare one.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, loginFromMy(main)).setup().get();
        EditText codeEt = login.findViewById(R.id.codeEt);
        TextView getCodeEt = login.findViewById(R.id.getCodeEt);

        // 取验证码：服务器在控制台“发短信”，测试从服务器读出这次的验证码；按钮倒计时
        ((EditText) login.findViewById(R.id.phoneNumberEt)).setText(mobile);
        getCodeEt.performClick();
        assertTrue(TestBackend.idleUntil(() -> "获取成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // lastCode gives the latest code issued for this number; null would mean none was issued.
        String code = server.lastCode(mobile);
        assertNotNull(code);
        // Right after success the countdown reads 60 seconds and the button is disabled.
        assertEquals("60秒", getCodeEt.getText().toString());
        assertFalse(getCodeEt.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // After 10 more seconds the text should be near 50; the pattern accepts 40 to 59 seconds
        // so one tick more or less still passes, and the message shows the actual text on failure.
        assertTrue(getCodeEt.getText().toString(), getCodeEt.getText().toString().matches("[45]\\d秒"));

        // 错误的验证码：显示服务器的提示，留在登录页
        ((CheckBox) login.findViewById(R.id.rdoSelect)).setChecked(true);
        // Replaces the sixth character so the code is sure to differ: a code ending in 0 gets 1,
        // any other gets 0, e.g. 123456 becomes 123450 and 123450 becomes 123451; this relies on
        // six-character codes.
        codeEt.setText(code.endsWith("0") ? code.substring(0, 5) + "1" : code.substring(0, 5) + "0");
        clickLogin(login);
        assertTrue(TestBackend.idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertFalse(login.isFinishing());

        // 正确的验证码：保存用户、打开个人信息页并关闭登录页。
        // 后台处理完登录就被拿住，直到个人信息页建好：MyFrm 随后刷新用户的应答（newUser 为 false）
        // 不会抢在个人信息页之前，像真机上那样
        codeEt.setText(code);
        // The count before the click lets the wait below notice the one new login request.
        int logins = server.served("login");
        clickLogin(login);
        assertTrue(TestBackend.waitUntil(() -> server.served("login") > logins, 10000));
        UserInfoActivity info;
        TAppUser user;
        // The server state's monitor is held for the whole block, which keeps the backend from
        // answering the follow-up request until the checks and the info page below are done.
        synchronized (server.state()) {
            assertTrue(TestBackend.idleUntil(login::isFinishing, 10000));
            assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
            user = savedUser();
            assertNotNull(user.getId());
            assertEquals(mobile, user.getMobile());
            // A first login for this number marks the user as new, which makes the info page show
            // its registration dialog.
            assertTrue(user.getNewUser());

            // 个人信息页（它读 BaseApplication 的用户，登录成功时 MyFrm.self.initData() 已从偏好放入）：
            // 新用户看到注册成功框
            info = next(login, UserInfoActivity.class);
            // "reg" is the tag of that registration dialog fragment.
            assertNotNull(info.getSupportFragmentManager().findFragmentByTag("reg"));
        }
        // 资料从服务器载入
        assertTrue(TestBackend.idleUntil(() -> user.getNickname().equals(text(info, R.id.nicknameEt)), 10000));

        // 我的页：昵称和积分（新用户奖励 100）
        assertTrue(TestBackend.idleUntil(() -> user.getNickname().equals(text(main, R.id.accountTv)), 10000));
        assertEquals("100予快点", text(main, R.id.unLockTv));
    }

    /** 登录的检查依次为：协议未勾选（什么也不做）、手机号为空、验证码为空；取验证码：空号码时按钮不可用，号码格式错误被拒。 */
    @Test
    public void loginChecksInOrder() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText phoneNumberEt = login.findViewById(R.id.phoneNumberEt);
        TextView getCodeEt = login.findViewById(R.id.getCodeEt);

        // With an empty number the get-code button starts disabled.
        assertFalse(getCodeEt.isEnabled());
        clickLogin(login);
        // The condition never holds, so the call just lets 300 ms pass; any toast the click caused
        // would have appeared by then.
        TestBackend.idleUntil(() -> false, 300);
        // With the agreement box unchecked, login shows nothing and the screen stays open.
        assertNull(ShadowToast.getLatestToast());
        assertFalse(login.isFinishing());

        ((CheckBox) login.findViewById(R.id.rdoSelect)).setChecked(true);
        clickLogin(login);
        // Once the box is checked, an empty number is reported before the code is looked at.
        assertEquals("手机号码不能为空", ShadowToast.getTextOfLatestToast());

        phoneNumberEt.setText("13900000000");
        clickLogin(login);
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());

        // Ten digits are enough to enable the button but fail the format check on click.
        phoneNumberEt.setText("1390000000");
        assertTrue(getCodeEt.isEnabled());
        getCodeEt.performClick();
        assertEquals("请输入正确的号码", ShadowToast.getTextOfLatestToast());
        assertEquals("获取验证码", getCodeEt.getText().toString());
        // No code is recorded for the rejected number, so no request reached the server.
        assertNull(server.lastCode("1390000000"));
    }

    /** 取验证码的请求失败（后台不可达）：连接错误经 CustomException 显示“网络不可用”。 */
    @Test
    public void codeRequestFailure() {
        // Everything, including building the activity, runs while the backend is unreachable.
        TestBackend.offline(() -> {
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            ((EditText) login.findViewById(R.id.phoneNumberEt)).setText(newMobile());
            login.findViewById(R.id.getCodeEt).performClick();
            assertTrue(TestBackend.idleUntil(() -> "网络不可用".equals(ShadowToast.getTextOfLatestToast()), 10000));
            assertFalse(login.isFinishing());
        });
    }

    /**
     * 未装微信时微信按钮只提示；微信授权交回未绑定的 openId → 绑定页，号码 + 验证码绑定后回到主页并已登录；
     * 已绑定的 openId 直接登录。
     */
    @Test
    public void weChatLoginAndBind() {
        // Reusing newMobile gives a random openId that no user has bound yet, e.g. wx13900004242.
        String openId = "wx" + newMobile();
        String mobile = newMobile();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class, loginFromMy(main.get())).setup();

        // Lets the double-tap guard interval pass before the first click, as clickLogin does.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        login.get().findViewById(R.id.wxIv).performClick();
        // No WeChat app exists in the Robolectric environment, so the button only shows a toast.
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());

        // 未绑定的 openId：打开绑定页
        login.newIntent(new Intent(login.get(), LoginActivity.class).putExtra("openId", openId));
        assertTrue(TestBackend.idleUntil(() -> peekNext(login.get()) != null, 10000));
        BindActivity bind = next(login.get(), BindActivity.class);
        ((EditText) bind.findViewById(R.id.phoneNumberEt)).setText(mobile);
        bind.findViewById(R.id.getCodeTv).performClick();
        assertTrue(TestBackend.idleUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()), 10000));
        ((EditText) bind.findViewById(R.id.codeEt)).setText(server.lastCode(mobile));
        bind.findViewById(R.id.queryBt).performClick();
        assertTrue(TestBackend.idleUntil(bind::isFinishing, 10000));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // Binding also closes the login screen beneath it.
        assertTrue(login.get().isFinishing());
        TAppUser user = savedUser();
        assertEquals(mobile, user.getMobile());

        // 回到主页：首页列表按该用户重新加载，我的页显示该用户
        Intent toMain = nextIntent(bind, MainActivity.class);
        // The Intent is delivered while paused and the user is checked before resume, which shows
        // the new Intent alone sets the logged-in user; resume then refreshes the My page.
        main.pause().newIntent(toMain);
        assertEquals(user.getId(), BaseApplication.getInstance().getAppUser().getId());
        main.resume();
        assertTrue(TestBackend.idleUntil(() -> user.getNickname().equals(text(main.get(), R.id.accountTv)), 10000));

        // 本地没有用户时再用已绑定的 openId 登录：直接登录，打开个人信息页
        SharedPreferencesUtil.savePreferences(main.get(), "user", "user", "");
        ActivityController<LoginActivity> again = Robolectric.buildActivity(LoginActivity.class).setup();
        again.newIntent(new Intent(again.get(), LoginActivity.class).putExtra("openId", openId));
        // The bound openId logs in at once and the screen closes with no bind step.
        assertTrue(TestBackend.idleUntil(again.get()::isFinishing, 10000));
        assertEquals(user.getId(), savedUser().getId());
        nextIntent(again.get(), UserInfoActivity.class);
    }

    /** 我的页（未登录）：点“立即登录”，返回它发出的打开登录页的 Intent。 */
    private static Intent loginFromMy(MainActivity main) {
        // With nobody logged in, the My tab's account text acts as the login prompt; tapping it
        // starts LoginActivity, and nextIntent returns that Intent after checking its target.
        main.findViewById(R.id.layoutMy).performClick();
        main.findViewById(R.id.accountTv).performClick();
        return nextIntent(main, LoginActivity.class);
    }

    /** 让时间走过防连点的间隔，再点登录。 */
    private static void clickLogin(LoginActivity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        activity.findViewById(R.id.loginBt).performClick();
    }

    private static String newMobile() {
        // Builds an 11-digit number: 139 plus a random value zero-padded to 8 digits, e.g. 4242
        // gives 13900004242.
        return "139" + String.format("%08d", new Random().nextInt(100000000));
    }

    private static TAppUser savedUser() {
        // The user is stored as JSON under preference file and key "user"; Gson turns it back into
        // a TAppUser.
        String json = SharedPreferencesUtil.getPerferences(RuntimeEnvironment.getApplication(), "user", "user");
        return new Gson().fromJson(json, TAppUser.class);
    }

    private static Intent peekNext(Activity from) {
        return shadowOf(from).peekNextStartedActivity();
    }
}
