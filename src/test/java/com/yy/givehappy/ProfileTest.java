/*
 * Covers the profile screens under Robolectric: personal info, contact details, delivery address
 * and the registration dialog, with every request going to the in-process backend. Most tests log
 * in through existingUser() so that no registration dialog appears. Each test then opens
 * UserInfoActivity through MainActivity or directly, and waits until the nickname loaded from the
 * server shows. It then acts on the screen and reads the stored record back with serverUser(). The
 * dialog tests use RegisterDialog.newIns() as the dialog currently on screen, and check that it is
 * replaced once the profile screen is destroyed.
 */
package com.yy.givehappy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.yy.givehappy.backend.BackendServer;
import com.yy.givehappy.bean.TAppUser;
import com.yy.givehappy.block.my.DeliverActivity;
import com.yy.givehappy.block.my.ExtraActivity;
import com.yy.givehappy.block.my.UserInfoActivity;
import com.yy.givehappy.dialog.RegisterDialog;
import com.yy.givehappy.util.SharedPreferencesUtil;
import com.yy.givehappy.widget.wheelview.WheelView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import static com.yy.givehappy.TestBackend.text;
import static com.yy.givehappy.TestBackend.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 个人信息、联系方式、收货信息：请求发往进程内的后台替身。
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * Kept from class setup so assertions can build the expected upload prefix from its baseUrl().
     */
    private static BackendServer server;
    /**
     * Set only by the test that goes through MainActivity; closeMain tears it down afterwards and
     * does nothing when it is null.
     */
    private ActivityController<MainActivity> controller;

    @BeforeClass
    public static void startBackend() {
        server = TestBackend.server();
    }

    @After
    public void closeMain() {
        if (controller != null) {
            // Runs the remaining lifecycle steps in order so the main screen does not outlive its
            // test.
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void editProfileFromMyPage() {
        TAppUser me = existingUser();
        SharedPreferencesUtil.savePreferences(RuntimeEnvironment.getApplication(), "protocol", "protocol", "show");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.findViewById(R.id.layoutMy).performClick();
        main.findViewById(R.id.accountTv).performClick();
        UserInfoActivity info = next(main, UserInfoActivity.class);

        // 载入：昵称和联系方式
        EditText nicknameEt = info.findViewById(R.id.nicknameEt);
        // The nickname arrives asynchronously from the server, so the test waits for it before
        // touching the form.
        assertTrue(TestBackend.idleUntil(() -> me.getNickname().equals(nicknameEt.getText().toString()), 10000));
        // Without a WeChat id the contact line holds only the phone, prefixed with two spaces.
        assertEquals("  联系电话:" + me.getMobile(), text(info, R.id.extraTv));

        // 头像：PictureSelector 交回图片路径，上传后立即保存
        TestBackend.pickPicture(info, R.id.headIv);
        // The avatar is saved without pressing submit: the server record gains headpic as soon as
        // the upload finishes.
        assertTrue(TestBackend.idleUntil(() -> serverUser(me).has("headpic"), 10000));
        // Uploaded files are served under the backend's files/ path, so the stored URL must begin
        // with baseUrl() + "files/".
        assertTrue(serverUser(me).get("headpic").getAsString().startsWith(server.baseUrl() + "files/"));

        // 性别：选“女”
        info.findViewById(R.id.genderTv).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.femaleTv).performClick();
        // Picking an option closes the sheet as well as setting the label.
        assertFalse(sheet.isShowing());
        assertEquals("女", text(info, R.id.genderTv));

        // 生日：年份滚轮往下拖两行（早两年），确定
        info.findViewById(R.id.birthTv).performClick();
        Dialog dateDialog = ShadowDialog.getLatestDialog();
        // Dragging two rows down selects a year two earlier than the current one, so the expected
        // birthday is today's date minus two years.
        drag(dateDialog.findViewById(R.id.wheel_year), 2);
        dateDialog.findViewById(R.id.dialog_btn_ensure).performClick();
        String birthday = LocalDate.now().minusYears(2).toString();
        assertEquals(birthday, text(info, R.id.birthTv));

        // 昵称、年龄，保存
        nicknameEt.setText("小雨");
        info.<EditText>findViewById(R.id.ageEt).setText("28");
        ShadowToast.reset();
        info.findViewById(R.id.submitBt).performClick();
        assertTrue(TestBackend.idleUntil(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
        JsonObject saved = serverUser(me);
        assertEquals("小雨", saved.get("nickname").getAsString());
        assertEquals("28", saved.get("age").getAsString());
        // The sheet's female option is stored as gender 2; a stored gender of 1 shows as 男.
        assertEquals(2, saved.get("gender").getAsInt());
        assertEquals(birthday, saved.get("birthday").getAsString());
        // The avatar saved earlier is still there after the profile submit.
        assertTrue(saved.get("headpic").getAsString().startsWith(server.baseUrl() + "files/"));

        // 回到“我的”：显示新昵称
        info.finish();
        // Pausing and resuming MainActivity runs its resume path again, which is where the account
        // name is expected to reload.
        controller.pause().resume();
        assertTrue(TestBackend.idleUntil(() -> "小雨".equals(text(main, R.id.accountTv)), 10000));
    }

    @Test
    public void contactInfoSavedAndShownOnProfile() {
        TAppUser me = existingUser();
        UserInfoActivity info = openProfile(me);
        info.findViewById(R.id.extraTv).performClick();
        ExtraActivity extra = next(info, ExtraActivity.class);
        assertEquals(me.getMobile(), text(extra, R.id.mobileEt));
        assertEquals("", text(extra, R.id.wechatEt));

        extra.<EditText>findViewById(R.id.wechatEt).setText("xy_wx");
        extra.<EditText>findViewById(R.id.qqEt).setText("12345");
        extra.<EditText>findViewById(R.id.otherEt).setText("邮箱 a@b.cn");
        extra.findViewById(R.id.submitBt).performClick();
        // The contact screen closes itself after a successful save, so the test waits for that
        // rather than for a toast.
        assertTrue(TestBackend.idleUntil(extra::isFinishing, 10000));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The profile line updates without reopening: WeChat first, then the phone, each with two
        // leading spaces; QQ and the other contact are not shown there.
        assertEquals("  微信:xy_wx  联系电话:" + me.getMobile(), text(info, R.id.extraTv));

        JsonObject saved = serverUser(me);
        assertEquals("xy_wx", saved.get("wechat").getAsString());
        assertEquals("12345", saved.get("qq").getAsString());
        assertEquals("邮箱 a@b.cn", saved.get("otherway").getAsString());
        // The mobile number stays as it was after the contact save.
        assertEquals(me.getMobile(), saved.get("mobile").getAsString());

        // 再打开：显示刚保存的值
        info.findViewById(R.id.extraTv).performClick();
        assertEquals("12345", text(next(info, ExtraActivity.class), R.id.qqEt));
    }

    @Test
    public void deliveryAddressSavedAndShownOnProfile() {
        TAppUser me = existingUser();
        // Seeds two delivery fields on the server so the form can be seen to load them.
        TestBackend.api("editUserInfo", "userId", me.getId(), "consignee", "张三", "postcode", "100000");
        UserInfoActivity info = openProfile(me);
        info.findViewById(R.id.deliverInfoTv).performClick();
        DeliverActivity deliver = next(info, DeliverActivity.class);
        assertEquals("张三", text(deliver, R.id.consigeeEt));
        assertEquals("100000", text(deliver, R.id.postcodeEt));

        deliver.<EditText>findViewById(R.id.outphoneEt).setText("13900001111");
        deliver.<EditText>findViewById(R.id.areaEt).setText("北京市朝阳区");
        deliver.<EditText>findViewById(R.id.detailEt).setText("幸福路 8 号 2 单元");
        deliver.findViewById(R.id.submitBt).performClick();
        assertTrue(TestBackend.idleUntil(deliver::isFinishing, 10000));
        // Of the delivery data, the profile shows only the detailed address.
        assertEquals("幸福路 8 号 2 单元", text(info, R.id.deliverInfoTv));

        JsonObject saved = serverUser(me);
        assertEquals("张三", saved.get("consignee").getAsString());
        assertEquals("13900001111", saved.get("outphone").getAsString());
        assertEquals("北京市朝阳区", saved.get("area").getAsString());
        assertEquals("幸福路 8 号 2 单元", saved.get("deliveraddress").getAsString());
        // The seeded postcode is still stored alongside the new fields.
        assertEquals("100000", saved.get("postcode").getAsString());
    }

    /** 刚登录的新用户在个人信息页上看到注册成功框，可关闭；已有用户没有。 */
    @Test
    public void registerDialogOnlyForNewUser() {
        TAppUser fresh = TestBackend.newUser();
        TestBackend.logIn(fresh);
        openProfile(fresh);
        assertTrue(RegisterDialog.newIns().isAdded());
        RegisterDialog.newIns().getDialog().findViewById(R.id.closeIV).performClick();
        // The close click is handled through the main looper, so the looper is idled before
        // isAdded is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(RegisterDialog.newIns().isAdded());

        // An existing user's profile, opened after the dialog closed, must not add it again.
        openProfile(existingUser());
        assertFalse(RegisterDialog.newIns().isAdded());
    }

    /** 性别、生日取消和不选图片都不改资料；没有微信和电话时提示“请输入”。 */
    @Test
    public void choicesThatChangeNothing() {
        TAppUser me = existingUser();
        // Stores gender 1, a fixed birthday and an empty mobile, so the cancel paths below have
        // known values to compare against.
        TestBackend.api("editUserInfo", "userId", me.getId(), "gender", 1, "birthday", "1990-05-06", "mobile", "");
        UserInfoActivity info = openProfile(me);
        assertEquals("男", text(info, R.id.genderTv));
        // With no WeChat id and an empty mobile, the contact line falls back to the "请输入" prompt.
        assertEquals("请输入", text(info, R.id.extraTv));

        info.findViewById(R.id.genderTv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.cancelTv).performClick();
        assertEquals("男", text(info, R.id.genderTv));

        info.findViewById(R.id.birthTv).performClick();
        Dialog dateDialog = ShadowDialog.getLatestDialog();
        dateDialog.findViewById(R.id.dialog_btn_cancel).performClick();
        assertFalse(dateDialog.isShowing());
        assertEquals("1990-05-06", text(info, R.id.birthTv));

        info.findViewById(R.id.headIv).performClick();
        // Clicking the avatar starts a picker for a result; the test answers it with
        // RESULT_CANCELED and no data.
        ShadowActivity.IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        ShadowToast.reset();
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        // A cancelled pick shows no toast and uploads nothing, so the server record still has no
        // headpic.
        assertNull(ShadowToast.getLatestToast());
        assertFalse(serverUser(me).has("headpic"));
    }

    /** 登录过、不再是新用户（第一次进个人信息后存下的就是这样的用户）。 */
    private static TAppUser existingUser() {
        // Calling setNewUser(false) before logIn stores a login that is not a new user, so
        // UserInfoActivity shows no registration dialog.
        TAppUser user = TestBackend.newUser();
        user.setNewUser(false);
        TestBackend.logIn(user);
        return user;
    }

    private static UserInfoActivity openProfile(TAppUser user) {
        // Built directly, without MainActivity, so it relies on the login stored by
        // TestBackend.logIn.
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        EditText nicknameEt = info.findViewById(R.id.nicknameEt);
        assertTrue(TestBackend.idleUntil(() -> user.getNickname().equals(nicknameEt.getText().toString()), 10000));
        return info;
    }

    /** 在滚轮上按下、往下拖 rows 行、松手。 */
    private static void drag(WheelView wheel, int rows) {
        // The row height is 40 scaled-density units truncated to whole pixels: at scaledDensity
        // 1.5 that is 60, so two rows move the pointer from y 10 to y 130.
        float rowHeight = (int) (40 * wheel.getResources().getDisplayMetrics().scaledDensity);
        long now = SystemClock.uptimeMillis();
        // Down, move and up share one down time and are spaced 50 ms apart, so the wheel sees a
        // single drag that ends where the move stopped.
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 10, 10 + rows * rowHeight, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 10, 10 + rows * rowHeight, 0));
    }

    private static JsonObject serverUser(TAppUser user) {
        // Reads the user as the server holds it, without going through any screen.
        return TestBackend.api("getUserInfo", "userId", user.getId()).getAsJsonObject();
    }

    /** 新用户看过注册成功框后离开个人信息页：对话框不再被留着，下次取到的是新的。 */
    @Test
    public void registerDialogNotKeptAfterProfileCloses() {
        // 先前的测试可能留下一个开着注册成功框、没有关掉的个人信息页：先点掉那个框
        if (RegisterDialog.newIns().isAdded()) {
            // An earlier test may have left the shared dialog added; closing it first ensures the
            // instance found under the "reg" tag below is the new screen's.
            RegisterDialog.newIns().getDialog().findViewById(R.id.closeIV).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        TestBackend.logIn(TestBackend.newUser());
        ActivityController<UserInfoActivity> profile = Robolectric.buildActivity(UserInfoActivity.class).setup();
        // The profile screen adds the dialog to its own fragment manager under the tag "reg".
        RegisterDialog shown = (RegisterDialog) profile.get().getSupportFragmentManager().findFragmentByTag("reg");
        assertTrue(shown.isAdded());
        profile.pause().stop().destroy();
        // Once the profile screen is destroyed, newIns() must return a different instance rather
        // than the destroyed screen's dialog.
        assertNotSame(shown, RegisterDialog.newIns());
    }
}
